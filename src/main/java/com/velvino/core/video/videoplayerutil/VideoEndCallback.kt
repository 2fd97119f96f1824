package com.velvino.core.video.videoplayerutil

/** Told when the player reaches the end of a video. */
interface VideoEndCallback {
    fun onVideoEnd(isFullscreen: Boolean)
}
