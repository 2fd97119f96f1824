/*
 * Reports where a slider comes to rest after a drag. A drag marks user interaction on a
 * per-listener gate, and the next idle state resolves the settled position through the snap helper
 * and passes it to the gate with the titles and the item at that position.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.velvino.core.analytics.WidgetSwipeTracker
import com.velvino.core.config.model.NewsItems

/**
 * WidgetSwipeTracker's scroll listener for a RecyclerView slider: a drag starts a swipe, and the
 * position the slider comes to rest on is reported once through the swipe gate.
 */
class RecyclerSwipeScrollListener(
    private var snapHelper: SnapHelper?,
    private var navTitle: String?,
    private var secTitle: String?,
    private var widgetTitle: String?,
    private var type: String?,
    private var items: List<NewsItems>?
) : RecyclerView.OnScrollListener() {
    private val gate = WidgetSwipeTracker.PageSwipeGate()

    fun update(
        snapHelper: SnapHelper?,
        navTitle: String?,
        secTitle: String?,
        widgetTitle: String?,
        type: String?,
        items: List<NewsItems>?
    ) {
        this.snapHelper = snapHelper
        this.navTitle = navTitle
        this.secTitle = secTitle
        this.widgetTitle = widgetTitle
        this.type = type
        this.items = items
        // The gate is reset after rebinding, so it starts over with the new content.
        gate.reset()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            gate.onUserInteraction()
            return
        }
        // Settling states are ignored, and only the move to idle reports a position.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        // A slider whose layout manager is not a LinearLayoutManager or a subclass reports
        // nothing.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val position = WidgetSwipeTracker.resolveSettledPosition(recyclerView, layoutManager, snapHelper)
        // getOrNull gives a null item, not an exception, when the position is negative or out of
        // range or the item list is null.
        gate.onSettled(
            recyclerView.context, navTitle, secTitle, widgetTitle, type, position,
            items?.getOrNull(position)
        )
    }
}
