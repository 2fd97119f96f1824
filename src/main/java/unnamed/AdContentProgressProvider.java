/*
 * Supplies the ad SDK with the content's playback progress and, on each poll, also runs a preload
 * timeout for the ad tag loader. Each call reads the progress from AdTagLoader and logs it in
 * debug mode. It then either starts the timer, when a position is pending, the player is buffering
 * and an ad is awaited, or, once the configured timeout has elapsed, stops the timer and reports a
 * timeout error.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.util.Log;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.io.IOException;

public final class AdContentProgressProvider implements ContentProgressProvider {
    public final AdTagLoader adTagLoader;

    public AdContentProgressProvider(AdTagLoader adTagLoader) {
        this.adTagLoader = adTagLoader;
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
    public final VideoProgressUpdate getContentProgress() {
        VideoProgressUpdate update = this.adTagLoader.getContentVideoProgressUpdate();
        if (AdTagLoader.getConfiguration(this.adTagLoader).debugModeEnabled) {
            Log.d("AdTagLoader", "Content progress: " + VideoProgressFormatter.format(update));
        }
        // -9223372036854775807L marks an unset time.
        if (AdTagLoader.getPreloadStartTimeMs(this.adTagLoader) == -9223372036854775807L) {
            if (AdTagLoader.getPendingPositionMs(this.adTagLoader) != -9223372036854775807L) {
                if (AdTagLoader.getPlayer(this.adTagLoader) != null && AdTagLoader.getPlayer(this.adTagLoader).getPlaybackState() == 2 && this.adTagLoader.isWaitingForAd()) {
                    AdTagLoader.setPreloadStartTimeMs(this.adTagLoader, SystemClock.elapsedRealtime());
                }
            }
        } else if (SystemClock.elapsedRealtime() - AdTagLoader.getPreloadStartTimeMs(this.adTagLoader) >= AdTagLoader.getConfiguration(this.adTagLoader).adPreloadTimeoutMs) {
            // Clearing the start time first keeps later polls from firing the timeout again.
            AdTagLoader.setPreloadStartTimeMs(this.adTagLoader, -9223372036854775807L);
            this.adTagLoader.handleError(new IOException("Ad preloading timed out"));
            this.adTagLoader.handlePreloadTimeout();
        }
        return update;
    }
}
