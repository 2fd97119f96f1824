/*
 * Handles item clicks: an organic item with a URL opens inside the fragment and returns false, and
 * every other click returns true.
 */
package com.velvino.core.livetv.ui

import com.cyratra.android.listeners.TBLClassicListener

class LiveTvHomeFragmentCreateBottomTaboola(val fragment: LiveTvHomeFragment):
    TBLClassicListener() {
    override fun onItemClick(placementName: String?, itemId: String?, clickUrl: String?, isOrganic: Boolean, customData: String?): Boolean {
        if (isOrganic && clickUrl != null) {
            fragment.showInAppContent(clickUrl)
            return false
        }
        return true
    }
}
