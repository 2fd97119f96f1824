// Stand-in for the Google Mobile Ads SDK's MobileAds entry point (play-services-ads), not served on Maven Central.
// Initialisation completes at once (posted on the main looper) with no mediation adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static boolean appMuted;

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    public static void registerWebView(WebView webView) {
    }
}
