/*
 * Shows a bottom sheet offering two choices, watching a rewarded ad or removing ads, and hands
 * each choice back to the caller through the onWatchAd and onRemoveAds lambdas. Every step is tied
 * to onCreate, which inflates the binding, styles the window, shows or hides the watch-ad button
 * from a preference, and logs analytics events for the view and for each click.
 */
package com.elrino.artimindchatbox.classes.main.ui.bottomsheet.generate

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.utils.BasePrefers
import com.elrino.artimindchatbox.utils.FirebaseTrackingEventUtils
import com.elrino.artimindchatbox.utils.SystemUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.main.coreai.databinding.DialogBottomRemoveAdsBinding

class RemoveAdsBottomSheetDialog(
    myContext: Context,
    private val onWatchAd: () -> Unit,
    private val onRemoveAds: () -> Unit
) : BottomSheetDialog(myContext, R.style.DialogBottomSheetTheme) {

    private lateinit var binding: DialogBottomRemoveAdsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogBottomRemoveAdsBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent background lets only the inflated layout's own shape show.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        window!!.run {
            SystemUtil.flagNoLimit(this)
            SystemUtil.hideSystemNavigationBar(this)
        }

        // When the preference is off the button is gone, so onWatchAd can only be triggered while
        // rewarded watch-ads are enabled.
        binding.btnWatchAd.visibility =
            if (BasePrefers.prefsInstance.isShowRewardWatchAds()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Logged on every onCreate, which is once per creation of this dialog, not per click.
        FirebaseTrackingEventUtils.logEventOnlyEventName("generate_popup_view")
        binding.btnRemoveAds.setOnClickListener {
            FirebaseTrackingEventUtils.logEventOnlyEventName("generate_popup_remove_ad_click")
            // The dialog does not dismiss itself here; closing it after a choice is left to the
            // callback.
            onRemoveAds()
        }

        binding.btnWatchAd.setOnClickListener {
            FirebaseTrackingEventUtils.logEventOnlyEventName("generate_popup_watch_ad_click")
            onWatchAd()
        }
    }


}
