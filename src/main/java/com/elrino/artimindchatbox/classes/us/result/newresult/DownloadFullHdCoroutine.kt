/*
 * Handles a tap on the full-HD download button of the result screen. It logs analytics events,
 * then decides whether the photo may be downloaded right away. Premium users always go straight to
 * retryDownload. Other users go that way only while the preferences report the quality limit as
 * unreached and a positive times value; otherwise they reach the subscription trigger with the
 * waiting-ad flag set.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import app.billing.PremiumManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences

class DownloadFullHdCoroutine(private val bestQuality: Boolean, private val activity: UsResultActivity) {
  suspend fun execute() {
    // The best-quality event is logged only when the flag is set and the view model already holds
    // a best-quality photo. It does not change which branch follows.
    if (this.bestQuality) {
      if (UsResultActivity.getViewModel(this.activity).getBestQualityPhoto() != null) {
        AnalyticsTracker.logEventWithBundle(
          "photo_download_best_quality_click",
          UsResultActivity.getGeneratedStyleInfo(this.activity),
        )
      }
    }
    if (PremiumManager.getInstance().isPremium()) {
      AnalyticsTracker.logEventWithBundle(
        "result_download_full_hd_click",
        UsResultActivity.getGeneratedStyleInfo(this.activity),
      )
      UsResultActivity.retryDownload(this.activity)
    } else {
      AnalyticsTracker.logEventWithBundle(
        "result_download_full_hd_sub_click",
        UsResultActivity.getGeneratedStyleInfo(this.activity),
      )
      // Use up one remaining free best-quality download if any, otherwise show the subscription trigger
      if (!AppPreferences.getInstance().isMaxDownloadQualityReached()) {
        if (AppPreferences.getInstance().getDownloadBestQualityTimes() > 0) {
          val count = AppPreferences.getInstance().getDownloadBestQualityCount()
          AppPreferences.getInstance().setDownloadBestQualityCount(count + 1)
          UsResultActivity.sendDownloadNotificationFrom(this.activity)
          UsResultActivity.retryDownload(this.activity)
          return
        }
      }
      UsResultActivity.setWaitingAd(this.activity, true)
      UsResultActivity.handleTriggerFrom(
        this.activity,
        "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO",
        "popup_sub_screen_result_btn_download_hd",
      )
    }
  }
}
