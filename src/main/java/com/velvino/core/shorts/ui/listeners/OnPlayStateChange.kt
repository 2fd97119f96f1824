package com.velvino.core.shorts.ui.listeners

/** ExoPlayerManager's player and ad events, handled by ShortsPlayFragment. */
interface OnPlayStateChange {
    fun onPlayComplete()
    fun onPlayerStateReady()
    fun showAdTitle()
    fun hideAdTitle()
    fun sendGA4PlayPauseEvent(action: String)
}
