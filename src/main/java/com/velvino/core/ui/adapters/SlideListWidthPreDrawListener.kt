package com.velvino.core.ui.adapters

import android.view.View
import android.view.ViewTreeObserver
import com.velvino.core.utils.LogUtils

class SlideListWidthPreDrawListener(
    private val view: View,
    private val width: Int
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Applies the width once before the next draw and then removes itself. Returning true lets
     * that draw proceed.
     */
    override fun onPreDraw(): Boolean {
        val layoutParams = this.view.layoutParams
        layoutParams.width = width
        LogUtils.LOGD("Slide", "Screen Width:" + width)
        this.view.layoutParams = layoutParams
        this.view.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
