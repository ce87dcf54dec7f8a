/*
 * Shows a reminder screen over the lock screen. Intent extras pick one of three layouts: a daily
 * style card with a before/after image slider, a download notice, or a consent card. onCreate
 * reads the extras into fields, and bindNotificationType then picks the layout. On the daily path,
 * an endlessly repeating animator drives the slider while two bitmaps load at the same time
 * through Glide. A coroutine rewrites the clock labels every second. On ACTION_UP, the touch
 * position is tested against the close icon and the try-now button: close only finishes the
 * activity, and every other touch logs an analytics event and opens SplashActivity with the
 * reminder's extras.
 */
package com.elrino.artimindchatbox.notification.lockscreen

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ui.binding.ResultDetailBinding
import app.notification.helper.NotificationHelper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.notification.model.NotificationStyle as StyleModel
import app.purchase.PlanType
import reminder.defaultTriggerTimes
import app.di.ColorRes
import app.di.DrawableRes
import app.di.IdsMain
import app.di.LayoutIds
import app.crop3.ViewUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume

class LockscreenWidgetActivity : BaseActivity<ResultDetailBinding>() {

    private var subPackage: PlanType? = null
    private var styleData: StyleModel? = null
    private var dayIndex: Int = 0
    private var notificationType: String = "NOTIFICATION_DAILY"
    private val logTag = "LockscreenWidgetActivity"
    /**
     * Kept when the intent has no KEY_NOTIFICATION_ID, and forwarded to SplashActivity from
     * openSplashActivity.
     */
    private var notificationId = 100008

    /**
     * Width in pixels from the system display metrics. For example, 1080 gives an imageWidth of
     * 907.2 and an imageHeight of 598.752, which loadBitmap truncates to 907 by 598.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val imageWidth = screenWidth * 0.84F
    private val imageHeight = screenWidth * 0.84F * 0.66F

    private fun dismissKeyguard() {
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        keyguardManager.requestDismissKeyguard(this, null)
    }

    override fun getLayoutId(): Int = LayoutIds.activity_lockscreen_widget

    /**
     * Runs from 0 to 100 and is shared by every startAnimation call; onDestroy cancels it so the
     * infinite repeat stops.
     */
    private var animator = ValueAnimator.ofFloat(0f, 100f)

    /**
     * Each cycle lasts 5 seconds and restarts from 0 forever, and every frame is passed to the
     * slider through handleAnimationUpdate.
     */
    private fun startAnimation() {
        animator.apply {
            duration = 5000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART

            addUpdateListener {
                handleAnimationUpdate(it)
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Called once at start; later cycles go through onAnimationRepeat, so the
                    // alpha is not reset again.
                    binding.sliderView.resetAlpha()
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })

            start()
        }
    }

    /**
     * animatedFraction is the interpolated fraction and animatedValue is 100 times it, so a
     * fraction of 0.25 arrives with a value of 25.
     */
    private fun handleAnimationUpdate(animation: ValueAnimator) {
        binding.sliderView.updateSlider(animation.animatedFraction, animation.animatedValue as Float)
    }

    private fun bindNotificationType() {
        Log.i(logTag, "initViewData: notificationType $notificationType")

        // Without extras the consent layout is shown
        val isCmpLockscreen = intent.extras?.getBoolean("is_cmp_lockscreen") ?: true
        // When extras exist but lack the key, getBoolean returns false, so the notification
        // layouts are used and not the consent layout.
        if (isCmpLockscreen.not()) {
            // Types other than these two strings leave the layout as inflated.
            when (notificationType) {
                "NOTIFICATION_DAILY" -> {
                    ViewUtils.visible(binding.headerLayout)

                    ViewUtils.gone(binding.cardLayout)

                    // With no style object, the daily branch only swaps header and card
                    // visibility; no text, slider or images are set.
                    styleData?.let { style ->
                        binding.labelSeven.text = style.title
                        binding.labelThree.text = style.description
                        binding.titleText.background =
                            AppCompatResources.getDrawable(this@LockscreenWidgetActivity, DrawableRes.bg_try_now)

                        ViewUtils.visible(binding.sliderView)
                        startAnimation()

                        setImageSlider(styleData!!.originImage, styleData!!.aiImage)
                    }
                }

                "NOTIFICATION_DOWNLOAD" -> {
                    binding.rootLayout.setBackgroundColor(
                        ContextCompat.getColor(this@LockscreenWidgetActivity, ColorRes.download_background)
                    )
                    binding.labelSeven
                        .setTextColor(
                            ContextCompat.getColor(this@LockscreenWidgetActivity, ColorRes.title_text)
                        )

                    binding.labelThree
                        .setTextColor(
                            ContextCompat.getColor(this@LockscreenWidgetActivity, ColorRes.description_text)
                        )

                    binding.labelFour.text = getString(IdsMain.download_header)
                    binding.labelSeven.text = getString(IdsMain.download_title)
                    binding.labelThree.text = getString(IdsMain.download_description)
                    ViewUtils.gone(binding.headerLayout)
                    ViewUtils.visible(binding.cardLayout)
                }
            }
        } else {
            showConsentLayout()
        }
    }

    /**
     * Compares raw screen coordinates with the view's on-screen position, using strict bounds. For
     * a view at x=100 with measured width 50, x=100 and x=150 are outside and x=120 is inside; y
     * is checked the same way.
     */
    private fun isTouchInside(view: View, x: Float, y: Float): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]
        return x < viewX + view.measuredWidth && x > viewX &&
                y < viewY + view.measuredHeight && y > viewY
    }

    /**
     * Suspends until Glide delivers a bitmap; onResourceReady resumes the continuation and
     * onLoadFailed cancels it. Only String and Int sources start a request.
     */
    private suspend fun loadBitmap(imageUrl: Any): Bitmap {
        return suspendCancellableCoroutine { continuation ->
            class BitmapTarget(private val cont: CancellableContinuation<Bitmap>) :
                CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    cont.resume(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    cont.cancel()
                }
            }

            // Glide.with(this) binds the request to this activity's lifecycle.
            when (imageUrl) {
                is String, is Int -> {
                    // Both images are resized to the same target size and center-cropped, so the
                    // slider gets bitmaps of equal size.
                    Glide.with(this)
                        .asBitmap()
                        .load(imageUrl)
                        .override(imageWidth.toInt(), imageHeight.toInt())
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(BitmapTarget(continuation))
                }
            }

        }
    }

    private fun setImageSlider(
        inputImageUrl: Any,
        outputImageUrl: Any
    ) {
        // The two loads run concurrently. If either fails, its cancelled continuation makes await
        // throw, and setBitmaps is never reached.
        lifecycleScope.launch {
            val originalBitmapDeferred = async { loadBitmap(inputImageUrl) }
            val aiGeneratedBitmapDeferred = async { loadBitmap(outputImageUrl) }

            val originalBitmap = originalBitmapDeferred.await()
            val aiGeneratedBitmap = aiGeneratedBitmapDeferred.await()

            binding.sliderView.setBitmaps(
                originalBitmap,
                aiGeneratedBitmap
            )
        }
    }

    /**
     * Hides both notification layouts and shows tagLayout with the consent texts on a white tint.
     */
    private fun showConsentLayout() {
        binding.headerLayout.visibility = View.GONE
        binding.cardLayout.visibility = View.GONE
        binding.tagLayout.visibility = View.VISIBLE

        binding.rootLayout.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.labelSeven.setText(IdsMain.consent_title)
        binding.labelThree.setText(IdsMain.consent_description)
        binding.labelThree.setTextColor(
            ContextCompat.getColor(this, ColorRes.description_text)
        )
        binding.labelSeven.setTextColor(
            ContextCompat.getColor(this, ColorRes.title_text)
        )
        binding.labelOne.setText(IdsMain.consent_action)

    }

    private fun showWhenLocked() {
        setShowWhenLocked(true)
    }

    private fun openSplashActivity() {
        val intent = Intent(this, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Without extras on the launching intent only the consent flag is passed on
        val isCmpLockscreen = this.intent.extras?.getBoolean("is_cmp_lockscreen") ?: true
        if (!isCmpLockscreen) {
            // styleId may be null when no style object arrived; the value is put into the bundle
            // as is.
            intent.putExtras(
                bundleOf(
                    "KEY_NOTIFICATION_ID" to notificationId,
                    "KEY_STYLE_ID" to styleData?.styleId,
                    "KEY_NOTIFICATION_TYPE" to notificationType,
                    "CURRENT_SUB_PACKAGE" to subPackage
                )
            )
        } else {
            intent.putExtras(
                bundleOf(
                    "is_cmp_lockscreen" to true,
                )
            )
        }

        // Finishes this screen and asks the keyguard to dismiss before launching the splash
        // activity in a cleared task.
        finish()
        dismissKeyguard()
        startActivity(intent)
    }

    // Refreshes the clock and date every second while the lifecycle scope is active
    private suspend fun updateTime() {
        // The first update waits one second, so the labels keep their inflated text until then.
        if (!lifecycleScope.isActive) return
        delay(1000)
        while (true) {
            val calendar = Calendar.getInstance()
            // HOUR_OF_DAY gives a 24-hour clock, so 9:05 in the evening is shown as "21" and "05".
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            binding.labelFive.text = String.format("%02d", hour)
            binding.labelSix.text = String.format("%02d", minute)

            // English locale with full weekday and month names and a two-digit day.
            val dateFormat = SimpleDateFormat("EEEE, MMMM dd", Locale.ENGLISH)
            val currentDate = dateFormat.format(Date())
            binding.labelTwo.text = currentDate

            // Ends the loop once the lifecycle scope is no longer active; delay also throws on
            // cancellation.
            if (!lifecycleScope.isActive) return
            delay(1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.initAnalytics(this)
        // Set before the content view so the window can appear above the keyguard.
        showWhenLocked()
        NotificationHelper.cancelNotification(
            this,
            20000
        )
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_lockscreen_widget)
        setContentView(binding.root)
        NotificationHelper.cancelNotification(this, 20000)

        // getInt falls back to the current value when the key is missing, and the elvis covers a
        // null extras bundle.
        notificationId = intent.extras?.getInt(
            "KEY_NOTIFICATION_ID",
            notificationId
        ) ?: notificationId

        notificationType = intent.extras?.getString(
            "KEY_NOTIFICATION_TYPE",
            notificationType
        ) ?: notificationType


        // API 33 and above use the typed getSerializable; older versions cast with as?, which
        // yields null for a value of another type.
        subPackage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getSerializable(
                "CURRENT_SUB_PACKAGE",
                PlanType::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent?.extras?.getSerializable(
                "CURRENT_SUB_PACKAGE",
            ) as? PlanType
        }

        // May be null, in which case the daily layout shows no style content.
        styleData = intent.getParcelableExtra("KEY_STYLE_OBJ")
        // Indexes defaultTriggerTimes when the try-now button is tapped.
        dayIndex = intent.getIntExtra("INDEX_NOTI_IN_DAY", 0)

        bindNotificationType()

        // The close icon is visible only when the isReminderDismiss preference is set; when hidden
        // it has no on-screen area a tap could hit.
        binding.imageTwo.visibility =
            if (AppPreferences.instance.isReminderDismiss) View.VISIBLE else View.GONE

        // Starts the clock loop after the layout is bound; it lives as long as lifecycleScope.
        lifecycleScope.launch {
            updateTime()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        animator.cancel()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        // Only the style object is replaced. The type, id and plan keep their onCreate values, and
        // getIntent() still returns the first intent, so bindNotificationType reads the consent
        // flag from that one.
        val styleData = intent.getParcelableExtra<StyleModel>("KEY_STYLE_OBJ")
        this.styleData = styleData
        // A new intent without a style object keeps the current layout but clears styleData.
        if (styleData != null) {
            bindNotificationType()
        }
    }

    /**
     * The activity only receives touches that no child view consumed. Only ACTION_UP is handled,
     * and rawX/rawY match the screen coordinates used by isTouchInside.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        Log.d(logTag, "onTouchEvent: $event")
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            val x = event.rawX
            val y = event.rawY

            // Close is tested first, so a tap inside both views counts as close.
            if (isTouchInside(binding.imageTwo, x, y)) {
                Log.d(logTag, "onTouchEvent: click Close")
                // An absent style is logged as an empty parameter.
                val style = styleData?.styleId.orEmpty()
                AnalyticsTracker.logEventWithParam(
                    "reminder_delete_click",
                    "style",
                    style
                )
                finish()
                return true
            } else if (isTouchInside(binding.titleText, x, y)) {
                Log.d(logTag, "onTouchEvent: click Try Now")
                val style = styleData?.styleId.orEmpty()
                AnalyticsTracker.logEventWithParams(
                    "reminder_upload_click",
                    mapOf(
                        "style" to style,
                        "time" to defaultTriggerTimes[dayIndex].hour.toString()
                    )
                )
                openSplashActivity()
                return true
            } else {
                Log.d(logTag, "onTouchEvent: click outside content")
                val style = styleData?.styleId.orEmpty()
                AnalyticsTracker.logEventWithParam(
                    "reminder_other_click",
                    "style",
                    style
                )
                openSplashActivity()
                return true
            }
        }
        // Events other than ACTION_UP, and null events, get the default handling.
        return super.onTouchEvent(event)
    }
}
