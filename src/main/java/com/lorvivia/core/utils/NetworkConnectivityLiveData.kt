/*
 * Publishes whether the device has connectivity as a LiveData<Boolean>. Construction posts an
 * initial value read from the active network info. While the LiveData is observed, a
 * NetworkCallback for cellular, Wi-Fi or Ethernet networks posts true when a network becomes
 * available and false when one is lost. The callback is unregistered once no observers remain.
 * With isMock set, every posted value is true.
 */
package com.lorvivia.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

class NetworkConnectivityLiveData(
        val context: Context,
        private val isMock: Boolean = false
) : LiveData<Boolean>() {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    private var receiverRegistered = false
    private val networkChangeBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            postValue(networkAvailable(context, isMock))
        }
    }
    /**
     * Set in init and cast back to NetworkCallback before each register or unregister call.
     */
    private var networkCallback: Any?

    init {
        // postValue is used because the callbacks may run off the main thread, and observers get
        // the value later on the main thread.
        postValue(networkAvailable(context, isMock))
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                postValue(true)
            }

            override fun onLost(network: Network) {
                postValue(isMock)
            }
        }
    }

    /**
     * The callback is registered here and removed in onInactive, so it stays registered only while
     * the LiveData is active. Without a ConnectivityManager, no value follows the initial one.
     */
    override fun onActive() {
        super.onActive()
        if (connectivityManager != null) {
            val request = NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                    .build()
            (networkCallback as? ConnectivityManager.NetworkCallback)?.let {
                connectivityManager.registerNetworkCallback(request, it)
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (receiverRegistered) {
            try {
                context.unregisterReceiver(networkChangeBroadcastReceiver)
            } catch (ex: Exception) {
            }
        }
        if (connectivityManager != null) {
            (networkCallback as? ConnectivityManager.NetworkCallback)?.let {
                connectivityManager.unregisterNetworkCallback(it)
            }
        }
    }

    companion object {
        /**
         * Check if there is any connectivity
         * @param context the Context
         */
        fun networkAvailable(context: Context, isMock: Boolean = false): Boolean {
            // Mock mode reports connectivity without querying the system service.
            if (isMock) return true
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val activeNetwork = connectivityManager?.activeNetworkInfo
            // A missing manager or no active network yields false.
            return activeNetwork?.isConnected == true
        }
    }
}
