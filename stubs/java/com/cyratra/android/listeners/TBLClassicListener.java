// Stand-in for the Taboola SDK's TBLClassicListener (com.cyratra.android.listeners), missing from the in-tree copy.
package com.cyratra.android.listeners;

public abstract class TBLClassicListener {
    /** Returns true to let the SDK open the item itself. */
    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String customData) {
        return true;
    }

    public void onAdReceiveSuccess() {
    }

    public void onAdReceiveFail(String error) {
    }
}
