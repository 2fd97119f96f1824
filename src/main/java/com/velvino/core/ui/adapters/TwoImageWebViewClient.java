/*
 * WebView client for a two-image widget row. It shows the holder's progress bar when a page starts
 * loading and hides it when loading finishes, after the base class handling runs.
 */
package com.velvino.core.ui.adapters;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class TwoImageWebViewClient extends WebViewClient {
    public final TwoImageWidgetAdapter.CustomTwoImageHolder holder;

    public TwoImageWebViewClient(TwoImageWidgetAdapter.CustomTwoImageHolder holder) {
        this.holder = holder;
    }

    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        this.holder.hideProgressBar();
    }

    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        this.holder.showProgressBar();
    }
}
