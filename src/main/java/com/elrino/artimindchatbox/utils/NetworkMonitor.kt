/*
 * Tracks whether the device's default network has internet access and publishes the result as
 * LiveData. register stores the ConnectivityManager and attaches a default-network callback that
 * posts true or false as networks come and go. It also posts an initial value from
 * isNetworkAvailable. unregister detaches the callback and clears that state, so register can run
 * again.
 */
package com.elrino.artimindchatbox.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object NetworkMonitor {

    /**
     * Guards against repeated calls: register and unregister do nothing when already in the
     * matching state.
     */
    private var registered = false
    private val connectivityLiveData = MutableLiveData<Boolean>()
    val connectivityState : LiveData<Boolean>
        get() = connectivityLiveData

    // Use ConnectivityManager to check network connectivity
    private var connectivityManager: ConnectivityManager? = null

    // Network callback used to monitor network availability and receive updates
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /** Network connection status callback monitoring class.*/
    private class ConnectivityCallback : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            connectivityLiveData.postValue(true)
        }
        override fun onLost(network: Network) {
            connectivityLiveData.postValue(false)
        }
    }

    // Register network listener
    fun register(context: Context) {
        if (registered) return

        connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Register network listener
        registerNetworkCallback()
        // postValue delivers on the main thread and keeps only the latest pending value, so this
        // initial reading and an early onAvailable can collapse into one update.
        connectivityLiveData.postValue(isNetworkAvailable())
        registered = true
    }

    // Unregister network listener
    fun unregister(context: Context) {
        if (!registered) return
        try {
            networkCallback?.let {
                connectivityManager?.unregisterNetworkCallback(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        networkCallback = null
        connectivityManager = null
        registered = false
    }

    // Register network listener.
    private fun registerNetworkCallback() {
        try {
            connectivityManager?.apply {
                networkCallback = ConnectivityCallback()
                registerDefaultNetworkCallback(networkCallback!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Check internet connection
    fun isNetworkAvailable(): Boolean {
        // Returns false whenever register has not run, no network is active, or the active network
        // lacks the internet capability.
        return connectivityManager?.activeNetwork?.run {
            connectivityManager?.getNetworkCapabilities(this)?.run {
                hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        } ?: false
    }
}
