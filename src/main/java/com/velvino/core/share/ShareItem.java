package com.velvino.core.share;

import android.net.Uri;

/**
 * Holds one item to share: its title, link, description, category, id, type and an optional
 * screenshot.
 */
public class ShareItem {
    public String title;
    public String link;
    public String desc;
    public String category;
    public String itemID;
    public String itemType;
    public Uri imageUri;
}
