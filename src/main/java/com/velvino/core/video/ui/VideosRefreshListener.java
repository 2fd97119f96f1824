/*
 * Restarts the listing from its first page when the user pulls to refresh. Pagination is reset
 * before the new load starts, and the spinner stays on until a response callback clears it.
 */
package com.velvino.core.video.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class VideosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideosListingFragment fragment;

    public VideosRefreshListener(VideosListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        VideosListingFragment.resetPagination(fragment);
        fragment.mSwipeView.setRefreshing(true);
        fragment.onRefreshData();
    }
}
