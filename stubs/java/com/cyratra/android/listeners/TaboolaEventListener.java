// Stand-in for the older Taboola SDK's TaboolaEventListener (com.cyratra.android.listeners), missing from the in-tree copy.
package com.cyratra.android.listeners;

import com.cyratra.android.TaboolaWidget;

public interface TaboolaEventListener {
    /** Returns true to let the SDK open the item itself. */
    boolean taboolaViewItemClickHandler(String url, boolean isOrganic);

    void taboolaViewResizeHandler(TaboolaWidget widget, int height);
}
