/*
 * Shows an image saved by the enhance flow and offers sharing and navigation from it. The caller
 * passes the image path and an aspect-ratio string as intent extras through start. When the views
 * are set up, the activity binds the buttons, logs a view event, decodes the image into a
 * BitmapState view model, shows it with Glide at that ratio, and shows either the TikTok or the
 * Twitter button depending on a remote flag. The share buttons hand the Uri and the decoded bitmap
 * to ShareHandler. The footer opens a selection screen, and whenever that screen returns, this
 * activity opens home and finishes.
 */
package com.elrino.artimindchatbox.classes.main.enhance.savesuccess

import app.analytics.EnhanceEvents
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import base.BaseActivity
import app.media.bitmap.BitmapState
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ShareHandler
import com.elrino.artimindchatbox.utils.ShareType
import com.bumptech.glide.Glide
import app.ui.binding.AbstractContentBinding
import app.analytics2.EditorScreen
import app.analytics2.PhotoManager
import app.util.BitmapUtils
import app.countdown.ActivityNavigator
import app.di.LayoutIds

class EnhanceSaveSuccessfullyActivity: BaseActivity<AbstractContentBinding>() {

    companion object Launcher {

        private const val ARG_RESULT_PATH = "ARG_RESULT_PATH"
        private const val ARG_RATIO = "ARG_RATIO"

        /**
         * Either argument may be null; the parsers below turn a failed read into a null Uri or an
         * empty ratio.
         */
        fun start(context: Context, resultPath: String?, ratio: String?) {
            val intent = Intent(context, EnhanceSaveSuccessfullyActivity::class.java).apply {
                putExtra(ARG_RESULT_PATH, resultPath)
                putExtra(ARG_RATIO, ratio)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel: BitmapState by viewModels()

    /**
     * Lazy, so the intent is read at first use (loading or sharing) and the Uri is parsed only
     * once.
     */
    private val resultUri by lazy { parseResultUri() }

    private val ratio by lazy { parseRatio() }

    private fun openEditor() {
        PhotoManager.getInstance().screen = EditorScreen.ENHANCE
        val intent = ActivityNavigator.getInstance()
            .createAiGeneratorSelectionIntent(this@EnhanceSaveSuccessfullyActivity)

        resultLauncher.launch(intent)
    }

    /**
     * Any exception thrown while reading or parsing the extra is caught and becomes null.
     */
    private fun parseResultUri(): Uri? {
        return runCatching {
            Uri.parse(intent.getStringExtra(ARG_RESULT_PATH))
        }.getOrNull()
    }

    /**
     * True only when the user's region is not the US; navigateHomeAfterResult passes this to home.
     */
    private fun shouldSelectAiToolsTab(): Boolean {
        val shouldNavigateToAiTools = !AppPreferences.getInstance().isUsRegion
        return shouldNavigateToAiTools
    }


    /**
     * A missing extra gives an empty string, which applyConstraints then uses as the avatar's
     * dimension ratio.
     */
    private fun parseRatio(): String {
        return runCatching {
            intent.getStringExtra(ARG_RATIO).orEmpty()
        }.getOrDefault("")
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            navigateHomeAfterResult(result)
        }

    override fun initViews() {
        super.initViews()
        bindClickListeners()
    }

    override fun initListeners() {
        super.initListeners()
        EnhanceEvents.trackSaveView()
        setImmersiveMode(true)
        loadResultImage()
        applyConstraints()
        AppPreferences.apply {
            // The two buttons share one slot, so exactly one is visible: TikTok when the remote
            // flag is on, Twitter otherwise.
            binding.shareImage.isVisible = getInstance().isRemoteEnableShareTiktok()
            binding.playImage.isVisible = !getInstance().isRemoteEnableShareTiktok()
        }
    }

    private fun applyConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.contentLayout)
        // The ratio is the string passed to start, for example "3:4", applied to avatarImage
        // inside contentLayout.
        constraintSet.setDimensionRatio(binding.avatarImage.id, ratio)
        constraintSet.applyTo(binding.contentLayout)
    }

    private fun bindClickListeners() {
        binding.iconImage.setOnClickListener { onBackClick(it) }
        binding.previewImage.setOnClickListener { onFacebookClick(it) }
        binding.badgeImage.setOnClickListener { onInstagramClick(it) }
        binding.playImage.setOnClickListener { onTwitterClick(it) }
        binding.shareImage.setOnClickListener { onTikTokClick(it) }
        binding.closeImage.setOnClickListener { onDefaultShareClick(it) }

        // System back and the back icon both end here and simply finish, with no navigation to
        // home.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.thumbnailImage.setOnClickListener { onMoreClick(it) }
        binding.footerLayout.setOnClickListener { onHomeClick(it) }
    }

    private fun onDefaultShareClick(view: View) = shareTo(ShareType.Default)

    private fun onMoreClick(view: View) = ActivityNavigator.getInstance().openHome(this)

    private fun onHomeClick(view: View) = openEditor()

    private fun onBackClick(view: View) = onBackPressedDispatcher.onBackPressed()

    private fun onFacebookClick(view: View) = shareTo(ShareType.Facebook)

    private fun onInstagramClick(view: View) = shareTo(ShareType.Instagram)

    private fun onTwitterClick(view: View) = shareTo(ShareType.Twitter)

    private fun onTikTokClick(view: View) = shareTo(ShareType.Tiktok)

    override fun getLayoutId() = LayoutIds.activityEnhanceSaveSuccessfully

    private fun loadResultImage() {
        // The bitmap is decoded up front and kept in the view model so shareTo can pass it to
        // ShareHandler; Glide separately loads the same Uri for display.
        val bitmap = BitmapUtils.decodeUriStream(resultUri, this)
        viewModel.setBitmap(bitmap)
        Glide.with(this).load(resultUri).into(binding.avatarImage)
    }

    private fun shareTo(shareType: ShareType) {
        EnhanceEvents.trackSaveShareClick()
        ShareHandler.Builder()
            .setType(shareType)
            .setUri(resultUri)
            .setBitmap(viewModel.getBitmap())
            .build()
            .share(this)
    }

    /**
     * The result code and data are ignored, so home opens whether the launched screen completed or
     * was cancelled.
     */
    private fun navigateHomeAfterResult(result: ActivityResult) {
        ActivityNavigator.getInstance().openHome(
            this,
            bundleOf(
                "is_select_tab_ai_tools" to shouldSelectAiToolsTab()
            )
        )
        // Finishing after opening home removes this screen from the back stack.
        finish()
    }

}
