package com.elrino.artimindchatbox.classes.main.splash

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps an optional Uri; with a null uri every check returns false and every lookup returns null.
 */
class DeepLinkData(private val uri: Uri?) : Parcelable {

    fun getTab(): String? {
        return getQueryParam("tab")
    }

    fun getQueryParam(key: String): String? {
        if (uri == null) return null

        return uri.getQueryParameter(key)
    }

    fun isHomeLink(): Boolean {
        return "home" == uri?.lastPathSegment
    }

    fun isPageLink(): Boolean {
        // Only the host is compared, so any path under that host matches.
        return "app.page.example" == uri?.host
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkData> = DeepLinkDataCreator()
    }
    override fun describeContents(): Int {
        return 0
    }

    val isSubLink: Boolean
        get() = "sub" == uri?.lastPathSegment

    /**
     * A link to one piece of content names it by its id parameter.
     */
    val contentId: String?
        get() = getQueryParam("id")

    fun isContentLink(): Boolean = contentId != null

    /**
     * A link that names the screen to open: a home tab or the subscription page.
     */
    fun isTargetLink(): Boolean = getTab() != null || isSubLink

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The uri is the only value written; createFromParcel reads it back in the same order.
        dest.writeParcelable(this.uri, flags)
    }

    class DeepLinkDataCreator : Parcelable.Creator<DeepLinkData> {
        override fun createFromParcel(parcel: Parcel): DeepLinkData {
            return DeepLinkData(
                parcel.readParcelable<Uri?>(DeepLinkData::class.java.getClassLoader())
            )
        }

        override fun newArray(size: Int): kotlin.Array<DeepLinkData?> {
            // All slots start as null.
            return arrayOfNulls<DeepLinkData>(size)
        }
    }
}
