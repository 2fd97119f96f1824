/*
 * Handles a native ad load result for a NativeAdFragment: a null ad shows the fallback and hides
 * the loader, while a real ad marks ads as loaded, hides the loader and renders it.
 */
package com.velvino.core.ui;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadListener implements BaseFragment.NativeAdListener {
    public final NativeAdFragment fragment;

    public NativeAdLoadListener(NativeAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdLoadSuccess(NativeAd nativeAd) {
        if (nativeAd == null) {
            int default_fragment_type = NativeAdFragment.DEFAULT_FRAGMENT_TYPE;
            fragment.showNdtvAdFallback();
            fragment.hideLoader();
            return;
        }
        NativeAdFragment.markNativeAdsLoaded(fragment);
        fragment.hideLoader();
        NativeAdFragment.showNativeAd(fragment, nativeAd);
    }
}
