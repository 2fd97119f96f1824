/*
 * Puts a configured trending web widget into a story detail screen in three forms. One overload
 * builds a FrameLayout that holds the trending WebView under a local placeholder page and inserts
 * it into a ViewGroup. Another configures a WebView the caller already owns, and a string overload
 * marks the widget's place inside article HTML with a <trending> tag. The two WebView forms share
 * one flow: build the URL through TrendingDetailWidgetHelper, load it, inject a style when the
 * page finishes, and intercept every link tap to route it to a deep link handler or to the
 * fragment's inline story handling.
 */
package com.velvino.core.nativedetail.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface
import com.velvino.core.fcm.toPx
import com.velvino.core.nativedetail.ui.TrendingDetailWidgetHelper.TAG
import com.velvino.core.remoteconfig.FirebaseRemoteConfigManager
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.UrlUtils
import com.velvino.core.utils.setWebViewDarkMode
import java.io.File
import java.net.URLDecoder

/**
 * Wraps the widget in a FrameLayout and inserts it at index, then may add a spacer after it. The
 * placeholder is swapped out in onPageFinished. Tapped links are URL-decoded before analytics and
 * routing, and the deep link route is used only when deepLinkingListener is non-null.
 */
fun addTrendingWidget(
    context: Context?,
    viewGroup: ViewGroup,
    index: Int,
    device: String,
    storyId: String,
    fragment: BaseFragment,
    deepLinkingListener: OnDeepLinkingInterface?,
    deepLinkPosition: Int,
    deepLinkIndex: Int,
    subCategory: String?,
    shouldHideBottomSheet: Boolean
) {

    val helper = TrendingDetailWidgetHelper
    // The configured height string is parsed as an int and converted with toPx. It falls back to 0
    // when the API, its height or a numeric value is missing, so "250" becomes 250.toPx and "abc"
    // becomes 0.toPx.
    val pxHeight = (helper.trendingDetailWidgetAPI?.height?.toIntOrNull() ?: 0).toPx

    // Container stacking the trending WebView and its placeholder
    val container = FrameLayout(viewGroup.context)
    container.minimumHeight = pxHeight

    // Placeholder shown over the WebView until content loads
    val placeholderWebView = TrendingWebview(viewGroup.context!!)
    placeholderWebView.apply {
        setBackgroundColor(Color.TRANSPARENT)
        loadUrl("file:///android_asset/trending_placeholder.html")
    }

    val trendingWebView = TrendingWebview(viewGroup.context!!)
    trendingWebView.apply {
        // Kept invisible until the page has finished loading
        visibility = View.INVISIBLE
    }
    container.addView(trendingWebView)
    // Added last so the FrameLayout draws the placeholder on top of the trending WebView.
    container.addView(placeholderWebView)

    trendingWebView.setWebViewDarkMode()
    trendingWebView.webViewClient = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            LogUtils.LOGD("$TAG onPageStarted", url)
        }


        override fun onPageFinished(view: WebView?, url: String?) {
            // Appends a style to the page head. It turns off backdrop-filter, including the
            // -webkit- form, and hides the ::before and ::after layers on elements with class
            // RltGlsCrd_wr.
            view?.evaluateJavascript(
                "(function(){var s=document.createElement('style');" +
                        "s.innerHTML='.RltGlsCrd_wr { backdrop-filter: none !important; -webkit-backdrop-filter: none !important; } .RltGlsCrd_wr::before, .RltGlsCrd_wr::after { display: none !important; }';" +
                        "document.head.appendChild(s);})();",
                null
            )
            // Content has fully loaded — reveal WebView, remove placeholder
            container.removeView(placeholderWebView)
            trendingWebView.visibility = View.VISIBLE
            // WRAP_CONTENT replaces the earlier params so the WebView sizes to its loaded content.
            // FrameLayout params are used because the view sits inside the FrameLayout container.
            view?.layoutParams = FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            super.onPageFinished(view, url)
        }

        // Always returns true, so the WebView never navigates itself. Each tapped link is logged,
        // reported to analytics and handed to the app's own routing.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // setInteractionCount is called only when the WebView's context is a BaseActivity.
            if (view.context is BaseActivity) {
                ((view.context) as BaseActivity).setInteractionCount()
            }
            LogUtils.LOGD("$TAG shouldOverrideUrlLoading", request.url.toString())

            // Analytics and routing get the decoded URL. URLDecoder also turns '+' into a space.
            // A stray '%' makes the decoder throw; the raw URL is used then.
            val url = try { URLDecoder.decode(request.url.toString(), "UTF-8") } catch (e: IllegalArgumentException) { request.url.toString() }
            // The extra news_details_trending_widget_click event fires only when the remote config
            // position is set. The widget_click event below fires on every tap.
            if (!TextUtils.isEmpty(FirebaseRemoteConfigManager.TRENDING_WIDGET_REMOTE_CONFIG_POS)) {
                GA4AnalyticsHandler.ga4ClickEvent(
                    viewGroup.context,
                    "news_details_trending_widget_click",
                    "screen_name",
                    "Story Detail",
                    "widget_title",
                    TrendingDetailWidgetHelper.TRENDING_WIDGET,
                    "screen_title",
                    url,
                    "",
                    ""
                )
            }
            GA4AnalyticsHandler.ga4ClickEvent(
                viewGroup.context,
                "widget_click",
                "screen_name",
                "Story Detail",
                "widget_title",
                TrendingDetailWidgetHelper.TRENDING_WIDGET,
                "screen_title",
                url,
                "",
                ""
            )
            url?.let { mUrl ->
                MarfeelAnalyticsHandler.setPendingRecirculationSource("Detail")
                // The deep link route needs both a category that ConfigManager knows for the URL
                // and a listener. Otherwise the URL goes to the fragment as an inline story link
                // with the Trending-widget source label.
                if (ConfigManager.getInstance().getDeeplinkCategory(mUrl) != null && deepLinkingListener != null) {
                    // When shouldHideBottomSheet is true, context is cast to BaseActivity?, so it
                    // must be a BaseActivity or null.
                    if (shouldHideBottomSheet) (context as BaseActivity?)?.hideBottomSheet()
                    deepLinkingListener.onHandleDeepLink(
                        null,
                        mUrl,
                        deepLinkPosition,
                        deepLinkIndex,
                        false,
                        false,
                        true,
                        -1,
                        null,
                        -1,
                        false,
                        false,
                        false,
                        null,
                        TrendingDetailWidgetHelper.TRENDING_WIDGET,
                        ""
                    )
                } else
                    fragment.handleStoryInlineLinks(
                        mUrl,
                        UrlUtils.getInlineStoryAPI(mUrl),
                        "Trending-widget"
                    )
            }
            return true
        }
    }
    trendingWebView.webChromeClient = WebChromeClient()

    // Render the widget with hardware acceleration
    trendingWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

    // JavaScript must stay on for the evaluateJavascript style injection in onPageFinished. DOM
    // storage and database support are also enabled for the page.
    trendingWebView.settings.apply {
        javaScriptEnabled = true
        allowContentAccess = true
        databaseEnabled = true
        domStorageEnabled = true
    }

    trendingWebView.isVerticalScrollBarEnabled = false
    trendingWebView.isHorizontalScrollBarEnabled = false
    trendingWebView.disallowIntercept = true
    trendingWebView.setBackgroundColor(trendingWebView.resources.getColor(R.color.background))
    trendingWebView.visibility = View.VISIBLE
    // Uses the raw configured height from getHeight, not the toPx-converted value used for the
    // container's minimum height.
    trendingWebView.minimumHeight = helper.getHeight()

    // The section is taken from the device string, then @category and @storyid are filled in.
    // @subcat is replaced only when subCategory is non-empty.
    var url = helper.getUrl(device.getSectionFromUrl(), storyId)
    if (!TextUtils.isEmpty(subCategory)) {
        url =
            helper.getUrlWithSubCatReplace(url, subCategory!!)
    }
    LogUtils.LOGD(TAG, "trending url $url")

    trendingWebView?.loadUrl(url)

    // An index of -1 appends the container; any other value inserts it at that child position.
    if (index == -1)
        viewGroup.addView(container)
    else
        viewGroup.addView(container, index)

    // Spacer heights are raw pixels, 100 for bottom and 24 for top. It goes right after the widget,
    // appended when index is -1. The position code has one value, so at most one spacer is
    // added.
    if (helper.isBottom()) {
        val divider = View(viewGroup.context)
        divider.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            100
        )
        viewGroup.addView(divider, if (index == -1) -1 else index + 1)
    }
    if (helper.isTop()) {
        val divider = View(viewGroup.context)
        divider.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            24
        )
        viewGroup.addView(divider, if (index == -1) -1 else index + 1)
    }

}

fun String.getSectionFromUrl(): String {
    // The section is the path segment that follows "view"
    val splits = this.split(File.separator)
    val viewIndex = splits.indexOf(TrendingDetailWidgetHelper.VIEW_PARAM)

    return if (viewIndex != -1 && splits.size > viewIndex + 1) {
        splits[viewIndex + 1]
    } else {
        "-"
    }
}

/**
 * Configures a WebView the caller has already placed, with the same URL building, style injection
 * and link routing as the overload above. It adds no placeholder, does no URL decoding and sends
 * no GA4 events. deepLinkingListener is required here, so routing depends only on ConfigManager's
 * category lookup.
 */
fun addTrendingWidget(
    context: Context?,
    webview: TrendingWebview,
    device: String,
    storyId: String,
    fragment: BaseFragment,
    deepLinkingListener: OnDeepLinkingInterface,
    deepLinkPosition: Int,
    deepLinkIndex: Int,
    subCategory: String?,
    shouldHideBottomSheet: Boolean
) {

    webview.setWebViewDarkMode()
    webview.webViewClient = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            LogUtils.LOGD("$TAG onPageStarted", url)
        }


        override fun onPageFinished(view: WebView?, url: String?) {
            view?.evaluateJavascript(
                "(function(){var s=document.createElement('style');" +
                        "s.innerHTML='.RltGlsCrd_wr { backdrop-filter: none !important; -webkit-backdrop-filter: none !important; } .RltGlsCrd_wr::before, .RltGlsCrd_wr::after { display: none !important; }';" +
                        "document.head.appendChild(s);})();",
                null
            )
            // Resets the WebView to WRAP_CONTENT after load, using LinearLayout params here unlike
            // the FrameLayout params in the overload above.
            view?.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            if (view.context is BaseActivity) {
                ((view.context) as BaseActivity).setInteractionCount()
            }
            LogUtils.LOGD("$TAG shouldOverrideUrlLoading", request.url.toString())

            // The raw URL is routed as it is, so '%' escapes and '+' stay encoded here.
            val url = request.url.toString()
            url?.let { mUrl ->
                MarfeelAnalyticsHandler.setPendingRecirculationSource("Detail")
                // A null category sends the link to inline story handling. A known category sends
                // it to the deep link handler, after hiding the bottom sheet when requested.
                if (ConfigManager.getInstance().getDeeplinkCategory(mUrl) == null)
                    fragment.handleStoryInlineLinks(
                        mUrl,
                        UrlUtils.getInlineStoryAPI(mUrl),
                        "Trending-widget"
                    )
                else {
                    if (shouldHideBottomSheet) (context as BaseActivity?)?.hideBottomSheet()
                    deepLinkingListener.onHandleDeepLink(
                        null,
                        mUrl,
                        deepLinkPosition,
                        deepLinkIndex,
                        false,
                        false,
                        true,
                        -1,
                        null,
                        -1,
                        false,
                        false,
                        false,
                        null,
                        TrendingDetailWidgetHelper.TRENDING_WIDGET,
                        ""
                    )
                }
            }
            return true
        }
    }
    webview.webChromeClient = WebChromeClient()
    webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    webview.settings.apply {
        javaScriptEnabled = true
        allowContentAccess = true
        databaseEnabled = true
        domStorageEnabled = true
    }
    webview.isVerticalScrollBarEnabled = false
    webview.isHorizontalScrollBarEnabled = false
    webview.disallowIntercept = true
    webview.setBackgroundColor(webview.resources.getColor(R.color.background))
    webview.visibility = View.VISIBLE
    webview.minimumHeight = TrendingDetailWidgetHelper.getHeight()

    var url = TrendingDetailWidgetHelper.getUrl(device.getSectionFromUrl(), storyId)
    if (!TextUtils.isEmpty(subCategory)) {
        url = TrendingDetailWidgetHelper.getUrlWithSubCatReplace(url, subCategory!!)
    }
    LogUtils.LOGD(TAG, "trending url $url")

    webview.loadUrl(url)

}


/**
 * Returns desc with a <trending> marker inserted right after a closing </p>. The search starts at
 * the middle of desc, or just past the first <taboola>, which is 9 characters long. For example,
 * "<p>a</p><p>b</p>" has length 16, so the search starts at 8, finds </p> at 12, and the marker
 * lands at 16, the end.
 */
fun addTrendingWidget(desc: String): String {
    val newDesc = StringBuilder()
    var lastEndIndex = desc.length/2
    if (desc.contains("<taboola>")) {
        lastEndIndex = desc.indexOf("<taboola>") + 9 //taboola length
    }

    // A </p> must exist at or after lastEndIndex. The +4 moves past the tag so the marker follows
    // it.
    val endPTagIndex = desc.indexOf("</p>", lastEndIndex) + 4

    // These two appends together copy desc up to endPTagIndex.
    newDesc.append(desc.substring(0, lastEndIndex))
    newDesc.append(desc.substring(lastEndIndex, endPTagIndex))
    newDesc.append("<trending>")
    newDesc.append(desc.substring(endPTagIndex))


    return newDesc.toString()
}
