/*
 * Sizes a card to a square of the given width just before it draws, once, then unregisters itself.
 */
package com.velvino.core.livetv.adapter

import android.view.ViewTreeObserver
import androidx.cardview.widget.CardView

internal class ViewWidthPreDrawListener(private val cardView: CardView, private val width: Int) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val layoutParams = cardView.layoutParams
        layoutParams.height = width
        layoutParams.width = width

        cardView.layoutParams = layoutParams
        // Removing itself limits the resize to one pre-draw, and returning true lets the current
        // draw go ahead.
        cardView.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
