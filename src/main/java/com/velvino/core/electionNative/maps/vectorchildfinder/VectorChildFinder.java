package com.velvino.core.electionNative.maps.vectorchildfinder;

import android.content.Context;
import android.widget.ImageView;

import com.velvino.core.utils.LogUtils;

/**
 * Shows a vector drawable in an ImageView and finds its groups by name, so their paths can be
 * recoloured in place. A resource
 * that is no vector is shown as it is, and then holds no groups.
 */
public class VectorChildFinder {

    private VectorDrawableCompat mVector;

    public VectorChildFinder(Context context, int vectorRes, ImageView imageView) {
        try {
            mVector = VectorDrawableCompat.create(context.getResources(), vectorRes);
            imageView.setImageDrawable(mVector);
        } catch (Exception e) {
            LogUtils.LOGD("VectorChildFinder", "not a vector: " + e);
            imageView.setImageResource(vectorRes);
        }
    }

    public VectorDrawableCompat.VGroup findGroupByName(String name) {
        return mVector == null ? null : mVector.findGroup(mVector.root(), name);
    }
}
