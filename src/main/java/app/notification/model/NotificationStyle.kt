package app.notification.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The style a lock-screen reminder card shows, passed to LockscreenWidgetActivity: the style id,
 * the reminder's title and text, and the original and AI pictures of the style.
 */
class NotificationStyle(
    val styleId: String?,
    val title: String?,
    val description: String?,
    val originImage: String,
    val aiImage: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(styleId)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(originImage)
        dest.writeString(aiImage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationStyle> {
            override fun createFromParcel(parcel: Parcel) = NotificationStyle(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString().orEmpty(), parcel.readString().orEmpty()
            )

            override fun newArray(size: Int): Array<NotificationStyle?> = arrayOfNulls(size)
        }
    }
}
