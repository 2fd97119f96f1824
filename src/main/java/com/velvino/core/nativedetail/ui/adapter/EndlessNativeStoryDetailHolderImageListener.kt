/*
 * A Glide drawable request listener whose two callbacks both return false. Glide then handles a
 * loaded image or a load failure in its default way, with no extra step in the story holder.
 */
package com.velvino.core.nativedetail.ui.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class EndlessNativeStoryDetailHolderImageListener : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        return false
    }
}
