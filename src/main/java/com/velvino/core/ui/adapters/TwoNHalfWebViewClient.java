package com.velvino.core.ui.adapters;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class TwoNHalfWebViewClient extends WebViewClient {
    public final TwoNHalfImageWidgetAdapter.CustomTwoNHalfImageHolder holder;
    public TwoNHalfWebViewClient(TwoNHalfImageWidgetAdapter.CustomTwoNHalfImageHolder holder) {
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
