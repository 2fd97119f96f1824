package com.velsalin.fireworklibrary.views

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * The page transformer of a vertical FireworkViewPager: pages move as transformPage
 * (FireworkViewPagerKt) places them.
 */
class VerticalPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        com.velsalin.fireworklibrary.views.transformPage(page, position)
    }
}
