/*
 * Shows the generated image held by PhotoManager and lets the user save it, share it, regenerate
 * it, or move on to other styles, with ads gating several of these actions. onCreate binds the
 * layout and then runs configuration, UI, listener, view model and observer setup in that order;
 * the style adapter built during UI setup must exist before the view model's completions feed it.
 * Save and share decode the stored bytes into a bitmap on a worker thread through Glide, then
 * write through MediaStore on API 29+ or to a file on older releases. Interstitial ads live in
 * shared AdsManager containers, are reloaded whenever an emitted container holds no ad, and each
 * interstitial show path ends in the same navigation whether or not an ad appears.
 */
package com.main.coreai

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.ads.wrapper.ApRewardAd
import com.ads.control.ads.wrapper.ApRewardItem
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.main.coreai.base.BaseActivity
import com.main.coreai.databinding.ActivityAiResultBinding
import com.main.coreai.ext.disposedBy
import com.main.coreai.manager.AdsManager
import com.main.coreai.manager.ApInterstitialAdContainer
import com.main.coreai.manager.PhotoManager
import com.main.coreai.more.adapter.MoreStyleResultAdapter
import com.main.coreai.more.allstyle.AllStyleActivity
import com.main.coreai.more.allstyle.OpenAllStyleEnum
import com.main.coreai.more.pickstyle.PickStyleActivity
import com.main.coreai.observers.AIObserver
import com.main.coreai.tracking.TrackingEvent
import com.main.coreai.tracking.TrackingResultButton
import com.main.coreai.utils.FileUtil
import com.main.coreai.utils.NetworkUtil
import com.main.coreai.widget.CustomSnackBar

import eightbitlab.com.blurview.RenderScriptBlur

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class AIGeneratorResultActivity : BaseActivity<Any>() {

    private lateinit var aiGeneratorResultBinding: ActivityAiResultBinding
    private val aiGeneratorConfiguration: AIGeneratorConfiguration = AIGeneratorConfiguration.shared
    private val viewModel: AIGeneratorResultViewModel by viewModels()
    /**
     * Nullable, so every tracking call is a safe call and becomes a no-op when no delegate is
     * configured.
     */
    private var trackingEvent: TrackingEvent? = AIGeneratorConfiguration.shared.trackingDelegate

    /**
     * Set after the first save tap so the success toast is raised only once per screen instance.
     */
    private var isSavedImageResult: Boolean = false
    /**
     * Filled in setupUI from PhotoManager; save and share both return early while it is null.
     */
    private var imageByteArray: ByteArray? = null
    /**
     * Stays null when reward ads are disabled or offline, which makes showAdsReward close the
     * screen directly.
     */
    private var mRewardedAd: ApRewardAd? = null

    private lateinit var styleAdapter: MoreStyleResultAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enables app-resume handling for this screen.
        AppOpenManager.getInstance().enableAppResume()
        aiGeneratorResultBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_ai_result)
        // The binding must exist before any setup step touches views. setupUI must run before
        // setupViewModel because setupStyle creates the lateinit styleAdapter that the view model
        // completions use; reversed, they would throw UninitializedPropertyAccessException.
        setupConfiguration()
        setupUI()
        setupListener()
        setupViewModel()
        setupObservers()
    }

    private fun setupConfiguration() {
        aiGeneratorResultBinding.imgCreateMore.visibility = if (aiGeneratorConfiguration.resultShowCreateMoreActionIcon)
            View.VISIBLE else View.GONE
        // The drawable ids come from the shared configuration, so icons can be swapped without
        // changing this layout. A null theme resolves them without theme attributes.
        aiGeneratorResultBinding.imgCreateMore.setImageDrawable(resources.getDrawable(aiGeneratorConfiguration.resultCreateMoreActionIcon, null))
        aiGeneratorResultBinding.imgRegenerate.setImageDrawable(resources.getDrawable(aiGeneratorConfiguration.resultRegenerateActionIcon, null))
        aiGeneratorResultBinding.tvReGenerateWatchAds.visibility = if (aiGeneratorConfiguration.isShowResultRegenerateActionWatchAd) View.VISIBLE else View.GONE
    }

    private fun setupUI(){
        setupAdsReward()
        loadNative()

        // Shows the create-more tutorial 4000 ms after setup, and only if the view model reports
        // it has not been dismissed before.
        Handler().postDelayed({
            if (!viewModel.isReadTutorialCreateMore)  aiGeneratorResultBinding.ctlTutorialContainer.visibility = View.VISIBLE
        }, 4000)

        setupBlurView()

        // Kept as raw bytes so Glide can decode it both for display here and for save and share
        // later.
        imageByteArray = PhotoManager.shared.getResultByteGenerated()
        Glide.with(this)
            .load(imageByteArray)
            .into(aiGeneratorResultBinding.imgResult)
        setupStyle()

        showSnackBar()

        // Reports the style and whether an uploaded image was included, once per screen creation.
        PhotoManager.shared.getStyleSelected()?.let { trackingEvent?.eventResultStyleUpload(style = it) }
        trackingEvent?.eventResultImageUpload(isIncludeImageUpload = PhotoManager.shared.isIncludeImageUpload())
    }

    private fun setupListener() {

        aiGeneratorResultBinding.imgClose.setOnClickListener {
            // Stores the generated style before closing, so the selection is kept in PhotoManager.
            PhotoManager.shared.saveStyleSelected(viewModel.styleGenerated)
            finish()
        }

        aiGeneratorResultBinding.ctlCreateMoreAction.setOnClickListener {
            trackingEvent?.eventResultButton(button = TrackingResultButton.CREATE_MORE)
            showAdsInterCreateMore()
        }

        aiGeneratorResultBinding.ctlGenerateAction.setOnClickListener {
            trackingEvent?.eventResultButton(button = TrackingResultButton.RE_GENERATE)
            // The style is stored before the reward flow, because every branch of showAdsReward
            // except reload callbacks ends in finish().
            PhotoManager.shared.saveStyleSelected(viewModel.styleGenerated)
            showAdsReward()
        }

        aiGeneratorResultBinding.tvSave.setOnClickListener {
            aiGeneratorConfiguration.trackingDelegate?.eventTrackingClickGenerateResult(action = "save", position = 5)
            savePhoto()
        }

        aiGeneratorResultBinding.imgShareInstagram.setOnClickListener {
            sharePhoto("com.instagram.android")
        }

        aiGeneratorResultBinding.imgShareFacebook.setOnClickListener {
            sharePhoto("com.facebook.katana")
        }

        aiGeneratorResultBinding.imgShareMore.setOnClickListener {
            // An empty package name makes sharingToSocialMedia open the system chooser instead of
            // a specific app.
            sharePhoto("")
        }

        aiGeneratorResultBinding.imgMoreStyle.setOnClickListener {
            aiGeneratorConfiguration.trackingDelegate?.eventTrackingClickGenerateResult(action = "more_style", position = 4)
            showAdsInterMoreStyle()
        }

        aiGeneratorResultBinding.imgTutorialClose.setOnClickListener {
            aiGeneratorResultBinding.ctlTutorialContainer.visibility = View.GONE
            viewModel.saveStateTutorialCreateMore()
        }

        // An empty click listener makes the overlay clickable, so taps on it are consumed and
        // never reach the views underneath.
        aiGeneratorResultBinding.ctlTutorialContainer.setOnClickListener {
            // Nothing
        }

        aiGeneratorResultBinding.ctlTutorialAction.setOnClickListener {
            // Order matters: closing first hides the overlay and saves the dismissed state, then
            // the create-more click runs its tracking and ad flow as if tapped directly.
            aiGeneratorResultBinding.imgTutorialClose.performClick()
            aiGeneratorResultBinding.ctlCreateMoreAction.performClick()
        }

        // Any emission closes this screen; the subscription is added to bag so it is disposed
        // together with the other subscriptions.
        AIObserver.shared.createMoreObservable()
            .subscribe {
                finish()
            }.disposedBy(bag)

    }

    private fun setupViewModel(){
        // Both completions are registered before startFetchDataStyle so the first loaded list and
        // later selections reach the adapter.
        viewModel.setLoadListStyleCompletion { listStyle ->
            styleAdapter.setData(listStyle)
        }

        viewModel.setSelectStyleCompletion {
            styleAdapter.reloadData()
        }

        viewModel.startFetchDataStyle()
    }

    private fun setupObservers(){
        // Each emitted container whose adsInter is null triggers a fresh load, so after an ad is
        // used and cleared the next one is requested.
        AdsManager.shared.getInterResultCreateMoreObservable()
            .subscribe{
                if (it.adsInter == null) setupAdsInterCreateMore()
            }.disposedBy(bag)

        AdsManager.shared.getInterResultPickStyleObservable()
            .subscribe{
                if (it.adsInter == null) setupAdsInterPickStyle()
            }.disposedBy(bag)

        AdsManager.shared.getInterResultMoreStyleObservable()
            .subscribe {
                if (it.adsInter == null) setupAdsInterMoreStyle()
            }.disposedBy(bag)
    }

    private fun setupBlurView(){
        val radius = 16f

        val decorView = window.decorView
        val rootView = aiGeneratorResultBinding.ctlTutorialContainer
        val windowBackground = decorView.background

        // Blurs the content of the tutorial container with a 16 radius, using the window
        // background as the clear drawable behind the blurred frame.
        aiGeneratorResultBinding.blurView.setupWith(rootView, RenderScriptBlur(this))
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(radius)

        // Clipping to the background outline makes the blur follow the background's shape, such as
        // rounded corners.
        aiGeneratorResultBinding.blurView.outlineProvider = ViewOutlineProvider.BACKGROUND
        aiGeneratorResultBinding.blurView.clipToOutline = true
    }

    private fun setupStyle(){
        styleAdapter = MoreStyleResultAdapter(this)
        // Selecting a style updates the view model first, then runs the pick-style ad flow, which
        // ends in makeUICreateMore.
        styleAdapter.setOnClickListener {
            viewModel.selectStyle(it)
            showAdsInterPickStyle()
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        aiGeneratorResultBinding.rcvStyle.apply {
            this.layoutManager = layoutManager
            adapter = styleAdapter
        }

    }

    private fun showSnackBar(){
        // Attaching to android.R.id.content places the snackbar over the whole activity layout; it
        // stays 3000 ms.
        val mainView = findViewById<ViewGroup>(android.R.id.content)
        CustomSnackBar.make(mainView, getString(R.string.generate_success))
            .setDuration(3000)
            .show()
    }

    private fun savePhoto(){
        if (imageByteArray == null) return
        // Before API 29 writing to shared storage needs WRITE_EXTERNAL_STORAGE; if missing,
        // permission is requested with code 1 and this tap saves nothing, so the user must tap
        // again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            return
        }
        // Glide's submit().get() blocks until decoding ends, so it runs on a worker thread rather
        // than the main thread.
        Thread{
            val bitmap = Glide.with(this@AIGeneratorResultActivity)
                .asBitmap()
                .load(imageByteArray)
                .submit()
                .get()
            saveImageToGallery(bitmap, this@AIGeneratorResultActivity, "AI")
        }.start()
        // The toast is raised as soon as the worker is started, on the first tap only.
        if (!isSavedImageResult){
            Toast.makeText(this, R.string.save_image_generated_success, Toast.LENGTH_LONG).show()
            isSavedImageResult = true
        }
    }
    /**
     * On API 29+ the image is inserted into MediaStore under Pictures/folderName, for example
     * Pictures/AI, and marked pending while bytes are written. On older releases it is written as
     * a file and then registered with MediaStore.
     */
    private fun saveImageToGallery(bitmap: Bitmap, context: Context, folderName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = contentValues()
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + folderName)
            values.put(MediaStore.Images.Media.IS_PENDING, true)
            // RELATIVE_PATH and IS_PENDING are introduced in API 29.

            val uri: Uri? = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // A null uri means the insert was rejected, and nothing is written.
            if (uri != null) {
                try {
                    saveImageToStream(bitmap, context.contentResolver.openOutputStream(uri))
                } catch (e: Exception) {
                    // Deletes the half-created row on any write failure so no empty pending entry
                    // is left behind.
                    context.contentResolver.delete(uri, null, null)
                    return
                }
                // Clearing IS_PENDING after a successful write makes the image visible to other
                // apps.
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                context.contentResolver.update(uri, values, null, null)
            }
        } else {
            // The folder sits directly under the external storage root, for example <root>/AI.
            val directory = File(Environment.getExternalStorageDirectory().toString() + File.separator + folderName)

            if (!directory.exists()) {
                directory.mkdirs()
            }
            // Names the file by the current epoch milliseconds plus .png, so repeated saves get
            // distinct names unless two happen in the same millisecond.
            val fileName = System.currentTimeMillis().toString() + ".png"
            val file = File(directory, fileName)
            try {
                saveImageToStream(bitmap, FileOutputStream(file))
            } catch (e: Exception) {
                // Removes the partial file when writing fails, and skips the MediaStore insert.
                file.delete()
                return
            }
            val values = contentValues()
            // Registers the file's absolute path so gallery apps can find the image written
            // outside MediaStore.
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
    }

    /**
     * Builds the columns shared by both save paths.
     */
    private fun contentValues() : ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, hence the division by 1000 on
        // one and not the other.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        return values
    }

    /**
     * A null stream means the provider could not open the target, and the write is skipped without
     * any error. Compression and write errors are logged and rethrown. PNG is lossless, so the
     * quality value of 100 has no effect.
     */
    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                val written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
                if (!written) throw IOException("Bitmap compression failed")
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    /**
     * The tracked label comes from a substring of the package name, and an empty package maps to
     * "more". Tracking is sent even when there is no image to share.
     */
    private fun sharePhoto(applications: String) {
        trackingEvent?.eventResultShare(
            shareTo = when{
                applications.contains("instagram") -> "instagram"
                applications.contains("facebook") -> "facebook"
                else -> "more"
            }
        )
        if (imageByteArray == null) return
        // Decoding and writing happen on a worker thread; the share intent is started from that
        // same thread.
        Thread{
            val bitmap = Glide.with(this@AIGeneratorResultActivity)
                .asBitmap()
                .load(imageByteArray)
                .submit()
                .get()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                shareImageAPI29(bitmap, applications)
            } else shareImageAPI28(bitmap, applications)

        }.start()
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * turned into false.
     */
    private fun checkAppInstall(application:String) : Boolean {
        var isInstall = true
        try {
            packageManager.getPackageInfo(application, PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            isInstall = false
        }
        return isInstall
    }

    /**
     * With a package name, the send intent targets that app directly; without one the chooser is
     * shown.
     */
    private fun sharingToSocialMedia(application:String, uri: Uri) {
        if (application.isEmpty()) {
            shareImage(uri)
        } else {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            if (checkAppInstall(application)) {
                intent.setPackage(application)
                startActivity(intent)
            } else {
                // This runs on the share worker thread, so the toast is posted to the main thread.
                runOnUiThread {
                    Toast.makeText(applicationContext, R.string.app_not_install, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun shareImage(uri: Uri) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type="image/*"
        startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    private fun shareImageAPI28(bitmap: Bitmap, applications: String){
        // A null uri, from a missing permission or a missing file, ends the share silently.
        val uri = createUriAPI28(bitmap)
        uri?.let { sharingToSocialMedia(applications, uri) }
    }

    private fun createUriAPI28(bitmap: Bitmap): Uri? {
        // Check Permission
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            // Requests permission with code 1 and aborts this share, so the user must tap again
            // after granting.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            return null
        }

        // Write bitmap to a share file
        val file = FileUtil.createFileImageShare(bitmap)
        if (!file.exists()) return null

        // The authority must match a FileProvider declared in the manifest with this exact name,
        // or getUriForFile throws.
        return FileProvider.getUriForFile(this, "${packageName}.provider", file)
    }

    private fun shareImageAPI29(bitmap: Bitmap, applications: String) {
        // Each share inserts a new MediaStore row named AIImageShare in PNG format.
        val uri = createUriAPI29(this, bitmap, Bitmap.CompressFormat.PNG, "image/png", "AIImageShare")

        uri?.let { sharingToSocialMedia(applications, uri) }
    }

    private fun createUriAPI29(context: Context,
                               bitmap: Bitmap,
                               format: Bitmap.CompressFormat,
                               mimeType: String,
                               displayName: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM) // Lưu vào thư mục DCIM (ảnh)
        }

        val resolver = context.contentResolver
        var uri: Uri? = null

        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            uri?.let {
                // use closes the stream even if compress throws; as PNG is lossless, the quality
                // of 95 has no effect.
                resolver.openOutputStream(it).use { outputStream ->
                    bitmap.compress(format, 95, outputStream!!)
                }
                // Returns out of createUriAPI29 itself from inside let, so the trailing null is
                // reached only when the insert gave no uri.
                return uri
            }
        } catch (e: IOException) {
            // On an IOException the inserted row is deleted before rethrowing, so no empty entry
            // stays in MediaStore.
            uri?.let { orphanUri ->
                resolver.delete(orphanUri, null, null)
            }
            throw e
        }

        return null
    }

    private fun setupAdsReward() {
        // Loads the reward ad only when enabled and online; otherwise mRewardedAd keeps its
        // previous value.
        if (aiGeneratorConfiguration.isShowAdsRewardRegenerate && NetworkUtil.isNetworkAvailable(this)) {
            mRewardedAd = AperoAd.getInstance().getRewardAd(this, aiGeneratorConfiguration.rewardRegenerateId)
        }
    }

    private fun showAdsReward() {
        // All three conditions are checked again at show time, since the network state can change
        // after loading.
        if (aiGeneratorConfiguration.isShowAdsRewardRegenerate && NetworkUtil.isNetworkAvailable(this) && mRewardedAd != null) {
            AperoAd.getInstance().forceShowRewardAd(this, mRewardedAd, object : AperoAdCallback() {
                override fun onUserEarnedReward(rewardItem: ApRewardItem) {
                    super.onUserEarnedReward(rewardItem)
                    // After a reward is earned, or after a load failure, a new reward ad is
                    // requested so a later regenerate can show one.
                    setupAdsReward()
                }

                override fun onNextAction() {
                    super.onNextAction()
                    // Both finishing the ad flow and failing to show close the screen, so
                    // regenerate always returns to the previous screen.
                    finish()
                }

                override fun onAdFailedToLoad(adError: ApAdError?) {
                    super.onAdFailedToLoad(adError)
                    setupAdsReward()
                }

                override fun onAdFailedToShow(adError: ApAdError?) {
                    super.onAdFailedToShow(adError)
                    finish()
                }
            })
        } else {
            finish()
        }
    }

    private fun loadNative(){
        // The native ad loads only when enabled, a layout id is configured and the network is up;
        // otherwise the ad container is hidden.
        if (aiGeneratorConfiguration.isShowResultNativeSmallBottom &&
            aiGeneratorConfiguration.resultNativeSmallBottomLayout != null &&
            NetworkUtil.isNetworkAvailable(this)
            ) {
            val adPlaceHolder: FrameLayout = findViewById(R.id.fl_adplaceholder)
            val containerShimmerLoading: ShimmerFrameLayout = findViewById(R.id.shimmer_container_native)
            AperoAd.getInstance().loadNativeAdResultCallback(this,
                aiGeneratorConfiguration.resultNativeSmallBottomId,
                aiGeneratorConfiguration.resultNativeSmallBottomLayout ?: -1,
                object : AperoAdCallback() {
                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        super.onAdFailedToLoad(adError)
                        aiGeneratorResultBinding.ctlAdsContainer.visibility = View.GONE
                    }
                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)

                        // Fills the placeholder with the loaded ad using the configured layout;
                        // the shimmer container is passed along for the loading state.
                        AperoAd.getInstance().populateNativeAdView(
                            this@AIGeneratorResultActivity,
                            nativeAd,
                            adPlaceHolder,
                            containerShimmerLoading
                        )
                    }
                })
        } else {
            aiGeneratorResultBinding.ctlAdsContainer.visibility = View.GONE
        }
    }

    /**
     * Loads an interstitial and publishes it in its AdsManager container, whose observer in
     * setupObservers reacts to empty containers.
     */
    private fun setupAdsInterCreateMore() {
        if (aiGeneratorConfiguration.isShowInterMore &&
            NetworkUtil.isNetworkAvailable(this)) {
            val adsInter = AperoAd.getInstance().getInterstitialAds(this, aiGeneratorConfiguration.interMoreId)
            AdsManager.shared.setInterResultCreateMore(ApInterstitialAdContainer(adsInter))
        }
    }

    private fun showAdsInterCreateMore() {
        if (aiGeneratorConfiguration.isShowInterMore &&
            NetworkUtil.isNetworkAvailable(this)
            ) {
            // Reads the current container value; when no ad is ready, navigation goes on without
            // an ad.
            val ads = AdsManager.shared.getInterResultCreateMoreObservable().value?.adsInter

            ads?.let {
                AperoAd.getInstance()
                    .forceShowInterstitial(this, it, object : AperoAdCallback() {
                        // Navigation waits for onNextAction so the all-style screen opens only
                        // after the ad flow ends.
                        override fun onNextAction() {
                            super.onNextAction()
                            makeUIAllStyle()
                        }
                    }, true)
            } ?: run {
                makeUIAllStyle()
            }

        } else {
            makeUIAllStyle()
        }
    }

    private fun setupAdsInterPickStyle(){
        if (aiGeneratorConfiguration.isShowInterResult &&
            NetworkUtil.isNetworkAvailable(this)
            ) {
            // Uses the result interstitial id, separate from the create-more and more-style ids.
            val adsInter = AperoAd.getInstance().getInterstitialAds(this, aiGeneratorConfiguration.interResultId)
            AdsManager.shared.setInterResultPickStyle(ApInterstitialAdContainer(adsInter))

        }
    }

    private fun showAdsInterPickStyle(){
        if (aiGeneratorConfiguration.isShowInterResult &&
            NetworkUtil.isNetworkAvailable(this)
            ) {
            val ads = AdsManager.shared.getInterResultPickStyleObservable().value?.adsInter

            ads?.let {
                AperoAd.getInstance().forceShowInterstitial(
                    this,
                    it,
                    object : AperoAdCallback() {
                        override fun onNextAction() {
                            super.onNextAction()
                            // After the ad, the screen closes with the picked style stored through
                            // makeUICreateMore.
                            makeUICreateMore()
                        }
                    },
                    true
                )
            } ?: run {
                makeUICreateMore()
            }
        } else {
            makeUICreateMore()
        }
    }

    private fun setupAdsInterMoreStyle() {
        if (aiGeneratorConfiguration.isShowInterMoreStyle &&
            NetworkUtil.isNetworkAvailable(this)
            ) {
            // Uses the more-style interstitial id and its own AdsManager container.
            val adsInter = AperoAd.getInstance().getInterstitialAds(this, aiGeneratorConfiguration.interMoreStyleId)
            AdsManager.shared.setInterResultMoreStyle(ApInterstitialAdContainer(adsInter))
        }
    }

    private fun showAdsInterMoreStyle() {
        if (aiGeneratorConfiguration.isShowInterMoreStyle &&
            NetworkUtil.isNetworkAvailable(this)
        ) {
            // Same flow as create-more: show the ready ad if any, then open the all-style screen.
            val ads = AdsManager.shared.getInterResultMoreStyleObservable().value?.adsInter

            ads?.let {
                AperoAd.getInstance()
                    .forceShowInterstitial(this, it, object : AperoAdCallback() {
                        override fun onNextAction() {
                            super.onNextAction()
                            makeUIAllStyle()
                        }
                    }, true)
            } ?: run {
                makeUIAllStyle()
            }

        } else {
            makeUIAllStyle()
        }
    }

    private fun makeUICreateMore(){
        // Clears the picked photo and its history before closing, and stores the single picked
        // style when one exists.
        PhotoManager.shared.savePhotoPicked(null)
        PhotoManager.shared.photoPickedHistory = null
        viewModel.styleSinglePicked?.let { PhotoManager.shared.saveStyleSelected(it) }
        finish()
    }

    private fun makeUIAllStyle(){
        // The static origin is set before the start so AllStyleActivity can read that it was
        // opened from this result screen.
        AllStyleActivity.openUIAllStyleFrom = OpenAllStyleEnum.AI_RESULT
        startActivity(Intent(this, AllStyleActivity::class.java))
    }

    private fun makeUIPickStyle(){
        val intent = Intent(this, PickStyleActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes the existing task, leaving PickStyleActivity as the
        // only activity in it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
