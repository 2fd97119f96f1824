/*
 * Turns a classic unit into an interstitial. It tags itself with isInterstitial and registers
 * itself for web view click and close events. It relays load, click and close outcomes both to the
 * interstitial listener and as interstitial Kusto reports. The didLoad flag lets the loaded
 * callback and the DID_LOAD report fire once per fetch. fetchContent clears the flag so the next
 * fetch can report again, and a failed load clears it too. Touch events are checked by a vertical
 * scroll blocker, and closing is handed to the optional doOnCloseClick hook.
 */
package com.cyratra.android

import android.content.Context
import android.view.MotionEvent

import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager
import com.cyratra.android.global_components.monitor.TBLMonitorHelper
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.network.requests.kusto.TBLClassicInterstitialKustoReport
import com.cyratra.android.global_components.network.requests.kusto.TBLKustoStatus
import com.cyratra.android.global_components.session.TBLSessionHolder
import com.cyratra.android.listeners.TBLClassicInterstitialListener
import com.cyratra.android.plugins.TBLExternalPluginLoader
import com.cyratra.android.tblweb.TBLWebViewPreloader
import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.utils.TBLVerticalScrollBlocker

/**
 * This class holds the structure of the Interstitial unit.
 */
open class TBLClassicInterstitialUnit internal constructor(context: Context,
                                                           tblClassicFetchManager: TBLClassicFetchManager,
                                                           tblClassicInterstitialListener: TBLClassicInterstitialListener,
                                                           tblNetworkManager: TBLNetworkManager,
                                                           tblConfigManager: TBLConfigManager,
                                                           tblPublisherInfo: TBLPublisherInfo,
                                                           tblAdvertisingIdInfo: TBLAdvertisingIdInfo,
                                                           tblMonitorHelper: TBLMonitorHelper,
                                                           sessionHolder: TBLSessionHolder,
                                                           tblARAHandler: TBLARAHandler,
                                                           tblABTestAllocator: TBLABTestAllocator,
                                                           tblWebViewPreloader: TBLWebViewPreloader,
                                                           tblExternalPluginLoader: TBLExternalPluginLoader,
                                                           customSegment: String? = null,
                                                           tblEventsManager: TBLEventsManager):
    TBLClassicUnit(
        context, tblClassicFetchManager,
        tblClassicInterstitialListener,
        tblNetworkManager, tblConfigManager,
        tblPublisherInfo,
        tblAdvertisingIdInfo,
        tblMonitorHelper,
        sessionHolder,
        tblARAHandler,
        tblABTestAllocator,
        tblWebViewPreloader,
        false,
        tblExternalPluginLoader,
        customSegment,
        tblEventsManager,
    ), TBLOnWebViewClickListener {
    // Registering this instance means onWebViewClick and onWebViewCloseButtonClicked below are
    // driven by web view events passed through the base class.
    init {
        setUnitExtraProperties(object : HashMap<String, String?>() {
            init {
                put("isInterstitial", "true")
            }
        })
        subscribeToOnWebViewClickListener(this)
    }

    // Reset to false whenever a load fails.
    var isAdLoading = false

    // Guards dispatchLoadSuccessful so that repeated success dispatches within one fetch notify
    // only once.
    var didLoad = false

    // Decides, for each touch event, whether vertical scrolling is intercepted.
    private val tblVerticalScrollBlocker = TBLVerticalScrollBlocker()
    val interstitialListener : TBLClassicInterstitialListener = tblClassicInterstitialListener

    // Optional hook that runs after the DID_CLOSE report when the close button is tapped. When it
    // is null, closing only sends the report.
    var doOnCloseClick: (() -> Unit)? = null

    // Base handling runs first, then both flags are reset. A null description becomes the default
    // message. That message is logged, passed to the listener and sent as LOAD_DID_FAIL, so all
    // three see the same text.
    override fun dispatchLoadFailed(description: String?) {
        super.dispatchLoadFailed(description)
        isAdLoading = false
        didLoad = false
        var descriptionWithDefaultMsg = description ?: "Error while loading interstitial"
        TBLLogger.d(TAG, descriptionWithDefaultMsg)
        interstitialListener.interstitialDidFailToLoadAdWithError(descriptionWithDefaultMsg)
        sendEventToKusto(TBLKustoStatus.LOAD_DID_FAIL, descriptionWithDefaultMsg)
    }

    // The base class runs on every call. The listener and the DID_LOAD report fire only on the
    // first success since the last fetchContent or failure. For example, two success dispatches
    // after one fetch give a single onInterstitialLoaded call.
    override fun dispatchLoadSuccessful() {
        super.dispatchLoadSuccessful()
        if (!didLoad) {
            didLoad = true
            interstitialListener.onInterstitialLoaded()
            sendEventToKusto(TBLKustoStatus.DID_LOAD)
        }
    }

    // Clearing didLoad before fetching lets the next successful load notify the listener again.
    override fun fetchContent(): TBLClassicUnit? {
        didLoad = false
        return super.fetchContent()
    }

    // Returns the blocker's verdict directly; true means the event is intercepted.
    override fun onInterceptTouchEvent(event : MotionEvent) : Boolean {
        return tblVerticalScrollBlocker.shouldInterceptVerticalScroll(event)
    }

    override fun onWebViewClick() {
        interstitialListener.onInterstitialClicked()
        sendEventToKusto(TBLKustoStatus.DID_CLICK)
    }

    // The close report is sent before the hook runs, so it goes out even when doOnCloseClick is
    // null.
    override fun onWebViewCloseButtonClicked() {
        sendEventToKusto(TBLKustoStatus.DID_CLOSE)
        doOnCloseClick?.invoke()
    }

    // Wraps the status and the optional reason in an interstitial report and sends it, passing
    // null as the second argument.
    fun sendEventToKusto(status: TBLKustoStatus, failReason: String? = null) {
        val report = TBLClassicInterstitialKustoReport(status, failReason)
        mTBLNetworkManager.kustoHandler.sendEventToKusto(report, null)
    }

    companion object {
        private const val TAG = "TBLClassicInterstitialUnit"
    }
}
