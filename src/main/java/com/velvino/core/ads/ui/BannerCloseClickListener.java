/*
 * Close-button click handler that asks the fragment's mAdUpdateListener to close banner ads, and
 * does nothing when that listener is null.
 */
package com.velvino.core.ads.ui;

import android.view.View;

public final class BannerCloseClickListener implements View.OnClickListener {
    public final BannerAdFragment fragment;

    public BannerCloseClickListener(BannerAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.mAdUpdateListener != null) {
            fragment.mAdUpdateListener.closeBannerAds();
        }
    }
}
