/*
 * Describes one media item by id, bucket id, bucket name and path, and makes it Parcelable so it
 * can travel through Android bundles and intents. writeToParcel and the private Parcel constructor
 * must use the same field order.
 */
package com.elrino.artimindchatbox.data.model

import android.os.Parcel
import android.os.Parcelable

data class MediaModel(
    val id: Long,
    val bucketId: String,
    val bucketName: String,
    val path: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; a null string read here throws
     * NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(bucketId)
        parcel.writeString(bucketName)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaModel> = object : Parcelable.Creator<MediaModel> {
            override fun createFromParcel(parcel: Parcel): MediaModel {
                return MediaModel(parcel)
            }

            override fun newArray(size: Int): Array<MediaModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Placeholder instance with id 1 and empty strings.
         */
        fun mock(): MediaModel {
            return MediaModel(
                id = 1,
                bucketId = "",
                bucketName = "",
                path = ""
            )
        }
    }
}
