/*
 * Callback contract for sharing a ShareItem to a particular destination; two of the four methods
 * also receive a CommentApp.
 */
package com.velvino.core.ui.listener;

import com.velvino.core.share.CommentApp;
import com.velvino.core.share.ShareItem;

public interface OnShareInterface {
    void onShareOnFacebook(ShareItem appItem);
    void onShareOnTwitter(ShareItem appItem,CommentApp commentApp);
    void onShareOnNormal(ShareItem appItem, CommentApp commentApp);
    void onShareOnGooglePlus(ShareItem appItem);
}
