package com.elrino.artimindchatbox.notification.service

import android.app.NotificationManager
import app.di.createNotification
import app.di.createPendingIntent
import app.di.getNotificationMessage
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * The app's push messages (Firebase Cloud Messaging, to the token `MainAvatarViewModel` saves for the avatar server):
 * a message's `action` (`AI_AVATAR_GENERATE_SUCCESS` / `AI_AVATAR_GENERATE_ERROR` when an avatar generation ends) is
 * posted as a notification whose tap opens the screen for that action.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val action = message.data[KEY_ACTION] ?: return
        val notification = createNotification(this) { builder ->
            builder.setContentText(getNotificationMessage(this, action))
                .setContentIntent(createPendingIntent(this, action))
        }
        getSystemService(NotificationManager::class.java).notify(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val KEY_ACTION = "action"
        private const val NOTIFICATION_ID = 3100
    }
}
