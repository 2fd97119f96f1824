/*
 * Links a WebView's page loading to a CustomBreakingHolder's progress bar: the bar is shown when a
 * page starts and hidden when it finishes. Each step runs after the default WebViewClient
 * handling.
 */
package com.velvino.core.ui.adapters;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ProgressWebViewClient extends WebViewClient {

    /**
     * This is the holder whose progress bar follows the page load; it is fixed for the client's
     * whole life.
     */
    public final BreakingWidgetAdapter.CustomBreakingHolder holder;

    public ProgressWebViewClient(BreakingWidgetAdapter.CustomBreakingHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onPageStarted(WebView webView,
                                    String s,
                                    Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        holder.showProgressBar();
    }

    @Override
    public final void onPageFinished(WebView webView,
                                     String s) {
        super.onPageFinished(webView, s);
        holder.hideProgressBar();
    }
}
