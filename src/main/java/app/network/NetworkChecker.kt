/*
 * Reports whether the active network is connected; no active network, or any exception during the
 * lookup, yields false.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkChecker {
    fun isNetworkConnected(context: Context): Boolean =
        runCatching {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            manager.activeNetworkInfo
        }.getOrNull()?.isConnected == true
}
