package com.velvino.core.shorts.ui.listeners

/** The Shorts host moves to the given page when a Short has played to its end. */
interface OnChangeVodPositionListener {
    fun onVideoCompleted(position: Int)
}
