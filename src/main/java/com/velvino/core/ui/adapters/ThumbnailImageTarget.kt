package com.velvino.core.ui.adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Decodes at the given width×height and sets the result on the holder's imgThumb. Clearing shows
 * the placeholder.
 */
class ThumbnailImageTarget(width: Int, height: Int, val viewHolder: SliderSpecialCardPagerAdapter.NewsViewHolder) : CustomTarget<Bitmap>(width, height) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        viewHolder.binding.imgThumb.setImageBitmap(resource)
    }
    override fun onLoadCleared(placeholder: Drawable?) {
        viewHolder.binding.imgThumb.setImageDrawable(placeholder)
    }
}
