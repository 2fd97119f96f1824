// Stand-in for PubMatic OpenWrap's POBInterstitial (com.pubmatic.sdk.openwrap.interstitial), not served on Maven Central.
// As with the banner: no bid, then an Ad Manager request that ends in no fill, so the ad is never
// ready and onAdFailedToLoad is called.
package com.pubmatic.sdk.openwrap.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBBidEvent;
import com.pubmatic.sdk.openwrap.core.POBBidEventListener;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPInterstitialEventHandler;

public class POBInterstitial implements POBBidEvent {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DFPInterstitialEventHandler eventHandler;
    private POBInterstitialListener listener;
    private POBVideoListener videoListener;
    private POBBidEventListener bidEventListener;
    private InterstitialAd adServerAd;
    private boolean awaitingProceed;

    public abstract static class POBInterstitialListener {
        public void onAdReceived(POBInterstitial ad) {
        }

        public void onAdFailedToLoad(POBInterstitial ad, POBError error) {
        }

        public void onAdFailedToShow(POBInterstitial ad, POBError error) {
        }

        public void onAppLeaving(POBInterstitial ad) {
        }

        public void onAdOpened(POBInterstitial ad) {
        }

        public void onAdClosed(POBInterstitial ad) {
        }
    }

    public abstract static class POBVideoListener {
        public void onVideoPlaybackCompleted(POBInterstitial ad) {
        }
    }

    /**
     * Only the event handler is kept: the context, publisherId, profileId and adUnitId are ignored
     * here, while OpenWrap uses them to make its bid request.
     */
    public POBInterstitial(Context context, String publisherId, int profileId, String adUnitId,
                           DFPInterstitialEventHandler handler) {
        eventHandler = handler;
    }

    public void setListener(POBInterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    /**
     * The video listener is stored but never called in this stub, while OpenWrap calls it when a
     * video interstitial finishes playing.
     */
    public void setVideoListener(POBVideoListener listener) {
        videoListener = listener;
    }

    public void setBidEventListener(POBBidEventListener listener) {
        bidEventListener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            POBError noBid = new POBError(POBError.NO_ADS_AVAILABLE, "No bid from OpenWrap");
            if (bidEventListener != null) {
                awaitingProceed = true;
                bidEventListener.onBidFailed(this, noBid);
            } else {
                requestFromAdServer();
            }
        });
    }

    @Override
    public void proceedToLoadAd() {
        if (awaitingProceed) {
            awaitingProceed = false;
            requestFromAdServer();
        }
    }

    private void requestFromAdServer() {
        eventHandler.requestAd(null, new DFPInterstitialEventHandler.Callback() {
            @Override
            public void onAdServerWin(InterstitialAd ad) {
                adServerAd = ad;
                if (listener != null) {
                    listener.onAdReceived(POBInterstitial.this);
                }
            }

            @Override
            public void onFailed(POBError error) {
                if (listener != null) {
                    listener.onAdFailedToLoad(POBInterstitial.this, error);
                }
            }
        });
    }

    public boolean isReady() {
        return adServerAd != null;
    }

    /**
     * When an Ad Manager ad did load, this stub still shows nothing, while OpenWrap's show()
     * displays the interstitial.
     */
    public void show() {
        if (listener != null && adServerAd == null) {
            listener.onAdFailedToShow(this, new POBError(POBError.NO_ADS_AVAILABLE, "No ad to show"));
        }
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        awaitingProceed = false;
        listener = null;
        bidEventListener = null;
        adServerAd = null;
    }
}
