/*
 * Wraps a PubMatic OpenWrap interstitial that is served through a Google Ad Manager event handler,
 * with an optional TAM partner bid coordinated by a BiddingManager. Callers first call
 * initPOBInterstitial to store the trimmed ad unit IDs, the listener and the store URL, then
 * loadPOBInterstitialAd to build a fresh POBInterstitial and start loading, then
 * showPOBInterstitialAd once it is ready. When loadAd is false, OpenWrap bid events notify the
 * BiddingManager, whose response callbacks store partner targeting and resume the paused load
 * through proceedToLoadAd. Two lazily created shared instances exist, a general one and one for
 * detail screens, and each keeps its own state.
 */
package com.velvino.core.ads.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.device.ads.DTBAdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.dfp.adloader.BiddingManager;
import com.velvino.core.ads.dfp.adloader.BiddingManagerListener;
import com.velvino.core.ads.dfp.adloader.TAMAdLoader;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.core.POBBidEvent;
import com.pubmatic.sdk.openwrap.core.POBBidEventListener;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPInterstitialEventHandler;
import com.pubmatic.sdk.openwrap.interstitial.POBInterstitial;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import unnamed.AdLogger;
import unnamed.PartnerTargetingConfigListener;
import unnamed.NoOpConfigListener;
import unnamed.NoOpVideoListener;

public class InterstitialAdHelper implements POBBidEventListener,
        BiddingManagerListener {

    private static final String TAG = "INTERSTITIAL_HELPER";
    /**
     * Created on first getInstance call; there is no locking, so the check-then-create yields a
     * single instance only when callers stay on one thread.
     */
    private static InterstitialAdHelper mInterstitialHelper;

    private static final String DFP_AD_UNIT_ID = "/15671365/pm_sdk/PMSDK-Demo-App-Interstitial";
    private static final String OPENWRAP_AD_UNIT_ONE = "/15671365/pm_sdk/PMSDK-Demo-App-Interstitial";
    private static final String PUB_ID = "158451";
    private static final int PROFILE_ID = 4919;
    private static InterstitialAdHelper mDetailInterstitialHelper;
    /**
     * Replaced on every initPOBInterstitial call, so bidders registered by an earlier call are
     * dropped along with the old manager.
     */
    @Nullable
    private BiddingManager biddingManager;

    /**
     * Set by onResponseReceived and cleared by addPartnerTargeting, so each partner response is
     * applied to at most one request.
     */
    @Nullable
    private Map<String, Map<String, List<String>>> partnerTargeting;

    /**
     * Replaced on each load and set to null after a failed load, a failed show or a close, which
     * is what showPOBInterstitialAd checks before showing.
     */
    public POBInterstitial pobInterstitial;
    private InterstitialAdListener listener;
    private DFPInterstitialEventHandler eventHandler;
    private String pubMaticAdUnitId;
    private String dfpAdUnitId;

    /**
     * Adds the PPID when enabled, then flattens partner, key and values into custom targeting; for
     * example {"tam": {"k": ["a","b"]}} adds key k with ["a","b"]. The map is the same object
     * handed to onResponseReceived, so clearing it empties that map too, and a second call before
     * a new response adds nothing and logs the failure.
     */
    public static void addPartnerTargeting(InterstitialAdHelper interstitialAdHelper, AdManagerAdRequest.Builder builder) {

        if (PreferencesManager.getInstance(NdtvApplication.getApplication()).getIsPPIDEnabled()) {
            builder.setPublisherProvidedId(PreferencesManager.getInstance(NdtvApplication.getApplication()).getUniquePPID());
        }

        Map<String, Map<String, List<String>>> partner_targeting = interstitialAdHelper.partnerTargeting;

        if (partner_targeting != null && partner_targeting.size() > 0) {
            for (String partnerName : partner_targeting.keySet()) {
                Map<String, List<String>> detailBlockTargeting = partner_targeting.get(partnerName);
                if (detailBlockTargeting != null) {
                    for (String key : detailBlockTargeting.keySet()) {
                        builder.addCustomTargeting(key, detailBlockTargeting.get(key));
                        Log.d(TAG, partnerName + " targeting param [" + key + "] = " + detailBlockTargeting.get(key));
                    }
                }
            }
            Log.d(TAG, "Successfully added targeting from all partners");
            interstitialAdHelper.partnerTargeting.clear();
        } else {
            Log.e(TAG, "Failed to add targeting from partners.");
        }
    }

    /**
     * The static getters below let the inner listener read this instance's IDs and listener for
     * logging and callbacks.
     */
    public static String getDfpAdUnitId(InterstitialAdHelper interstitialAdHelper) {
        return interstitialAdHelper.dfpAdUnitId;
    }

    public static InterstitialAdListener getListener(InterstitialAdHelper interstitialAdHelper) {
        return interstitialAdHelper.listener;
    }

    public static String getPubMaticAdUnitId(InterstitialAdHelper interstitialAdHelper) {
        return interstitialAdHelper.pubMaticAdUnitId;
    }

    public static InterstitialAdHelper getInstance() {
        if (mInterstitialHelper == null) {
            mInterstitialHelper = new InterstitialAdHelper();
        }
        return mInterstitialHelper;
    }

    /**
     * Separate from getInstance, so detail screens keep their own interstitial, IDs and listener.
     */
    public static InterstitialAdHelper getInstanceForDetail() {
        if (mDetailInterstitialHelper == null) {
            mDetailInterstitialHelper = new InterstitialAdHelper();
        }
        return mDetailInterstitialHelper;
    }

    /**
     * The TAM bidder is registered when loadAd is false even if the IDs turn out empty. With an
     * empty or null ID nothing else changes, so earlier IDs and the earlier listener stay in
     * place.
     */
    public void initPOBInterstitial(Activity passedData,String adUnitIdMPB,String adUnitIdPubmatic,boolean loadAd, InterstitialAdListener listener) {

        biddingManager = new BiddingManager();
        biddingManager.setBiddingManagerListener(this);

        if(!loadAd){
            String dfpSize = passedData.getResources().getString(R.string.aps_320x480_swipe_interstitial);
            if (biddingManager != null) {
                TAMAdLoader tamAdLoader = new TAMAdLoader(new DTBAdSize.DTBInterstitialAdSize(dfpSize));
                biddingManager.registerBidder(tamAdLoader);
            }
        }

        if (TextUtils.isEmpty(adUnitIdMPB) || TextUtils.isEmpty(adUnitIdPubmatic)) {
        } else {
            dfpAdUnitId = adUnitIdMPB.trim();
            pubMaticAdUnitId = adUnitIdPubmatic.trim();

            AdLogger.logConcat("Interstitial Ad initializing ", adUnitIdMPB, " ", adUnitIdPubmatic, TAG);

            this.listener = listener;
            POBApplicationInfo appInfo = new POBApplicationInfo();
            try {
                // A malformed store URL is only printed; the application info is still passed to
                // the SDK, just without a store URL.
                appInfo.setStoreURL(new URL(passedData.getString(R.string.app_store_url)));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            OpenWrapSDK.setApplicationInfo(appInfo);
        }
    }

    /*
   Method to load the interstitial Ad with either bids are managed by SDK or internally with help of a flag loadAd
    */
    public void loadPOBInterstitialAd(Activity passedData,boolean loadAd) {

        // Without a successful init nothing is loaded and no listener callback fires.
        if (TextUtils.isEmpty(dfpAdUnitId) || TextUtils.isEmpty(pubMaticAdUnitId)) {

        } else {
            // Release any earlier interstitial before replacing it.
            onDestroyAd();
            // Initiate the event handler.
            eventHandler = new DFPInterstitialEventHandler(passedData, dfpAdUnitId);
            // This config listener is the default; the bidding path replaces it with one that
            // holds this helper.
            eventHandler.setConfigListener(new NoOpConfigListener(3));

            // Create the interstitial instance.
            pobInterstitial = new POBInterstitial(passedData, PUB_ID, PROFILE_ID, pubMaticAdUnitId, eventHandler);

            // Set POBInterstitialListener for ad events.
            pobInterstitial.setListener(new POBInterstitialListener(passedData));
            pobInterstitial.setVideoListener(new NoOpVideoListener());
            // True lets the SDK run its own flow. False sets the bid and config listeners before
            // loadBids and loadAd, so the first OpenWrap bid event can reach onBidReceived or
            // onBidFailed, which notify the manager; its response then resumes the load through
            // proceedToLoadAd.
            if(loadAd){
                pobInterstitial.loadAd();
            }else{

                pobInterstitial.setBidEventListener(this);
                eventHandler.setConfigListener(new PartnerTargetingConfigListener(this));

                if(biddingManager!=null){
                    biddingManager.loadBids();
                }
                pobInterstitial.loadAd();
            }



        }


    }

    /**
     * Success and failure both notify the manager, so it is told of the OpenWrap outcome either
     * way.
     */
    @Override
    public void onBidFailed(POBBidEvent bidEvent, POBError error) {
        Log.d(TAG, "Failed to receive bids from OpenWrap. Error: " + error);
        if (biddingManager != null) {
            biddingManager.notifyOpenWrapBidEvent();
        }
    }

    @Override
    public void onBidReceived(POBBidEvent bidEvent, POBBid bid) {
        Log.d(TAG, "Successfully received bids from OpenWrap.");
        if (biddingManager != null) {
            biddingManager.notifyOpenWrapBidEvent();
        }
    }


    /**
     * Called before each new load so that only one POBInterstitial is held at a time.
     */
    public void onDestroyAd() {
        // Since the interstitial is no longer needed, dereference it to allow for memory cleanup.
        if (pobInterstitial != null) {
            // Call destroy to release any reference held inside SDK.
            pobInterstitial.destroy();
            pobInterstitial = null;
        }
    }

    /**
     * The parameter shadows the field, hence this.; loading resumes and partnerTargeting is not
     * changed.
     */
    @Override
    public void onResponseFailed(Object pobInterstitial) {
        if (this.pobInterstitial != null) {
            this.pobInterstitial.proceedToLoadAd();
        }
    }

    /**
     * Stores the partner map for addPartnerTargeting and resumes the paused OpenWrap load.
     */
    @Override
    public void onResponseReceived(Map<String, Map<String, List<String>>> partnerMap) {

        partnerTargeting = partnerMap;

        if (pobInterstitial != null) {
            this.pobInterstitial.proceedToLoadAd();
        }
    }

    /**
     * When the ad is not ready this only logs; the listener gets no callback.
     */
    public void showPOBInterstitialAd() {
        if (pobInterstitial != null && pobInterstitial.isReady()) {
            pobInterstitial.show();
        } else {
            LogUtils.LOGD(TAG, "The Interstitial ad wasn't ready yet.");
        }
    }

    public interface InterstitialAdListener {
        void onInterstitialAdLoaded();
        void onInterstitialAdClosed();
        void onInterstitialAdFailed();
    }

    /**
     * Inner rather than static, so its callbacks can update the enclosing helper's pobInterstitial
     * and reach its listener.
     */
    public class POBInterstitialListener extends POBInterstitial.POBInterstitialListener {

        private final String TAG = "POBInterstitialListener";
        private final Activity activity;

        public POBInterstitialListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdReceived(@NonNull POBInterstitial pobInterstitial) {
            // Keeps the reference to the instance the SDK reports as received.
            InterstitialAdHelper.this.pobInterstitial = pobInterstitial;
            LogUtils.LOGD(TAG, "Interstitial onAdReceived");
            getListener(InterstitialAdHelper.this).onInterstitialAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(@NonNull POBInterstitial pobInterstitial,
                                     @NonNull POBError pobError) {
            // Destroyed and cleared before the listener is told, so a show attempt in the failure
            // callback finds no ad.
            pobInterstitial.destroy();
            InterstitialAdHelper.this.pobInterstitial = null;
            LogUtils.LOGD(TAG, "Interstitial Ad load Failed " + String.format("code: %d, message: %s",
                    pobError.getErrorCode(), pobError.getErrorMessage()));
            // Ad failed to load
            LogUtils.LOGD(TAG,
                    "Interstitial Ad Failed Ids " + getDfpAdUnitId(InterstitialAdHelper.this)
                            + " " + getPubMaticAdUnitId(
                            InterstitialAdHelper.this));
            getListener(InterstitialAdHelper.this).onInterstitialAdFailed();
        }

        @Override
        public void onAppLeaving(@NonNull POBInterstitial pobInterstitial) {
            LogUtils.LOGD(TAG, "onAppLeaving");
            // App will go in background as the user taps the ad.
        }

        @Override
        public void onAdFailedToShow(@NonNull POBInterstitial pobInterstitial,
                                     @NonNull POBError pobError) {
            // Only the reference is dropped here; the listener gets no callback for a failed show.
            InterstitialAdHelper.this.pobInterstitial = null;
            LogUtils.LOGD(TAG, "Interstitial Ad failed to show with error -" + pobError);
        }

        @Override
        public void onAdOpened(@NonNull POBInterstitial pobInterstitial) {
            LogUtils.LOGD(TAG,
                    "onAdOpened " + getDfpAdUnitId(InterstitialAdHelper.this) + " , "
                            + getPubMaticAdUnitId(InterstitialAdHelper.this));
            // Ad opened
        }

        @Override
        public void onAdClosed(@NonNull POBInterstitial pobInterstitial) {
            // Destroyed and cleared before onInterstitialAdClosed, so a new load started from that
            // callback does not destroy the fresh ad.
            pobInterstitial.destroy();
            InterstitialAdHelper.this.pobInterstitial = null;
            LogUtils.LOGD(TAG, "Interstitial ad was Closed.");
            getListener(InterstitialAdHelper.this).onInterstitialAdClosed();
        }
    }
}
