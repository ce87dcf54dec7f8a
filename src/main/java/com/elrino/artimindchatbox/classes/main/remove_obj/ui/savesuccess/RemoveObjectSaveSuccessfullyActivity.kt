/*
 * Shows a saved result image whose path arrives as an intent extra, and offers sharing, a home
 * shortcut and a link to another feature. `start` puts the path under "ARG_RESULT_PATH", and
 * `resultUri` lazily turns it into a Uri that every later step reads. In `initListeners`, the
 * image is decoded off the main thread to set the view's aspect ratio, decoded again into
 * `BitmapState` for sharing, and loaded by Glide for display. Share buttons hand both the Uri and
 * the stored bitmap to `ShareHandler`, and returning from the launched feature opens home and
 * finishes this screen.
 */
package com.elrino.artimindchatbox.classes.main.remove_obj.ui.savesuccess

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics.RemoveObjectEvents
import app.analytics2.EditorScreen
import app.analytics2.PhotoManager
import app.countdown.ActivityNavigator
import app.di.LayoutIds
import app.di.StringRes as StringIds
import app.ui.base.BaseActivity
import app.ui.binding.ActivityRemoveObjectResultBinding
import app.util.BitmapUtils
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ShareHandler
import com.elrino.artimindchatbox.utils.ShareType
import com.bumptech.glide.Glide
import app.di.DrawableRes as DrawableIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.bitmap.BitmapState

class RemoveObjectSaveSuccessfullyActivity : BaseActivity<ActivityRemoveObjectResultBinding>() {
    private val viewModel: BitmapState by viewModels()
    /**
     * Parsed on first access only; `runCatching` turns any exception from parsing, including one
     * from a missing extra, into null, so every consumer must tolerate a null Uri.
     */
    private val resultUri by lazy {
        val path = intent.getStringExtra("ARG_RESULT_PATH")
        kotlin
            .runCatching {
                Uri.parse(path)
            }.getOrNull()
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts;
     * every result, including a cancel, is routed to `onResultReturned`.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onResultReturned(it)
        }

    override fun getLayoutId(): Int = LayoutIds.activity_remove_object_save_successfully

    companion object ResultActivity {
        /**
         * Launches [RemoveObjectSaveSuccessfullyActivity] to show the saved result.
         *
         * @param context Context used to start the activity.
         * @param args Path of the saved result, passed as an intent extra.
         */
        fun start(
            context: Context,
            args: String?,
        ) {
            val intent =
                Intent(context, RemoveObjectSaveSuccessfullyActivity::class.java).apply {
                    putExtra("ARG_RESULT_PATH", args)
                }
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()
        binding.run { bindClickListeners() }
    }

    override fun initListeners() {
        super.initListeners()
        setImmersiveMode(true)
        RemoveObjectEvents.logSaveSuccessView()
        setImageContentRatio()
        bindResultImage()
        binding.run {
            buttonOpenFeature.setBackgroundResource(DrawableIds.featureButtonBackground)
            // The TikTok and Twitter buttons read the same remote flag with opposite outcomes, so
            // exactly one of them is visible.
            imgShareTikTok.visibility = if (AppPreferences.instance.isRemoteEnableShareTiktok()) View.VISIBLE else View.GONE
            imgShareTwitter.visibility = if (AppPreferences.instance.isRemoteEnableShareTiktok()) View.GONE else View.VISIBLE
        }
    }

    private fun setImageContentRatio() {
        // If the Uri is null or decoding yields null, the coroutine returns and the layout's
        // default ratio stays; e.g. a 1080x1920 bitmap sets the ratio "1080:1920", making the
        // view's height 1920/1080 of its width.
        lifecycleScope.launch {
            val bitmap =
                withContext(Dispatchers.IO) {
                    resultUri?.let { BitmapUtils.decodeBitmapFromUri(this@RemoveObjectSaveSuccessfullyActivity, it) }
                } ?: return@launch

            // Cloning copies the container's current constraints, so applying the set changes only
            // the image's ratio.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.rootContainer)
            constraintSet.setDimensionRatio(binding.imgResult.id, "${bitmap.width}:${bitmap.height}")
            constraintSet.applyTo(binding.rootContainer)
        }
    }

    private fun ActivityRemoveObjectResultBinding.bindClickListeners() {
        // Going through the dispatcher reaches the callback registered below, so the back icon and
        // the system back both finish the screen.
        imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        facebookLl.setOnClickListener { shareToPlatform(ShareType.Facebook) }
        instagramLl.setOnClickListener { shareToPlatform(ShareType.Instagram) }
        imgShareTwitter.setOnClickListener { shareToPlatform(ShareType.Twitter) }
        imgShareTikTok.setOnClickListener { shareToPlatform(ShareType.Tiktok) }
        btnDefault.setOnClickListener { shareToPlatform(ShareType.Default) }
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@RemoveObjectSaveSuccessfullyActivity.finish()
                }
            },
        )

        // `isUsRegion` false puts true under "is_select_tab_ai_tools"; true puts false.
        cardChatGpt.setOnClickListener {
            ActivityNavigator.getInstance().openHomeFresh(
                this@RemoveObjectSaveSuccessfullyActivity,
                bundleOf(
                    "is_select_tab_ai_tools" to (!AppPreferences.instance.isUsRegion),
                ),
            )
        }
        // The shared `PhotoManager` screen is set before launching, and the launcher ties the
        // return to `onResultReturned`.
        buttonOpenFeature.setOnClickListener {
            PhotoManager.getInstance().screen = EditorScreen.REMOVE_OBJ
            val intent =
                ActivityNavigator.getInstance().createAiGeneratorSelectionIntent(
                    this@RemoveObjectSaveSuccessfullyActivity,
                )
            resultLauncher.launch(intent)
        }
    }

    private fun bindResultImage() {
        binding.tvObject.text = getString(StringIds.the_magic_is_ready)
        // Decoded here apart from Glide's load because `shareToPlatform` reads this bitmap from
        // `BitmapState`, not from the view.
        viewModel.setBitmap(BitmapUtils.decodeUriStream(resultUri, this))
        binding.run {
            // `CENTER_INSIDE` with `adjustViewBounds` keeps the whole image visible without
            // scaling it past its own size.
            imgResult.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imgResult.adjustViewBounds = true
            Glide
                .with(imgResult)
                .load(resultUri)
                .into(imgResult)
        }
    }

    /**
     * Handles image sharing based on the given [ShareType].
     *
     * @param shareType The target share platform or type.
     */
    private fun shareToPlatform(shareType: ShareType) {
        RemoveObjectEvents.logShareClick()
        ShareHandler
            .Builder()
            .setType(shareType)
            .setUri(resultUri)
            .setBitmap(viewModel.getBitmap())
            .build()
            .share(this)
    }

    /**
     * The result's code and data are ignored; any return goes to home with the same tab extra as
     * the chat card and closes this screen.
     */
    private fun onResultReturned(result: ActivityResult) {
        ActivityNavigator.getInstance().openHomeFresh(
            this@RemoveObjectSaveSuccessfullyActivity,
            bundleOf("is_select_tab_ai_tools" to (!AppPreferences.instance.isUsRegion)),
        )
        finish()
    }
}
