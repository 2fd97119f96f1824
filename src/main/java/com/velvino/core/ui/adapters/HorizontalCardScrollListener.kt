/*
 * Follows a horizontal, snapping carousel inside a CardListAdapter row. On each scroll it finds
 * the item centered by the snap helper. When that item changes, it records it in the adapter's
 * activePosition and in maps keyed by the row's adapter position as a string, then redraws the
 * indicator dots. Playback of the first visible item is requested when scrolling settles or when
 * the scroll has vertical movement. Time spent is reported to GA with items.sublist on every
 * scroll state change.
 */
package com.velvino.core.ui.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.config.model.NewsItems

class HorizontalCardScrollListener(
    private val snapHelper: LinearSnapHelper,
    private val adapter: CardListAdapter,
    private val holder: CardListAdapter.HorizontalCardViewHolder,
    private val playHolder: CardListAdapter.HorizontalCardViewHolder,
    private val items: NewsItems
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Autoplay waits until the carousel has come to rest.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            playHolder.playFirstVisibleItem()
        }
        // This runs on every state change, including the start of a drag and settling, not only
        // when the carousel is idle.
        adapter.handleTimeSpentForGA(recyclerView, items.sublist)
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)

        // The carousel's layout manager must be a LinearLayoutManager, or this cast throws.
        val layoutManager = rv.layoutManager as LinearLayoutManager
        // findSnapView gives the child nearest the snap point. It is null when no child is laid
        // out, which leads to NO_POSITION.
        val centerView = snapHelper.findSnapView(layoutManager)
        val position =
            if (centerView != null) layoutManager.getPosition(centerView) else RecyclerView.NO_POSITION

        if (position != RecyclerView.NO_POSITION) {
            // The maps and dots are updated only when the centered item changes, not on every
            // pixel scrolled.
            if (position != adapter.activePosition) {
                adapter.activePosition = position
                // Clearing the map leaves only this row's entry, so at most one row holds an
                // indicator position at a time. Row 3 is stored under the key "3".
                adapter.indicatorPositionMap.clear()
                adapter.indicatorPositionMap[holder.bindingAdapterPosition.toString()] = position
                // The layout state is stored under the same key. This map is not cleared, so
                // entries for other rows remain.
                adapter.scrollStateMap[holder.bindingAdapterPosition.toString()] =
                    layoutManager.onSaveInstanceState()!!
                adapter.setCurrentIndicator(position, holder.binding.indicatorLayout)
            }
        }
        // A horizontal carousel reports dy as 0, so carousel swipes wait for the idle state before
        // playback is requested.
        if (dy != 0) {
            playHolder.playFirstVisibleItem()
        }
    }
}
