/*
 * Carries the parameters of one text-to-image request, five strings and four ints, as a Parcelable
 * so it can be passed between components.
 */
package app.generate

import android.os.Parcel
import android.os.Parcelable

data class GenerateTextToImageModel(
    val url: String,
    val styleId: String,
    val positivePrompt: String,
    val negativePrompt: String,
    val guidanceScale: Int,
    val numInferenceSteps: Int,
    val seed: Int,
    val modeAi: Int,
    val modelAiFamily: String
) : Parcelable {

    /**
     * The write order is the parcel layout: strings and ints are interleaved, so createFromParcel
     * must read url, styleId, both prompts, the four ints and then modelAiFamily in the same
     * sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(styleId)
        parcel.writeString(positivePrompt)
        parcel.writeString(negativePrompt)
        parcel.writeInt(guidanceScale)
        parcel.writeInt(numInferenceSteps)
        parcel.writeInt(seed)
        parcel.writeInt(modeAi)
        parcel.writeString(modelAiFamily)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenerateTextToImageModel> {
        override fun createFromParcel(parcel: Parcel): GenerateTextToImageModel {
            // Every property is non-null, so writeString never stores null here and the assertions
            // hold for parcels written by writeToParcel.
            return GenerateTextToImageModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GenerateTextToImageModel?> {
            return arrayOfNulls(size)
        }
    }
}
