/*
 * Listener for a Taboola classic widget in the story detail holder. Organic item clicks open the
 * click URL in the app through showInAppContent and return false. Sponsored clicks return true
 * with no further action here, and ad receive failures are only logged.
 */
package com.velvino.core.nativedetail.ui.adapter

import android.util.Log
import com.cyratra.android.listeners.TBLClassicListener

internal class EndlessNativeStoryDetailHolderTaboolaMid2Listener(
    private val holder: EndlessNativeStoryDetailHolder
) : TBLClassicListener() {

    override fun onItemClick(
        placementName: String,
        itemId: String,
        clickUrl: String,
        organic: Boolean,
        customData: String
    ): Boolean {
        return if (organic) {
            holder.showInAppContent(clickUrl)
            false
        } else {
            true
        }
    }

    override fun onAdReceiveFail(reason: String) {
        Log.d(EndlessNativeStoryDetailHolder.TAG, "taboolaDidFailAd() called with: taboolaMidWidget , reason = [$reason]")
    }
}
