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

    /** A link on the app's page host; the splash resolves it through Firebase Dynamic Links. */
    fun isDynamicLink(): Boolean = isPageLink()

    /** A page link to the subscription offer ("sub"), which routes to a paywall. */
    fun isTargetLink(): Boolean = isPageLink() && isSubLink

    /** The content a link points at, from its "contentId" query; null when it names none. */
    val contentId: String?
        get() = getQueryParam("contentId")

    fun isContentLink(): Boolean = isPageLink() && contentId != null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkData> = DeepLinkDataCreator()
    }
    override fun describeContents(): Int {
        return 0
    }

    val isSubLink: Boolean
        get() = "sub" == uri?.lastPathSegment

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
