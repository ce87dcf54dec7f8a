/*
 * Shows a loading animation while the view model downloads an image, then returns the result to
 * whoever launched it. Callers start it through launch with an ActivityResultLauncher, and
 * buildIntent packs the path and the watermark-removal flag as extras. Two lazy properties read
 * those extras back, falling back to an empty string and false. Each onStart asks the view model
 * to download at size 1024, and its callback ends the activity through finishWithResult.
 */
package com.elrino.artimindchatbox.classes.india.result.texttoimage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.billing.PremiumManager
import app.di.DrawableRes
import app.di.LayoutIds
import app.ui.base.BaseActivity
import app.ui.binding.LottieBinding
import androidx.activity.result.ActivityResultLauncher
import viewmodel.IndiaTextToImageViewModel

class IndiaTextToImageOnDownloadingActivity :
    BaseActivity<LottieBinding>() {

        companion object {

            /**
             * The extra keys must match the ones read back by shouldRemoveWatermark and
             * downloadPath.
             */
            private fun buildIntent(
                context: Context, downloadData: String?, isRemoveWaterMark: Boolean
            ): Intent {
                return Intent(context, IndiaTextToImageOnDownloadingActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            "ARG_PATH_DOWNLOAD" to downloadData,
                            "ARG_SHOULD_REMOVE_WATERMARK_INDIA" to isRemoveWaterMark
                        )
                    )
                }
            }

            fun launch(
                activityResultLauncher: ActivityResultLauncher<Intent>,
                context: Context,
                downloadData: String?,
                isRemoveWaterMark: Boolean
            ) {
                // The outcome comes back through the launcher's registered callback.
                activityResultLauncher.launch(buildIntent(context, downloadData, isRemoveWaterMark))
            }
        }

        private val viewModel: IndiaTextToImageViewModel by viewModels()

        private val shouldRemoveWatermark by lazy {
            // A missing extras bundle gives false, and runCatching turns any thrown exception into
            // false as well.
            runCatching {
                intent.extras?.getBoolean("ARG_SHOULD_REMOVE_WATERMARK_INDIA") ?: false
            }.getOrDefault(false)
        }

        private val downloadPath by lazy {
            // A missing path becomes an empty string, which is passed to downloadImage as it is.
            runCatching {
                intent.extras?.getString("ARG_PATH_DOWNLOAD") ?: ""
            }.getOrDefault("")
        }

        override fun getLayoutId(): Int = LayoutIds.activityOnDownloading

        override fun initListeners() {
            super.initListeners()
            setImmersiveMode(true)
        }

        override fun onStart() {
            // Runs on every start, so coming back to the foreground issues another downloadImage
            // call.
            super.onStart()
            // The watermark is only added for non-premium users who did not ask to remove it
            viewModel.downloadImage(
                this,
                downloadPath,
                1024,
                !PremiumManager.getInstance().isPurchased() && !shouldRemoveWatermark,
                DrawableRes.watermark,
                { isSuccess, uri ->
                    finishWithResult(isSuccess, uri)
                },
                false
            )
        }

        /**
         * The result code is RESULT_OK even on failure, so callers must check whether
         * RESULT_ARG_SUCCESS_URI is present.
         */
        private fun finishWithResult(isSuccess: Boolean, uriResult: Uri?) {
            val intent = Intent().apply {
                if (isSuccess && uriResult != null) {
                    putExtra("RESULT_ARG_SUCCESS_URI", uriResult)
                }
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }
