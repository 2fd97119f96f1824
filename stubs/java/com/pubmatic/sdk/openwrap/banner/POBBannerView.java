// Stand-in for PubMatic OpenWrap's POBBannerView (com.pubmatic.sdk.openwrap.banner), not served on Maven Central.
// There is no OpenWrap auction here: a load gets no bid (reported to the bid event listener, which then
// calls proceedToLoadAd, or the banner goes on by itself when none is set), and the Ad Manager request
// the event handler makes ends in no fill, which reaches the banner listener's onAdFailed.
package com.pubmatic.sdk.openwrap.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBBidEvent;
import com.pubmatic.sdk.openwrap.core.POBBidEventListener;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler;

public class POBBannerView extends FrameLayout implements POBBidEvent {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DFPBannerEventHandler eventHandler;
    private POBBannerViewListener listener;
    private POBBidEventListener bidEventListener;
    private boolean awaitingProceed;
    private boolean autoRefreshPaused;

    public interface POBBannerViewListener {
        default void onAdReceived(POBBannerView view) {
        }

        default void onAdFailed(POBBannerView view, POBError error) {
        }

        default void onAppLeaving(POBBannerView view) {
        }

        default void onAdOpened(POBBannerView view) {
        }

        default void onAdClosed(POBBannerView view) {
        }

        default void onAdClicked(POBBannerView view) {
        }
    }

    public POBBannerView(Context context) {
        super(context);
    }

    public POBBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the handler is kept; the publisher, profile and ad unit IDs that OpenWrap bids with are
     * ignored here.
     */
    public void init(String publisherId, int profileId, String adUnitId, DFPBannerEventHandler handler) {
        eventHandler = handler;
    }

    public void setListener(POBBannerViewListener bannerListener) {
        listener = bannerListener;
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
        if (eventHandler == null) {
            notifyFailed(new POBError(POBError.NO_ADS_AVAILABLE, "No ad server event handler"));
            return;
        }
        eventHandler.requestAd(null, new DFPBannerEventHandler.Callback() {
            @Override
            public void onAdServerWin(AdManagerAdView adView) {
                removeAllViews();
                addView(adView);
                if (listener != null) {
                    listener.onAdReceived(POBBannerView.this);
                }
            }

            @Override
            public void onFailed(POBError error) {
                notifyFailed(error);
            }
        });
    }

    private void notifyFailed(POBError error) {
        if (listener != null) {
            listener.onAdFailed(this, error);
        }
    }

    /**
     * Nothing refreshes in this stub, so the flag changes nothing, whereas OpenWrap banners reload
     * on their own until this is called.
     */
    public void pauseAutoRefresh() {
        autoRefreshPaused = true;
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        awaitingProceed = false;
        listener = null;
        bidEventListener = null;
        removeAllViews();
    }
}
