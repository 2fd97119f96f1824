// Stand-in for PubMatic OpenWrap's Google Ad Manager interstitial event handler (openwrap-eventhandler-dfp),
// not served on Maven Central. It builds the Ad Manager request (letting the app's config listener add
// its targeting) and loads an interstitial, which ends in no fill.
package com.pubmatic.sdk.openwrap.eventhandler.dfp;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBBid;

public class DFPInterstitialEventHandler {
    private final Context context;
    private final String adUnitId;
    private DFPConfigListener configListener;

    public interface DFPConfigListener {
        void configure(AdManagerAdRequest.Builder builder, POBBid bid);
    }

    /** How the ad server's answer gets back to the interstitial. */
    public interface Callback {
        void onAdServerWin(InterstitialAd ad);

        void onFailed(POBError error);
    }

    public DFPInterstitialEventHandler(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setConfigListener(DFPConfigListener listener) {
        configListener = listener;
    }

    /** Requests an interstitial from Ad Manager for the given winning bid (null: no bid). */
    public void requestAd(POBBid bid, Callback callback) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        if (configListener != null) {
            configListener.configure(builder, bid);
        }
        InterstitialAd.load(context, adUnitId, builder.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                callback.onAdServerWin(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.onFailed(new POBError(POBError.NO_ADS_AVAILABLE, error.getMessage()));
            }
        });
    }
}
