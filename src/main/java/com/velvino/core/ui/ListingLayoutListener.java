/*
 * Runs a one-shot hook after the recycler view's first global layout: it fires the fragment's
 * pending ready callback, if there is one, then clears it and unregisters itself so later layouts
 * trigger nothing.
 */
package com.velvino.core.ui;

import android.view.ViewTreeObserver;

public final class ListingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NewsListingFragment listingFragment;

    public ListingLayoutListener(NewsListingFragment listingFragment) {
        this.listingFragment = listingFragment;
    }

    @Override
    public final void onGlobalLayout() {
        if (listingFragment.mRecycelrViewReadyCallback != null) {
            listingFragment.mRecycelrViewReadyCallback.onLayoutReady();
        }
        listingFragment.mRecycelrViewReadyCallback = null;
        listingFragment.mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
