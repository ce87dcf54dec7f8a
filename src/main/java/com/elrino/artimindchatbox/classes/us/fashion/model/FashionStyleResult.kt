/*
 * Holds the result of applying one style to a source image: the style, the original path, an
 * optional generated path or Uri, and a status code. It is made Parcelable by hand, so
 * writeToParcel and createFromParcel must handle the fields in the same order, and any new field
 * means changing both.
 */
package com.elrino.artimindchatbox.classes.us.fashion.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FashionStyleResult(
    val styleId: String,
    val styleName: String,
    val originalPath: String,
    val generatePath: String? = null,
    val generateUri: Uri? = null,
    val status: Int
) : Parcelable {
    companion object {
        /**
         * Values used for status; the constructor does not limit status to these three.
         */
        const val LOADING = 0
        const val FAILED = -1
        const val SUCCESS = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<FashionStyleResult> {
            // Reads fields in the order writeToParcel wrote them, and the three strings read with
            // !! were written from non-null properties.
            override fun createFromParcel(source: Parcel): FashionStyleResult {
                return FashionStyleResult(
                    styleId = source.readString()!!,
                    styleName = source.readString()!!,
                    originalPath = source.readString()!!,
                    generatePath = source.readString(),
                    generateUri = source.readParcelable(FashionStyleResult::class.java.classLoader),
                    status = source.readInt()
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<FashionStyleResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // 0 means no file descriptors are written into the parcel.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(styleId)
        dest.writeString(styleName)
        dest.writeString(originalPath)
        dest.writeString(generatePath)
        // A null generateUri is written as null and read back as null.
        dest.writeParcelable(generateUri, flags)
        dest.writeInt(status)
    }
}
