/*
 * Plays the video whose URL is the data URI of the launching intent.
 */
package com.velvino.core.ui;

public class DeeplinkPlaybackActivity extends PlaybackActivity{
    @Override
    protected void setNewsItem() {
        // Requires the intent to carry a data URI, such as one from a deep link.
        getMNewsItem().setVideoUrl(getIntent().getData().toString());
    }
}
