// Stand-in for Media3's IMA ads loader (androidx.media3:media3-exoplayer-ima), which Maven Central
// does not serve (nor the IMA SDK it needs). With no ad server, each ad tag ends in the ad error
// listener's "no ads" and an ad playback state with no ad groups, so the player plays the content.
package androidx.media3.exoplayer.ima;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AdEvent.AdEventListener adEventListener;
    private final AdErrorEvent.AdErrorListener adErrorListener;
    private AdDisplayContainer adDisplayContainer;
    private Player player;

    private ImaAdsLoader(Builder builder) {
        adEventListener = builder.adEventListener;
        adErrorListener = builder.adErrorListener;
    }

    public AdDisplayContainer getAdDisplayContainer() {
        return adDisplayContainer;
    }

    /** No ad is showing, so there is no skip button to focus. */
    public void focusSkipButton() {
    }

    @Override
    public void setPlayer(Player newPlayer) {
        player = newPlayer;
    }

    @Override
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        player = null;
        adDisplayContainer = null;
    }

    /**
     * Ignored here, whereas Media3's ImaAdsLoader keeps these types for the ad requests it makes.
     */
    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    /**
     * Media3's ImaAdsLoader checks that setPlayer was called first and requests ads through the
     * IMA SDK; this start needs no player and makes no request.
     */
    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        adDisplayContainer = new AdDisplayContainer();
        adDisplayContainer.setAdContainer(adViewProvider.getAdViewGroup());
        mainHandler.post(() -> {
            if (adErrorListener != null) {
                adErrorListener.onAdError(new AdErrorEvent(new AdError("No ads returned for " + adTagDataSpec.uri)));
            }
            eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
        });
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
                                   IOException exception) {
    }

    public static final class Builder {
        private final Context context;
        private ImaSdkSettings imaSdkSettings;
        private AdEvent.AdEventListener adEventListener;
        private AdErrorEvent.AdErrorListener adErrorListener;
        /**
         * The SDK settings and the three timeouts are stored but never read, unlike in Media3,
         * where they shape each ad request.
         */
        private long adPreloadTimeoutMs;
        private int vastLoadTimeoutMs;
        private int mediaLoadTimeoutMs;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setImaSdkSettings(ImaSdkSettings settings) {
            imaSdkSettings = settings;
            return this;
        }

        public Builder setAdEventListener(AdEvent.AdEventListener listener) {
            adEventListener = listener;
            return this;
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            adErrorListener = listener;
            return this;
        }

        public Builder setAdPreloadTimeoutMs(long timeoutMs) {
            adPreloadTimeoutMs = timeoutMs;
            return this;
        }

        public Builder setVastLoadTimeoutMs(int timeoutMs) {
            vastLoadTimeoutMs = timeoutMs;
            return this;
        }

        public Builder setMediaLoadTimeoutMs(int timeoutMs) {
            mediaLoadTimeoutMs = timeoutMs;
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(this);
        }
    }
}
