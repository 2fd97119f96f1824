package com.velvino.core.video.videoplayerutil

/** The up-next overlay's buttons, handled by VideoPlayActivity. */
interface VideoUpNextCallback {
    fun onPlayNextClicked(index: Int, isCallFromFullScreen: Boolean)
    fun onWatchMoreClicked(isfullscreen: Boolean)
    fun onCancelClicked()
}
