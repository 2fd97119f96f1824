/*
 * WebView client for a trending widget row. It shows the holder's progress bar when a page starts
 * loading and hides it when loading finishes. The base class handling runs first in each callback.
 */
package com.velvino.core.ui.adapters;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class TrendingWebViewClient extends WebViewClient {
    public final TrendingWidgetAdapter.CustomTrendingHolder trendingHolder;
    public TrendingWebViewClient(TrendingWidgetAdapter.CustomTrendingHolder holder) {
        this.trendingHolder = holder;
    }
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        this.trendingHolder.hideProgressBar();
    }

    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        this.trendingHolder.showProgressBar();
    }
}
