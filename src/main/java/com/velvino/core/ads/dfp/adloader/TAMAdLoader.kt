/*
 * Implements Bidding for Amazon's DTB SDK. loadBid first applies the content URL through
 * ApsContentUrl. It then requests a bid for one slot size, routed to Google Ad Manager. The
 * callback's outcome goes to the listener set by setBiddingListener, usually BiddingManager.
 */
package com.velvino.core.ads.dfp.adloader

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.velvino.core.ads.util.ApsContentUrl

/**
 * The Amazon (TAM) bidder: requests a bid for one slot size, with the page's content URL, and
 * reports the bid's targeting under its own name.
 */
class TAMAdLoader @JvmOverloads constructor(
    private val adSize: DTBAdSize,
    private val contentUrl: String? = null
) : Bidding {
    private var listener: BiddingListener? = null

    override fun setBiddingListener(listener: BiddingListener) {
        this.listener = listener
    }

    override fun loadBid() {
        // Called before the request is created, so whatever it sets is already in place for this
        // bid.
        ApsContentUrl.applyBeforeBid(contentUrl)
        val request = DTBAdRequest(DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER))
        request.setSizes(adSize)
        // If no listener has been set, both outcomes are dropped.
        request.loadAd(object : DTBAdCallback {
            override fun onFailure(adError: AdError) {
                listener?.onResponseFailed(this@TAMAdLoader, adError)
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                // The targeting is wrapped under TAG, so BiddingManager stores it as
                // partnerTargeting["TAM"] next to other partners' entries.
                listener?.onResponseReceived(
                    this@TAMAdLoader,
                    mapOf(TAG to dtbAdResponse.defaultDisplayAdsRequestCustomParams)
                )
            }
        })
    }

    companion object {
        const val TAG = "TAM"
    }
}
