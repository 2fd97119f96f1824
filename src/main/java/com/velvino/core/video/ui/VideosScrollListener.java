/*
 * Requests the next page of videos when the list is scrolled to its last item. It skips
 * favourites, a download already in progress and a list marked complete.
 */
package com.velvino.core.video.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.config.manager.ConfigManager;

public final class VideosScrollListener extends RecyclerView.OnScrollListener {
    public final VideosListingFragment fragment;

    public VideosScrollListener(VideosListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (fragment.isFavourite) {
            return; // no pagination for favourites
        }
        int visibleItemCount = fragment.mLayoutManager.getChildCount();
        int totalItemCount = fragment.mLayoutManager.getItemCount();
        int firstVisibleItemPosition = fragment.mLayoutManager.findFirstVisibleItemPosition();
        if (!fragment.mDownloading && !VideosListingFragment.hasReachedEnd(fragment)) {
            // firstVisibleItemPosition is -1 (RecyclerView.NO_POSITION) when nothing is laid out,
            // and this check excludes that case.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                // More is loaded only when every earlier page came back full. With page size 20 on
                // page 2, an adapter count of 40 or more requests page 3, while 35 requests
                // nothing.
                if (totalItemCount >= (ConfigManager.getInstance().getPageSize() * fragment.mPageNum)) {
                    fragment.mLoadingIndicator.setVisibility(View.VISIBLE);
                    // The page number is advanced before the call, so downloadFeed receives the
                    // page being requested.
                    fragment.mPageNum = fragment.mPageNum + 1;
                    fragment.downloadFeed(fragment.getActivity(), fragment.mPageNum);
                }
            }
        }
    }
}
