/*
 * Reports a GA4 "widget_swipe" event when a horizontal card slider settles on a card. The attach
 * functions store one RecyclerSwipeScrollListener or ViewPagerSwipeCallback per view under the
 * widget_swipe_tracker_tag view tag. A later attach on the same view updates the stored object
 * instead of registering another one. resolveSettledPosition finds the settled card, PageSwipeGate
 * filters out page changes the user did not cause, and fireWidgetSwipe builds and sends the event.
 * Errors are caught and at most logged, so tracking problems do not reach the calling UI code.
 */
package com.velvino.core.analytics

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.LogUtils
import unnamed.RecyclerSwipeScrollListener
import unnamed.ViewPagerSwipeCallback

/**
 * GA4 widget_swipe event for horizontal card sliders.
 */
object WidgetSwipeTracker {

    private const val TAG = "WidgetSwipeTracker"

    /**
     * Returns the position the slider settled on: the snapped view if there is one,
     * else the most visible item, else the first visible item, else -1.
     */
    internal fun resolveSettledPosition(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        snapHelper: SnapHelper?
    ): Int {
        // Any exception from the layout lookups falls through to the final return of -1.
        try {
            if (snapHelper != null) {
                val snapView = snapHelper.findSnapView(layoutManager)
                if (snapView != null) {
                    val position = layoutManager.getPosition(snapView)
                    // A -1 here means the snapped view has no position, so the code measures
                    // visibility instead.
                    if (position != -1) return position
                }
            }
            // The visible window is the view width minus its horizontal padding; for example,
            // width 1080 with padding 24 on each side gives a window from 24 to 1056.
            val visibleLeft = recyclerView.paddingLeft
            val visibleRight = recyclerView.width - recyclerView.paddingRight
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            var best = -1
            if (first != -1 && last != -1 && first <= last) {
                var bestVisibleWidth = 0
                // In that window, a child spanning -300..600 shows 576 px and one spanning
                // 600..1500 shows 456 px, so the first one wins. Because the comparison is strict,
                // a tie keeps the earlier item.
                for (i in first..last) {
                    val child = layoutManager.findViewByPosition(i) ?: continue
                    val left = maxOf(child.left, visibleLeft)
                    // coerceAtLeast(0) stops a child that lies wholly outside the window from
                    // scoring a negative width.
                    val visibleWidth = (minOf(child.right, visibleRight) - left).coerceAtLeast(0)
                    if (visibleWidth > bestVisibleWidth) {
                        best = i
                        bestVisibleWidth = visibleWidth
                    }
                }
            }
            // best stays -1 when no child view is found or every child has zero visible width, and
            // then the first visible position is used.
            if (best != -1) return best
            if (first != -1) return first
        } catch (e: Throwable) {
            // position lookup is best-effort
        }
        return -1
    }

    /**
     * Tracks swipes on a RecyclerView-based slider.
     */
    @JvmStatic
    fun attachToRecyclerView(
        recyclerView: RecyclerView,
        snapHelper: SnapHelper?,
        navTitle: String?,
        secTitle: String?,
        widgetTitle: String?,
        type: String?,
        items: List<NewsItems>?
    ) {
        try {
            val existing = recyclerView.getTag(R.id.widget_swipe_tracker_tag)
            if (existing is RecyclerSwipeScrollListener) {
                // The listener is updated in place so that rebinding a recycled slider does not
                // add a second listener that would report each swipe twice.
                existing.update(snapHelper, navTitle, secTitle, widgetTitle, type, items)
                return
            }
            val listener = RecyclerSwipeScrollListener(
                snapHelper, navTitle, secTitle, widgetTitle, type, items
            )
            // The tag is set so that the next attach call on this view finds the listener.
            recyclerView.setTag(R.id.widget_swipe_tracker_tag, listener)
            recyclerView.addOnScrollListener(listener)
        } catch (e: Throwable) {
            // Logging sits in its own try, so a failure while logging cannot escape either.
            try {
                LogUtils.LOGD(TAG, "widget_swipe suppressed error: ${e.message}")
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Tracks swipes on a ViewPager2-based slider.
     */
    @JvmStatic
    fun attachToViewPager2(
        viewPager: ViewPager2,
        navTitle: String?,
        secTitle: String?,
        widgetTitle: String?,
        type: String?,
        items: List<NewsItems?>?
    ) {
        try {
            val existing = viewPager.getTag(R.id.widget_swipe_tracker_tag)
            if (existing is ViewPagerSwipeCallback) {
                // As with the RecyclerView path, new titles and items replace the old ones without
                // registering the callback again.
                existing.update(navTitle, secTitle, widgetTitle, type, items)
                return
            }
            val callback = ViewPagerSwipeCallback(
                viewPager, navTitle, secTitle, widgetTitle, type, items
            )
            viewPager.setTag(R.id.widget_swipe_tracker_tag, callback)
            viewPager.registerOnPageChangeCallback(callback)
        } catch (e: Throwable) {
            try {
                LogUtils.LOGD(TAG, "widget_swipe suppressed error: ${e.message}")
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Marks the tracked ViewPager2 as having received a user swipe.
     * No-op if it hasn't been tracked yet.
     */
    @JvmStatic
    fun markUserSwipe(viewPager: ViewPager2) {
        try {
            val existing = viewPager.getTag(R.id.widget_swipe_tracker_tag)
            // If attachToViewPager2 has not run on this pager, the tag holds no callback and the
            // swipe is silently dropped.
            if (existing is ViewPagerSwipeCallback) {
                existing.onUserSwipe()
            }
        } catch (e: Throwable) {
            try {
                LogUtils.LOGD(TAG, "widget_swipe suppressed error: ${e.message}")
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Builds the widget_swipe parameters from the titles and the zero-based position, then sends
     * them through GA4AnalyticsHandler.ga4ClickEventInt.
     */
    @JvmStatic
    fun fireWidgetSwipe(
        context: Context?,
        navTitle: String?,
        secTitle: String?,
        widgetTitle: String?,
        type: String?,
        position: Int,
        item: NewsItems?
    ) {
        // No event is sent without a context or item, or for a negative position such as the -1
        // from resolveSettledPosition.
        if (context == null || item == null || position < 0) return
        try {
            // Null and blank titles are skipped; for example, "Home", null and "Top" give "Home -
            // Top".
            val screenName = listOf(navTitle, secTitle, widgetTitle)
                .filter { !it.isNullOrBlank() }
                .joinToString(" - ")
            // The position is reported one-based: position 2 with title "Budget" gives "3 -
            // Budget", and a null title gives "3 - ".
            val screenTitle = "${position + 1} - ${item.title.orEmpty()}"
            // widget_title carries type, while widgetTitle only appears inside screen_name.
            GA4AnalyticsHandler.ga4ClickEventInt(
                context,
                "widget_swipe",
                mapOf(
                    "screen_name" to screenName,
                    "widget_title" to type.orEmpty(),
                    "screen_title" to screenTitle,
                    "widget_position" to (position + 1).toString()
                ),
                false,
                item.domain,
                item.link
            )
        } catch (e: Throwable) {
            try {
                LogUtils.LOGD(TAG, "widget_swipe suppressed error: ${e.message}")
            } catch (ignored: Throwable) {
            }
        }
    }

    /** Reports widget_swipe only for page changes that follow a user interaction. */
    class PageSwipeGate {
        /**
         * Starting at -1 means the first settle after an interaction counts as a change, since
         * positions are never negative here.
         */
        private var lastPage = -1
        /**
         * One-shot flag, set by onUserInteraction and cleared by the next onSettled.
         */
        private var userInteracted = false

        /**
         * Call after the pager settles; an event fires only when an interaction preceded this
         * settle and the page differs from the last recorded one.
         */
        fun onSettled(
            context: Context?,
            navTitle: String?,
            secTitle: String?,
            widgetTitle: String?,
            type: String?,
            position: Int,
            item: NewsItems?
        ) {
            try {
                // The page is still recorded, so a later user swipe is compared against where the
                // pager actually is.
                if (!userInteracted) {
                    // page change without user interaction is not reported
                    lastPage = position
                    return
                }
                // The flag is cleared before the page comparison, so one interaction yields at
                // most one event even when the page did not change.
                userInteracted = false
                // For example, when lastPage is 2 and the user drags but snaps back to 2, the flag
                // is cleared and nothing is sent.
                if (position == lastPage) return
                lastPage = position
                fireWidgetSwipe(context, navTitle, secTitle, widgetTitle, type, position, item)
            } catch (e: Throwable) {
                try {
                    LogUtils.LOGD(TAG, "widget_swipe suppressed error: ${e.message}")
                } catch (ignored: Throwable) {
                }
            }
        }

        /**
         * Must come before the settle that should be reported; a settle that arrives first is
         * treated as programmatic.
         */
        fun onUserInteraction() {
            userInteracted = true
        }

        /**
         * Restores the initial state, so the next settle that follows an interaction is reported
         * on any page, including 0.
         */
        fun reset() {
            lastPage = -1
            userInteracted = false
        }
    }
}
