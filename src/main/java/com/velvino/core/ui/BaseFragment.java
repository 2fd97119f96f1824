/*
 * A base fragment that binds a screen to its host activity's callbacks, routes taps on links and
 * news items either to in-app detail fragments or to an external browser, and drives the banner ad
 * slot. In onAttach the host is cast to each listener type, and a field stays null where a cast
 * fails, so the routing methods test those fields before use. Link routing follows one pattern:
 * check connectivity, trim the URL, look up a deeplink category and domain support, then hand a
 * DeeplinkingNewsDetailFragment to mInlineLinkListner or fall back to openExternalLinks.
 * loadBannerAd records the screen's content URL in ApsContentUrl and onPause clears it, so each
 * resumed screen must set its own again.
 */
package com.velvino.core.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velvino.core.NdtvApplication;
import com.velvino.core.Photos.dto.PhotoFeed;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.ApsContentUrl;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.Author;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse;
import com.velvino.core.livetv.dto.Program;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.nativedetail.io.NativeStoryManager;
import com.velvino.core.share.CommentApp;
import com.velvino.core.ui.authordetail.SocialLinkDetails;
import com.velvino.core.ui.authordetail.models.AuthorDetailData;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.utils.interfaces.EditionMenu;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.video.ui.VideoPlayActivity;
import com.velvino.core.views.InstagramView;
import com.velvino.core.views.TweetViewContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the app's fragments. As its EditionMenu answer it reports no edition menu
 * (shouldShowEditionMenu returns false), and onResume passes that answer to a BaseActivity host,
 * so a subclass shows the menu only by overriding it.
 */
public class BaseFragment extends Fragment implements EditionMenu {
    /**
     * Static, so a single value is shared by every fragment instance rather than kept per screen.
     */
    public static boolean ISGYRO_AVILBLE;
    /**
     * Taken from the runtime class, so logs written from a subclass carry that subclass's simple
     * name, not "BaseFragment".
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Cast from the host activity in onAttach; it stays null when the activity does not implement
     * OnAddDetailActivityListener.
     */
    protected OnAddDetailActivityListener mDetailActiivtyListner;
    public OnPhotoDetailFragmentListener mDetailSearchFragmentListener;
    public ListItemClkListener mListItemClkListner;
    /**
     * Cast from the attach context in the last block of onAttach, so it is set only if every
     * earlier cast in that block succeeded.
     */
    public OnInlinelinkClickListner onInlinelinkClickListner;
    /**
     * Cast from the host activity in onAttach; a failed cast is printed and leaves this null.
     */
    protected OnDeepLinkingInterface mDeeplinkListener;
    public HyperLinkClickedListener mHyperLinkListener;
    /**
     * The receiver for every in-app link load in this class. handleInlineLink opens nothing for a
     * link while this is null, whereas loadWidgetWebkit and loadVideoWebkit then fall through to
     * openExternalLinks.
     */
    public OnNativeInlineLinkListener mInlineLinkListner;
    protected OnClickOfNewsWidget mOnClickOfNewsWidget;
    /**
     * Set in onAttach and, if still null, cast again lazily in loadBannerAd; hideBannerIf
     * tolerates null.
     */
    public BannerAdFragment.AdListener mAdUpdateListener;

    public interface onGCMVideoClickListener {
        void onAddVideoDetail(String url, int positionFromPortal, int positionInListing, String title, String key, FragmentManager fm, boolean shouldHighlight);
    }

    public interface FragmentLifecycleListener {
        void onReloadCalled();

        void onPauseCalled();

        void onResumeCalled();

        void onDestroyCalled();

        void onStopCalled();
    }

    public interface PageSelectedNativeFragmentListener {
        void onPauseVideoOnPageChange();

        void onResumePausedVideo();
    }

    /**
     * The host activity is cast to this in onAttach and kept in mOnClickOfNewsWidget. Its two
     * default methods give every implementer topic subscription handling without extra code.
     */
    public interface OnClickOfNewsWidget {

        void onClickOfOnePlusTwo(String title, List<NewsItems> newsItems, NewsItems newsItem, String id, View view, int index, String type);

        void onClickOfNewsThreeImage(String title, List<NewsItems> newsItems, NewsItems newsItem, String id, View view, int index, String type);

        void onClickOfNewsTrending(String title, String widgetTitle, List<NewsItems> newsItems, NewsItems newsItem, String id, View view, int index, List<NewsItems> showMoreNewsList, String parentWidgetType);

        void onClickOfWebStoryWidget(String title, List<NewsItems> webStoriesList, NewsItems webStoryList, String id, View view, int index);

        void onClickOfShortsVideoWidget(String title, List<NewsItems> shortsNewsItems, NewsItems newsItem, String id, View view, int index);

        void onClickDismiss();

        /** A notification widget's topic switched on: the reader is subscribed to its topic (its title_position). */
        default void onClickOfNewsWidget(String navTitle, String secTitle, String widgetTitle, String widgetType, String type,
                                         NewsItems newsItem, int position, String clickSource) {
            // Only newsItem.title_position is used as the topic name and the other arguments are
            // ignored. A null newsItem throws before any subscription is made.
            FirebaseMessaging.getInstance().subscribeToTopic(newsItem.title_position);
        }

        /** A notification widget's topic switched off: the reader's subscription to its topic ends. */
        default void onUnSubClickOfNewsWidget(String navTitle, String secTitle, String widgetTitle, String widgetType, String type,
                                              NewsItems newsItem, int position, String clickSource) {
            // Mirrors the subscribe default, so the same title_position string must be passed to
            // undo an earlier subscription.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(newsItem.title_position);
        }
    }

    public interface OnShareClickListener {
        void onMoreHide();
    }

    public interface onOtherAppsItemClickedListener {
        public void onOtherAppsItemClicked(int otherAppsType);
    }

    public interface onLoginItemClickListner {
        public void onLoginItemClicked(View view, CommentApp mCommentApp);
    }

    public interface SettingsFragmentListener {
        public void onSettingsResult(Fragment mFragment);
    }

    public interface GCMListener {
        public void registerGCM();

        public void unregisterGCM();
    }

    public interface onSingedOutListener {
        void onUserSingedOut();

    }

    public interface PhotoFeedDownloadListener {
        void onPhotoFeedDownloaded(PhotoFeed _feed);
    }

    public interface OnVideoItemAvailbleListener {
        void onVideoAvailable(Videos _item, boolean shouldPlay, FrameLayout containerLayout);
    }

    public interface OnM3u8VideoItemAvailbleListener {
        void onM3u8VideoAvailable(String _item, boolean shouldPlay, FrameLayout containerLayout);
    }

    public interface OnExoPlayerErrorListener {
        public void onError();
    }

    public interface OnCategoryListItemClickListner {
        public void onCategoryListItemClciked(String category, int index);
    }

    public interface OnPhotoDetailFragmentListener {
        public void onAddPhotoDetailFragment(Fragment fragment, String url);
    }

    public interface OnSocialLinkClickListener {
        public void onSocialEmailClick(SocialLinkDetails socialDetails);

        public void onSocialLinkClick(SocialLinkDetails socialDetails);
    }

    public interface OnAuthorClickListener {
        public void onAuthorClick(Author author);

        public void onMoreAuthorClick(AuthorDetailData authorDetailData);
    }

    public interface OnFeaturedWidgetClickListener {
        public void onFeaturedLogoClick(int index);
    }

    /**
     * Callback for a resolved inline link: one method for failure and one for each kind of content
     * it can resolve to (story, video or album).
     */
    public interface OnInlineLinkResolvedListener {
        void onFailed(Throwable e);

        void onStoryResolved(NativeNewsItem newsItem);

        void onVideoResolved(Videos videos);

        void onAlbumResolved(Albums albums);
    }

    public interface RightThisMinUrlTaskListner {
        public void onShowRightThisMinuteEmbed(String link, int containerId, String channelId, FrameLayout FrmContainer);
    }

    public interface LiveLeakTaskListner {
        public void onShowLiveLeakInWebview(String url, FrameLayout mFrm, String embed);

        public void onShowLiveLeakEmbed(String url, int width, String embed, FrameLayout mFrm);
    }

    public interface VimeoUrltaskListner {
        public void onShowVimeoinWebview(String url, FrameLayout mFrm, String embed);

        public void onShowVimeoEmbed(String uRl, int width, String embed, FrameLayout mFrm);
    }

    public interface VineUrlTaskListner {
        public void onShowVineInWebview(String url, FrameLayout mFrm, String embed);

        public void onShowVineEmbed(String videoUrl, int width, String embed, FrameLayout mFrm);
    }


    public interface CommentsLikeDislikeClickListener {
        public void onLikeClick(int position);

        public void onDisLikeClick(int position);

        public void onChildLikeClick(int parentPosition, int position);

        public void onChildDisLikeClick(int parentPosition, int position);

        public void onChildReportClick(int parentPosition, int position);

        public void onReportClick(int position);

    }

    public interface LiveTvItemClickListner {
        public void onLiveTvChannelClick(LiveTvDetailNewResponse mLiveTVResponse, int index);

        public void onLiveTvItemClicked(View view, Program mProgram, String livetvType);

        public void onLiveTvItemClicked(int position, String url);
    }

    public interface ScrollToPositionListener {

        public void onScroll(int position);

    }

    public interface InlineLiveTVHeadlineClickListener {
        void onInlineHeadlineClicked(String link, NewsItems item);
    }

    public interface OnTrendingItemClickListner {

        void onTrendingItemClciked(int index, List<NewsItems> trendingList);

    }

    public interface BeepsAudioClickListener {
        void onAudioClick(NewsItems item, int position);
    }

    public interface NativeAdListener {
        void onAdLoadSuccess(NativeAd nativeAd);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public static void handleNewsItemClick(final BaseFragment mInstance,final String widgetLink,final NewsItems item){
        if (!TextUtils.isEmpty(item.device)) {
            String deviceLink=item.device;
            // When NativeStoryManager has no instance, the native check is skipped and the item is
            // treated as a web story.
            if(NativeStoryManager.getInstance()!=null && NativeStoryManager.getInstance().isNativeStory(item.template)){
                NewsItems mNewsItem=item;
                // With no inline link listener in this branch, the method still returns, so a
                // native item opens nothing.
                if (mInstance.mInlineLinkListner != null) {
                    mInstance.mInlineLinkListner.onLoadNativeInlineStory(mNewsItem);
                }
                LogUtils.LOGD(mInstance.TAG,"showInAppContent detail 4 Native inline link Clicked");
                return;
            }
            LogUtils.LOGD("Inline", "showInAppContent detail 7 wap page is loading:wap url:" + widgetLink + "device Link :" + deviceLink);
            // DeeplinkingNewsDetailFragment is given the device link and the widget link together,
            // and the caller's class name serves as the tag.
            if (mInstance.mInlineLinkListner != null) {
                mInstance.mInlineLinkListner.onLoadNativeWebStory(
                        DeeplinkingNewsDetailFragment.newInstance(
                                deviceLink, widgetLink, item,
                                false),
                        mInstance.getClass().getName());
            } else {
                // The widget link is preferred, and the device link is used only when the widget
                // link is empty.
                if (!TextUtils.isEmpty(widgetLink)) {
                    mInstance.handleInlineLink(widgetLink,"",false);
                } else {
                    mInstance.handleInlineLink(deviceLink,"",false);
                }
            }
            LogUtils.LOGD(mInstance.TAG,"showInAppContent detail 5 device link is cliked");
        } else {
            // widgetLink must be non-null here whenever the device is online, because
            // handleInlineLink calls trim on it.
            mInstance.handleInlineLink(widgetLink, "", false);
            LogUtils.LOGD(mInstance.TAG,"showInAppContent detail 6 Wap link is cliked");
        }
    }

    public interface GCMDeeplinkListener {
        public void onLaunchNewsDetailInWebkit(Fragment fragment);

        public void onLaunchNativeNewsDetailFragment(Fragment fragment);

        public void onLaunchDeeplinkedPhotoDetail(Fragment fragment);
    }

    public interface OnDownloadFailedListner {
        public void onDownloadFailed(VolleyError e);
    }

    public interface WapLinkClickedListener {
        public void onWapLinkClicked(Fragment NewsDetailNativeFragment, String link);

    }

    public interface NativeNewsItemDownloadListener {
        public void onNativeNewsItmDownloaded(NativeNewsItem item);

        public void onDownloadFailed(VolleyError e);

    }

    public interface VideoDetailNavigationListener {
        public void navigateToNativeVideo();

        public void navigateToWebKitVideo(VideoItem videoItem);
    }

    public interface OnVideoItemDownloadListener {
        public void onVideoItemDownloaded(Videos videos);

        public void onFailed(VolleyError e);
    }

    public interface OnAlbumDownloadListner {
        public void onAlbumsDownloaded(Albums album);

        public void onFailed(VolleyError e);
    }

    public interface PhotoAlbumDownloadListner {
        public void onPhotoAblumDownloaded(Albums album, String widgetTitle);
    }

    /**
     * Cast from the attach context in onAttach into onInlinelinkClickListner; the routing methods
     * in this class call OnNativeInlineLinkListener instead.
     */
    public interface OnInlinelinkClickListner {
        public void onNativeInlineLinkClicked(NewsItems item);

        public void onDeviceLinkClicked(String widgetLink, String deviceLink, NewsItems newsitem);

        public void onEmbedLinkClicked(String embedCode);

        public void onVideoInlineLinkClicked(Videos item);

        public void onAlbumInlineLinkClicked(Albums item);

        public void onDeeplinkStoryClicked(String deeplink);

        public void onWapStoryLinkClicked(String widgetLink);
    }

    /**
     * The interface held in mInlineLinkListner. Of its methods, this class itself calls
     * onLoadNativeInlineStory, onLoadNativeWebStory and onLoadNativeVideoWebStory.
     */
    public interface OnNativeInlineLinkListener {
        public void onAlbumInlineLinkClicked(Albums item);

        public void onCategoryClickStory(Fragment fragment, String tag, boolean projectDetailType, boolean isLiveTVVideo, boolean isNarration, boolean isTrending);

        public void onLoadNativeInlineStory(NewsItems item);

        public void onLoadNativeInlineVideoStory(NewsItems item, String tag);

        public void onLoadNativeVideoWebStory(Fragment fragment, String tag);

        public void onLoadNativeWebStory(Fragment fragment, String tag);

        public void onLoadTaboolaClickStory(Fragment fragment, String tag);

        public void onLoadTaboolaClickVideoStory(Fragment fragment, String tag);

        public void onVideoInlineLinkClicked(Videos item);
    }

    public interface HyperLinkClickedListener {
        public void onHyperLinkTextClicked(Fragment NewsDetailNativeFragment, String link, String fileName);
    }

    public interface OnSpecialWidgetChildViewClick {
        public void onTapViewClick(NewsItems newsItem, int index, int parentIndex);
    }

    /**
     * Cast from the host activity both in onAttach and on demand through castToListClkListner.
     */
    public interface ListItemClkListener {
        public void onPrimeShowsItemClicked(String title, String link, int index,String deeplink, String id, String content);
        public void onNotificationHubShareClick(String link);
    }

    /**
     * The host activity is cast to this in onAttach and kept in mDetailActiivtyListner for opening
     * detail screens from listings.
     */
    public interface OnAddDetailActivityListener {

        public void onLaunchNewsDetail(List<NewsItems> mNewsItemsList, String widgetTitle, View view, int startPosition,
                                       int clickedItemPosition, int tabPosition, int widgetPosition, boolean projectDetailType);

        public void onLaunchTrendingDetail(String title, String section, List<NewsItems> trendingSelectedList, NewsItems clickedNewsItem, String id, View view, int startPosition,
                                           int clickedItemPosition, int tabPosition, boolean projectDetailType, boolean isLiveTVVideo, boolean isNarration, int widgetPosition, List<NewsItems> trendingItems, String parentTitle);

        void onLaunchOnePlusTwoDetail(String title, List<NewsItems> newsItemList, NewsItems selectedNewsItem,
                                      String id,
                                      View view, int startPosition,
                                      int clickedItemPosition, int tabPosition, boolean projectDetailType, boolean isLiveTVVideo, boolean isNarration, int widgetPosition, String parentTitle);

        void onLaunchSearchNewsDetail(List<NewsItems> newsItemList, String id, View view, int startPosition,
                                      boolean projectDetailType, int widgetPosition);

        void onLaunchWebStoryDetail(String title, String section, List<NewsItems> webStoriesList, NewsItems clickedNewsItem, String id, View view, int startPosition,
                                    int clickedItemPosition, int tabPosition, boolean projectDetailType, boolean isLiveTVVideo, boolean isNarration, int widgetPosition);

        void onLaunchShortsDetail(String title, List<NewsItems> shortsNewsItems, NewsItems clickedNewsItem, String id, View view, int startPosition, int clickedItemPosition, int tabPosition, boolean projectDetailType, boolean isLiveTVVideo, boolean isNarration, int widgetPosition);
    }


    public interface EndlessStoryDetailListeners {
        public void onLoadNativeInline(NewsItems item);

        public void onClickStoryInlineLinks(String widgetTitle, String id, String footerLocation);

        public void onHandleDeepLinkClick(NewsItems item,String id,int widgetPosition, int selectedItemPosition, boolean projectDetailType, boolean isLiveTVVideo, boolean isNarration, int  tabPos, String section, int generalTabPosition, boolean isOnePlusTwoWidget, boolean isTrending, boolean isWebStory, List<NewsItems> trendingItems, String title, String parentTitle);
    }

    public interface OnSurveyListItemClickListener {
        public void onItemClick(String id, String title, String link, int viewId, boolean projectDetailType);

        public void onRankingChange(String rankingCSV, String id, String title);

        public void onSliderChange(float value, boolean projectDetailType, String id, String title);

        public void onTextChange(String s, String id, String title);
    }

    public interface HighlightTitleListener {
        public void saveSectionTitle(String sectionTitle);
    }



    /**
     * Unlike onAttach, a failed cast here is rethrown with a message naming the activity class. A
     * detached fragment gives a null activity, and casting null succeeds, so the result is then
     * null.
     */
    public ListItemClkListener castToListClkListner() {
        ListItemClkListener mListener = null;
        try {
            mListener = (ListItemClkListener) getActivity();
        } catch (final ClassCastException e) {
            // If getActivity() were null this line would throw NullPointerException, but a null
            // activity never reaches the catch because the cast of null succeeds.
            throw new ClassCastException(getActivity().getClass().getName() + " must implement " + ListItemClkListener.class.getName());
        }

        return mListener;
    }

    public void addChildFragment(int fragmentId, Fragment fragment, String tag) {
        // commitAllowingStateLoss lets the add run after the state has been saved without throwing
        // IllegalStateException. The transaction may then be lost if the fragment is recreated.
        getChildFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .add(fragmentId, fragment, tag).commitAllowingStateLoss();
    }


    public interface HtmlParserListner {
        void addFacebookVideo(String conentID, int position, LinearLayout layParentContainer);

        void addInstagramVideo(String htmlPart, String descriptionTextContent, int position, LinearLayout layParentContainer);

        void showPollsEmbedinWebview(String pollTitle, FrameLayout FrmContainer);

        void createDynamicSeperatorView(LinearLayout layParentContainer);

        void onFireworkContainerCreated(FrameLayout firwGroup);

        void onTrendingContainerCreated(FrameLayout trndGroup);

        void onTaboolaContainerCreated(FrameLayout frmContainer, ProgressBar mProgress);

        void onRecommendedContainerCreated(FrameLayout recmdntGroup, ProgressBar recNdProgress);

        void onFAQEmbedContainerCreated(FrameLayout contentLayout, ProgressBar mProgress);

        void showInstagraminWebview(String url, InstagramView instgrmWebview, boolean isOfflineMode);

        void showBlurbInWebView(String blurbId, String blurbTitle);

        void showQuotesInWebView(String blurbId, String quotetitle);

        void showTweetsInWebview(String tweetTitle, TweetViewContainer tweetView);

        void onDFPContainerCreated(FrameLayout container, ProgressBar progress, int type);
    }

    /**
     * Opens a widget link while the device is online and does nothing when offline. A supported
     * domain with a listener opens in-app through the two-argument
     * DeeplinkingNewsDetailFragment.newInstance. Otherwise, including a supported domain with no
     * listener, the trimmed URL goes to openExternalLinks.
     */
    public void loadWidgetWebkit(String link, int widgetPosition) {
        if (NetworkUtil.isInternetOn(getContext())) {
            // Trimming before the domain check keeps leading or trailing spaces from failing
            // isDomainSupported. A null link throws here.
            String trimmedUrl = link.trim();
            if (UrlUtils.isDomainSupported(trimmedUrl)) {
                if (mInlineLinkListner != null) {
                    mInlineLinkListner
                      .onLoadNativeWebStory(DeeplinkingNewsDetailFragment.newInstance(trimmedUrl, widgetPosition), getClass().getName());
                    return;
                }
            }
            openExternalLinks(trimmedUrl);
        }
    }

    /**
     * Same routing as loadWidgetWebkit, but the in-app fragment is built with an empty NewsItems,
     * the item position and the trending, native and whole-URL flags, so the detail screen treats
     * the link as a video.
     */
    public void loadVideoWebkit(String link, int selectedItemPosition, boolean isTrending, boolean isNative, boolean isTakeEntireUrl) {
        if (NetworkUtil.isInternetOn(getContext())) {
            String trimmedUrl = link.trim();
            if (UrlUtils.isDomainSupported(trimmedUrl)) {
                if (mInlineLinkListner != null) {
                    mInlineLinkListner
                      .onLoadNativeWebStory(DeeplinkingNewsDetailFragment.newInstance(trimmedUrl,
                                                                                   new NewsItems(), true,
                                                                                   selectedItemPosition,
                                                                                   false, isTrending,
                                                                                   isNative,
                                                                                   isTakeEntireUrl),
                                            getClass().getName());
                    return;
                }
            }
            openExternalLinks(trimmedUrl);
        }
    }

    /**
     * Empty hook that subclasses override to reload their content.
     */
    public void refresh() {
    }

    /**
     * Final, so every subclass opens plain URLs the same way. Any failure is caught and only
     * logged, for example no app handling ACTION_VIEW, a null URL or a fragment not attached.
     */
    public final void openUrlInBrowser(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e){
            Log.d(TAG, "error_message " + e.getMessage());
        }
    }

    /**
     * Tries the link's destinations in order: a sister app that can handle it, the browser when
     * the URL's external flag is set, a Chrome custom tab where supported, and the browser as the
     * last step. A null or empty link does nothing.
     */
    public void openExternalLinks(String link) {

        if (!TextUtils.isEmpty(link)) {
            // If the link belongs to a sister app, that app is launched instead.
            boolean isSisterApp = AppUtilsKt.tryLaunchSisterApp(getActivity(), link);
            // A sister app launch ends handling, so no analytics screen view is pushed for that
            // link.
            if (isSisterApp) {
                return;
            }
            boolean openExternalParam = AppUtilsKt.getOpenExternalParamFromUrl(link);
            // The flag is read from the URL itself, so a link can force the browser even where
            // custom tabs are available.
            if (openExternalParam) {
                openUrlInBrowser(link);
                return;
            }
            // When custom tabs are supported but launching one throws, the exception is only
            // logged and the browser fallback is not tried.
            if (ApplicationUtils.isChromeTabSupported(getActivity())) {
                try {
                    Uri uri = Uri.parse(link);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    CustomTabsIntent customTabsIntent = builder.build();
                    // The tab is started as a new task rather than on top of this activity's task.
                    customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The screen view is pushed only when a launch is attempted, and with no
                    // activity the link is dropped silently.
                    if (getActivity() != null) {
                        GA4AnalyticsHandler.INSTANCE.pushGA4CustomTabScreenView(getActivity(),
                          this.getClass().getSimpleName(), link);
                        customTabsIntent.launchUrl(getActivity(), uri);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "error_message " + e.getMessage());
                }
            } else {
                openUrlInBrowser(link);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Every screen except news listings asks a BaseActivity host to expand its toolbar when
        // attached.
        if (getActivity() != null && getActivity() instanceof BaseActivity && !(this instanceof NewsListingFragment)) {
            ((BaseActivity) getActivity()).expandToolbar();
        }

        // Each cast has its own try, so a host that lacks one interface still gets the others
        // assigned.
        try {
            mDetailActiivtyListner = (OnAddDetailActivityListener) getActivity();
        } catch (final ClassCastException e) {
            LogUtils.LOGD(getClass().getName(), e.getMessage());
        }

        try {
            mDeeplinkListener = (OnDeepLinkingInterface) getActivity();
        } catch (final ClassCastException e) {
            e.printStackTrace();
        }

        try {
            mOnClickOfNewsWidget = (OnClickOfNewsWidget) getActivity();
        } catch (final ClassCastException e) {
            e.printStackTrace();
        }
        try {
            mDetailSearchFragmentListener = (OnPhotoDetailFragmentListener) getActivity();
        } catch (final ClassCastException e) {
            e.printStackTrace();
        }
        try {
            mListItemClkListner = (ListItemClkListener) getActivity();
        } catch (final ClassCastException e) {
            e.printStackTrace();
        }
        // These four casts share one try, so the first failed cast stops the block and leaves the
        // remaining fields as they were. The first two and the last read the context, while the ad
        // listener reads getActivity().
        try {
            mHyperLinkListener = (HyperLinkClickedListener) context;
            mInlineLinkListner = (OnNativeInlineLinkListener) context;
            mAdUpdateListener = (BannerAdFragment.AdListener) getActivity();
            onInlinelinkClickListner = (OnInlinelinkClickListner) context;
        } catch (ClassCastException cce) {
            cce.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * True only while the view exists, the activity is not finishing and the view lifecycle is at
     * least RESUMED. getView is checked first because getViewLifecycleOwner throws when there is
     * no view.
     */
    public boolean getFragmentUiVisibleHint() {
        if (getView() != null && getActivity() != null && !getActivity().isFinishing())
          return getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);


        return false;
    }

    /**
     * Looser than getFragmentUiVisibleHint: it accepts any view lifecycle state from CREATED on,
     * so it stays true while the view is paused or stopped but not destroyed.
     */
    public boolean getUiVisibleHint() {
        if (getView() != null && getActivity() != null && !getActivity().isFinishing())
            return getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-sends shouldShowEditionMenu to a BaseActivity host, so the popup matches
        // whichever fragment resumed last.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showPopUp(shouldShowEditionMenu());
        }

    }


    @Override
    public boolean shouldShowEditionMenu() {
        return false;
    }

    /**
     * Returns null when the host is missing or is not a BaseActivity.
     */
    public CharSequence getToolbarTitle() {
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            return ((BaseActivity) getActivity()).getToolbarTitle();
        else
            return null;
    }

    public final void handleInlineLink(String link, String section, boolean isVideo) {

        if (NetworkUtil.isInternetOn(getContext())) {
            String trimmedUrl=link.trim();
            String category = ConfigManager.getInstance().getDeeplinkCategory(trimmedUrl);
            // A non-null category sends the link in-app without any domain check.
            if (category == null) {
                if (UrlUtils.isDomainSupported(trimmedUrl)) {
                    if (mInlineLinkListner != null) {
                        // Both branches build the same fragment with the link passed as both URLs,
                        // an empty NewsItems and true, and differ only in which listener method
                        // receives it.
                        if(isVideo) {
                            mInlineLinkListner.onLoadNativeVideoWebStory(
                                    DeeplinkingNewsDetailFragment.newInstance(
                                            trimmedUrl, trimmedUrl,
                                            new NewsItems(), true),
                                    getClass().getName());
                        } else {
                            mInlineLinkListner.onLoadNativeWebStory(
                                    DeeplinkingNewsDetailFragment.newInstance(
                                            trimmedUrl, trimmedUrl,
                                            new NewsItems(), true),
                                    getClass().getName());
                        }
                    }
                }
                else if(trimmedUrl.equalsIgnoreCase("ndtv://launchcube")){
                    // The three flags are written before launchCube so the cube sees itself as
                    // visible, not dismissed, and opened from an inline link.
                    if(PreferencesManager.getInstance(getContext())!=null){
                        PreferencesManager.getInstance(getContext()).setCubeVisibility(true);
                        PreferencesManager.getInstance(getContext()).setCubeDismiss(false);
                        PreferencesManager.getInstance(getContext()).setCubeFromInline(true);
                    }
                    ((BaseActivity)getContext()).launchCube();
                }
                else {
                    openExternalLinks(trimmedUrl);
                }
            } else {

                if (mInlineLinkListner != null) {
                    if(isVideo) {
                        mInlineLinkListner
                          .onLoadNativeVideoWebStory(
                                DeeplinkingNewsDetailFragment
                                  .newInstance(
                                    trimmedUrl,
                                    trimmedUrl,
                                    new NewsItems(),
                                    true),
                                getClass()
                                  .getName());
                    } else {
                        mInlineLinkListner.onLoadNativeWebStory(
                                DeeplinkingNewsDetailFragment.newInstance(
                                        trimmedUrl, trimmedUrl,
                                        new NewsItems(), true),
                                getClass().getName());
                    }
                }
            }

            String name = "Inline Link - " + trimmedUrl + section;
            String screenClass = "BaseFragment";
            String adCategory = "Inline Link";
            // The application context is used, so the event does not depend on this fragment still
            // being attached.
            GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(NdtvApplication.getApplication(), name, screenClass, adCategory, "", false,
              "");
        }

    }

    /**
     * Safe to call before attach or when the host has no ad listener, since it returns early on
     * null.
     */
    public void hideBannerIf() {
        if (mAdUpdateListener == null){
            return;
        }
        mAdUpdateListener.hideIMBannerAd();
    }

    /**
     * Records screenContent for ApsContentUrl before the enabled check, so it is stored even when
     * banners are off. It then hides the current banner and asks the host to load one for these
     * parameters.
     */
    public void loadBannerAd(int adPosition, int screenType, String screenContent, boolean history, int sectionPages,
                             boolean isMasterDetail,boolean isGDPRPage, boolean disbaleInnerWebViewAd) {
        ApsContentUrl.setScreenContentUrl(screenContent);
        if (AdUtils.isBannerAdEnabled()) {
            // Unlike onAttach, this lazy cast is outside any try, so an attached activity that is
            // not an AdListener makes it throw. A null activity leaves the listener null and skips
            // loading.
            if(mAdUpdateListener == null)
                mAdUpdateListener = (BannerAdFragment.AdListener) getActivity();
            if(mAdUpdateListener != null) {
                // Hiding first keeps the previous screen's banner from showing while the new one
                // loads.
                mAdUpdateListener.hideIMBannerAd();
                mAdUpdateListener.loadBannerAd(adPosition, screenType, screenContent, history, sectionPages, isMasterDetail, isGDPRPage, disbaleInnerWebViewAd);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on every pause so a stale content URL is not carried to the next screen. That
        // screen sets its own in loadBannerAd.
        ApsContentUrl.clearScreenContentUrl();

    }

    /**
     * Opens VideoPlayActivity for videoList[position]. position must be in range. An out-of-range
     * index, a list that is not an ArrayList of Parcelables, or a missing activity is caught and
     * logged, and nothing opens.
     */
    public void openVideoDetail(List<NewsItems> videoList, int position,int fragmentId,int generalTabPosition) {
        try {
            // A null or empty list opens nothing. A position outside the list throws from get,
            // which the catch at the end logs.
            if (videoList != null && videoList.size() > 0) {
                NewsItems videoItem = videoList.get(position);
                if (videoItem != null) {
                        Intent VideoIntent = new Intent(getActivity(), VideoPlayActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("video_item_title", videoItem.getTitle());
                    // The slug is stored only when a node and its stype exist, so the receiver can
                    // find "slug_name" absent.
                    Node node = UiUtil.getNodesFromDbOrApi(videoItem);
                    if (node != null && node.getStype() != null)
                        mBundle.putString("slug_name", node.getStype().getT());
                        // The deeplink category of the item's applink, which can be null when no
                        // category matches.
                        mBundle.putString("widget_title", ConfigManager.getInstance().getDeeplinkCategory(videoItem.applink));
                        mBundle.putString("video_item_desc",
                                videoItem.description);
                        mBundle.putString("video_item_path",
                                videoItem.mediaFilePath);
                        mBundle.putString("video_item_image",
                                videoItem.media_fullImage);
                        mBundle.putString("video_item_link",
                                videoItem.link);
                        mBundle.putString("video_item_id",
                                videoItem.id);
                        mBundle.putString("video_item_pubdate",
                                videoItem.pubDate);
                        mBundle.putString("video_item_duration",
                                videoItem.media_duration);
                        // The tab index is stored as the navigation position and fragmentId as the
                        // section position.
                        mBundle.putInt("navigation_position",generalTabPosition);

                        mBundle.putInt("section_position",fragmentId);
                        mBundle.putString("video_show_ads",
                                videoItem.media_ads);

                        mBundle.putString("video_content_type",
                                videoItem.contentType);

                        mBundle.putString("video_show_type",
                                videoItem.getMediaShow());
                        mBundle.putString("video_media_category",
                                videoItem.media_category);
                        mBundle.putInt("video_vertical",
                                videoItem.vertical);
                        mBundle.putString("video_keywords",
                                videoItem.getMediaKeyword());
                        // The cast assumes the list is an ArrayList. Any other List type throws
                        // here, which the outer catch logs.
                        mBundle.putParcelableArrayList("video_array_list_inline", (ArrayList<? extends Parcelable>) videoList);
                        mBundle.putBoolean("homewidget", false);
                        if (getActivity() != null && getActivity() instanceof BaseActivity){
                            // The bottom tab position is added only for a BaseActivity host, so
                            // the key can be missing.
                            mBundle.putInt("selected_bottom_nav_pos", ((BaseActivity)getActivity()).getActiveBottomTabPos());
                        }

                        VideoIntent.putExtras(mBundle);
                        // Started from the activity, so the result for request code 5000 reaches
                        // the activity's onActivityResult, not this fragment's.
                        getActivity().startActivityForResult(VideoIntent, 5000);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "error_message " + e.getMessage(), e);
            }
        }

    /**
     * Opens a tapped deeplink, with no connectivity check of its own. An external flag in the URL
     * sends it to the browser. A supported domain is rewritten to the inline story API URL and
     * fetched asynchronously, and anything else goes to openExternalLinks.
     */
    public void showInAppContentBase(final String deeplinkurl) {
        LogUtils.LOGD(TAG, ": showInAppContent :" + deeplinkurl);
        if (AppUtilsKt.getOpenExternalParamFromUrl(deeplinkurl)) {
            openUrlInBrowser(deeplinkurl);
            return;
        }
        if (UrlUtils.isDomainSupported(deeplinkurl)) {
            final String url = UrlUtils.getInlineStoryAPI(deeplinkurl);
            LogUtils.LOGD(TAG, deeplinkurl + " : showInAppContent :" + url);
            // With no news InlineLinkManager the link is dropped silently, with no external
            // fallback.
            if (InlineLinkManager.getNewsInstance() == null)
                return;
            // The listener holds this fragment together with both the API URL and the original
            // link, so the async result can be matched to the link that was tapped.
            InlineLinkManager.getNewsInstance().getInlineLinkItemUnified(url, new FragmentInlineLinkListener(BaseFragment.this, url, deeplinkurl));
        } else {
            openExternalLinks(deeplinkurl);
        }
    }

    /**
     * Fetches an inline story by id through the news InlineLinkManager. The result goes to a
     * FragmentStoryDownloadListener that holds the widget title and footer location, and nothing
     * happens when there is no manager.
     */
    public void handleStoryInlineLinks(String widgetTitle, String id, String footerLocation) {
        if (InlineLinkManager.getNewsInstance() != null) {
            InlineLinkManager.getNewsInstance()
              .getInlineLinkItem(id, new FragmentStoryDownloadListener(BaseFragment.this, id, widgetTitle, footerLocation));
        }
    }

    /**
     * Same id fetch as handleStoryInlineLinks, but the result is delivered to an
     * InlineStoryDownloadListener instead.
     */
    public void handleVideoStoryInlineLinks(String widgetTitle, String id, String footerLocation) {
        if (InlineLinkManager.getNewsInstance() != null) {
            InlineLinkManager.getNewsInstance()
              .getInlineLinkItem(id, new InlineStoryDownloadListener(BaseFragment.this, id, widgetTitle, footerLocation));
        }
    }

    /** A tap on a breaking row of an election card, by its position. */
    public interface OnBreakinggItemClickListner {
        void onBreakingItemClciked(int index);
    }
}
