package com.velvino.core.ui.adapters;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the holder's progress bar while a page loads and hides it once loading finishes.
 */
public final class TwoImageWebViewClient extends WebViewClient {
    public final TwoImageWidgetAdapter.CustomTwoImageHolder holder;

    public TwoImageWebViewClient(TwoImageWidgetAdapter.CustomTwoImageHolder holder) {
        this.holder = holder;
    }

    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.holder.hideProgressBar();
    }

    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        this.holder.showProgressBar();
    }
}
