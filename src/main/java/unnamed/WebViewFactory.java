/*
 * Builds a new wrapped web view on each zza_3 call from the sixteen values captured at
 * construction. It tags the thread's network traffic for the duration of the build and creates a
 * d0 around a zzcmw context wrapper. That view is wrapped in a zzclq, which then receives a web
 * view client from zzt.zzf().zzb and a zzckt chrome client. createFlag reaches only the d0
 * constructor, and clientFlag reaches only the client factory.
 */
package unnamed;

import android.content.Context;
import android.net.TrafficStats;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzn;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbap;
import com.google.android.gms.internal.ads.zzbhp;
import com.google.android.gms.internal.ads.zzbjx;
import com.google.android.gms.internal.ads.zzckt;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzclq;
import com.google.android.gms.internal.ads.zzcmw;
import com.google.android.gms.internal.ads.zzcne;
import com.google.android.gms.internal.ads.zzdzl;
import com.google.android.gms.internal.ads.zzekr;
import com.google.android.gms.internal.ads.zzfkf;
import com.google.android.gms.internal.ads.zzfki;
import com.google.android.gms.internal.ads.zzflc;
import com.google.android.gms.internal.ads.zzgub;

public final class WebViewFactory implements zzgub {
    private final Context context;
    private final zzcne webView;
    private final String baseUrl;
    private final boolean createFlag;
    private final boolean clientFlag;
    private final zzbap webViewSettings;
    private final zzbjx webViewOptions;
    private final VersionInfoParcel versionInfo;
    private final zzn adsInternal;
    private final com.google.android.gms.ads.internal.zza adListener;
    private final zzbhp webViewClientDelegate;
    private final zzfkf adConfiguration;
    private final zzfki adRequest;
    private final zzflc adTracking;
    /**
     * Passed only to the zzclq wrapper.
     */
    private final zzdzl wrapperDependency;
    /**
     * Passed only to the client factory.
     */
    private final zzekr clientDependency;

    public WebViewFactory(Context context, zzcne webView, String baseUrl, boolean createFlag, boolean clientFlag, zzbap webViewSettings, zzbjx webViewOptions, VersionInfoParcel versionInfo, zzn adsInternal, com.google.android.gms.ads.internal.zza adListener, zzbhp webViewClientDelegate, zzfkf adConfiguration, zzfki adRequest, zzflc adTracking, zzdzl wrapperDependency, zzekr clientDependency) {
        this.context = context;
        this.webView = webView;
        this.baseUrl = baseUrl;
        this.createFlag = createFlag;
        this.clientFlag = clientFlag;
        this.webViewSettings = webViewSettings;
        this.webViewOptions = webViewOptions;
        this.versionInfo = versionInfo;
        this.adsInternal = adsInternal;
        this.adListener = adListener;
        this.webViewClientDelegate = webViewClientDelegate;
        this.adConfiguration = adConfiguration;
        this.adRequest = adRequest;
        this.adTracking = adTracking;
        this.wrapperDependency = wrapperDependency;
        this.clientDependency = clientDependency;
    }

    @Override
    public final Object zza_3() {
        zzcne webView = this.webView;
        String baseUrl = this.baseUrl;
        boolean createFlag = this.createFlag;
        boolean clientFlag = this.clientFlag;
        zzekr clientDependency = this.clientDependency;
        zzdzl wrapperDependency = this.wrapperDependency;
        zzn adsInternal = this.adsInternal;
        com.google.android.gms.ads.internal.zza adListener = this.adListener;
        zzbhp webViewClientDelegate = this.webViewClientDelegate;
        zzfkf adConfiguration = this.adConfiguration;
        zzfki adRequest = this.adRequest;
        zzflc adTracking = this.adTracking;
        zzbap webViewSettings = this.webViewSettings;
        zzbjx webViewOptions = this.webViewOptions;
        VersionInfoParcel versionInfo = this.versionInfo;
        Context context = this.context;
        zzcku webViewWrapper;
        try {
            // Traffic on this thread during construction is counted under tag 264.
            TrafficStats.setThreadStatsTag(264);
            // touches d0 so its static state is initialised
            int staticState = com.google.android.gms.internal.ads.d0.zza;
            zzcmw contextWrapper = new zzcmw(context);
            com.google.android.gms.internal.ads.d0 innerWebView = new com.google.android.gms.internal.ads.d0(contextWrapper, webView, baseUrl, createFlag, webViewSettings, webViewOptions, versionInfo, adsInternal, adListener, webViewClientDelegate, adConfiguration, adRequest, adTracking);
            // The client and chrome client are installed on the wrapper rather than on the inner
            // d0.
            webViewWrapper = new zzclq(innerWebView, wrapperDependency);
            // The client is built only after the wrapper exists, because the wrapper itself is
            // passed to the factory.
            webViewWrapper.setWebViewClient(zzt.zzf().zzb(webViewWrapper, webViewClientDelegate, clientFlag, clientDependency));
            webViewWrapper.setWebChromeClient(new zzckt(webViewWrapper));
        } finally {
            // The tag is cleared even when construction throws, so a failure cannot leave it set
            // on the thread. The exception still propagates.
            TrafficStats.clearThreadStatsTag();
        }
        // The wrapper is returned typed as Object, as the zzgub interface requires.
        return webViewWrapper;
    }
}
