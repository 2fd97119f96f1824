/*
 * Activity-side callback for an inline link's resolution. Each constructor argument is stored and
 * forwarded unchanged to the activity's launch methods, so tab, section and display flags follow
 * the link to whichever page opens. A video result is converted into a NewsItems and launched as a
 * deep-linked video. A story result is routed by applink, template, device link or the original
 * url, an album goes to the static album opener, and a failure opens the detail page for the
 * original url. The video, story and failure paths hide the activity's loader first.
 */
package com.velvino.core.ui;

import android.text.TextUtils;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.dto.Videos;

import unnamed.GeneralUtils;

/**
 * Opens a resolved inline link in the activity as a video, story or album page.
 */
public final class InlineLinkResolvedHandler implements BaseFragment.OnInlineLinkResolvedListener {
    public final BaseActivity activity;
    public final NewsItems newsItems;
    public final String url;
    public final int tabIndex;
    public final int sectionIndex;
    public final boolean openInNewPage;
    public final boolean showHeader;
    public final boolean isFromSearch;
    public final boolean isEmbedded;
    public final String sourceTag;
    public final boolean autoPlay;
    public final int videoIndex;
    public final String category;
    public final String referrer;

    public InlineLinkResolvedHandler(BaseActivity activity, NewsItems newsItems, String url, int tabIndex, int sectionIndex, boolean openInNewPage, boolean showHeader, boolean isFromSearch, boolean isEmbedded, String sourceTag, boolean autoPlay, int videoIndex, String category, String referrer) {
        this.activity = activity;
        this.newsItems = newsItems;
        this.url = url;
        this.tabIndex = tabIndex;
        this.sectionIndex = sectionIndex;
        this.openInNewPage = openInNewPage;
        this.showHeader = showHeader;
        this.isFromSearch = isFromSearch;
        this.isEmbedded = isEmbedded;
        this.sourceTag = sourceTag;
        this.autoPlay = autoPlay;
        this.videoIndex = videoIndex;
        this.category = category;
        this.referrer = referrer;
    }

    @Override
    public final void onVideoResolved(Videos videos) {
        activity.hideLoader();
        // Only the first video of a non-empty list is used; a null or empty list opens the
        // original url in the webkit video page at the activity's current navigation position.
        if (videos != null && videos.getVideoList() != null && !videos.getVideoList().isEmpty()) {
            LogUtils.LOGD("BaseActivity", "Loading Video Inline link");
            VideoItem videoItem = videos.getVideoList().get(0);
            // The video item's fields are copied onto a fresh NewsItems because the deep-link
            // video launcher takes a NewsItems; a null first item leads to no launch at all.
            NewsItems vodNewsItems = new NewsItems();
            if (videoItem != null) {
                vodNewsItems.template = videoItem.template;
                vodNewsItems.title = videoItem.title;
                vodNewsItems.description = videoItem.getVideoDescription();
                vodNewsItems.link = videoItem.link;
                vodNewsItems.id = videoItem.id;
                vodNewsItems.mediaFilePath = videoItem.mediaFilePath;
                vodNewsItems.show = videoItem.mediaShow;
                vodNewsItems.fullimage = videoItem.media_fullImage;
                vodNewsItems.media_category = videoItem.media_category;
                vodNewsItems.media_ads = videoItem.media_ads;
                vodNewsItems.media_duration = videoItem.media_duration;
                vodNewsItems.pubDate = videoItem.pubDate;
                vodNewsItems.vertical = videoItem.vertical;
                vodNewsItems.device = videoItem.device;
                // Each value below is the item's field, or "" when that field is null or empty;
                // for example a video with no ad id passes "" as videoAdsId. The title variable is
                // reset to "" before each use, so it serves only as that empty default.
                String title = "";
                String videoTitle = !TextUtils.isEmpty(vodNewsItems.getTitle()) ? vodNewsItems.getTitle() : title;
                boolean hasId = !TextUtils.isEmpty(vodNewsItems.id);
                title = "";
                String videoId = hasId ? vodNewsItems.id : title;
                boolean hasAds = !TextUtils.isEmpty(vodNewsItems.media_ads);
                title = "";
                String videoAdsId = hasAds ? vodNewsItems.media_ads : title;
                boolean hasShow = !TextUtils.isEmpty(vodNewsItems.show);
                title = "";
                String vidShow = hasShow ? vodNewsItems.show : title;
                boolean hasCategory = !TextUtils.isEmpty(vodNewsItems.getMediaCategory());
                title = "";
                String videoCategory = hasCategory ? vodNewsItems.getMediaCategory() : title;
                boolean hasPubDate = !TextUtils.isEmpty(vodNewsItems.pubDate);
                title = "";
                String publishedDate = hasPubDate ? vodNewsItems.pubDate : title;
                // The video's own media category and the handler's stored category are passed as
                // separate arguments, alongside the stored source tag, auto-play flag, video index
                // and referrer.
                activity.launchDeeplinkningVideo(vodNewsItems, sourceTag, tabIndex, sectionIndex, showHeader, isFromSearch, autoPlay, isEmbedded, false, videoIndex, false, videoTitle, videoId, videoAdsId, vidShow, videoCategory, category, true, publishedDate, referrer);
            }
        } else {
            LogUtils.LOGD("BaseActivity", "Loading Video WaP page");
            activity.launchWebKitVOD(url, activity.mNavigationPos, isEmbedded, showHeader, false);
        }
    }

    @Override
    public final void onStoryResolved(NativeNewsItem nativeNewsItem) {
        NewsItems storyNewsItems;
        activity.hideLoader();
        // storyNewsItems is the entry or null, so a null result and a result without an entry both
        // reach the final fallback.
        if (nativeNewsItem != null) {
            storyNewsItems = nativeNewsItem.entry;
        } else {
            storyNewsItems = null;
        }
        if (storyNewsItems != null) {
            // The entry is published to the application-wide field before any launch, so it is set
            // on every branch that has an entry.
            NdtvApplication.newsItemsTemp = nativeNewsItem.entry;
            if (!TextUtils.isEmpty(nativeNewsItem.entry.applink)) {
                // An exception from deep-link handling is only logged; no fallback page is opened
                // in that case.
                try {
                    activity.onHandleDeepLink(null, nativeNewsItem.entry.applink, -1, -1, false, false, false, -1, null, -1, false, false, false, null, null, "");
                } catch (Exception ex) {
                    LogUtils.LOGE("BaseActivity", ex.getMessage());
                }
            } else if (!TextUtils.isEmpty(nativeNewsItem.entry.template) && !nativeNewsItem.entry.template.equalsIgnoreCase("webkit")) {
                // A non-empty template other than "webkit", compared ignoring case, opens the
                // native page in R.id.container; an empty or webkit template moves on to the
                // device-link check.
                activity.launchNativeNewsPage(nativeNewsItem.entry, tabIndex, sectionIndex, openInNewPage, showHeader, isFromSearch, isEmbedded, false, true, R.id.container);
            } else if (!TextUtils.isEmpty(nativeNewsItem.entry.device)) {
                // The entry's device link is used as the url with the entry itself; the stored
                // newsItems and url are used only when no device link exists.
                activity.openDeeplinkNewsDetail(nativeNewsItem.entry, nativeNewsItem.entry.device, null, null, null, tabIndex, sectionIndex, openInNewPage, showHeader, isFromSearch, isEmbedded, false, false);
            } else {
                activity.openDeeplinkNewsDetail(newsItems, url, null, null, null, tabIndex, sectionIndex, openInNewPage, showHeader, isFromSearch, isEmbedded, false, false);
            }
        } else {
            activity.openDeeplinkNewsDetail(newsItems, url, null, null, null, tabIndex, sectionIndex, openInNewPage, showHeader, isFromSearch, isEmbedded, false, false);
        }
    }

    @Override
    public final void onAlbumResolved(Albums albums) {
        // Album handling is delegated in full to the static opener with the stored url and flags,
        // and a null album is passed straight through to it.
        BaseActivity.openAlbumDetail(activity, albums, url, tabIndex, sectionIndex, openInNewPage, showHeader, isFromSearch, isEmbedded);
    }

    @Override
    public final void onFailed(Throwable throwable) {
        String errorText;

        // This logs the failure, hides the loader and opens the detail page for the original url.
        // A null throwable is logged as the text "null".
        if (throwable != null) {
            errorText = throwable.toString();
        } else {
            errorText = "null";
        }

        // The message and error text go to the log helper as separate arguments under the fixed
        // tag "BaseActivity".
        GeneralUtils.logDebugWithBuilder(new StringBuilder("Inline link failed, loading webkit page: "), errorText, "BaseActivity");
        activity.hideLoader();
        activity.openDeeplinkNewsDetail(newsItems, url, null, null, null, tabIndex, sectionIndex, openInNewPage, showHeader, isFromSearch, isEmbedded, false, false);
    }
}
