/*
 * WebView client for a two-and-a-half-image widget row. It shows the holder's progress bar when a
 * page starts loading and hides it when loading finishes, after the base class handling runs.
 */
package com.velvino.core.ui.adapters;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class TwoNHalfWebViewClient extends WebViewClient {
    public final TwoNHalfImageWidgetAdapter.CustomTwoNHalfImageHolder holder;
    public TwoNHalfWebViewClient(TwoNHalfImageWidgetAdapter.CustomTwoNHalfImageHolder holder) {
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
