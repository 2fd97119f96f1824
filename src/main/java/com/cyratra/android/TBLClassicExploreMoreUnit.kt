/*
 * Configures a classic unit as the Explore More unit. The custom segment is lowercased before it
 * reaches the base class, and the unit is tagged with an isExploreMore extra property. Load
 * success and failure are reported as Explore More Kusto events. The didLoad flag is set on every
 * successful dispatch. The typed listener property exposes the base listener only when it
 * implements the Explore More listener.
 */
package com.cyratra.android

import android.content.Context
import android.util.Log

import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager
import com.cyratra.android.global_components.monitor.TBLMonitorHelper
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.network.requests.kusto.TBLExploreMoreMobileKustoReport
import com.cyratra.android.global_components.session.TBLSessionHolder
import com.cyratra.android.listeners.TBLExploreMoreClassicListener
import com.cyratra.android.plugins.TBLExternalPluginLoader
import com.cyratra.android.tblweb.TBLWebViewPreloader

/**
 * This class holds the structure of the Explore More unit.
 */
internal class TBLClassicExploreMoreUnit(context: Context,
                                         tblClassicFetchManager: TBLClassicFetchManager,
                                         tblExploreMoreClassicListener: TBLExploreMoreClassicListener?,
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
                                         tblEventsManager: TBLEventsManager)
    : TBLClassicUnit(
        context,
        tblClassicFetchManager,
        tblExploreMoreClassicListener,
        tblNetworkManager,
        tblConfigManager,
        tblPublisherInfo,
        tblAdvertisingIdInfo,
        tblMonitorHelper,
        sessionHolder,
        tblARAHandler,
        tblABTestAllocator,
        tblWebViewPreloader,
        false,
        tblExternalPluginLoader,
        customSegment?.lowercase(),
        tblEventsManager) {

    // Marks the unit with isExploreMore=true through the base class's extra properties. The blank
    // check uses the caller's original segment, not the lowercased copy. A null, empty or
    // whitespace-only segment only logs a warning, and construction still succeeds.
    init {
        setUnitExtraProperties(object : HashMap<String, String>() {
            init {
                put("isExploreMore", "true")
            }
        })
        if (customSegment == null || customSegment.isBlank()) {
            Log.w(TAG, "A custom segment was not provided for the Explore More unit")
        }
    }

    // The didLoad report is sent only while mHasDispatchedLoadEvent is false. didLoad is set
    // before delegating, so the flag is already true while the base dispatch runs.
    override fun dispatchLoadSuccessful() {
        if (!mHasDispatchedLoadEvent) {
            val tblExploreMoreMobileKustoReport = TBLExploreMoreMobileKustoReport("didLoad")
            mTBLNetworkManager.kustoHandler.sendEventToKusto(tblExploreMoreMobileKustoReport, null)
        }
        didLoad = true
        super.dispatchLoadSuccessful()
    }

    // Narrows the base listener with a type check. A listener of another type, or no listener,
    // yields null rather than a cast failure.
    val tblExploreMoreClassicListener: TBLExploreMoreClassicListener?
        get() {
            val tblClassicListener = tBLClassicListener
            return if (tblClassicListener is TBLExploreMoreClassicListener) tblClassicListener else null
        }

    var didShow = false

    var didLoad = false

    // Replaces the base failure report with a loadDidFail Explore More report carrying the reason,
    // which may be null.
    override fun sendLoadAdFailEventToKusto(loadAdFailReason: String?) {
        val tblExploreMoreMobileKustoReport = TBLExploreMoreMobileKustoReport("loadDidFail", loadAdFailReason)
        mTBLNetworkManager.kustoHandler.sendEventToKusto(tblExploreMoreMobileKustoReport, null)
    }

    companion object {
        private const val TAG = "TBLClassicExploreMoreUnit"
    }
}
