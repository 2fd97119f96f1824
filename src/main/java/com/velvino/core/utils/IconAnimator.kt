package com.velvino.core.utils

import android.view.View

/** Small attention effects on icons. */
object IconAnimator {

    /** A quick grow-and-settle pulse. */
    fun playShine(view: View) {
        view.animate().cancel()
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
        }.start()
    }
}
