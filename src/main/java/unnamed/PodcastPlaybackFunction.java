/*
 * Implements a Function1 that forwards its argument to one of two static PodcastPlaybackManager
 * handlers for the captured manager and returns the handler's result. Id 0 sends a
 * PlaybackStateCompat to onPlaybackStateChanged. Any other id sends a NewsItems to
 * onPodcastItemChanged.
 */
package unnamed;

import android.support.v4.media.session.PlaybackStateCompat;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.podcast.PodcastPlaybackManager;

import kotlin.jvm.functions.Function1;

public final class PodcastPlaybackFunction implements Function1 {
    public final int id;

    public final PodcastPlaybackManager manager;

    public PodcastPlaybackFunction(PodcastPlaybackManager podcastPlaybackManager, int id) {
        this.id = id;
        this.manager = podcastPlaybackManager;
    }

    @Override
    public final Object invoke(Object value) {
        int id = this.id;
        PodcastPlaybackManager podcastPlaybackManager = this.manager;
        switch (id) {
            case 0:
                // If the argument's type does not match the id's branch, this cast throws
                // ClassCastException.
                return PodcastPlaybackManager.onPlaybackStateChanged(podcastPlaybackManager, (PlaybackStateCompat) value);
            default:
                return PodcastPlaybackManager.onPodcastItemChanged(podcastPlaybackManager, (NewsItems) value);
        }
    }
}
