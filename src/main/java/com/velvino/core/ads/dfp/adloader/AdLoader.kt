/*
 * Wraps one OpenWrap banner behind the AdLoaderEvent interface. loadAd builds the banner on first
 * use with a DFP event handler, so the OpenWrap auction passes on to Ad Manager, and then starts a
 * load. Results come back through the inner listener, which sets isAdReceived and informs the
 * outside listener. destroy releases the view and resets that state, so the next loadAd starts
 * from scratch.
 */
package com.velvino.core.ads.dfp.adloader

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler

/**
 * One list or detail banner: an OpenWrap banner for the ad tag that goes on to Ad Manager's ad
 * unit (secondaryRequestUrl); the outcome reaches the listener.
 */
class AdLoader(
    private val context: Context,
    private val adSize: AdSize,
    private val pobPublisherId: String,
    private val pobProfileId: Int,
    gamId: String,
    private val adTagCode: String,
    private val secondaryRequestUrl: String
) : AdLoaderEvent {
    override var listener: AdLoaderListener? = null
    override var banner: POBBannerView? = null
    override var isAdReceived: Boolean = false

    override fun loadAd() {
        // Once a banner has arrived, further calls do nothing until destroy clears the flag.
        if (isAdReceived) return
        // The view is built and initialized only while banner is null, so a retry after a failure
        // reuses the same view and listener and just loads again.
        val view = banner ?: POBBannerView(context).also {
            banner = it
            it.init(pobPublisherId, pobProfileId, adTagCode, DFPBannerEventHandler(context, secondaryRequestUrl, adSize))
            it.setListener(object : POBBannerView.POBBannerViewListener {
                override fun onAdReceived(view: POBBannerView) {
                    // The flag is set before the listener is told, so a loadAd made from inside
                    // that callback already returns early.
                    isAdReceived = true
                    listener?.onAdReceived(view)
                }

                override fun onAdFailed(view: POBBannerView, error: POBError) {
                    listener?.onAdFailed(error)
                }
            })
        }
        view.loadAd()
    }

    override fun destroy() {
        banner?.destroy()
        banner = null
        isAdReceived = false
    }
}
