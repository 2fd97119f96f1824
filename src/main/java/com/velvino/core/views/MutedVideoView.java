/*
 * Silences a VideoView's playback: each constructor installs a prepared listener that sets the
 * media player's volume to zero, so the video starts without sound.
 */
package com.velvino.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that plays its video without sound (a news widget's preview).
 */
public class MutedVideoView extends VideoView {
    public MutedVideoView(Context context) {
        super(context);
        mute();
    }

    public MutedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mute();
    }

    public MutedVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mute();
    }

    private void mute() {
        // The player can only take a volume once it is prepared, so the volume is set here on both
        // channels. A later setOnPreparedListener call replaces this listener, and the video then
        // keeps its sound.
        setOnPreparedListener(player -> player.setVolume(0f, 0f));
    }
}
