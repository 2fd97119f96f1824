package com.velvino.core.ui.compose

/**
 * Which full-screen overlays have been opened in this process.
 */
object Active {
    /** Set once a hero image viewer has been shown. */
    @JvmField
    var heroImageViewer: Boolean = false
}
