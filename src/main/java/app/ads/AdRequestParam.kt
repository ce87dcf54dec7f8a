/*
 * Makes a keyword list and key-value map parcelable: writeToParcel writes the list, then the map
 * size, then each key followed by its value, and the Parcel constructor reads them back in exactly
 * that order.
 */
package app.ads

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds keywords and key-value pairs to be attached to an AdRequest.
 */
data class AdRequestParam(
    val keyword: List<String>,
    val keyValue: Map<String, String>
) : Parcelable {
    // Key-value entries are read back as written, without null checks.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        keyword = parcel.createStringArrayList()!!,
        keyValue = parcel.readInt().let { size ->
            LinkedHashMap<String?, String?>(size).apply {
                repeat(size) {
                    // The key is read before its value, mirroring the per-entry order in
                    // writeToParcel.
                    put(parcel.readString(), parcel.readString())
                }
            }
        } as Map<String, String>
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(keyword)
        // The size is written before the entries so the constructor knows how many key-value pairs
        // to read.
        dest.writeInt(keyValue.size)
        keyValue.forEach { (k, v) ->
            dest.writeString(k)
            dest.writeString(v)
        }
    }

    companion object CREATOR : Parcelable.Creator<AdRequestParam> {
        override fun createFromParcel(parcel: Parcel): AdRequestParam = AdRequestParam(parcel)
        override fun newArray(size: Int): Array<AdRequestParam?> = arrayOfNulls(size)
    }
}
