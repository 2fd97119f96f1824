/*
 * Listens to the Taboola unit that TaboolaItemHolder.setClassicTaboolaAdsInList registers on the
 * page. Success and failure are only logged; organic item clicks go to the holder's click listener
 * with the row's tag and URL; any other click returns true so the SDK handles it.
 */
package com.velvino.core.ads.taboola;

import android.util.Log;

import com.cyratra.android.listeners.TBLClassicListener;

public final class TaboolaMidWidgetListener extends TBLClassicListener {
    public final TaboolaItemHolder holder;

    public TaboolaMidWidgetListener(TaboolaItemHolder holder) {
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
            // The listener and the tag must both be present; the tag is cast to Integer, and false
            // is returned even when nothing is forwarded.
            if (TaboolaItemHolder.getClickListener(holder) != null && holder.itemView.getTag() != null) {
                TaboolaItemHolder.getClickListener(holder).onTaboolaAdClicked((Integer) holder.itemView.getTag(), -1, itemUrl);
            }
            return false;
        }
        return true;
    }
}
