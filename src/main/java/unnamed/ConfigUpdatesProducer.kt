/*
 * Turns remote-config update callbacks into a coroutine channel. produce registers one listener,
 * forwards each update into the ProducerScope, and holds the registration until the channel
 * closes.
 */
package unnamed

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

class ConfigUpdatesProducer(val config: FirebaseRemoteConfig) {

    suspend fun ProducerScope<ConfigUpdate>.produce() {
        val registration =
            config.addOnConfigUpdateListener(object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    // trySendBlocking blocks the callback thread while the buffer is full; the
                    // failure it returns for a closed channel is ignored.
                    trySendBlocking(configUpdate)
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    // Closes the channel with the error, so the consumer receives it as the
                    // failure cause.
                    close(error)
                }
            })
        // Suspends until the channel is closed or cancelled, then removes the listener so that no
        // callbacks reach a closed channel.
        awaitClose { registration.remove() }
    }

}
