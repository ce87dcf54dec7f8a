/*
 * Four per-side float ratios, each defaulting to 0.2, made Parcelable by hand so they can be put
 * into a Bundle or an Intent. No field is tagged or length-prefixed, so the parcel format is just
 * four floats in a row.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class SyneVanScaleRatioSide(
    val left: Float = 0.2f,
    val right: Float = 0.2f,
    val up: Float = 0.2f,
    val down: Float = 0.2f
) : Parcelable {

    /**
     * The fields are written in the order left, right, up, down. createFromParcel reads them back
     * by position, so both orders must stay the same or the sides get swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(left)
        parcel.writeFloat(right)
        parcel.writeFloat(up)
        parcel.writeFloat(down)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyneVanScaleRatioSide> {
        override fun createFromParcel(parcel: Parcel): SyneVanScaleRatioSide {
            return SyneVanScaleRatioSide(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<SyneVanScaleRatioSide?> {
            return arrayOfNulls(size)
        }
    }
}
