/*
 * Builds the Cast media description for one buffered MP4 movie, with a title, a subtitle and up to
 * two poster images.
 */
package com.velvino.core.util;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

/**
 * Utils class to be used for all Google Chromecast related code utilities
 */

public class ChromecastUtil {

    public static MediaInfo createMediaInfo(String url, String title, String subTitle, String coverUrl, String largeImageUrl) {
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, subTitle);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title);
        // Null or empty image URLs are skipped; when both are given, the cover is added before the
        // large image, so it comes first in the image list.
        if (!TextUtils.isEmpty(coverUrl)) {
            movieMetadata.addImage(new WebImage(Uri.parse(coverUrl)));
        }
        if (!TextUtils.isEmpty(largeImageUrl)) {
            movieMetadata.addImage(new WebImage(Uri.parse(largeImageUrl)));
        }

        // The stream type and content type are fixed, whatever the URL points to.
        return new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("video/mp4")
                .setMetadata(movieMetadata).build();
    }

}
