/*
 * Watches for a Wi-Fi or cellular network with internet capability and reports changes in its
 * downstream bandwidth to the given ConnectionChangeListener. The constructor registers the
 * callback right away, so the listener can fire from construction until unRegisterNetworkCallback
 * runs. Each reading is classified as lost, POOR or GOOD.
 */
package com.velvino.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class NetworkConnectivityManager(
    private val context: Context,
    private val connectionChangeListener: ConnectionChangeListener
) {

    private lateinit var connectivityManager: ConnectivityManager

    /**
     * Last bandwidth in kbps that was passed on. It suppresses repeated lost and POOR reports.
     */
    private var previousDownSpeed = 0

    private val networkCallback: NetworkCallback =
        object : NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                downSpeed = networkCapabilities.linkDownstreamBandwidthKbps
                // Branches are checked in order: negative is lost, below 150 is POOR, otherwise
                // GOOD. For example, from 0 a reading of 80 gives POOR, 80 again gives nothing,
                // and 200 gives GOOD. GOOD has no change check, so every reading at or above 150
                // reports again.
                if (previousDownSpeed != downSpeed && downSpeed < 0) {
                    previousDownSpeed = downSpeed
                    connectionChangeListener.onConnectionLost()
                } else if (previousDownSpeed != downSpeed && downSpeed < 150) {
                    previousDownSpeed = downSpeed
                    connectionChangeListener.onBandwidthStateChange(ConnectionQuality.POOR)
                } else if (downSpeed >= 150) {
                    previousDownSpeed = downSpeed
                    connectionChangeListener.onBandwidthStateChange(ConnectionQuality.GOOD)
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                connectionChangeListener.onConnectionLost()
                // Reset so the next reading counts as a change.
                previousDownSpeed = 0
            }
        }

    init {
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
        connectivityManager.requestNetwork(networkRequest, networkCallback)
    }

    fun unRegisterNetworkCallback() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {

        }

    }

    companion object {
        /**
         * Lives in the companion, so all instances share it and it holds whichever callback wrote
         * last.
         */
        var downSpeed: Int = 0
    }


}
