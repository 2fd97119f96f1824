/*
 * Waits for a pre-draw pass in which the view has a positive height, then unregisters itself and
 * runs the callback once; drawing is never cancelled.
 */
package com.velvino.core.ui.adapters

import android.view.View
import android.view.ViewTreeObserver

class AnimateHeroQuestionsInListener(
    private val view: View,
    private val onReady: () -> Unit
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (view.height > 0) {
            view.viewTreeObserver.removeOnPreDrawListener(this)
            onReady()
        }
        return true
    }
}
