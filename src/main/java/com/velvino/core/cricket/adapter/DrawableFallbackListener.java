/*
 * Glide request listener that observes both outcomes without consuming either: each callback
 * returns false, so Glide still delivers the loaded resource to the target or runs its normal
 * failure handling.
 */
package com.velvino.core.cricket.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DrawableFallbackListener implements RequestListener {
    @Override
    public final boolean onResourceReady(final Object resource, final Object model, final Target target, final DataSource dataSource, final boolean isFirstResource) {
        // Casting presumes the listener is attached to a Drawable request.
        final Drawable drawable = (Drawable)resource;
        return false;
    }

    @Override
    public final boolean onLoadFailed(final GlideException glideException, final Object model, final Target target, final boolean isFirstResource) {
        return false;
    }
}
