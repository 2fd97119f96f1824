package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The app's web view: a WebView with the mixed-content and cookie switches its screens set.
 */
public class VideoEnabledWebview extends WebView {

    public VideoEnabledWebview(Context context) {
        super(context);
    }

    public VideoEnabledWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    private String mWebUrl;

    /** The page this web view shows, kept for the screens that share or report it. */
    public void setWebUrl(String webUrl) {
        mWebUrl = webUrl;
    }

    /** Pauses, resumes and destroys the web view with the fragment that holds it. */
    public void initLifeCycleListner(androidx.fragment.app.Fragment fragment, final VideoEnabledWebview webView) {
        fragment.getLifecycle().addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
            @Override
            public void onResume(androidx.lifecycle.LifecycleOwner owner) {
                webView.onResume();
            }

            @Override
            public void onPause(androidx.lifecycle.LifecycleOwner owner) {
                webView.onPause();
            }

            @Override
            public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
                webView.destroy();
            }
        });
    }
}
