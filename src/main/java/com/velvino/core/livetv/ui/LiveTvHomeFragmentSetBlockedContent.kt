/*
 * Listens to Glide drawable loads without handling them. Returning false from both callbacks lets
 * Glide go on with its usual handling, such as an error drawable on failure or setting the
 * resource on the target.
 */
package com.velvino.core.livetv.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class LiveTvHomeFragmentSetBlockedContent : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
