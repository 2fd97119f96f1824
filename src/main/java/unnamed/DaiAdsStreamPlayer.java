/*
 * Adapts the IMA VideoStreamPlayer interface onto a DaiAdsWrapper. Each call is forwarded to the
 * wrapper's video player or its callback list through DaiAdsWrapper's static accessors. The ads
 * SDK therefore drives loading, pausing, seeking and control locking, while the wrapper holds the
 * player itself.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.velvino.core.video.videoplayerutil.DaiAdsWrapper;

import java.util.List;

public final class DaiAdsStreamPlayer implements VideoStreamPlayer {
    public final DaiAdsWrapper wrapper;

    public DaiAdsStreamPlayer(DaiAdsWrapper daiAdsWrapper) {
        this.wrapper = daiAdsWrapper;
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void addCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
        DaiAdsWrapper.getCallbacks(this.wrapper).add(videoStreamPlayerCallback);
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final VideoProgressUpdate getContentProgress() {
        // Position and duration are read from the player at call time, so each poll by the SDK
        // gets a fresh snapshot.
        return new VideoProgressUpdate(DaiAdsWrapper.getVideoPlayer(this.wrapper).getCurrentPositionMs(), DaiAdsWrapper.getVideoPlayer(this.wrapper).getDuration());
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final int getVolume() {
        // Volume is reported as a fixed 100 regardless of the player's own level.
        return 100;
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void loadUrl(String url, List subtitles) {
        DaiAdsWrapper daiAdsWrapper = this.wrapper;
        // When the wrapper reports loading as suppressed, the URL is dropped entirely. Otherwise
        // the wrapper is notified first, then the stream URL and options are set before play(), so
        // playback starts on the new stream.
        if (DaiAdsWrapper.isLoadSuppressed(daiAdsWrapper)) {
            return;
        }
        DaiAdsWrapper.onStreamLoading(daiAdsWrapper);
        DaiAdsWrapper.getVideoPlayer(daiAdsWrapper).setStreamUrl(url, DaiAdsWrapper.getStreamOptions(daiAdsWrapper));
        DaiAdsWrapper.getVideoPlayer(daiAdsWrapper).play();
    }

    @Override
    public final void onAdBreakEnded() {
        // Controls are re-enabled here only if the player exists. onAdBreakStarted disables them,
        // so together the two keep controls locked for the length of an ad break.
        if (DaiAdsWrapper.getVideoPlayer(this.wrapper) != null) {
            DaiAdsWrapper.getVideoPlayer(this.wrapper).enableControls(true);
        }
    }

    @Override
    public final void onAdBreakStarted() {
        DaiAdsWrapper.getVideoPlayer(this.wrapper).enableControls(false);
    }

    @Override
    public final void onAdPeriodEnded() {
    }

    @Override
    public final void onAdPeriodStarted() {
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void pause() {
        DaiAdsWrapper.getVideoPlayer(this.wrapper).pause();
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void removeCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
        DaiAdsWrapper.getCallbacks(this.wrapper).remove(videoStreamPlayerCallback);
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void resume() {
        DaiAdsWrapper.getVideoPlayer(this.wrapper).play();
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void seek(long timeMs) {
        DaiAdsWrapper.getVideoPlayer(this.wrapper).seekTo(timeMs);
    }
}
