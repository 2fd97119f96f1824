package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.ads.interactivemedia.v3.internal.zzdc;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.zzfma;
import com.google.android.gms.internal.ads.zzfwc;
import com.velvino.core.cube.CubePlaceHolderFragment;
import com.velvino.core.ui.BaseActivity;
import com.cyratra.android.TBLWebView;
import com.cyratra.android.tblweb.TBLWebUnit;
import com.cyratra.android.utils.TBLLogger;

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
     * Must match kind: 0 BaseActivity, 1 CubePlaceHolderFragment, 2 TBLWebView, 3 to 5 the
     * publisher types cast in onRenderProcessGone, 6 zzs. A mismatch throws ClassCastException at
     * the first callback that casts it.
     */
    public final Object target;

    public DispatchingWebViewClient(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {

        switch (kind) {
            default:
                super.onPageFinished(webView, url);
                break;
            case 1:
                CubePlaceHolderFragment.getLoadingView((CubePlaceHolderFragment) target).setVisibility(View.GONE);
                super.onPageFinished(webView, url);
                break;
            case 2:
                super.onPageFinished(webView, url);
                // The superclass runs first. The push command fires only when e(...) is non-null
                // and h(...) accepts this view and url.
                if (TBLWebView.e((TBLWebView) target) != null && TBLWebView.h((TBLWebView) target, webView, url)) {
                    TBLWebView.e((TBLWebView) target).triggerPushCommandAfterReload();
                }
                break;
        }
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
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            case 6:
                zzs adHost = (zzs) target;
                if (url.startsWith(adHost.d())) {
                    return false;
                }
                if (url.startsWith("gmsg://noAdLoaded")) {
                    if (adHost.g() != null) {
                        try {
                            // Each remote call has its own try, so a RemoteException from zzd does
                            // not stop zzc from being sent. b(0) runs afterwards either way.
                            adHost.g().zzd(zzfma.zzd(3, null, null));
                        } catch (RemoteException e) {
                            int ignored = zze.zza;
                            zzo.zzl("#007 Could not call remote method.", e);
                        }
                    }
                    if (adHost.g() != null) {
                        try {
                            adHost.g().zzc(3);
                        } catch (RemoteException e) {
                            int ignored = zze.zza;
                            zzo.zzl("#007 Could not call remote method.", e);
                        }
                    }
                    adHost.b(0);
                } else if (url.startsWith("gmsg://scriptLoadFailed")) {
                    if (adHost.g() != null) {
                        try {
                            adHost.g().zzd(zzfma.zzd(1, null, null));
                        } catch (RemoteException e) {
                            int ignored = zze.zza;
                            zzo.zzl("#007 Could not call remote method.", e);
                        }
                    }
                    if (adHost.g() != null) {
                        try {
                            adHost.g().zzc(0);
                        } catch (RemoteException e) {
                            int ignored = zze.zza;
                            zzo.zzl("#007 Could not call remote method.", e);
                        }
                    }
                    adHost.b(0);
                } else if (url.startsWith("gmsg://adResized")) {
                    if (adHost.g() != null) {
                        try {
                            adHost.g().zzf();
                        } catch (RemoteException e) {
                            int ignored = zze.zza;
                            zzo.zzl("#007 Could not call remote method.", e);
                        }
                    }
                    // The new value for b comes from a(url), parsed from the message itself.
                    adHost.b(adHost.a(url));
                } else if (!url.startsWith("gmsg://")) {
                    if (adHost.g() != null) {
                        try {
                            adHost.g().zzh();
                            adHost.g().zze();
                        } catch (RemoteException e) {
                            int ignored = zze.zza;
                            zzo.zzl("#007 Could not call remote method.", e);
                        }
                    }
                    adHost.e(url);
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
            case 2:
                // Returning false lets the WebView load the click itself when the config is absent
                // or the option is off.
                if (TBLWebView.c((TBLWebView) target) == null || !TBLWebView.c((TBLWebView) target).isOpeningUncaughtMLClicksInCCTabEnabled()) {
                    return false;
                }
                TBLWebUnit tblWebUnit = TBLWebView.b((TBLWebView) target).getTBLWebUnit();
                if (tblWebUnit == null || tblWebUnit.getWebViewManager() == null) {
                    return false;
                }
                tblWebUnit.getWebViewManager().openGoogleAdXClickUrl(webResourceRequest.getUrl().toString());
                return handled;
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (kind) {
            case 2:
                // Funnels the request-based error into the older four-argument overload so both
                // paths share one set of handling.
                onReceivedError(webView, webResourceError.getErrorCode(), webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
                break;
            case 6:
                zzs adHost = (zzs) target;
                if (adHost.g() != null) {
                    try {
                        // Reports the same codes as scriptLoadFailed, 1 and then 0, but does not
                        // call b(0).
                        adHost.g().zzd(zzfma.zzd(1, null, null));
                    } catch (RemoteException e) {
                        int ignored = zze.zza;
                        zzo.zzl("#007 Could not call remote method.", e);
                    }
                }
                if (adHost.g() != null) {
                    try {
                        adHost.g().zzc(0);
                    } catch (RemoteException e) {
                        int ignored = zze.zza;
                        zzo.zzl("#007 Could not call remote method.", e);
                    }
                }
                break;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                break;
        }

    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        switch (kind) {
            case 2:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // A filtered description suppresses every failure callback. Otherwise b(...) takes
                // priority over d(...), and only one of them is notified.
                if (TBLWebView.f((TBLWebView) target).shouldBeFiltered(description)) {
                    TBLLogger.w(TBLWebView.j(), "Filtered received error by description, " + description + ". onAdReceiveFail won't be invoked");
                } else if (TBLWebView.b((TBLWebView) target) != null) {
                    TBLWebView.b((TBLWebView) target).dispatchLoadFailed(description);
                } else if (TBLWebView.d((TBLWebView) target) != null) {
                    TBLWebView.d((TBLWebView) target).preloadedWebViewFailedToLoadResources(webView);
                }
                break;
            default:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                break;

        }
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        switch (kind) {
            case 3:
                com.iab.omid.library.amazon.publisher.b omidPublisher = (com.iab.omid.library.amazon.publisher.b) target;
                Log.w("NativeBridge", "WebView renderer gone: " + renderProcessGoneDetail.toString() + "for WebView: " + webView);
                // The bridge is detached only when the dead renderer belonged to its own WebView.
                // The view is destroyed in any case, and returning true keeps the app process from
                // being killed.
                if (omidPublisher.getWebView() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    omidPublisher.b(null);
                }
                webView.destroy();
                return true;
            case 4:
                zzdc imaPublisher = (zzdc) target;
                String imaTag = "NativeBridge";
                String imaDetail = renderProcessGoneDetail.toString();
                String imaWebView = String.valueOf(webView);
                // 36 is the length of the two fixed parts, 23 for "WebView renderer gone: " and 13
                // for "for WebView: ". The detail and "for" are joined with no space.
                Log.w(imaTag, new StringBuilder(String.valueOf(imaDetail).length() + 36 + imaWebView.length()).append("WebView renderer gone: ").append(imaDetail).append("for WebView: ").append(imaWebView).toString());
                if (imaPublisher.zzd() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    imaPublisher.a(null);
                }
                webView.destroy();
                return true;
            case 5:
                zzfwc adsPublisher = (zzfwc) target;
                String adsTag = "NativeBridge";
                String adsDetail = renderProcessGoneDetail.toString();
                String adsWebView = String.valueOf(webView);
                Log.w(adsTag, new StringBuilder(String.valueOf(adsDetail).length() + 36 + adsWebView.length()).append("WebView renderer gone: ").append(adsDetail).append("for WebView: ").append(adsWebView).toString());
                if (adsPublisher.zzd() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    adsPublisher.a(null);
                }
                webView.destroy();
                return true;
            default:
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
    }
}
