/*
 * Loads one video's details in onCreate, from a deeplink URL or a URL built from the configured
 * video-details API, and plays it once the download callback delivers it. onVideoAvailable copies
 * the first returned item into the inherited video fields and starts playback at the seek time
 * read from the arguments. Mid-roll ads are shown from onActivityCreated while mIsViewShown is
 * false, or from setUserVisibleHint when a created view becomes visible.
 */
package com.velvino.core.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.io.NewsManager;
import com.velvino.core.provider.util.ContentProviderUtils;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.video.ui.VideoDetailFragment;

import java.util.List;

public class DeeplinkingVideoDetailFragment extends VideoDetailFragment implements BaseFragment.OnVideoItemAvailbleListener {

    public String mVideoUrl = "";
    public long mSeekTime;

    public final void loadArgumentsVideo() {
        if (getArguments() != null) {
            String url;
            // A missing "is_deeplink_url" reads as false, so the request URL is then built from
            // mVideoId.
            boolean isDeeplinkRequest = getArguments().getBoolean("is_deeplink_url");
            if (isDeeplinkRequest) {
                url = getArguments().getString("deep_link_url");
            } else {
                url = buildVideoApiUrl();
            }

            // This fragment is passed as the item listener, so a successful download arrives in
            // onVideoAvailable.
            downloadVideo(url);
            mVideoUrl = url;
            getArguments().getString("video_show_ads");
            // getLong returns 0 when "seektime" is absent, so playback then starts at the
            // beginning.
            mSeekTime = getArguments().getLong("seektime");
        }
    }

    public final String buildVideoApiUrl() {
        String videoDetailsApi = ConfigManager.getInstance().getCustomApiUrl("videoDetailsAPI");
        // Substitutes mVideoId for the "@video_id" placeholder in the configured "videoDetailsAPI"
        // template, then encodes the result.
        return UrlUtils.getVideoEncodedUrl(UrlUtils.getFinalUrl(new String[]{"@video_id"}, new String[]{this.mVideoId}, videoDetailsApi, this.getActivity()));
    }

    public final void downloadVideo(final String url) {
        NewsManager.getInstance().downloadVideoItem(this.getActivity().getBaseContext(), url, this, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {}
        }, false, null);
    }

    @Override
    public void extractBundleData() {
        // Only non-deeplink requests resolve an id here, by mapping the "deep_link_url" argument
        // through ConfigManager.
        if (getArguments() != null && !getArguments().getBoolean("is_deeplink_url")) {
            String deeplinkUrl = getArguments().getString("deep_link_url");
            mVideoId = ConfigManager.getInstance().getDeeplinkingId(deeplinkUrl);
            // The read status is updated only for a non-empty resolved id.
            if (!TextUtils.isEmpty(mVideoId))
                ContentProviderUtils.updateReadStatus(getActivity(), mVideoId);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle arg0) {
        super.onActivityCreated(arg0);
        if (!mIsViewShown) {
            showVideoMidAds();
        }
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        loadArgumentsVideo();
    }

    @Override
    public void onVideoAvailable(Videos videos, boolean fromDeeplink, FrameLayout adContainer) {
        if (videos != null) {
            List<VideoItem> videoList = videos.videoList;
            // A null or empty list leaves every field unchanged and starts no playback.
            if (videoList != null && !videoList.isEmpty()) {
                // Only the first item is used; any further items are ignored.
                VideoItem videoitem = videoList.get(0);
                mVideoPlayUrl = videoitem.url;
                mVideoTitle = videoitem.getVideoTitle();
                mVideoDescription = videoitem.getVideoDescription();
                mVideoWeblink = videoitem.link;
                mVideoPubDate = videoitem.pubDate;
                mVideoDuration = videoitem.media_duration;
                mVideoId = videoitem.id;


                mVideoChannelId = videoitem.getMediaChannel();
                mVideoContentType = videoitem.getMediaContentType();
                mVideoShowType = videoitem.getMediaShow();
                mVideoImage = videoitem.media_fullImage;

                // The fields are filled before these calls, so the title, description and player
                // see the new item.
                setTitleAndDescription();
                playVideo(mSeekTime);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility hint that arrives before the view exists clears the flag, so
        // onActivityCreated shows the ads later instead.
        if (this.getView() != null && isVisibleToUser) {
            mIsViewShown = true;
            showVideoMidAds();
        } else {
            mIsViewShown = false;
        }
    }
}
