/*
 * Keeps the service's playback progress monitor and the Comscore active/inactive signal in step
 * with whether the player is both ready and set to play.
 */
package unnamed

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.comscore.Analytics
import com.velvino.core.analytics.ComscoreHandler
import com.velvino.core.ui.BackgroundPlayService

internal class BackgroundPlayerListener(private val service: BackgroundPlayService) :
    Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        // Playback errors are ignored.
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Reads playWhenReady from service.exoPlayer, not from the callback argument. Buffering,
        // ended, idle or paused states all fall to the else branch.
        if (playbackState == Player.STATE_READY && service.exoPlayer.playWhenReady) {
            service.monitorPlaybackProgress()
            if (ComscoreHandler.isInitialized) Analytics.notifyUxActive()
        } else {
            service.cancelPlaybackMonitor()
            if (ComscoreHandler.isInitialized) Analytics.notifyUxInactive()
        }
    }
}
