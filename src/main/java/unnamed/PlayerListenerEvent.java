/*
 * Delivers one player change to a listener, with the callback chosen by eventType and its values
 * read from a snapshot fixed at construction. ListenerSet runs invoke once per listener, so every
 * listener receives values from the same snapshot.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerListenerEvent implements ListenerSet.Event {
    public final int eventType;
    public final PlayerSnapshot state;

    public PlayerListenerEvent(PlayerSnapshot playerSnapshot, int i) {
        this.eventType = i;
        this.state = playerSnapshot;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        PlayerSnapshot playerSnapshot = this.state;
        // Codes 0 to 8 map to specific callbacks; any other value, negative or above 8, falls to
        // the default and reports tracks.
        switch (this.eventType) {
            // A loading change goes to both onLoadingChanged and onIsLoadingChanged, so listeners
            // overriding either one are notified.
            case 0:
                listener.onLoadingChanged(playerSnapshot.isLoading);
                listener.onIsLoadingChanged(playerSnapshot.isLoading);
                return;
            case 1:
                // This combined callback carries playWhenReady together with the playback state,
                // separately from the single-field callbacks for codes 2 and 3.
                listener.onPlayerStateChanged(playerSnapshot.playWhenReady, playerSnapshot.playbackState);
                return;
            case 2:
                listener.onPlaybackStateChanged(playerSnapshot.playbackState);
                return;
            case 3:
                listener.onPlayWhenReadyChanged(playerSnapshot.playWhenReady, playerSnapshot.playWhenReadyChangeReason);
                return;
            case 4:
                listener.onPlaybackSuppressionReasonChanged(playerSnapshot.playbackSuppressionReason);
                return;
            case 5:
                listener.onIsPlayingChanged(playerSnapshot.isPlaying());
                return;
            case 6:
                listener.onPlaybackParametersChanged(playerSnapshot.playbackParameters);
                return;
            case 7:
                // Codes 7 and 8 both pass playbackError, to onPlayerErrorChanged and onPlayerError
                // respectively.
                listener.onPlayerErrorChanged(playerSnapshot.playbackError);
                return;
            case 8:
                listener.onPlayerError(playerSnapshot.playbackError);
                return;
            default:
                listener.onTracksChanged(playerSnapshot.trackSelectorResult.tracks);
                return;
        }
    }
}
