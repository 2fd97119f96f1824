/*
 * Handles the response for one numbered page of the video listing. For page 1 the fragment first
 * prepares its list. Every page then adds the returned videos, checks whether the reported total
 * has been reached, inserts ads and refreshes the list. Unlike the full-feed callback, a failure
 * here keeps whatever is already shown.
 */
package com.velvino.core.video.ui;

import com.velvino.core.R;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.video.dto.Videos;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VideosPageCallback implements Callback<Videos> {
    public final VideosListingFragment fragment;
    public final int page;

    public VideosPageCallback(VideosListingFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onResponse(Call<Videos> call, Response<Videos> response) {
        // A null body only ends the pending download and stops the trace. The list stays as it was.
        fragment.mDownloading = false;
        if (fragment.mSwipeView.isRefreshing()) {
            fragment.mSwipeView.setRefreshing(false);
        }
        fragment.hideLoadingBar();

        if (response.body() != null) {
            fragment.totalCount = response.body().getTotal();

            if (page == 1) {
                // This runs before the items are added, and only for the first page.
                VideosListingFragment.prepareFirstPage(fragment);
            }
            if (response.body().getVideoList() != null) {
                fragment.clearVideoItems();
                for (int i = 0; i < response.body().getVideoList().size(); i++) {
                    response.body().getVideoList().get(i).itemType = 1;
                    fragment.mVideosList.add(response.body().getVideoList().get(i));
                }
                // Items before startCount are left out of the comparison. With startCount 2 and
                // totalCount 20, a list of 22 gives 20 >= 20 and marks everything loaded, while a
                // list of 21 does not.
                if ((fragment.mVideosList.size() - fragment.startCount) >= fragment.totalCount) {
                    VideosListingFragment.markAllLoaded(fragment);
                }
                fragment.insertAdsInFeedList();
                VideosListingFragment.updateListState(fragment);
                if (fragment.mScheduleList != null) {
                    fragment.mScheduleList.getRecycledViewPool().clear();
                }
                fragment.mAdapter.notifyDataSetChanged();
            } else {
                // A missing video list stops further page loads.
                fragment.mCandownloadFuther = false;
            }
        }
        VideosListingFragment.getFeedTrace(fragment).stop();
    }

    @Override
    public final void onFailure(Call<Videos> call, Throwable t) {
        LogUtils.LOGD("VideosListing ", " : fail response Video Feed :" + t.getMessage());
        VideosListingFragment.getFeedTrace(fragment).stop();
        LogUtils.LOGD("VideosListing ", "Localized Message :" + t.getLocalizedMessage());
        fragment.mCandownloadFuther = false;
        fragment.mDownloading = false;
        // Only the loading bar is hidden. List visibility and contents are left unchanged, so
        // earlier pages stay visible.
        fragment.hideLoadingBar();
        if (fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity && NetworkUtil.isInternetOn(fragment.getActivity())) {
            ((BaseActivity) fragment.getActivity()).showNetworkDialogue(fragment.getString(R.string.network_timeout_msg));
        }
    }
}
