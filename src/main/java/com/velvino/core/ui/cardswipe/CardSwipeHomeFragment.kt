package com.velvino.core.ui.cardswipe

import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.ui.BaseFragment

/**
 * The card-swipe home, parent of the card pages (story, web page, Shorts video). Its pages report
 * to Marfeel the screen the reader came from.
 */
class CardSwipeHomeFragment : BaseFragment() {

    /** The source the reader came from, once; none when it is this screen itself. */
    fun resolveMarfeelRecirculationSource(): String? =
        MarfeelAnalyticsHandler.resolveRecirculationSource(SCREEN_NAME, null)

    companion object {
        const val SCREEN_NAME = "Card Swipe"
    }
}
