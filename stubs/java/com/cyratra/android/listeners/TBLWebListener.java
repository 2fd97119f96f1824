// Stand-in for the recommendation widget SDK's web listener (com.cyratra.android, not served on Maven Central).
// A host overrides the callbacks it handles; the stand-in widgets show no items, so none is called by them.
package com.cyratra.android.listeners;

public abstract class TBLWebListener {
    /** A click on an item; true lets the SDK open it, false means the host handled it. */
    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String originalUrl) {
        return true;
    }
}
