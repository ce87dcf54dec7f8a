/*
 * Builds and posts one notification at a time through a chained builder: callers set the channel,
 * type, title, extras, icon and style, then call show(). show() picks a per-type method by the
 * type string. That method fills a collapsed and an expanded RemoteViews from string and drawable
 * resources, makes a PendingIntent that opens SplashActivity, builds the notification with
 * buildNotification and posts it. The methods share state through mutable fields, and
 * buildNotification must write the notification field before it is posted. The daily type is
 * asynchronous and posts only once Glide has loaded its thumbnail.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf

import app.di.DrawableRes
import app.di.IdsMain
import app.di.LayoutIds
import app.di.ResourceIds
import app.reminder.model.StyleData

import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Stateful and not reset between calls: values set by the setters stay in place for later show()
 * calls on the same instance.
 */
class NotificationHelper(
    private val context: Context
) {

    companion object {
        private val TAG = NotificationHelper::class.java.simpleName

        // Every notification type shares the same id.
        fun resolveId(notificationType: String): Int {
            // Since the id never changes, each notify from this helper replaces what it posted
            // before, whatever the type.
            return 100008
        }
    }


    /**
     * Looked up once at construction and used both for channel creation and for posting.
     */
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Holds the caller's Bundle itself, not a copy. createPendingIntent writes its keys into it,
     * and the daily path replaces it with a bundle that holds only the style id.
     */
    private var extras: Bundle? = null
    private var title: String? = null

    /**
     * Starts equal to resolveId's value and is updated together with the type in
     * setNotificationType.
     */
    private var notificationId: Int = 100008

    /**
     * Because of this default, calling show() without setNotificationType takes the styled daily
     * path.
     */
    private var notificationType: String = "NOTIFICATION_DAILY"

    /**
     * Only the daily path reads this. Leaving it null means the daily path posts nothing.
     */
    private var style: StyleData? = null

    /**
     * Read by the download, restore and two-days paths. If it is null, their thumbnails keep
     * whatever the layout sets.
     */
    private var iconRes: Int? = null

    /**
     * Written only by buildNotification and read right after by notify. Reading it before any
     * build throws UninitializedPropertyAccessException.
     */
    private lateinit var notification: Notification

    /**
     * Returns early when style is null or has no thumbnail, so nothing is posted in those cases.
     * Otherwise it sets the title on both views and starts a Glide load, and the notification is
     * built and posted only inside the load callback. For example, title "Good morning" with
     * styleName "Anime" gives "Good morning Anime", with the name shown bold and coloured.
     */
    private fun showStyledNotification(notificationType: String) {
        // A local copy lets the compiler smart-cast the nullable field for the rest of the method.
        val style = style ?: return

        val styleName = style.styleName

        // Only the daily type appends the style name in bold coloured markup. A null title is
        // treated as empty.
        val title = if (notificationType == "NOTIFICATION_DAILY") {
            Html.fromHtml(
                "${this.title.orEmpty()} <b><font color='#AE49F1'>$styleName</font></b>", Html.FROM_HTML_MODE_LEGACY
            )
        } else this.title

        Log.i(TAG, "showNotificationWithStyle: title: $title")

        // Both views get the same title, because a daily notification has no separate message
        // text.
        val customNotificationView = RemoteViews(context.packageName, LayoutIds.notificationStyle)
        customNotificationView.setTextViewText(ResourceIds.tvTitle, title)
        val expandedView = RemoteViews(context.packageName, LayoutIds.notificationStyleExpanded)
        expandedView.setTextViewText(ResourceIds.tvTitle, title)


        // A null or blank thumbnail ends the method here, after the views were built but before
        // anything is posted.
        if (style.thumbRes.isNullOrBlank()) return
        Log.i(TAG, "showNotificationWithStyle: has thumb ${this.style?.thumbRes}")
        // Asynchronous: the callback runs later with these two RemoteViews captured. If the load
        // fails, nothing is posted.
        Glide.with(context).asBitmap()
            .load(this@NotificationHelper.style?.thumbRes)
            .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                Log.i(TAG, "onResourceReady: ")
                customNotificationView.setImageViewBitmap(ResourceIds.imgThumbnail, resource)
                expandedView.setImageViewBitmap(ResourceIds.imgThumbnail, resource)

                // Reads the field again at callback time, so a setStyle(null) made between the
                // load and the callback would throw here.
                val bundle = bundleOf("KEY_STYLE_ID" to this@NotificationHelper.style!!.styleId)

                // Replaces any bundle given through setBundleData, so the daily intent carries
                // only the style id plus the keys createPendingIntent adds.
                extras = bundle
                val pendingIntent = createPendingIntent(notificationType, extras ?: bundleOf())
                buildNotification(customNotificationView, expandedView, pendingIntent)
                // Uses notificationId as it stands when the callback runs.
                notificationManager.notify(notificationId, notification)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}

        })

    }

    /**
     * Gets the request code for the type and writes the click source, id and type into the given
     * bundle, changing the caller's Bundle. It copies the bundle into an intent for SplashActivity
     * and wraps that in an activity PendingIntent. With FLAG_UPDATE_CURRENT, a PendingIntent that
     * already exists with the same request code gets its extras replaced by these.
     */
    private fun createPendingIntent(
        notificationType: String, bundle: Bundle
    ): PendingIntent {
        val requestCode = getRequestCode(notificationType)

        val intent = Intent(context, SplashActivity::class.java).apply {
            bundle.apply {
                putString("KEY_CLICK_FROM", "notification")
                putInt("KEY_NOTIFICATION_ID", notificationId)
                putString("KEY_NOTIFICATION_TYPE", notificationType)
            }
            putExtras(bundle)
            // NEW_TASK is needed to start an activity from outside an activity context. CLEAR_TASK
            // removes the app's existing task so the splash screen starts fresh.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // FLAG_IMMUTABLE gives the mutability flag that Android 12 and later require for apps that
        // target it.
        return PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Maps each type to a request code so that different types get separate PendingIntents. For
     * example, "NOTIFICATION_DOWNLOAD" gives 10003. EXPIRE and FIRST_VIEW both give 10004, so
     * their intents match. Any type not listed falls back to 10001, the same as daily.
     */
    private fun getRequestCode(notificationType: String): Int {
        return when (notificationType) {
            "NOTIFICATION_DAILY" -> 10001
            "NOTIFICATION_DOWNLOAD" -> 10003
            "NOTIFICATION_SUBSCRIPTION_EXPIRE" -> 10004
            "NOTIFICATION_TWO_DAYS" -> 10005
            "NOTIFICATION_RESTORE_GENERATE_TIMES" -> 10006
            "NOTIFICATION_SUBSCRIPTION_CONTINUE" -> 10007
            "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW" -> 10004
            else -> 10001
        }
    }

    /**
     * The channel id "10001" must match the one createChannel registers. DecoratedCustomViewStyle
     * places the two custom views inside the system's standard notification header and frame.
     */
    private fun buildNotification(
        customNotificationView: RemoteViews, expandedView: RemoteViews, pendingIntent: PendingIntent
    ) {
        notification = NotificationCompat.Builder(context, "10001").setSmallIcon(DrawableRes.icNotificationSmall).setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle()).setCustomContentView(customNotificationView).setCustomBigContentView(expandedView).setAutoCancel(false).build()
        // The ongoing and no-clear flags keep the notification from being swiped away or cleared
        // with "clear all". Together with setAutoCancel(false), tapping it does not dismiss it
        // either.
        notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
    }


    /**
     * Uses the shared collapsed and expanded layouts with the subscription thumbnail, the banner
     * and a visible badge. The text comes from string resources, and the title field is ignored.
     */
    private fun showSubscriptionContinueNotification() {
        val customNotificationView = RemoteViews(context.packageName, LayoutIds.notificationCollapsed)
        val title = context.getString(IdsMain.subscriptionContinueTitle)
        val message = context.getString(IdsMain.subscriptionContinueMessage)
        val ctaText = context.getString(IdsMain.subscriptionAction)
        customNotificationView.setTextViewText(ResourceIds.tvTitle, title)
        customNotificationView.setTextViewText(ResourceIds.tvMessage, message)
        val expandedNotificationView = RemoteViews(context.packageName, LayoutIds.notificationExpanded)

        customNotificationView.setImageViewResource(ResourceIds.imgThumbnail, DrawableRes.imgSubscriptionThumbnail)
        expandedNotificationView.setImageViewResource(
            ResourceIds.imgBanner, DrawableRes.imgSubscriptionBanner
        )
        // The badge is made visible in both views before its image is set.
        customNotificationView.setViewVisibility(ResourceIds.imgBadge, View.VISIBLE)
        expandedNotificationView.setViewVisibility(ResourceIds.imgBadge, View.VISIBLE)

        customNotificationView.setImageViewResource(
            ResourceIds.imgBadge, DrawableRes.icBadge
        )
        expandedNotificationView.setImageViewResource(
            ResourceIds.imgBadge, DrawableRes.icBadge
        )
        expandedNotificationView.setTextViewText(ResourceIds.tvTitle, title)
        expandedNotificationView.setTextViewText(ResourceIds.tvMessage, message)
        expandedNotificationView.setTextViewText(ResourceIds.tvAction, ctaText)

        val pendingIntent = createPendingIntent("NOTIFICATION_SUBSCRIPTION_CONTINUE", extras ?: bundleOf())
        buildNotification(customNotificationView, expandedNotificationView, pendingIntent)

        notificationManager.notify(notificationId, notification)
    }

    /**
     * The expanded view uses a download-specific layout. iconRes, when set, goes only to the
     * collapsed thumbnail.
     */
    private fun showDownloadNotification() {
        val customNotificationView = RemoteViews(context.packageName, LayoutIds.notificationCollapsed)
        val title = context.getString(IdsMain.downloadTitle)
        val message = context.getString(IdsMain.downloadMessage)
        val ctaText = context.getString(IdsMain.downloadAction)
        customNotificationView.setTextViewText(ResourceIds.tvTitle, title)
        customNotificationView.setTextViewText(ResourceIds.tvMessage, message)
        val expandedNotificationView = RemoteViews(context.packageName, LayoutIds.notificationDownloadExpanded)
        iconRes?.also {
            customNotificationView.setImageViewResource(
                ResourceIds.imgThumbnail, it
            )
        }
        expandedNotificationView.setTextViewText(ResourceIds.tvTitle, title)
        expandedNotificationView.setTextViewText(ResourceIds.tvMessage, message)
        expandedNotificationView.setTextViewText(ResourceIds.tvAction, ctaText)

        val pendingIntent = createPendingIntent("NOTIFICATION_DOWNLOAD", extras ?: bundleOf())
        buildNotification(customNotificationView, expandedNotificationView, pendingIntent)

        notificationManager.notify(notificationId, notification)
    }

    /**
     * Both views inflate the same layout and get only a title and a message, with no action text
     * or images.
     */
    private fun showSubscriptionExpireNotification() {
        val customNotificationView = RemoteViews(context.packageName, LayoutIds.notificationSubscriptionExpire)
        val title = context.getString(IdsMain.subscriptionExpireTitle)
        val message = context.getString(IdsMain.subscriptionExpireMessage)
        customNotificationView.setTextViewText(ResourceIds.tvTitle, title)
        customNotificationView.setTextViewText(ResourceIds.tvMessage, message)
        val expandedNotificationView = RemoteViews(context.packageName, LayoutIds.notificationSubscriptionExpire)
        expandedNotificationView.setTextViewText(ResourceIds.tvTitle, title)
        expandedNotificationView.setTextViewText(ResourceIds.tvMessage, message)
        val pendingIntent =
            createPendingIntent("NOTIFICATION_SUBSCRIPTION_EXPIRE", extras ?: bundleOf())
        buildNotification(customNotificationView, expandedNotificationView, pendingIntent)
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Shows the fail strings with the same images and badge as the continue notification. Its
     * PendingIntent is tagged "NOTIFICATION_SUBSCRIPTION_CONTINUE", so SplashActivity receives
     * that type and request code 10007 is used.
     */
    private fun showSubscriptionFailNotification() {
        val customNotificationView = RemoteViews(context.packageName, LayoutIds.notificationCollapsed)
        val title = context.getString(IdsMain.subscriptionFailTitle)
        val message = context.getString(IdsMain.subscriptionFailMessage)
        val ctaText = context.getString(IdsMain.subscriptionAction)
        customNotificationView.setTextViewText(ResourceIds.tvTitle, title)
        customNotificationView.setTextViewText(ResourceIds.tvMessage, message)
        val expandedNotificationView = RemoteViews(context.packageName, LayoutIds.notificationExpanded)

        customNotificationView.setImageViewResource(ResourceIds.imgThumbnail, DrawableRes.imgSubscriptionThumbnail)
        expandedNotificationView.setImageViewResource(
            ResourceIds.imgBanner, DrawableRes.imgSubscriptionBanner
        )
        expandedNotificationView.setTextViewText(ResourceIds.tvTitle, title)

        customNotificationView.setViewVisibility(ResourceIds.imgBadge, View.VISIBLE)
        expandedNotificationView.setViewVisibility(ResourceIds.imgBadge, View.VISIBLE)

        customNotificationView.setImageViewResource(
            ResourceIds.imgBadge, DrawableRes.icBadge
        )
        expandedNotificationView.setImageViewResource(
            ResourceIds.imgBadge, DrawableRes.icBadge
        )

        expandedNotificationView.setTextViewText(ResourceIds.tvMessage, message)
        expandedNotificationView.setTextViewText(ResourceIds.tvAction, ctaText)
        val pendingIntent = createPendingIntent("NOTIFICATION_SUBSCRIPTION_CONTINUE", extras ?: bundleOf())
        buildNotification(customNotificationView, expandedNotificationView, pendingIntent)
        notificationManager.notify(notificationId, notification)
    }

    /**
     * No badge is shown. The expanded view uses its own layout with a first-view banner, and the
     * collapsed view gets the subscription thumbnail.
     */
    private fun showSubscriptionFirstViewNotification() {
        val customNotificationView = RemoteViews(context.packageName, LayoutIds.notificationCollapsed)
        val title = context.getString(IdsMain.subscriptionFirstViewTitle)
        val message = context.getString(IdsMain.subscriptionFirstViewMessage)
        val ctaText = context.getString(IdsMain.subscriptionFirstViewAction)
        customNotificationView.setTextViewText(ResourceIds.tvTitle, title)
        customNotificationView.setTextViewText(ResourceIds.tvMessage, message)
        customNotificationView.setImageViewResource(ResourceIds.imgThumbnail, DrawableRes.imgSubscriptionThumbnail)
        val expandedNotificationView = RemoteViews(context.packageName, LayoutIds.notificationFirstViewExpanded)
        expandedNotificationView.setImageViewResource(
            ResourceIds.imgBanner, DrawableRes.imgFirstViewBanner
        )
        expandedNotificationView.setTextViewText(ResourceIds.tvTitle, title)
        expandedNotificationView.setTextViewText(ResourceIds.tvMessage, message)
        expandedNotificationView.setTextViewText(ResourceIds.tvAction, ctaText)
        val pendingIntent =
            createPendingIntent("NOTIFICATION_SUBSCRIPTION_FIRST_VIEW", extras ?: bundleOf())
        buildNotification(customNotificationView, expandedNotificationView, pendingIntent)
        notificationManager.notify(notificationId, notification)
    }

    /**
     * iconRes, when set, goes to the thumbnail of both views. No banner or badge is set.
     */
    private fun showRestoreGenerateTimesNotification() {
        val customNotificationView = RemoteViews(context.packageName, LayoutIds.notificationCollapsed)
        val title = context.getString(IdsMain.restoreGenerateTimesTitle)
        val message = context.getString(IdsMain.restoreGenerateTimesMessage)
        val ctaText = context.getString(IdsMain.restoreGenerateTimesAction)
        customNotificationView.setTextViewText(ResourceIds.tvTitle, title)
        customNotificationView.setTextViewText(ResourceIds.tvMessage, message)
        val expandedNotificationView = RemoteViews(context.packageName, LayoutIds.notificationExpanded)
        iconRes?.also {
            customNotificationView.setImageViewResource(ResourceIds.imgThumbnail, it)
            expandedNotificationView.setImageViewResource(ResourceIds.imgThumbnail, it)
        }
        expandedNotificationView.setTextViewText(ResourceIds.tvTitle, title)
        expandedNotificationView.setTextViewText(ResourceIds.tvMessage, message)
        expandedNotificationView.setTextViewText(ResourceIds.tvAction, ctaText)
        val pendingIntent =
            createPendingIntent("NOTIFICATION_RESTORE_GENERATE_TIMES", extras ?: bundleOf())
        buildNotification(customNotificationView, expandedNotificationView, pendingIntent)
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Like the restore path, but it also puts the two-days banner on the expanded view.
     */
    private fun showTwoDaysNotification() {
        val customNotificationView = RemoteViews(context.packageName, LayoutIds.notificationCollapsed)
        val title = context.getString(IdsMain.twoDaysTitle)
        val message = context.getString(IdsMain.twoDaysMessage)
        val ctaText = context.getString(IdsMain.twoDaysAction)
        customNotificationView.setTextViewText(ResourceIds.tvTitle, title)
        customNotificationView.setTextViewText(ResourceIds.tvMessage, message)
        val expandedNotificationView = RemoteViews(context.packageName, LayoutIds.notificationExpanded)
        iconRes?.also {
            customNotificationView.setImageViewResource(ResourceIds.imgThumbnail, it)
            expandedNotificationView.setImageViewResource(ResourceIds.imgThumbnail, it)
        }
        expandedNotificationView.setImageViewResource(
            ResourceIds.imgBanner, DrawableRes.imgTwoDaysBanner
        )

        expandedNotificationView.setTextViewText(ResourceIds.tvTitle, title)
        expandedNotificationView.setTextViewText(ResourceIds.tvMessage, message)
        expandedNotificationView.setTextViewText(ResourceIds.tvAction, ctaText)
        val pendingIntent = createPendingIntent("NOTIFICATION_TWO_DAYS", extras ?: bundleOf())
        buildNotification(customNotificationView, expandedNotificationView, pendingIntent)
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Registers channel "10001", the id buildNotification posts to. Android 8 and later do not
     * show notifications on an unregistered channel, so this should run before show(). Calling it
     * again for an existing channel updates only its name and description.
     */
    fun createChannel(channelName: String, descriptionText: String): NotificationHelper {
        val channel = NotificationChannel("10001", channelName, NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = descriptionText
        notificationManager.createNotificationChannel(channel)
        return this
    }

    /**
     * Stores the reference itself, so the keys added later by createPendingIntent also show up in
     * the caller's Bundle.
     */
    fun setBundleData(data: Bundle): NotificationHelper {
        this.extras = data
        return this
    }

    /**
     * Only the daily path reads this. The other types take their titles from string resources.
     */
    fun setTitle(title: String?): NotificationHelper {
        this.title = title
        return this
    }

    /**
     * Sets the id together with the type, so the two always change together.
     */
    fun setNotificationType(notificationType: String): NotificationHelper {
        this.notificationType = notificationType
        this.notificationId = resolveId(notificationType)
        return this
    }

    fun setIconRes(iconRes: Int?): NotificationHelper {
        this.iconRes = iconRes
        return this
    }

    fun setStyle(style: StyleData?): NotificationHelper {
        this.style = style
        return this
    }

    /**
     * Only the listed types post anything. Any other type string just logs. Every path except
     * daily posts at once, while daily may post later or not at all.
     */
    fun show() {
        Log.i(TAG, "showNotification: notification id: $notificationId, notification type: $notificationType")
        when (notificationType) {
            "NOTIFICATION_DAILY" -> {
                showStyledNotification(notificationType)
            }
            "NOTIFICATION_DOWNLOAD" -> showDownloadNotification()
            "NOTIFICATION_SUBSCRIPTION_CONTINUE" -> showSubscriptionContinueNotification()
            "NOTIFICATION_SUBSCRIPTION_EXPIRE" -> showSubscriptionExpireNotification()
            "NOTIFICATION_SUBSCRIPTION_FAIL" -> showSubscriptionFailNotification()
            "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW" -> showSubscriptionFirstViewNotification()
            "NOTIFICATION_RESTORE_GENERATE_TIMES" -> showRestoreGenerateTimesNotification()
            "NOTIFICATION_TWO_DAYS" -> showTwoDaysNotification()
        }

    }

}
