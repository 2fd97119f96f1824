// Stand-in for ExoPlayer 2's IMA ads loader (com.google.android.exoplayer:extension-ima), whose IMA
// SDK Maven Central does not serve. With no ad server, each ad tag ends in the ad error listener's
// "no ads" and an ad playback state with no ad groups, so the player plays the content.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * Unlike the real loader, start contacts no ad server. The no-ads error and the empty playback
 * state are posted on the main thread, so they arrive after start returns, and stop or release
 * drop them if they are still pending.
 */
public final class ImaAdsLoader implements AdsLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AdErrorEvent.AdErrorListener adErrorListener;
    private AdDisplayContainer adDisplayContainer;
    private Player player;

    private ImaAdsLoader(Builder builder) {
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

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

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

    /**
     * An ad that fails to prepare is ignored here, whereas the real loader marks it as failed.
     */
    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
                                   IOException exception) {
    }

    public static final class Builder {
        private final Context context;
        private AdErrorEvent.AdErrorListener adErrorListener;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            adErrorListener = listener;
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(this);
        }
    }
}
