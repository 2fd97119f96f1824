/*
 * Listener for another Taboola classic widget in the story detail holder. Organic item clicks open
 * the click URL through showInAppContent and return false, and sponsored clicks return true
 * without other action. Failures are logged, and a successful ad receive does nothing.
 */
package com.velvino.core.nativedetail.ui.adapter

import android.util.Log
import com.cyratra.android.listeners.TBLClassicListener

internal class EndlessNativeStoryDetailHolderTaboolaMid3Listener(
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

    override fun onAdReceiveSuccess() {}
}
