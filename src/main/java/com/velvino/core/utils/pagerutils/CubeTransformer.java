/*
 * Rotates each ViewPager page about the edge it shares with its neighbour, so two sliding pages
 * fold like adjacent faces of a cube; pages fully off screen are made transparent.
 */
package com.velvino.core.utils.pagerutils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Turns pages like the faces of a cube as they slide. */
public class CubeTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ROTATION = 90f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        page.setAlpha(1f);
        page.setPivotX(position < 0 ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() * 0.5f);
        // E.g. position -0.5 gives -45°.
        page.setRotationY(MAX_ROTATION * position);
    }
}
