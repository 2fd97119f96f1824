package com.velvino.core.nativedetail.util;

import android.os.AsyncTask;
import android.widget.LinearLayout;

import com.velvino.core.nativedetail.dto.InstagramItem;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.views.InstagramView;

import unnamed.InstagramLoadTask;

/**
 * Instagram posts inside a story: the post page is read in the background (InstagramLoadTask) and
 * shown natively (image or video, with its caption); when it cannot be read, the post shows in a
 * web view.
 */
public class InstagramUtils {
    private static final String CONTENT = "content=\"";

    public static void loadInstagrams(String postUrl, LinearLayout container, InstagramView instagramView, String caption,
                                      BaseFragment.HtmlParserListner listener, String embedHtml,
                                      BaseFragment.OnInlinelinkClickListner linkClickListner) {
        new InstagramLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                postUrl, instagramView, caption, listener, postUrl, container, linkClickListner);
    }

    /** The post's Open Graph title, image, description and (when it is a video) video URL. */
    public static InstagramItem a(String htmlData) {
        InstagramItem item = new InstagramItem();
        item.title = metaContent(htmlData, "<meta property=\"og:title\"");
        item.thumbnail_url = metaContent(htmlData, "<meta property=\"og:image\"");
        item.description = metaContent(htmlData, "<meta property=\"og:description");
        item.videoUrl = metaContent(htmlData, "<meta property=\"og:video\"");
        return item;
    }

    private static String metaContent(String htmlData, String tag) {
        int start = htmlData.indexOf(tag);
        if (start < 0) {
            return null;
        }
        start = htmlData.indexOf(CONTENT, start);
        int end = htmlData.indexOf("\"", start + CONTENT.length());
        return start < 0 || end < 0 ? null : htmlData.substring(start + CONTENT.length(), end);
    }
}
