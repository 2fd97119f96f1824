/*
 * Glide target that waits for a story bitmap to decode. For video cards it first sizes the player
 * view to the bitmap's aspect ratio. It then tints the card and its bottom gradient with a vibrant
 * color taken from the bitmap.
 */
package com.velvino.core.ui.adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvino.core.utils.createBottomGradient
import com.velvino.core.utils.getVibrantColor

class BackgroundColorTarget(
    private val isVideo: Boolean,
    private val holder: VerticalCardViewHolder,
    private val cardHolder: VerticalCardViewHolder
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (isVideo) {
            // Height follows screen width: a 640×360 bitmap gives a ratio of 0.5625, so on a
            // 1080-pixel-wide screen the player becomes 607 pixels tall.
            val ratio = resource.height.toFloat() / resource.width
            val videoHeight = (holder.screenWidth * ratio).toInt()
            holder.binding.playerView.layoutParams = holder.binding.playerView.layoutParams.apply {
                height = videoHeight
            }
        }
        val color = getVibrantColor(resource)
        cardHolder.binding.cardView.setCardBackgroundColor(color)
        val gradientDrawable = createBottomGradient(color)
        cardHolder.binding.gradientView.background = gradientDrawable
    }
    override fun onLoadCleared(placeholder: Drawable?) {}
}
