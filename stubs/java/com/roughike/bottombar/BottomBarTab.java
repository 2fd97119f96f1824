// Stand-in for roughike's BottomBar tab (com.roughike:bottom-bar), not served on Maven Central.
package com.roughike.bottombar;

import android.graphics.drawable.Drawable;

public class BottomBarTab {
    final Drawable icon;
    final int iconResource;
    final String title;

    public BottomBarTab(Drawable icon, String title) {
        this.icon = icon;
        this.iconResource = 0;
        this.title = title;
    }

    /** iconResource 0: no icon. */
    public BottomBarTab(int iconResource, String title) {
        this.icon = null;
        this.iconResource = iconResource;
        this.title = title;
    }
}
