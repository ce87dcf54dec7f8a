package com.main.coreai.cropper

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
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
    // How the older generate screen writes and opens its crop: fixed, not carried in the parcel.
    val noOutputImage: Boolean get() = false
    val outputCompressFormat: Bitmap.CompressFormat get() = Bitmap.CompressFormat.JPEG
    val outputCompressQuality: Int get() = 90
    val outputRequestWidth: Int get() = 0
    val outputRequestHeight: Int get() = 0
    val outputRequestSizeOptions: AICropImageView.RequestSizeOptions get() = AICropImageView.RequestSizeOptions.NONE
    val customOutputUri: Uri? get() = null
    val showIntentChooser: Boolean get() = false
    val imageSourceIncludeGallery: Boolean get() = true
    val imageSourceIncludeCamera: Boolean get() = true
    val initialCropWindowRectangle: Rect? get() = null
    val initialRotation: Int get() = -1

    /** The crop screen is passed by, the photo cropped as handed over. */
    val skipEditing: Boolean get() = skipCropUi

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
