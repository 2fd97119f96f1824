/*
 * Data-binding adapter for the thumbnail attribute: it cancels any pending Picasso load, clears
 * the image, then loads the URL when present.
 */
package com.velsalin.fireworklibrary.adapters

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso

object VideoItemBindingAdapters {

    @JvmStatic
    @BindingAdapter("thumbnail")
    fun setThumbnail(imageView: ImageView, url: String?) {
        Picasso.get().cancelRequest(imageView)
        imageView.setImageResource(0)
        url?.let { Picasso.get().load(it).into(imageView) }
    }

}
