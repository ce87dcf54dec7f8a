/*
 * Pairs a StyleModel with a generated image path, a string id and a not-safe-for-work flag, and
 * makes it Parcelable. Fields are written and read back in the same order: style, path, id, then
 * the flag as an int.
 */
package com.elrino.artimindchatbox.data.model

import android.os.Parcel
import android.os.Parcelable

import com.main.coreai.model.StyleModel

import java.util.UUID

/**
 * Leaving out id gives a new random UUID each time, so such instances are never equal to each
 * other.
 */
data class PhotoGeneratedModel(
    val styleModel: StyleModel,
    val imagePath: String,
    val id: String = UUID.randomUUID().toString(),
    val isNotSafeForWork: Boolean = false,
) : Parcelable {
    /**
     * Any nonzero int restores the flag as true, which matches the 1 or 0 that writeToParcel
     * writes.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<StyleModel>(PhotoGeneratedModel::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(styleModel, flags) // <- ghi Parcelable
        parcel.writeString(imagePath)
        parcel.writeString(id)
        parcel.writeInt(if (isNotSafeForWork) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoGeneratedModel> = object : Parcelable.Creator<PhotoGeneratedModel> {
            override fun createFromParcel(parcel: Parcel): PhotoGeneratedModel {
                return PhotoGeneratedModel(parcel)
            }

            override fun newArray(size: Int): Array<PhotoGeneratedModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
