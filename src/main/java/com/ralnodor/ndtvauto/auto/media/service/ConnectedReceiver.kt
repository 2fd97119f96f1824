package com.ralnodor.ndtvauto.auto.media.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

/**
 * Broadcast receiver that listens for the car-media connection status broadcast. Registered by
 * NdtvAutoService in onCreate; invokes [onDisconnected] whenever the reported status is not
 * connected.
 *
 * onDisconnected is caller-provided.
 */
class ConnectedReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_CAR_MEDIA_STATUS = "com.google.android.gms.car.media.STATUS"
        private const val EXTRA_CONNECTION_STATUS = "media_connection_status"
        private const val STATUS_CONNECTED = "media_connected"
    }

    /**
     * While this is null, a disconnect is only logged.
     */
    var onDisconnected: (() -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action delivered to this receiver is ignored.
        if (intent.action != ACTION_CAR_MEDIA_STATUS) return
        val status = intent.getStringExtra(EXTRA_CONNECTION_STATUS)
        Timber.d("ConnectedReceiver: media_connection_status=$status")
        // A missing extra (null) or any unknown status value counts as disconnected, not only an
        // explicit disconnect value.
        if (status != STATUS_CONNECTED) {
            Timber.d("ConnectedReceiver: car disconnected — notifying service")
            onDisconnected?.invoke()
        }
    }
}
