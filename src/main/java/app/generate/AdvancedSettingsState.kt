/*
 * Bundles the advanced generation settings, four AdvancedSettingsEntity values and an AiModel,
 * into one Parcelable so the whole set can be passed through a Bundle or Intent together.
 */
package app.generate

import android.os.Parcel
import android.os.Parcelable
import app.aimodel.AiModel
import app.database.entity.AdvancedSettingsEntity

data class AdvancedSettingsState(
    val negativePrompt: AdvancedSettingsEntity = AdvancedSettingsEntity(),
    val scale: AdvancedSettingsEntity = AdvancedSettingsEntity(),
    val step: AdvancedSettingsEntity = AdvancedSettingsEntity(),
    val seed: AdvancedSettingsEntity = AdvancedSettingsEntity(value = 0),
    val model: AiModel = AiModel()
) : Parcelable {

    /**
     * Writes the four entities inline, without class headers, and then the model; createFromParcel
     * must read them back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        negativePrompt.writeToParcel(dest, flags)
        scale.writeToParcel(dest, flags)
        step.writeToParcel(dest, flags)
        seed.writeToParcel(dest, flags)
        dest.writeParcelable(model, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AdvancedSettingsState> {
        /**
         * Reads each entity through its own CREATOR in write order; the non-null assertion throws
         * if the model slot is read back as null.
         */
        override fun createFromParcel(parcel: Parcel) = AdvancedSettingsState(
            AdvancedSettingsEntity.CREATOR.createFromParcel(parcel),
            AdvancedSettingsEntity.CREATOR.createFromParcel(parcel),
            AdvancedSettingsEntity.CREATOR.createFromParcel(parcel),
            AdvancedSettingsEntity.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<AiModel>(AdvancedSettingsState::class.java.classLoader)!!,
        )

        override fun newArray(size: Int): Array<AdvancedSettingsState?> {
            return arrayOfNulls(size)
        }
    }

}
