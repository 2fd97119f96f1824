/*
 * Delivers one player state change to a listener. ListenerSet invokes it once for each
 * Player.Listener, and eventType chooses which single callback runs. The new value is read from
 * the shared PlayerStateSnapshot at the moment of invocation, not copied when the event is built.
 * Each code triggers exactly one callback, so one event never reports several changes together.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerListenerEvent2 implements ListenerSet.Event {
    /**
     * Held by reference, so each listener sees whatever the snapshot fields hold when invoke runs.
     */
    public final PlayerStateSnapshot state;
    /**
     * Codes 0 to 20 each map to one callback. Code 21 and every other value, negatives included,
     * fall to the default and report the seek-forward increment.
     */
    public final int eventType;

    public PlayerListenerEvent2(PlayerStateSnapshot state, int eventType) {
        this.eventType = eventType;
        this.state = state;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Each branch casts obj to Player.Listener, so an object of another type in the set throws
        // ClassCastException.
        switch (this.eventType) {
            case 0:
                ((Player.Listener) obj).onMaxSeekToPreviousPositionChanged(this.state.maxSeekToPreviousPositionMs);
                return;
            case 1:
                ((Player.Listener) obj).onTrackSelectionParametersChanged(this.state.trackSelectionParameters);
                return;
            case 2:
                ((Player.Listener) obj).onTracksChanged(this.state.currentTracks);
                return;
            case 3:
                ((Player.Listener) obj).onMediaMetadataChanged(this.state.mediaMetadata);
                return;
            // Loading, playback state, suppression reason and the playing flag (codes 4 to 7) are
            // separate events. A caller that wants all four reported must send four events.
            case 4:
                ((Player.Listener) obj).onIsLoadingChanged(this.state.isLoading);
                return;
            case 5:
                ((Player.Listener) obj).onPlaybackStateChanged(this.state.playbackState);
                return;
            case 6:
                ((Player.Listener) obj).onPlaybackSuppressionReasonChanged(this.state.playbackSuppressionReason);
                return;
            case 7:
                ((Player.Listener) obj).onIsPlayingChanged(this.state.isPlaying);
                return;
            case 8:
                ((Player.Listener) obj).onPlaybackParametersChanged(this.state.playbackParameters);
                return;
            case 9:
                ((Player.Listener) obj).onRepeatModeChanged(this.state.repeatMode);
                return;
            case 10:
                ((Player.Listener) obj).onShuffleModeEnabledChanged(this.state.shuffleModeEnabled);
                return;
            case 11:
                ((Player.Listener) obj).onPlaylistMetadataChanged(this.state.playlistMetadata);
                return;
            case 12:
                ((Player.Listener) obj).onVolumeChanged(this.state.volume);
                return;
            case 13:
                ((Player.Listener) obj).onAudioAttributesChanged(this.state.audioAttributes);
                return;
            case 14:
                ((Player.Listener) obj).onAudioSessionIdChanged(this.state.audioSessionId);
                return;
            // Codes 15 and 16 both report cues. Code 15 passes the bare cue list from cueGroup to
            // the list overload of onCues, and code 16 passes the whole CueGroup to the other
            // overload. A listener can therefore implement either form.
            case 15:
                ((Player.Listener) obj).onCues(this.state.cueGroup.cues);
                return;
            case 16:
                ((Player.Listener) obj).onCues(this.state.cueGroup);
                return;
            case 17:
                ((Player.Listener) obj).onDeviceInfoChanged(this.state.deviceInfo);
                return;
            // Device volume and the muted flag are reported together in one call, both read from
            // the same snapshot.
            case 18:
                ((Player.Listener) obj).onDeviceVolumeChanged(this.state.deviceVolume, this.state.deviceMuted);
                return;
            case 19:
                ((Player.Listener) obj).onVideoSizeChanged(this.state.videoSize);
                return;
            case 20:
                ((Player.Listener) obj).onSeekBackIncrementChanged(this.state.seekBackIncrementMs);
                return;
            // Also reached by any code outside 0 to 20.
            default:
                ((Player.Listener) obj).onSeekForwardIncrementChanged(this.state.seekForwardIncrementMs);
                return;
        }
    }
}
