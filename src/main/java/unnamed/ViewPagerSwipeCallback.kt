package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.velvino.core.analytics.WidgetSwipeTracker
import com.velvino.core.config.model.NewsItems

/**
 * WidgetSwipeTracker's page callback for a ViewPager2 slider: a drag (or a swipe the caller
 * marks) starts a swipe, and the page selected after it is reported once through the swipe gate.
 */
class ViewPagerSwipeCallback(
    private val viewPager: ViewPager2,
    private var navTitle: String?,
    private var secTitle: String?,
    private var widgetTitle: String?,
    private var type: String?,
    private var items: List<NewsItems?>?
) : ViewPager2.OnPageChangeCallback() {
    private val gate = WidgetSwipeTracker.PageSwipeGate()

    fun update(
        navTitle: String?,
        secTitle: String?,
        widgetTitle: String?,
        type: String?,
        items: List<NewsItems?>?
    ) {
        this.navTitle = navTitle
        this.secTitle = secTitle
        this.widgetTitle = widgetTitle
        this.type = type
        this.items = items
        gate.reset()
    }

    fun onUserSwipe() {
        gate.onUserInteraction()
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) gate.onUserInteraction()
    }

    override fun onPageSelected(position: Int) {
        gate.onSettled(
            viewPager.context, navTitle, secTitle, widgetTitle, type, position,
            items?.getOrNull(position)
        )
    }
}
