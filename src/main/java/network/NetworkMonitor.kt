/*
 * Turns ConnectivityManager's default-network callbacks into a cold Flow of online states. Each
 * collector registers its own callback, gets the current state first and unregisters when
 * collection stops.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the device is online: true while a network is available. */
class NetworkMonitor @Inject constructor(@ApplicationContext private val context: Context) {
    fun observeNetworkStatus(): Flow<Boolean> = callbackFlow {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                // On a loss, checks whether another network is still active instead of sending
                // false outright, so a switch between networks need not read as offline.
                trySend(manager.activeNetwork != null)
            }
        }
        // Sent before registering so a collector has a value at once; distinctUntilChanged drops
        // it if the first callback repeats it.
        trySend(manager.activeNetwork != null)
        manager.registerDefaultNetworkCallback(callback)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
