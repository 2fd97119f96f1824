package unnamed;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvino.core.ui.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * One client serves several owners. Each callback branches on kind, and a kind with no branch
 * there gets the plain WebViewClient behaviour.
 */
public final class DispatchingWebViewClient extends WebViewClient {

    // Selects which owner the callbacks are forwarded to; target is cast accordingly.
    public final int kind;
    /**
     * Must match kind: 0 BaseActivity. A mismatch throws ClassCastException at the first callback
     * that casts it. (The ad-SDK and widget kinds that shared this class come from their own
     * libraries; kind 1's CubePlaceHolderFragment is held by no file.)
     */
    public final Object target;

    public DispatchingWebViewClient(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (kind) {
            case 0:
                // An empty url is not passed to handleWebUrl, yet true is still returned, so for
                // kind 0 the WebView never navigates by itself.
                if (!TextUtils.isEmpty(url)) {
                    try {
                        String decodedUrl = URLDecoder.decode(url, "utf-8");
                        BaseActivity.handleWebUrl((BaseActivity) target, decodedUrl);
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        boolean handled = true;
        switch (kind) {
            case 0:
                String uri = String.valueOf(webResourceRequest.getUrl());
                if (!TextUtils.isEmpty(uri)) {
                    // The String overload always returns true for kind 0, so handled staying true
                    // matches it. A null Uri becomes the non-empty string "null" here and still
                    // goes through.
                    shouldOverrideUrlLoading(webView, uri);
                } else {
                    handled = super.shouldOverrideUrlLoading(webView, webResourceRequest);
                }
                return handled;
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }
}
