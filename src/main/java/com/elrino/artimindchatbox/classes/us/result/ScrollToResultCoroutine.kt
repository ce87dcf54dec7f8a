/*
 * Reacts to other-generation states. When a state reaches status 3 while the result pager is not
 * on page 1, it refreshes the photo fragment's result. It then schedules a resize of that
 * fragment's root view against the pager.
 */
package com.elrino.artimindchatbox.classes.us.result

import model.GenerateOtherState

internal class ScrollToResultCoroutine(
    private val activity: UsGeneratePremiumResultActivity
) {
    suspend operator fun invoke(
        state: GenerateOtherState
    ) {
        // Both conditions must hold; if the pager is on page 1, or the status is anything other
        // than 3, the state is ignored.
        if (UsGeneratePremiumResultActivity.getBinding(
                activity
            ).vpResult.currentItem != 1
            && state.status() == 3
        ) {
            UsGeneratePremiumResultActivity.getPhotoFragment(this.activity)?.refreshResult()
            val photoFragment = UsGeneratePremiumResultActivity.getPhotoFragment(this.activity)
            if (photoFragment != null) {
                // getView is null before the fragment's view is created or after it is destroyed,
                // so the resize is only scheduled when a view exists.
                val photoView = photoFragment.getView()
                if (photoView != null) {
                    val viewPager =
                        UsGeneratePremiumResultActivity.getBinding(this.activity).vpResult
                    UsGeneratePremiumResultActivity.scheduleResizeFor(
                        this.activity,
                        photoView,
                        viewPager
                    )
                }
            }
        }
    }
}
