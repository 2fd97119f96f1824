/*
 * Listens to a media3 Player and keeps PlaybackTracker objects held by zzdk up to date. On a media
 * item transition it completes the tracker that c() holds under e().zzb(), when e().zza() is true,
 * and then stores state for the new item through f. For the current item it records play requests
 * and readiness, completes the tracker unless the player is buffering or on an error, and calls
 * a() when the timeline changes.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.google.ads.interactivemedia.v3.impl.zzdk;
import com.google.ads.interactivemedia.v3.internal.zzpq;

/**
 * Player listener that updates the playback trackers held by {@link zzdk}.
 */
public final class PlayerEventListener2 implements
        Player.Listener {
    public final zzdk adsManager;

    public PlayerEventListener2(zzdk adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        MediaItem mediaItem = player.getCurrentMediaItem();
        if (events.containsAny(Player.EVENT_MEDIA_ITEM_TRANSITION)) {
            if (adsManager.e().zza()) {
                zzpq state = adsManager.e();
                PlaybackTracker tracker = (PlaybackTracker) adsManager.c().get(state.zzb());
                if (tracker != null) {
                    tracker.complete();
                }
            }
            adsManager.f(zzpq.zzh(mediaItem));
        }
        if (mediaItem != null) {
            // The tracker is fetched for every event batch that has a current item, but it is only
            // updated for the event types checked below.
            PlaybackTracker tracker = adsManager.g(mediaItem);
            if (events.containsAny(Player.EVENT_MEDIA_ITEM_TRANSITION,
                    Player.EVENT_PLAY_WHEN_READY_CHANGED,
                    Player.EVENT_PLAYBACK_STATE_CHANGED)) {
                // Play and state checks read the player returned by adsManager.b(), not the player
                // passed to onEvents.
                Player adsPlayer = adsManager.b();
                // One timestamp is shared, so the play-requested and ready times recorded for the
                // same batch are equal.
                long now = System.currentTimeMillis();
                if (adsPlayer.getPlayWhenReady()) {
                    tracker.recordPlayRequested(now);
                }
                if (adsManager.b().getPlaybackState() == Player.STATE_READY) {
                    tracker.recordReady(now);
                }
                // Any state other than buffering ends tracking, so a ready player gets its ready
                // time recorded and is completed in the same pass.
                if (adsManager.b().getPlaybackState() != Player.STATE_BUFFERING) {
                    tracker.complete();
                }
            }
            if (events.contains(Player.EVENT_PLAYER_ERROR)) {
                tracker.complete();
            }
            if (events.contains(Player.EVENT_TIMELINE_CHANGED)) {
                adsManager.a();
            }
        }
    }
}
