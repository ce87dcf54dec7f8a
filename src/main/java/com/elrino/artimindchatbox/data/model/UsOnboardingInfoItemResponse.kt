/*
 * Holds one onboarding screen read from JSON, with Gson mapping the keys to these fields, and lets
 * it travel between Android components as a Parcelable. writeToParcel writes the seven nullable
 * strings in constructor order, and CREATOR reads them back in that same order, so both must
 * change together.
 */
package com.elrino.artimindchatbox.data.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Kept from code shrinking so Gson can still build it by reflection and Android can find CREATOR.
 */
@Keep
data class UsOnboardingInfoItemResponse(

    @SerializedName("id")
    val screenId: String?,

    @SerializedName("image")
    val imagePath: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("bodytext")
    val description: String?,

    @SerializedName("CTAtext")
    val buttonSubmitText: String?,

    @SerializedName("CTAbackgroundleft")
    val buttonSubmitStartGradientColor: String?,

    @SerializedName("CTAbackgroundright")
    val buttonSubmitEndGradientColor: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the positional reads in createFromParcel, because one added or
     * swapped field shifts every later value; null strings round-trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screenId)
        dest.writeString(imagePath)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(buttonSubmitText)
        dest.writeString(buttonSubmitStartGradientColor)
        dest.writeString(buttonSubmitEndGradientColor)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Parcel looks up when it recreates the
         * object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UsOnboardingInfoItemResponse> =
            object : Parcelable.Creator<UsOnboardingInfoItemResponse> {
                override fun createFromParcel(parcel: Parcel): UsOnboardingInfoItemResponse {
                    return UsOnboardingInfoItemResponse(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<UsOnboardingInfoItemResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
