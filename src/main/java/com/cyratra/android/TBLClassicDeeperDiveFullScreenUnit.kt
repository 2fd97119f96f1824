/*
 * A transparent, JavaScript-enabled WebView that loads the question URL as soon as it is
 * constructed. Its client applies dark mode once, after the first page finishes. It reports
 * main-frame load failures to the listener, the log and a Kusto event. It takes over every link
 * click, so clicks are either opened externally, dismiss the screen, or are dropped.
 * reportMixpanelCloseEvent passes the time elapsed since pageOpenTime to the page's script.
 */
package com.cyratra.android

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.network.requests.kusto.TBLDeeperDiveKustoReport
import com.cyratra.android.listeners.TBLClassicDeeperDiveListener
import com.cyratra.android.utils.TBLDarkModeUtil
import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.utils.TBLOnClickHelper

@SuppressLint("ViewConstructor")
class TBLClassicDeeperDiveFullScreenUnit(
    context: Context,
    questionUrl: String,
    private val isDarkModeEnabled: Boolean,
    private val dismissFullScreenAction: () -> Unit,
    private val shouldCloseDeeperDiveOnOrganicClick: Boolean,
    private val shouldAllowNonOrganicClickOverride: Boolean,
    private val tblNetworkManager: TBLNetworkManager,
    private val listener: TBLClassicDeeperDiveListener,
) : WebView(context) {
    /**
     * Must be set from SystemClock.elapsedRealtime, because reportMixpanelCloseEvent subtracts it
     * from that clock. Left at 0, the reported time equals the whole time since boot.
     */
    internal var pageOpenTime: Long = 0

    init {
        settings.javaScriptEnabled = true

        // Installed before loadUrl, so the first load's callbacks already go through this client.
        webViewClient = getWebClient()
        loadUrl(questionUrl)
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * True when the override is allowed or the click is organic. Only a non-organic click without
     * the override gives false.
     */
    private fun shouldClickBeHandledByPublisher(
        shouldAllowNonOrganicClickOverride: Boolean,
        isOrganic: Boolean,
    ): Boolean = shouldAllowNonOrganicClickOverride || isOrganic

    private fun getWebClient(): WebViewClient =
        object : WebViewClient() {
            // Becomes true after the first finished page, so dark mode is applied only once per
            // client instance.
            private var isFirstRun = false

            override fun onPageFinished(
                view: WebView?,
                url: String?,
            ) {
                super.onPageFinished(view, url)
                if (!isFirstRun) {
                    TBLDarkModeUtil.enableWebViewDarkMode(isDarkModeEnabled, this@TBLClassicDeeperDiveFullScreenUnit)
                    isFirstRun = true
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                // Errors for subresources, or with a null request, are ignored; only main-frame
                // failures are reported.
                if (request?.isForMainFrame != true) return
                // A missing or whitespace-only description becomes empty, which selects the
                // generic message below.
                val description = error?.description?.toString()?.trim().orEmpty()
                val errorMessage =
                    if (description.isNotEmpty()) {
                        "Classic Deeper Dive full-screen answer WebView failed to load: $description"
                    } else {
                        "Classic Deeper Dive full-screen answer WebView failed to load while rendering the submitted question URL"
                    }
                listener.onDeeperDiveLoadFailedWithError(errorMessage)
                TBLLogger.e(TAG, errorMessage)
                val tblDeeperDiveKustoReport = TBLDeeperDiveKustoReport(ON_FAILED_KUSTO_EVENT_VALUE, errorMessage)
                tblNetworkManager.kustoHandler.sendEventToKusto(tblDeeperDiveKustoReport, null)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest,
            ): Boolean {
                val clickUrl = request.url.toString()
                // A click counts as organic when its URL contains this campaign marker anywhere.
                val isOrganic = clickUrl.contains("utm_campaign=oc")

                // The listener is asked first, for every click. If it returns false, a non-organic
                // click without the override is still opened. Otherwise, for example an organic
                // click with the close flag set, the screen is dismissed without opening the URL.
                // With neither, the click is dropped.
                when {
                    listener.onDeeperDiveReceiveClick(clickUrl, isOrganic) -> {
                        TBLLogger.d(TAG, "Click is handled by the SDK")
                        TBLOnClickHelper().openClickUrl(context, clickUrl)
                    }
                    !shouldClickBeHandledByPublisher(shouldAllowNonOrganicClickOverride, isOrganic) -> {
                        TBLLogger.d(
                            TAG,
                            "Click override denied for non-organic item; opening URL.",
                        )
                        TBLOnClickHelper().openClickUrl(context, clickUrl)
                    }
                    shouldCloseDeeperDiveOnOrganicClick -> {
                        TBLLogger.d(
                            TAG,
                            "shouldCloseDeeperDiveOnOrganicClick is set to true. Dismissing Deeper Dive full-screen.",
                        )
                        dismissFullScreenAction()
                    }
                }
                // Always true, so the WebView itself never navigates to a clicked link.
                return true
            }
        }

    internal fun reportMixpanelCloseEvent() {
        // For example, elapsedRealtime 15000 and pageOpenTime 12000 pass 3000 to the page's
        // function; the result callback is null.
        evaluateJavascript(
            "window.DeeperDive.reportCloseResultPage(${SystemClock.elapsedRealtime() - pageOpenTime});",
            null,
        )
    }

    companion object {
        private var TAG: String? = TBLClassicDeeperDiveFullScreenUnit::class.simpleName
    }
}
