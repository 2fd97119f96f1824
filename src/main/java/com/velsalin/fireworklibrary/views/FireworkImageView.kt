/*
 * An ImageView that loads a thumbnail URL with Glide and sets imageLoaded once a resource is
 * ready. setImageUrl clears the current image and then takes one of two paths: if the radius is
 * positive, it loads with requestOptions, which hold the center-crop and rounded-corner transforms
 * set by setRadius; otherwise it loads the URL with no options. setRadius must therefore be called
 * before setImageUrl for a load to be rounded. The listeners in both paths return false, so Glide
 * still places the drawable or runs its failure handling as usual.
 */
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Custom thumbnail implementation using Glide
 */
class FireworkImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var thumbnailUrl: String? = null
    /**
     * Truncated to an Int before use, both in the path check and as the RoundedCorners radius in
     * pixels.
     */
    private var radius = 0f
    var imageLoaded = false
    /**
     * Each positive setRadius call replaces the transforms held here; the unrounded path never
     * applies these options.
     */
    var requestOptions = RequestOptions()

    fun setImageUrl(imageUrl: String?) {
        // Resource id 0 empties the view, so the old thumbnail does not show while the new one
        // loads.
        setImageResource(0)
        thumbnailUrl = imageUrl
        // Truncation decides the path: a radius of 0.5f becomes 0 and uses the unrounded load.
        if (radius.toInt() > 0) {
            // A null URL in the rounded path cancels any pending Glide request on this view, and
            // nothing new is loaded.
            if (thumbnailUrl == null) Glide.with(context).clear(this)
            thumbnailUrl?.let { url->
                Glide.with(context)
                        .load(url)
                        .apply(requestOptions)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                            ): Boolean {
                                // False lets Glide continue its normal failure handling, such as
                                // showing an error drawable.
                                return false
                            }

                            override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                            ): Boolean {
                                imageLoaded = true
                                // False lets Glide set the drawable into this view itself.
                                return false
                            }

                        })
                        .into(this)
            }
        } else {

            Glide.with(context)
                .load(imageUrl)
                .listener(object: RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        imageLoaded = true
                        return false
                    }

                })
                .into(this)
        }
    }

    /**
     * The view radius for rounded thumbnails
     */
    fun setRadius(radius: Float) {
        this.radius = radius
        if (radius.toInt() > 0) {
            requestOptions = requestOptions.transforms(
                    CenterCrop(), RoundedCorners(this.radius.toInt()))
        }
        // Only redraws; an image that is already showing is not reloaded with the new corners.
        invalidate()
    }
}
