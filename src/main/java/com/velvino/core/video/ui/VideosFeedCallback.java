/*
 * Handles the response to a full feed request for the listing fragment by writing its fields
 * directly. A usable body replaces the fragment's video items with the returned ones, places ads
 * among them and refreshes the list. A null body or a failed call switches to the empty state, and
 * a failure while the device is online also shows a timeout dialogue.
 */
package com.velvino.core.video.ui;

import android.view.View;

import com.velvino.core.R;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.video.dto.Videos;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VideosFeedCallback implements Callback<Videos> {
    public final VideosListingFragment fragment;

    public VideosFeedCallback(VideosListingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<Videos> call, Response<Videos> response) {
        // The download flag and spinners are reset first, whatever the outcome, so the fragment
        // can request again.
        fragment.mDownloading = false;
        if (fragment.mSwipeView.isRefreshing()) {
            fragment.mSwipeView.setRefreshing(false);
        }
        fragment.hideLoadingBar();

        if (response.body() != null) {
            if (response.body() != null) {
                fragment.totalCount = response.body().getTotal();
                if (response.body().getVideoList() != null) {
                    fragment.clearVideoItems();
                    for (int i = 0; i < response.body().getVideoList().size(); i++) {
                        // Each incoming item is tagged with itemType 1 before it is added, ahead
                        // of insertAdsInFeedList placing ads among them.
                        response.body().getVideoList().get(i).itemType = 1;
                        fragment.mVideosList.add(response.body().getVideoList().get(i));
                    }
                    fragment.insertAdsInFeedList();
                    VideosListingFragment.updateListState(fragment);
                    if (fragment.mScheduleList != null) {
                        // Dropping cached views before notifying keeps views built for the old
                        // list from being reused for the new one.
                        fragment.mScheduleList.getRecycledViewPool().clear();
                    }
                    fragment.mAdapter.notifyDataSetChanged();
                } else {
                    // A body without a video list stops further page loads but leaves the current
                    // list on screen.
                    fragment.mCandownloadFuther = false;
                }
            }
        } else {
            // On this full-feed path a null body hides the list entirely.
            fragment.mScheduleList.setVisibility(View.GONE);
            fragment.showEmptyState();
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
        fragment.mScheduleList.setVisibility(View.GONE);
        fragment.showEmptyState();
        fragment.hideLoadingBar();
        // The dialogue appears only when the device reports a connection, so a failure while
        // online gets the timeout message. An offline failure shows just the empty state.
        if (fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity && NetworkUtil.isInternetOn(fragment.getActivity())) {
            ((BaseActivity) fragment.getActivity()).showNetworkDialogue(fragment.getString(R.string.network_timeout_msg));
        }
    }
}
