/*
 * A Glide request listener that watches load outcomes without consuming them. Both callbacks
 * return false, so Glide goes on with its default handling on the target.
 */
package com.velvino.core.ui.adapters;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener {

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false lets Glide apply its normal error handling, such as an error
        // placeholder.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                         boolean isFirstResource) {
        // The cast requires the request to produce a Drawable; any other resource type throws
        // ClassCastException here.
        Drawable drawable = (Drawable)resource;
        return false;
    }
}
