/*
 * Relays Taboola classic-unit callbacks for a photo or video ad row back to its holder, and acts
 * only when the holder's click listener is set. On load success or failure it tells that listener,
 * hides the holder's loader and resets the card height through the holder. On an organic item
 * click it plays a haptic on the view and forwards the view's tag and the item URL.
 */
package com.velvino.core.ads.taboola;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.velvino.core.utils.AppUtilsKt;
import com.cyratra.android.listeners.TBLClassicListener;

public final class PhotoVideoTaboolaListener extends TBLClassicListener {
    public final PhotoVideoAdsItemHolder holder;
    public final View view;

    public PhotoVideoTaboolaListener(PhotoVideoAdsItemHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onAdReceiveFail(String errorMessage) {
        if (holder.clickListner != null) {
            holder.clickListner.onTaboolaAdFailedToLoad();
            holder.loader.setVisibility(View.GONE);
            PhotoVideoAdsItemHolder.resetCardHeight(holder);

        }
    }

    @Override
    public final void onAdReceiveSuccess() {
        if (holder.clickListner != null) {
            holder.clickListner.onTaboolaAdLoaded();
            holder.loader.setVisibility(View.GONE);
            PhotoVideoAdsItemHolder.resetCardHeight(holder);

        }
    }

    @Override
    public final boolean onItemClick(String itemId, String placement, String itemUrl, boolean isOrganic, String itemType) {
        if (isOrganic) {
            if (holder.clickListner != null) {
                AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
                // The view's tag is cast to Integer, so it must be set as an Integer before a
                // click, or the cast throws.
                holder.clickListner.onTaboolaAdClicked((Integer) view.getTag(), -1, itemUrl);
            }
            return false; // click handled by the app
        }
        // Organic clicks return false even when no listener is set, so such a click is then
        // neither forwarded nor left to the SDK.
        return true; // let the SDK handle the click
    }
}
