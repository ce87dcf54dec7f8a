package onboarding

import android.os.Parcelable
import com.elrino.onboarding.utils.OnboardingConfig
import json.JsonKey
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so the model can be built with no arguments.
 */
@Parcelize
data class OnboardingModel(
    @field:JsonKey("id") val id: String = "",
    @field:JsonKey("image") val image: String = "",
    @field:JsonKey("video") val video: String = "",
    @field:JsonKey("videoFirstFrame")
    val videoFirstFrame: String = "",
    @field:JsonKey("title") val title: String = "",
    @field:JsonKey("bodytext") val bodyText: String = "",
    @field:JsonKey("CTAtext") val ctaText: String = "",
    @field:JsonKey("CTAbackgroundleft")
    val ctaBackgroundLeft: String = "",
    @field:JsonKey("CTAbackgroundright")
    val ctaBackgroundRight: String = "",
) : Parcelable {
    /**
     * Black, #000000, is the fallback passed for this color.
     */
    fun getCtaBackgroundLeftColor(): String =
        OnboardingConfig.colorOrDefault(ctaBackgroundLeft, "#000000")

    fun getCtaBackgroundRightColor(): String =
        OnboardingConfig.colorOrDefault(ctaBackgroundRight, "#000000")
}
