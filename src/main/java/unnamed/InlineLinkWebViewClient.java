/*
 * Drives a progress bar from WebView page events and diverts taps on links to a fixed set of five
 * host prefixes to a listener. The bar is shown when a page starts and hidden when it finishes or
 * fails, and each step is skipped when the bar is null. Both shouldOverrideUrlLoading overloads
 * test the URL against those prefixes. On a match, with a listener present, they hand the URL to
 * onEmbedLinkClicked and return true, so the WebView does not load it itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.velvino.core.nativedetail.io.NativeVideoUtils;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;

public final class InlineLinkWebViewClient extends WebViewClient {
    public final ProgressBar progressBar;
    public final BaseFragment.OnInlinelinkClickListner listener;
    public InlineLinkWebViewClient(ProgressBar progressBar, BaseFragment.OnInlinelinkClickListner listener) {
        super();
        this.progressBar = progressBar;
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The request-based error callback is reduced to the older code, description and URL
        // overload, so failures hide the bar through one path.
        onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
        // String.valueOf turns a null URI into the text "null", which matches none of the prefixes
        // instead of throwing.
        String url = String.valueOf(webResourceRequest.getUrl());
        if (listener != null && (url.contains("https://www.twitter.com") || url.contains("https://twitter.com") || url.contains("https://www.kooapp.com") || url.contains("https://kooapp.com") || url.contains("https://truthsocial.com") && webResourceRequest.hasGesture())) {
            LogUtils.LOGD(NativeVideoUtils.getLogTag(), "Inline linkClicked");
            listener.onEmbedLinkClicked(url);
            return true;
        }

        // Returning false lets the WebView load every other URL itself, and every URL at all when
        // no listener is set.
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        LogUtils.LOGD("Webview Error", "Reload Webview");
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (listener != null && (url.contains("https://www.twitter.com") || url.contains("https://twitter.com") || url.contains("https://www.kooapp.com") || url.contains("https://kooapp.com") || url.contains("https://truthsocial.com"))) {
            LogUtils.LOGD(NativeVideoUtils.getLogTag(), "Inline linkClicked");
            listener.onEmbedLinkClicked(url);
            return true;
        }

        return false;
    }

}
