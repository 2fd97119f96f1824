/*
 * Mutable holder for one share target: its launch component names, icon, label and an SDK presence
 * flag.
 */
package com.velvino.core.share;

import android.graphics.drawable.Drawable;

public class ShareApp {
    public String activityName;
    public String packageName;
    public Drawable icon;
    public String title;
    public boolean isSdkPresent;
}
