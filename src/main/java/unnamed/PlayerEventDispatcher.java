/*
 * Adapts one internal player object to four media3 callback interfaces, forwarding each callback
 * to a static method of l together with the stored player. Only the listener-set callback depends
 * on kind; the other three callbacks go to the same method whatever kind holds.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayerImplInternal$PlaybackInfoUpdate;
import androidx.media3.exoplayer.ExoPlayerImplInternal$PlaybackInfoUpdateListener;
import androidx.media3.exoplayer.SuitableOutputChecker;

public final class PlayerEventDispatcher implements ListenerSet.Event, ExoPlayerImplInternal$PlaybackInfoUpdateListener, BackgroundThreadStateHandler.StateChangeListener, SuitableOutputChecker.Callback {
    public final int kind;
    public final androidx.media3.exoplayer.l player;

    public PlayerEventDispatcher(androidx.media3.exoplayer.l internalPlayer, int kind) {
        this.kind = kind;
        this.player = internalPlayer;
    }

    @Override
    public void invoke(Object listenerObject) {
        int i = this.kind;
        androidx.media3.exoplayer.l player = this.player;
        Player.Listener listener = (Player.Listener) listenerObject;
        // Kind 0 forwards to c, and any other kind forwards to f.
        switch (i) {
            case 0:
                androidx.media3.exoplayer.l.c(player, listener);
                return;
            default:
                androidx.media3.exoplayer.l.f(player, listener);
                return;
        }
    }

    @Override
    public void onPlaybackInfoUpdate(ExoPlayerImplInternal$PlaybackInfoUpdate playbackInfoUpdate) {
        androidx.media3.exoplayer.l.j(this.player, playbackInfoUpdate);
    }

    @Override
    public void onSelectedOutputSuitabilityChanged(boolean suitable) {
        androidx.media3.exoplayer.l.h(this.player, suitable);
    }

    @Override
    public void onStateChanged(Object oldState, Object newState) {
        ((Integer) oldState).getClass();
        androidx.media3.exoplayer.l.k(this.player, ((Integer) newState).intValue());
    }
}
