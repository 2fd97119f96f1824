// Stand-in for PubMatic OpenWrap's Google Ad Manager banner event handler (openwrap-eventhandler-dfp),
// not served on Maven Central. It builds the Ad Manager request (letting the app's config listener add
// its targeting) and loads it into an AdManagerAdView, which ends in no fill.
package com.pubmatic.sdk.openwrap.eventhandler.dfp;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBBid;

public class DFPBannerEventHandler {
    private final Context context;
    private final String adUnitId;
    private final AdSize[] adSizes;
    private DFPConfigListener configListener;

    public interface DFPConfigListener {
        void configure(AdManagerAdView adView, AdManagerAdRequest.Builder builder, POBBid bid);
    }

    /** How the ad server's answer gets back to the banner. */
    public interface Callback {
        void onAdServerWin(AdManagerAdView adView);

        void onFailed(POBError error);
    }

    public DFPBannerEventHandler(Context context, String adUnitId, AdSize... adSizes) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adSizes = adSizes.clone();
    }

    public void setConfigListener(DFPConfigListener listener) {
        configListener = listener;
    }

    /** Requests an ad from Ad Manager for the given winning bid (null: no bid). */
    public void requestAd(POBBid bid, Callback callback) {
        AdManagerAdView adView = new AdManagerAdView(context);
        adView.setAdUnitId(adUnitId);
        adView.setAdSizes(adSizes);
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        if (configListener != null) {
            configListener.configure(adView, builder, bid);
        }
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                callback.onAdServerWin(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.onFailed(new POBError(POBError.NO_ADS_AVAILABLE, error.getMessage()));
            }
        });
        adView.loadAd(builder.build());
    }
}
