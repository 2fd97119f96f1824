package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvino.core.ui.adapters.WebPageHolder;
import com.velvino.core.utils.UrlUtils;

/**
 * Client of a web page card with inline links. A link the user taps (the hit test found page
 * content) on a supported domain opens natively through handleNativeInlineLinks; other tapped
 * links go through handleInlineDeeplinking. Loads the page starts itself (redirects, scripts)
 * stay in the WebView.
 */
public final class InlineWebViewClient extends WebViewClient {
    public final WebPageHolder holder;

    public InlineWebViewClient(WebPageHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebView.HitTestResult hit = view.getHitTestResult();
        if (url == null || hit == null || hit.getType() <= 0) {
            return false;
        }
        if (UrlUtils.isDomainSupported(url)) {
            holder.handleNativeInlineLinks(view, url, 0, 0);
            return true;
        }
        return holder.handleInlineDeeplinking(view, url, 0, 0);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
