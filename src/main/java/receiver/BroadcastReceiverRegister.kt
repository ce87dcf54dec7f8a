/*
 * Registers a receiver for one broadcast action while this composable is in the composition and
 * unregisters it when the composable leaves; each intent is passed to the newest onReceive the
 * caller supplied.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/** Receives the system broadcast [action] while this is on screen (DownloadManager's broadcasts come from the system). */
@Composable
fun BroadcastReceiverRegister(action: String, onReceive: (Intent?) -> Unit) {
    val context = LocalContext.current
    // Holding onReceive as updated state lets the receiver call the latest lambda without
    // re-registering on each recomposition.
    val currentOnReceive by rememberUpdatedState(onReceive)
    // Keyed on context and action, so a change to either disposes the old receiver before a new
    // one is registered.
    DisposableEffect(context, action) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) = currentOnReceive(intent)
        }
        // RECEIVER_EXPORTED allows broadcasts sent from outside the app to reach this receiver.
        ContextCompat.registerReceiver(context, receiver, IntentFilter(action), ContextCompat.RECEIVER_EXPORTED)
        onDispose { context.unregisterReceiver(receiver) }
    }
}
