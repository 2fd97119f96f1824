package com.velvino.core.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * The zoom-out page change of ZoomOutPageTransformerNew, for a (first version) ViewPager.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        ZoomOutPageTransformerNew.zoomOut(page, position);
    }
}
