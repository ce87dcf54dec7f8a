/*
 * Carries crop settings between Android components as a Parcelable: source URI, compress quality,
 * excluded aspect ratios and a theme. Each class writes its fields in a fixed order, and its
 * creator reads them back in that same order, with aspect ratios stored as a count followed by one
 * name each. DestinationCropRequest adds a destination URI as the second field. Its parcel layout
 * therefore differs from the base class, and each class must be read by its own creator.
 */
package crop

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import aspectratio.AspectRatio
import app.di.ColorRes as CropColors

open class CropRequest(
  open val sourceUri: Uri,
  private val compressQuality: Int,
  private val excludedAspectRatios: List<AspectRatio>,
  open val croppyTheme: CroppyTheme
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(sourceUri, flags)
    dest.writeInt(compressQuality)
    dest.writeInt(excludedAspectRatios.size)
    // Names are restored with AspectRatio.valueOf, so each written name must match a constant when
    // the parcel is read.
    excludedAspectRatios.forEach { dest.writeString(it.name) }
    croppyTheme.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CropRequest> = CropRequestCreator()
  }

  class CropRequestCreator : Parcelable.Creator<CropRequest> {
    override fun createFromParcel(parcel: Parcel): CropRequest {
      // Reads must follow writeToParcel's order exactly; a null URI in the parcel fails at the
      // non-null assertion below.
      val sourceUri = parcel.readParcelable<Uri>(CropRequest::class.java.classLoader)
      val compressQuality = parcel.readInt()
      val excludedAspectRatiosSize = parcel.readInt()
      val excludedAspectRatios = ArrayList<AspectRatio>(excludedAspectRatiosSize)
      repeat(excludedAspectRatiosSize) {
        excludedAspectRatios += AspectRatio.valueOf(parcel.readString()!!)
      }
      // The theme comes last and is read by CroppyTheme's creator, which consumes the single int
      // its writeToParcel wrote.
      val croppyTheme = CroppyTheme.CREATOR.createFromParcel(parcel)
      return CropRequest(
        sourceUri = sourceUri!!,
        compressQuality = compressQuality,
        excludedAspectRatios = excludedAspectRatios,
        croppyTheme = croppyTheme
      )
    }

    override fun newArray(size: Int): Array<CropRequest?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * The defaults give an empty exclusion list and a theme with the shared default accent color.
   */
  class DestinationCropRequest(
    override val sourceUri: Uri,
    private val destinationUri: Uri,
    private val compressQuality: Int,
    private val excludedAspectRatios: List<AspectRatio> = mutableListOf(),
    override val croppyTheme: CroppyTheme = CroppyTheme(CropColors.defaultAccentColor)
  ) : CropRequest(sourceUri, compressQuality, excludedAspectRatios, croppyTheme) {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeParcelable(sourceUri, flags)
      // The destination URI is written second, between the source URI and the quality, matching
      // the read order in CREATOR.
      dest.writeParcelable(destinationUri, flags)
      dest.writeInt(compressQuality)
      dest.writeInt(excludedAspectRatios.size)
      excludedAspectRatios.forEach { dest.writeString(it.name) }
      croppyTheme.writeToParcel(dest, flags)
    }

    /**
     * Naming the companion CREATOR makes it compile to the static CREATOR field that Android looks
     * up for this class.
     */
    companion object CREATOR : Parcelable.Creator<DestinationCropRequest> {
      override fun createFromParcel(parcel: Parcel): DestinationCropRequest {
        val sourceUri = parcel.readParcelable<Uri>(DestinationCropRequest::class.java.classLoader)
        val destinationUri =
          parcel.readParcelable<Uri>(DestinationCropRequest::class.java.classLoader)
        val compressQuality = parcel.readInt()
        val excludedAspectRatiosSize = parcel.readInt()
        val excludedAspectRatios = ArrayList<AspectRatio>(excludedAspectRatiosSize)
        repeat(excludedAspectRatiosSize) {
          excludedAspectRatios += AspectRatio.valueOf(parcel.readString()!!)
        }
        val croppyTheme = CroppyTheme.CREATOR.createFromParcel(parcel)
        return DestinationCropRequest(
          sourceUri = sourceUri!!,
          destinationUri = destinationUri!!,
          compressQuality = compressQuality,
          excludedAspectRatios = excludedAspectRatios,
          croppyTheme = croppyTheme
        )
      }

      override fun newArray(size: Int): Array<DestinationCropRequest?> {
        return arrayOfNulls(size)
      }
    }
  }
}
