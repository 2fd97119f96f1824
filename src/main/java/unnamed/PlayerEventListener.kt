package unnamed

import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.velvino.core.mediaplayer.MediaSessionConnector

/**
 * Keeps the media session in step with the player: its state and actions on every change, and
 * the episode's metadata when the item or the timeline changes.
 */
@OptIn(UnstableApi::class)
class PlayerEventListener(val connector: MediaSessionConnector) : Player.Listener {

    override fun onEvents(player: Player, events: Player.Events) {
        if (events.containsAny(
                Player.EVENT_MEDIA_ITEM_TRANSITION,
                Player.EVENT_TIMELINE_CHANGED,
                Player.EVENT_POSITION_DISCONTINUITY
            )
        ) {
            connector.updateSessionMetadata()
        }
        connector.updatePlaybackState()
    }
}
