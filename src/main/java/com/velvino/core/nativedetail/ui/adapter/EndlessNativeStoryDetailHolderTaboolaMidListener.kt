/*
 * Listener for the main mid-story Taboola classic widget. An organic click hands its URL to the
 * holder's showInAppContent and returns false, while a sponsored click returns true with no other
 * action. A failed ad receive is logged under the holder's tag, and a successful one does nothing.
 */
package com.velvino.core.nativedetail.ui.adapter

import android.util.Log
import com.cyratra.android.listeners.TBLClassicListener

class EndlessNativeStoryDetailHolderTaboolaMidListener(
    private val holder: EndlessNativeStoryDetailHolder
) : TBLClassicListener() {

    override fun onAdReceiveFail(reason: String) {
        Log.d(
            EndlessNativeStoryDetailHolder.TAG,
            "taboolaDidFailAd() called with: taboolaMidWidget , reason = [$reason]"
        )
    }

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

    override fun onAdReceiveSuccess() {
    }
}
