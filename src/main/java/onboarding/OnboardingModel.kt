/*
 * Parcelable record for one onboarding item, filled by Gson from the JSON keys named in
 * SerializedName, which can differ from the property names, as bodytext for bodyText and CTAtext
 * for ctaText. A key missing from the JSON leaves that field at its empty-string default.
 */
package onboarding

import android.os.Parcelable
import com.elrino.onboarding.utils.OnboardingConfig
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingModel(
    @field:SerializedName("id") val id: String = "",
    @field:SerializedName("image") val image: String = "",
    @field:SerializedName("video") val video: String = "",
    @field:SerializedName("videoFirstFrame")
    val videoFirstFrame: String = "",
    @field:SerializedName("title") val title: String = "",
    @field:SerializedName("bodytext") val bodyText: String = "",
    @field:SerializedName("CTAtext") val ctaText: String = "",
    @field:SerializedName("CTAbackgroundleft")
    val ctaBackgroundLeft: String = "",
    @field:SerializedName("CTAbackgroundright")
    val ctaBackgroundRight: String = "",
) : Parcelable {
    /**
     * Hands the raw left colour string to OnboardingConfig.colorOrDefault with #000000 as the
     * fallback.
     */
    fun getCtaBackgroundLeftColor(): String =
        OnboardingConfig.colorOrDefault(ctaBackgroundLeft, "#000000")

    /**
     * Same lookup for the right colour.
     */
    fun getCtaBackgroundRightColor(): String =
        OnboardingConfig.colorOrDefault(ctaBackgroundRight, "#000000")
}
