/*
 * Builds notifications on one shared channel and turns action strings into a tap target and a
 * message for them. createNotification creates the channel, applies fixed defaults and then runs
 * the caller's lambda on the builder. createPendingIntent opens the avatar activity for the two
 * avatar actions and the splash activity for anything else. getNotificationMessage swaps those
 * same two actions for string resources and passes any other action through as the text.
 */
package app.di

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

fun createNotification(
    context: Context,
    notifyBuilder: (NotificationCompat.Builder) -> Unit
): Notification =
    buildNotification(context, notifyBuilder)

fun createPendingIntent(context: Context, action: String): PendingIntent =
    createActionIntent(context, action)

fun getNotificationMessage(context: Context, action: String): String =
    resolveMessage(context, action)

private fun buildNotification(
    context: Context,
    notifyBuilder: (NotificationCompat.Builder) -> Unit
): Notification {
    // The channel is created before every build, so it exists whatever the call order. Its id must
    // match the id passed to the builder.
    createChannel(context)
    return NotificationCompat.Builder(context, "channel_id_ai_avatar")
        .setSmallIcon(DrawableRes.notificationIcon)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setStyle(NotificationCompat.BigTextStyle())
        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        .setAutoCancel(true)
        .apply(notifyBuilder)
        .build()
}

private fun createChannel(context: Context) {
    val channel = NotificationChannel(
        "channel_id_ai_avatar",
        "channel_name_ai_avatar",
        NotificationManager.IMPORTANCE_DEFAULT
    )
    NotificationManagerCompat.from(context).createNotificationChannel(channel)
}

private fun createActionIntent(context: Context, action: String): PendingIntent {
    // Only the two exact avatar strings open the avatar screen. Every other value, including an
    // empty or unknown action, falls to the splash screen.
    return when (action) {
        "AI_AVATAR_GENERATE_SUCCESS",
        "AI_AVATAR_GENERATE_ERROR" -> buildActivityIntent(
            context,
            null,
            "com.elrino.artimindchatbox.classes.main.aiavatar.AiAvatarActivity"
        )

        else -> buildActivityIntent(
            context,
            className = "com.elrino.artimindchatbox.classes.main.splash.SplashActivity"
        )
    }
}

private fun resolveMessage(context: Context, action: String): String = when (action) {
    "AI_AVATAR_GENERATE_SUCCESS" -> context.getString(IdsMain.avatarGenerateSuccessMessage)
    "AI_AVATAR_GENERATE_ERROR" -> context.getString(IdsMain.avatarGenerateErrorMessage)
    else -> action
}

private fun buildActivityIntent(
    context: Context,
    data: Uri? = null,
    className: String
): PendingIntent {
    val intent = Intent().apply {
        this.data = data
        action = Intent.ACTION_VIEW
        // The explicit component inside this app's own package decides which activity opens,
        // whatever the view action implies.
        component = ComponentName(context.packageName, className)
    }
    // With request code 0, two calls for the same class match the same PendingIntent, and
    // FLAG_UPDATE_CURRENT updates it rather than making a second one.
    return PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
