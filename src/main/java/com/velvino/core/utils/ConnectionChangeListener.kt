/*
 * Callback for losing connectivity and for changes in connection quality.
 */
package com.velvino.core.utils

interface ConnectionChangeListener {
    fun onConnectionLost()

    fun onBandwidthStateChange(connectionQuality: ConnectionQuality)
}
