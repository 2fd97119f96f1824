/*
 * Glide request listener for the team B flag load in a live-match row. Returning false from both
 * callbacks leaves the event unconsumed, so Glide sets the loaded drawable on the target itself or
 * handles a failure in its normal way.
 */
package com.velvino.core.cricket.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class LiveTeamBFlagListener implements RequestListener {
    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
