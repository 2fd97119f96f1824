/*
 * A WebViewClient that routes link taps in the holder's web view. Both shouldOverrideUrlLoading
 * overloads end in the string version, which checks the hit test result. When a known element was
 * hit and the network is on, the URL goes to native handling for supported domains, to the store
 * app for market links, or to the holder's deep link handling. When a known element was hit while
 * offline, a toast is shown and the load is consumed. Other navigation opens twitter.com links
 * externally and otherwise returns whatever handleInlineDeeplinking returns.
 */
package com.velvino.core.nativedetail.ui.adapter

import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velvino.core.R
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils
import com.velvino.core.utils.openExternalLinks

internal class EndlessNativeStoryDetailHolderShoppingWebViewClient(
    private val holder: EndlessNativeStoryDetailHolder
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        LogUtils.LOGD(EndlessNativeStoryDetailHolder.TAG, "ShouldOverrideUrlLoading called URL :$url")
        val hr = view.hitTestResult
        // Hit test type 0 is UNKNOWN_TYPE, so this branch runs only when the last touch landed on
        // a known element such as a link or an image.
        if ((hr != null) && (view.hitTestResult.type > 0)) {
            if (NetworkUtil.isInternetOn(view.context)) {
                return if (UrlUtils.isDomainSupported(url)) {
                    holder.handleNativeInlineLinks(view, url, 0, 0)
                    true
                } else if (Uri.parse(url).scheme == "market") {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        (view.context as Activity).startActivity(intent)
                        true
                    } catch (anfe: ActivityNotFoundException) {
                        // No store app installed: open the web store page instead
                        val id = Uri.parse(url)
                        view.loadUrl("https://play.google.com/store/apps/" + id.host + "?" + id.query)
                        true
                    }
                } else {
                    if (holder.handleInlineDeeplinking(view, url, 0, 0)) {
                        LogUtils.LOGD("WevView:", "Handled:$url")
                        true
                    } else {
                        // Each branch above returns true to stop the WebView loading the URL
                        // itself. Only here, when the holder does not handle the URL, does the
                        // default decide.
                        super.shouldOverrideUrlLoading(view, url)
                    }
                }
            } else {
                UiUtil.showToastS(view.context.resources.getString(R.string.feature_disabled_alert))
                return true
            }
        } else if (url.contains("twitter.com")) {
            openExternalLinks(holder.mContext, url)
            return true
        }
        return holder.handleInlineDeeplinking(view, url, 0, 0)
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val urlNewString = request.url.toString()
        // An empty URL string falls back to the default handling instead of going to the string
        // overload.
        return if (!TextUtils.isEmpty(urlNewString)) {
            shouldOverrideUrlLoading(view, urlNewString)
        } else super.shouldOverrideUrlLoading(view, request)

    }
}
