/*
 * Handles the list of live TV channels fetched for a live embed inside a story. It looks for
 * entries whose title equals the channel name, ignoring case. For each match it builds a
 * VideoFragment for a stream URL chosen by subscription state and a per-channel switch, and places
 * it in the fragment's bottom video container.
 */
package com.velvino.core.nativedetail.ui;

import android.text.TextUtils;
import android.view.View;

import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.io.response.LiveTvUrlDetails;
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.video.videoplayerutil.VideoFragment;

import java.util.List;

public final class LiveTvChannelCallback implements LiveTvUrlDetails.LiveTvCallbacks {

    public final NativeDetailFragment fragment;
    public final String channelName;

    public LiveTvChannelCallback(NativeDetailFragment fragment, String channelName) {
        this.fragment = fragment;
        this.channelName = channelName;
    }

    @Override
    public final void onSuccess(List<LiveTvDetailNewResponse> liveTvDetailNewResponseList) {
        // There is no break, so every entry with a matching title replaces the container's content
        // again, and the last match is what remains.
        if (!liveTvDetailNewResponseList.isEmpty()) {
            for (int i = 0; i < liveTvDetailNewResponseList.size(); i++) {
                if (!TextUtils.isEmpty(liveTvDetailNewResponseList.get(i).getTitle()))
                    if (liveTvDetailNewResponseList.get(i).getTitle().equalsIgnoreCase(channelName)) {

                        // With ads disabled, the pre-roll ad slot is an empty string.
                        String slot = fragment.isAdsEnabled() ? AdUtils.getLiveTvPreRollAdId() : "";
                        String shareUrl = liveTvDetailNewResponseList.get(i).getShareurl();
                        String url = "";
                        // A switchtobg value of "1" picks the bg URLs instead of the regular ones,
                        // and subscribed users get the HD variant in either case, giving four
                        // possible URLs.
                        if (liveTvDetailNewResponseList.get(i).getSwitchtobg().equalsIgnoreCase("1")) {
                            url = PreferencesManager.getInstance(fragment.getActivity()).getIsSubscribedUser() ? liveTvDetailNewResponseList.get(i).getBgurlhd() : liveTvDetailNewResponseList.get(i).getBgurl();
                        } else {
                            url = PreferencesManager.getInstance(fragment.getActivity()).getIsSubscribedUser() ? liveTvDetailNewResponseList.get(i).getUrlhd() : liveTvDetailNewResponseList.get(i).getUrl();
                        }

                        VideoFragment videoFragment = VideoFragment.newInstance(url, slot,
                                true, channelName, channelName, "", "", "", "",
                                "", 0L, false, "", false,
                                "Live Tv Embed", true, false, NativeDetailFragment.isTablet(fragment), false,
                                shareUrl, "", "Live Tv Embed",
                                "", 0, fragment.mWebUrl, "", Boolean.FALSE, "", "",
                                "", true);
                        // The container is made visible and tagged with the channel name before
                        // the player fragment is put into it.
                        fragment.mBottomVideoContainer.setVisibility(View.VISIBLE);
                        fragment.mBottomVideoContainer.setTag(channelName);

                        // The child fragment manager is used, so the player fragment is hosted by
                        // this story's fragment.
                        FragmentHelper.replaceInFragment(fragment.mBottomVideoContainer.getId(), fragment.getChildFragmentManager(), videoFragment, url);
                    }
            }
        }
    }

    @Override
    public final void onError(Exception exception) {

    }
}
