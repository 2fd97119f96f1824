// Stand-in for the Taboola SDK's TBLSdkDetailsHelper (com.cyratra.android.utils), missing from the in-tree copy.
package com.cyratra.android.utils;

import android.content.Context;

public final class TBLSdkDetailsHelper {
    private TBLSdkDetailsHelper() {
    }

    /** The display's height in pixels. */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
