/*
 * Checks that the service reacts to the car's media-connection broadcast. A podcast episode is
 * loaded and played through the AutoHost browser. A connected status must then leave the player
 * ready, and a disconnected status must bring it to idle. Each broadcast is delivered on the main
 * looper, so that looper is idled before the player's state is read.
 */
package com.ralnodor.ndtvauto

import android.content.Intent
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.ralnodor.ndtvauto.auto.media.service.ConnectedReceiver
import com.velvino.core.TestNdtvApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The car connection ending stops playback; a connected status leaves it playing. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TestNdtvApplication::class, instrumentedPackages = ["retrofit2"])
class AutoCarDisconnectTest {
    @Test
    fun carDisconnectStopsPlayback() = AutoHost().use { host ->
        host.await(host.browser.getChildren("Podcasts", 0, 10, null))
        // The id is one of the Podcasts episodes fetched on the line above.
        host.browser.setMediaItem(MediaItem.Builder().setMediaId("500001").build())
        host.browser.prepare()
        host.browser.play()
        // Waiting for READY gives the later asserts a known playing state to compare against.
        host.waitFor("playback") { host.player.playbackState == Player.STATE_READY }

        // Sends the status as the car host would, under the receiver's action with the
        // "media_connection_status" extra, then idles the main looper so the receiver has run
        // before the caller asserts.
        fun carStatus(status: String) {
            RuntimeEnvironment.getApplication().sendBroadcast(
                Intent(ConnectedReceiver.ACTION_CAR_MEDIA_STATUS).putExtra("media_connection_status", status))
            shadowOf(Looper.getMainLooper()).idle()
        }
        carStatus("media_connected")
        assertEquals(Player.STATE_READY, host.player.playbackState)
        // Only this status changes the state, from READY to IDLE; "media_connected" left it at
        // READY.
        carStatus("media_disconnected")
        assertEquals(Player.STATE_IDLE, host.player.playbackState)
    }
}
