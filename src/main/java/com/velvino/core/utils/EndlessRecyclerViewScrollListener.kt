/*
 * Triggers paging for a RecyclerView. On each downward scroll it asks the attached layout manager
 * for the last visible position. It watches the item count to tell whether a page request is still
 * pending. When the end is near and more pages remain, it calls the subclass's onLoadMore with the
 * next page number. setTotalCount and resetState change the shared paging state from outside.
 */
package com.velvino.core.utils

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

@StabilityInferred(parameters = 0)
abstract class EndlessRecyclerViewScrollListener(visibleThreshold: Int = 10) : RecyclerView.OnScrollListener() {
    /**
     * Number of items from the end at which loading starts; the grid constructors multiply it by
     * the span count, e.g. 10 with 3 spans gives 30.
     */
    private var visibleThreshold = visibleThreshold
    private var currentPage = PAGE_NO
    /**
     * Item count recorded when the last request finished; a rise above it ends the loading state,
     * and a drop below it restarts paging.
     */
    private var previousTotalItemCount = 0
    /**
     * Starts true, so no request fires until the first items arrive and the count rises above
     * zero.
     */
    private var loading = true
    private val startingPageIndex = PAGE_NO

    private var isUserScrolling = false
    private var isListGoingUp = false

    /**
     * Bound compared with page size times current page; it starts as the raw constructor threshold
     * until setTotalCount replaces it.
     */
    private var totalPageCount = visibleThreshold

    /**
     * The primary constructor leaves this null, so it must be set before the first scroll event,
     * or the !! in onScrolled throws.
     */
    var mLayoutManager: RecyclerView.LayoutManager? = null

    constructor(visibleThreshold: Int, layoutManager: GridLayoutManager) : this(visibleThreshold) {
        mLayoutManager = layoutManager
        this.visibleThreshold = visibleThreshold * layoutManager.spanCount
    }

    constructor(visibleThreshold: Int, layoutManager: LinearLayoutManager) : this(visibleThreshold) {
        mLayoutManager = layoutManager
    }

    constructor(visibleThreshold: Int, layoutManager: StaggeredGridLayoutManager) : this(visibleThreshold) {
        mLayoutManager = layoutManager
        this.visibleThreshold = visibleThreshold * layoutManager.spanCount
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            isUserScrolling = true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = mLayoutManager!!.itemCount

        // A dy of zero counts as going up, so only real downward movement is examined.
        isListGoingUp = dy <= 0


        if (!isListGoingUp) {
            var lastVisibleItemPosition = 0

            when (mLayoutManager) {
                is StaggeredGridLayoutManager -> {
                    val lastVisibleItemPositions =
                        (mLayoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(
                            null,
                        )
                    lastVisibleItemPosition =
                        getLastVisibleItem(lastVisibleItemPositions)
                }

                is GridLayoutManager -> lastVisibleItemPosition =
                    (mLayoutManager as GridLayoutManager).findLastVisibleItemPosition()

                is LinearLayoutManager -> lastVisibleItemPosition =
                    (mLayoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }


            // A smaller count means the list was cleared or replaced, so paging goes back to page
            // 1; at zero, loading is set so the next growth counts as the first page arriving.
            if (totalItemCount < previousTotalItemCount) {
                currentPage = startingPageIndex
                previousTotalItemCount = totalItemCount
                if (totalItemCount == 0) {
                    loading = true
                }
            }


            // Growth past the recorded size is taken as the requested page having arrived, so
            // another request may follow.
            if (loading && totalItemCount > previousTotalItemCount) {
                loading = false
                previousTotalItemCount = totalItemCount
            }

            // True while the pages loaded so far do not yet cover the total count
            var isLastFewItemsVisible = false
            if (UrlUtils.getDefaultPageSize() * currentPage < totalPageCount) {
                isLastFewItemsVisible = true
            }

            // With 40 items, a threshold of 10 and the last visible item at 37, the checks pass
            // (37 >= 36 and 47 > 40), so the page number is raised and requested.
            if (!loading && isLastFewItemsVisible && lastVisibleItemPosition >= totalItemCount - 4 && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
                currentPage++
                onLoadMore(currentPage, totalItemCount, recyclerView)

                loading = true
            }
        }
    }

    /**
     * Returns the largest of the per-span last positions, or 0 for an empty array.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0

        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }

        return maxSize
    }

    /**
     * Call this when the data set is replaced, so paging restarts at page 1 and waits for items.
     */
    open fun resetState() {
        this.currentPage = this.startingPageIndex
        this.previousTotalItemCount = 0
        this.loading = true
    }

    open fun setTotalCount(pageCount: Int) {
        totalPageCount = pageCount
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    companion object {
        private const val PAGE_NO = 1
    }
}
