package fragments

import androidx.fragment.app.Fragment
import com.elrino.artimindchatbox.classes.main.onboard.fragment.OnBoardingSlide1Fragment
import com.elrino.artimindchatbox.classes.main.onboard.fragment.OnBoardingSlide2Fragment
import com.elrino.artimindchatbox.classes.main.onboard.fragment.OnBoardingSlide3Fragment

/**
 * The pages of OnBoardingByStepActivity by key: "PAGE_1" to "PAGE_3" are the three onboarding
 * slides; the optional fourth page repeats the last slide, which has no page of its own.
 */
object PageFragments {
    fun create(page: String): Fragment = when (page) {
        "PAGE_1" -> OnBoardingSlide1Fragment()
        "PAGE_2" -> OnBoardingSlide2Fragment()
        else -> OnBoardingSlide3Fragment()
    }
}
