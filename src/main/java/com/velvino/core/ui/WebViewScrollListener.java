/*
 * Scroll observer for a fragment's web view that, outside full-screen mode, shows the top action
 * buttons and enables pull-to-refresh only near the top of the page.
 */
package com.velvino.core.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class WebViewScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final WebViewBaseFragment fragment;

    public WebViewScrollListener(WebViewBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        WebViewBaseFragment fragment = this.fragment;
        if (!fragment.isFullScreen) {
            View view = fragment.vWebView;
            // A missing view counts as scrolled past the top threshold
            int scrollY = (view != null ? view.getScrollY() : 101);
            final View webView = fragment.vWebView;
            if (webView == null || !webView.isAttachedToWindow()) {
                return;
            }
            // Below 100 pixels of scroll, on a URL that is not excluded, both are turned on; for
            // example scrollY 40 enables them, while scrollY 100 disables them.
            if (scrollY < 100 && !WebViewBaseFragment.isExcludedUrl(fragment.vWebView.getUrl())) {
                fragment.showTopActionButtons(true);
                fragment.enablePullToRefresh();
            } else {
                fragment.disablePullToRefresh();
                fragment.showTopActionButtons(false);
            }
        }
    }
}
