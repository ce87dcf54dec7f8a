/*
 * Sealed, parcelable ad identifier with two variants: OnlyId holds just an ad unit id, while
 * IdWithAdRequest also holds request parameters, and both return the id through getAdUnitId.
 */
package ads

import android.os.Parcelable
import app.ads.AdRequestParam
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class AdIdentifier : Parcelable {
    abstract fun getAdUnitId(): String

    companion object

    @Parcelize
    data class IdWithAdRequest(private val adUnitId: String, private val adRequestParam: AdRequestParam) :
        AdIdentifier() {
        override fun getAdUnitId(): String = adUnitId
        fun getAdRequestParam(): AdRequestParam = adRequestParam
    }

    @Parcelize
    data class OnlyId(private val adUnitId: String) : AdIdentifier() {
        override fun getAdUnitId(): String = adUnitId
    }
}
