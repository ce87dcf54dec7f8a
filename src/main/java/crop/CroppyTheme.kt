/*
 * Holds a single accent color for the cropper and parcels it as that one int, which ThemeCreator
 * reads back. createDefault builds the theme from the shared default accent color, the same value
 * DestinationCropRequest uses by default.
 */
package crop

import android.os.Parcel
import android.os.Parcelable
import app.di.ColorRes as CropColors

data class CroppyTheme(
    val accentColor: Int
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(accentColor)
  }

  companion object {
    fun createDefault(): CroppyTheme = CroppyTheme(CropColors.defaultAccentColor)

    @JvmField
    val CREATOR: Parcelable.Creator<CroppyTheme> = ThemeCreator()
  }

  class ThemeCreator : Parcelable.Creator<CroppyTheme> {
    override fun createFromParcel(parcel: Parcel): CroppyTheme {
      val accentColor = parcel.readInt()
      return CroppyTheme(accentColor = accentColor)
    }

    override fun newArray(size: Int): Array<CroppyTheme?> {
      return arrayOfNulls(size)
    }
  }
}
