// Stand-in for the Google Mobile Ads SDK's native ad (play-services-ads), not served on Maven Central.
// No native ad is ever loaded here (requests end in no fill); the type carries the app's callbacks.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import java.util.List;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract List<Image> getImages();

    public abstract void destroy();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
