/*
 * Glide target that takes the bitmap decoded at the given width and height, runs it through
 * BlurUtils.scaleDownBlur and sets the result on the holder's imgThumbBg.
 */
package com.velvino.core.ui.adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvino.core.ui.BlurUtils

class BlurredBackgroundTarget(width: Int, height: Int, val viewHolder: SliderSpecialCardPagerAdapter.NewsViewHolder) : CustomTarget<Bitmap>(width, height) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        viewHolder.binding.imgThumbBg.setImageBitmap(BlurUtils.scaleDownBlur(resource))
    }
    override fun onLoadCleared(placeholder: Drawable?) {}
}
