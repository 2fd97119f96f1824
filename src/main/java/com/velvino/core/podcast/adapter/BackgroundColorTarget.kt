/*
 * Glide bitmap target that tints a list item from its loaded thumbnail: the bitmap's average color
 * goes through boostColorBrightness(0.1f), fills the item layout, and seeds the bottom gradient on
 * the gradient view.
 */
package com.velvino.core.podcast.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvino.core.utils.boostColorBrightness
import com.velvino.core.utils.createBottomGradient
import com.velvino.core.utils.getAverageColor

class BackgroundColorTarget(
    private var itemLayout: RelativeLayout,
    private var gradientView: View
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        val averageColor = resource.getAverageColor()
        val brightenedColor = averageColor.boostColorBrightness(0.1f)
        itemLayout.setBackgroundColor(brightenedColor)
        val gradientDrawable = createBottomGradient(brightenedColor)
        gradientView.background = gradientDrawable
    }

    /**
     * Nothing is reset here, so an earlier bitmap's colors stay until the next load, or until the
     * adapter nulls both backgrounds for items without a thumbnail.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
