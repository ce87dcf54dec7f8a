package com.main.coreai.cropper

import android.os.Parcel
import android.os.Parcelable

/**
 * How the generate screen treats the photo it is handed with these options: whether it skips the
 * crop screen, and, when it has no photo, whether it waits for an ad first or finishes at once.
 * The selection screens hand the defaults through the navigator.
 */
class CropImageOptions(
    val skipCropUi: Boolean = false,
    val showAdFirst: Boolean = false,
    val finishWhenNoAd: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (skipCropUi) 1 else 0)
        dest.writeInt(if (showAdFirst) 1 else 0)
        dest.writeInt(if (finishWhenNoAd) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CropImageOptions> {
            override fun createFromParcel(parcel: Parcel) =
                CropImageOptions(parcel.readInt() == 1, parcel.readInt() == 1, parcel.readInt() == 1)

            override fun newArray(size: Int): Array<CropImageOptions?> = arrayOfNulls(size)
        }
    }
}
