/*
 * Listens to the Taboola unit that TaboolaItemHolder.setClassicTaboolaAdsInCardList builds. It
 * logs load success and failure without touching the row, sends organic item clicks to the
 * holder's click listener with the row's tag and URL, and returns true for other clicks so the SDK
 * handles them.
 */
package com.velvino.core.ads.taboola;

import android.util.Log;

import com.cyratra.android.listeners.TBLClassicListener;

public final class TaboolaCardListener extends TBLClassicListener {
    public final TaboolaItemHolder holder;

    public TaboolaCardListener(TaboolaItemHolder holder) {
        this.holder = holder;
    }


    @Override
    public final void onAdReceiveSuccess() {
        super.onAdReceiveSuccess();
        Log.d("taboolaItemAds", "taboolaDidReceiveAd() called with: taboolaMidWidget");
    }

    @Override
    public final void onAdReceiveFail(String errorMessage) {
        Log.d("taboolaItemAds", "taboolaDidFailAd() called with: taboolaMidWidget , reason = [" + errorMessage + "]");
    }

    @Override
    public final boolean onItemClick(String itemId, String placement, String itemUrl, boolean isOrganic, String itemType) {
        if (isOrganic) {
            // Both the listener and the tag must be present; the tag is cast to Integer, so it has
            // to be an Integer.
            if (TaboolaItemHolder.getClickListener(holder) != null && holder.itemView.getTag() != null) {
                TaboolaItemHolder.getClickListener(holder).onTaboolaAdClicked((Integer) holder.itemView.getTag(), -1, itemUrl);
            }
            return false;
        }
        return true;
    }
}
