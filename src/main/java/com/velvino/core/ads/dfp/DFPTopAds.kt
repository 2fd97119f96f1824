/*
 * Gets bids for one 300x250 banner from two sources before the Ad Manager request goes out: Amazon
 * bids run through a BiddingManager with a TAMAdLoader, and PubMatic OpenWrap bids run through the
 * given POBBannerView. loadAd starts both auctions. The OpenWrap bid callbacks tell the
 * BiddingManager that its auction has ended. The manager's response callbacks store the partner
 * key-values and call proceedToLoadAd on the banner. The config listener then copies those
 * key-values into the AdManagerAdRequest. A one-second main-thread timer also calls
 * proceedToLoadAd unless onAdReceived has already set adLoaded.
 */
package com.velvino.core.ads.dfp

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.amazon.device.ads.DTBAdSize
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.velvino.core.R
import com.velvino.core.ads.dfp.adloader.BiddingManager
import com.velvino.core.ads.dfp.adloader.BiddingManagerListener
import com.velvino.core.ads.dfp.adloader.TAMAdLoader
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.PreferencesManager
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.pubmatic.sdk.openwrap.core.POBBid
import com.pubmatic.sdk.openwrap.core.POBBidEvent
import com.pubmatic.sdk.openwrap.core.POBBidEventListener
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler
import java.net.MalformedURLException
import java.net.URL

@StabilityInferred(parameters = 0)
class DFPTopAds @JvmOverloads constructor(
    val context: Activity,
    val pobBannerView: POBBannerView,
    val navigationPosi: Int,
    val sectionPos: Int,
    val dfpAdUnitId: String,
    val pubMaticAdId: String,
    val photoIndex: Int,
    val apsSlotID: String,
    private val contentUrl: String? = null
) : POBBidEventListener, BiddingManagerListener {
    private var banner: POBBannerView = pobBannerView
    private var eventHandler: DFPBannerEventHandler? = null
    /**
     * Created eagerly so that init can register this object as its listener before loadAd runs.
     */
    private var biddingManager: BiddingManager? = BiddingManager()
    /**
     * Per-partner key-values from the latest successful bidding response; the config listener
     * reads them and then clears them, and a null response map leaves the earlier value in place.
     */
    private var partnerTargeting: MutableMap<String?, Map<String, List<String>>?>? = null
    /**
     * Set only by onAdReceived and read by the one-second fallback, so proceedToLoadAd is skipped
     * there once an ad has arrived.
     */
    private var adLoaded = false

    init {
        biddingManager?.setBiddingManagerListener(this)
    }

    fun loadAd() {
        biddingManager?.let {
            // MEDIUM_RECTANGLE is 300 by 250, so the Amazon slot asks for the same size as the Ad
            // Manager request built below.
            it.registerBidder(TAMAdLoader(DTBAdSize(
                    AdSize.MEDIUM_RECTANGLE.width,
                    AdSize.MEDIUM_RECTANGLE.height, apsSlotID), contentUrl))
        }
        biddingManager?.loadBids()
        val applicationInfo = POBApplicationInfo()
        try {
            // A malformed store URL is only logged; setApplicationInfo still runs, with the store
            // URL left unset.
            applicationInfo.storeURL = URL(context.getString(R.string.app_store_url))
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        OpenWrapSDK.setApplicationInfo(applicationInfo)
        // Both sizes come to 300 by 250: the fixed rectangle, and an inline adaptive size with
        // width 300 and maximum height 250.
        eventHandler = DFPBannerEventHandler(context, dfpAdUnitId, *arrayOf(
            AdSize.MEDIUM_RECTANGLE, AdSize.getInlineAdaptiveBannerAdSize(300, 250)))
        banner.init("PUBMATIC_PUB_ID", 4919, pubMaticAdId, eventHandler)
        banner.setListener(pOBBannerViewListener)
        // With a bid event listener set, OpenWrap holds the ad server call after its auction until
        // proceedToLoadAd is called.
        banner.setBidEventListener(this)
        banner.loadAd()
        // Falls back to loading the ad if none was received within a second
        Handler(Looper.getMainLooper()).postDelayed(
            { proceedToLoadAdIfNotLoaded(this) }, 1000L)
        // Runs while the Ad Manager request is built: it adds the PPID when the preference enables
        // it, then every pair whose key and value are non-null.
        eventHandler?.setConfigListener(object : DFPBannerEventHandler.DFPConfigListener {
            override fun configure(adView: AdManagerAdView, builder: AdManagerAdRequest.Builder, pobBid: POBBid?) {
                if (PreferencesManager.getInstance(context).getIsPPIDEnabled()) {
                    builder.setPublisherProvidedId(PreferencesManager.getInstance(context).getUniquePPID())
                }
                if (partnerTargeting != null && partnerTargeting!!.keys != null) {
                    var targeting: Map<String, List<String>>?
                    for (key in partnerTargeting!!.keys) {
                        targeting = partnerTargeting!![key]
                        if (targeting != null) {
                            for (targetKey in targeting.keys) {
                                val targetVal = targeting[targetKey]
                                if(targetVal != null && targetKey != null) {
                                    builder.addCustomTargeting(targetKey, targetVal)
                                    // The SDK key with the app version name is added once for each
                                    // non-null pair, not once per request.
                                    builder.addCustomTargeting("SDK", ApplicationUtils.getAppVersionName(context))
                                }
                            }
                        }
                    }
                } else {
                    Log.e("AdLoader", "Failed to add targeting from partners.")
                }
                // Clearing here stops a later request from reusing these partner values unless a
                // new bidding response arrives.
                partnerTargeting?.clear()
            }
        })
    }

    val pOBBannerViewListener: POBBannerView.POBBannerViewListener = object : POBBannerView.POBBannerViewListener {
        private val TAG = "POBBannerViewListener"

        override fun onAdReceived(bannerView: POBBannerView) {
            Log.d(TAG, "Ad Received")
            adLoaded = true
        }
        override fun onAppLeaving(bannerView: POBBannerView) {
            Log.d(TAG, "App Leaving")
        }

        override fun onAdFailed(bannerView: POBBannerView, pobError: POBError) {
            Log.e(TAG, pobError.toString())
        }

        override fun onAdOpened(bannerView: POBBannerView) {
            Log.d(TAG, "Ad Opened")
        }

        override fun onAdClosed(bannerView: POBBannerView) {
            Log.d(TAG, "Ad Closed")
        }

        override fun onAdClicked(bannerView: POBBannerView) {
            Log.d(TAG, "Ad Clicked")
        }
    }

    override fun onBidFailed(bidEvent: POBBidEvent, error: POBError) {
        Log.d(TAG, "Failed to receive bids from OpenWrap. Error: $error")
        // The manager is told the same thing whether the OpenWrap auction succeeded or failed:
        // only that it has ended.
        biddingManager?.notifyOpenWrapBidEvent()
    }

    override fun onBidReceived(bidEvent: POBBidEvent, bid: POBBid) {
        Log.d(TAG, "Successfully received bids from OpenWrap.")
        biddingManager?.notifyOpenWrapBidEvent()
    }

    /**
     * A failed partner response still lets the banner proceed, only without partner targeting.
     */
    override fun onResponseFailed(throwable: Any?) {
        banner.proceedToLoadAd()
    }

    override fun onResponseReceived(map: MutableMap<String?, Map<String, List<String>>?>?) {
        if (map != null) {
            // A null map keeps whatever targeting was stored before; the banner proceeds either
            // way.
            this.partnerTargeting = map
        }
        banner.proceedToLoadAd()
    }

    companion object {
        const val TAG = "DFPTopAds"

        /**
         * Called from the posted Runnable; it checks only adLoaded, not whether a bidding response
         * already called proceedToLoadAd.
         */
        private fun proceedToLoadAdIfNotLoaded(dfpTopAds: DFPTopAds) {
            if (!dfpTopAds.adLoaded) {
                dfpTopAds.banner.proceedToLoadAd()
            }
        }
    }
}
