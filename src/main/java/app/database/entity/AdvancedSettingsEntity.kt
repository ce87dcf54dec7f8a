/*
 * Holds one advanced setting (id, pin flag, prompt text and integer value) and implements
 * Parcelable by hand so it can be passed between Android components.
 */
package app.database.entity

import android.os.Parcel
import android.os.Parcelable

data class AdvancedSettingsEntity(
    val id: String = "",
    var isPinned: Boolean = false,
    var prompt: String = "",
    var value: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in a fixed order that createFromParcel must read back identically, with the
     * Boolean stored as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (isPinned) 1 else 0)
        dest.writeString(prompt)
        dest.writeInt(value)
    }

    companion object CREATOR : Parcelable.Creator<AdvancedSettingsEntity> {
        override fun createFromParcel(parcel: Parcel): AdvancedSettingsEntity {
            // Reads in write order; a null string in the parcel fails at the !! check.
            return AdvancedSettingsEntity(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AdvancedSettingsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
