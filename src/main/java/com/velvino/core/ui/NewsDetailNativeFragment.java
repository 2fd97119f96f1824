/*
 * Displays one news story natively: a header holding a video or a tilting parallax image, the
 * title, a byline line, and a body parsed off the UI thread from HTML. Each embedded iframe is
 * then handed to a per-host handler that adds a native player, a GIF or a WebView. onCreate reads
 * the arguments set by the newInstance factories, onCreateView finds the views, and
 * onActivityCreated fills them and starts ads. Pager visibility and the flags bIsFragmntStarted,
 * bIsViewCreated, bIsViewShown and bIsDataAvailable gate ad loading, the Taboola widgets, and
 * whether late async video callbacks may still add views. Link and video events go to the hosting
 * activity or to the parent DetailFragment.
 */
package com.velvino.core.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.velvino.core.InlineLinks.ui.NativeInlineDetailFragment;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.ads.utility.AdUtils;
import com.velvino.core.common.util.AsyncTask;
import com.velvino.core.common.util.NewsManager;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.common.util.Utility;
import com.velvino.core.common.util.parallax.ParallaxScrollView;
import com.velvino.core.common.util.parallax.ParrallaxNetworkView;
import com.velvino.core.common.util.util.HtmlUtils;
import com.velvino.core.common.util.util.UiUtility;
import com.velvino.core.common.util.util.UiUtils;
import com.velvino.core.common.util.views.HtmlTextview;
import com.velvino.core.common.util.views.InstagramView;
import com.velvino.core.common.util.views.StyledTextView;
import com.velvino.core.common.util.views.TweetViewContainer;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.Comments;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.cricket.ui.WebViewFragment;
import com.velvino.core.deeplinking.DeeplinkUtils;
import com.velvino.core.deeplinking.ui.DeeplinkingActivity;
import com.velvino.core.nativeStories.NativeVideoUtils;
import com.velvino.core.nativeStories.dto.TaboolaItem;
import com.velvino.core.nativeStories.io.NativeStoryManager;
import com.velvino.core.nativeStories.ui.NativeExoplayerVideoFragment;
import com.velvino.core.nativeStories.ui.NativeVideoFragment;
import com.velvino.core.nativeStories.util.LiveLeakUtil;
import com.velvino.core.nativeStories.util.RighthisMinuteUtil;
import com.velvino.core.nativeStories.util.VimeoUtils;
import com.velvino.core.nativeStories.util.VineUtil;
import com.velvino.core.newswidget.NewsWidgetManager;
import com.velvino.core.newswidget.ui.custom.WidgetInterfaces;
import com.velvino.core.provider.ContentProviderUtils;
import com.velvino.core.ui.widgets.BaseFragment;
import com.velvino.core.ui.widgets.DetailFragment;
import com.velvino.core.utils.AppReviewHelper;
import com.velvino.core.utils.FileUtils;
import com.velvino.core.util.FirebaseAnalyticsHelper;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.VideoEnabledWebChromeClient;
import com.velvino.core.util.VideoEnabledWebView;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.video.ui.YouTubeExtractor;
import com.velvino.core.video.ui.YoutubeFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xml.sax.XMLReader;

/**
 * The many callback interfaces let the HTML renderer, the per-host embed extractors, the scroll
 * view and the pager all call back into this one fragment instance, which is passed as the
 * listener wherever an extractor or WebView helper is started.
 */
public class NewsDetailNativeFragment extends BaseFragment implements Html.TagHandler,
		WidgetInterfaces.OnVideoItemAvailbleListener, BaseFragment.OnEmbedLinkClickListner ,BaseFragment.PageSelectedNativeFragmentListener
		, YouTubeExtractor.YouTubeExtractorListener , BaseFragment.LiveLeakTaskListner, BaseFragment.VimeoUrltaskListner, BaseFragment.OnInlinelinkClickListner , BaseFragment.RightThisMinUrlTaskListner ,ParallaxScrollView.VisibilityListener,BaseFragment.VineUrlTaskListner {

	public static final int FILE_CHOOSER_RESULT_CODE = 700;
	/**
	 * Created only by addStoryImage, which runs when there is no video id but there is a story
	 * image URL. Its tilt sensor is registered in onResume and unregistered in onPause, so both
	 * calls check it for null.
	 */
	ParrallaxNetworkView storyImage;
	private boolean bIsReload = false;
	/**
	 * The Boolean flags below are filled in onCreate with getBoolean, which returns false for a
	 * key that was never put. A factory that omits a flag therefore leaves it false, not null.
	 */
	private Boolean bIsFromDeeplink;
	private Boolean bIsSocialDeeplink;
	private String mTitle;
	private String by_line;
	private String description;
	private String mContentUrl;
	private String mStoryImage;
	ParallaxScrollView mScrollView;
	/**
	 * Navigation index taken from the arguments. sendScreenView treats -1 as the search screen.
	 * Factories that do not put this key leave it at 0, because getInt defaults to 0.
	 */
	private int mNavigationPos;
	/**
	 * The "link" argument. Ad targeting prefers it and falls back to mContentUrl when it is empty.
	 * The Taboola mid-widget API and the bottom-widget script injection both need it to be
	 * non-null.
	 */
	private String mWebUrl;
	private String mId;
	/**
	 * When non-empty, the header plays this video instead of showing the story image. onCreateView
	 * then inflates no native_view_header, so mStoryImageVideoContainer and mStoryTopAdLayout stay
	 * null, and top ads go into mTopAdLayout.
	 */
	private String video_id;
	private String thumb_image;
	private String pubDate;
	private LinearLayout mTextviewContainer;
	private LinearLayout mStoryImageVideoContainer;
	private FrameLayout mHeaderContainer;
	private View mHeaderView;
	private StyledTextView opinion_title;
	private StyledTextView opinion_p_time;
	private ProgressBar mProgressBar;
	private String mCategory;
	private HyperLinkClickedListener mHyperLinkListener;
	/**
	 * These three parallel arrays are filled on the background thread in setDscription, with one
	 * slot per iframe in document order: source URL, extracted content id, and the iframe's own
	 * HTML. onPostExecute reads them by the same index it uses for the rendered HTML chunks.
	 */
	String [] iframeId;
	String [] iframesrc;
	String [] mIframe;
	/**
	 * True from onStart until onStop. Async video callbacks check it so that players and embed
	 * WebViews are only attached while the fragment is started.
	 */
	private boolean bIsFragmntStarted;
	/**
	 * Set true at the end of onCreateView and again at the end of populateView. Both the Taboola
	 * mid widget and the bottom widget refuse to load while it is false.
	 */
	private boolean bIsDataAvailable;
	private BannerAdFragment.AdListener mAdUpdateListener;
	private String mFullTitle;
	private VideoEnabledWebChromeClient mVideoEnabledWebChromeClient;
	private LinearLayout mTopAdLayout;
	private Boolean bIsShortNews;
	private static final String TAG = "Story Detail";
	/**
	 * A single externally assigned listener. onResume signals it once after a stop, and
	 * onTextviewLinkClicked tells it to reload before a link opens.
	 */
	public FragmentLifecycleListener mFragmentlistener;
	/**
	 * Listeners registered through setFragmentLifecycleListener. Each one gets onReloadCalled when
	 * the page is swiped out of view or the fragment stops.
	 */
	private List<FragmentLifecycleListener> mWebviewListners=new ArrayList<FragmentLifecycleListener>();
	private static final String GA_TAG = "Analytics";
	private static final String SEARCH_TAG = "Search";
	private static final String VIDEO_FRAGMENT = "video_fragment";
	/**
	 * Holds the mid-widget response only when it arrived while the page was visible.
	 * onVisibilityChanged uses its id and session for the event notification, and onPostExecute
	 * re-renders it if the widget was not built yet.
	 */
	private TaboolaItem mTaboolaItem;
	private Boolean bIsFromBreaking;
	/**
	 * These three raw config strings are passed unchanged to ConfigManager to decide whether ads,
	 * comments and sharing are enabled for this story.
	 */
	private String mDisplayAds;
	private String mEnableComments;
	private String mEnableShare;
	private View layoutView;
	private RelativeLayout mNativeStoryContainer;
	private Boolean bIsFromNotification;
	/**
	 * Both flags are reset to false when the page is hidden. The bottom-widget script is then
	 * injected again, and one more event notification may be sent on the next showing.
	 */
	private boolean bIsJavaScriptLoaded;
	private boolean bIsNotificationSent;
	private boolean bIsViewCreated;
	private OnNativeInlineLinkListener mInlineLinkListner;
	private VideoEnabledWebView mTaboolaBottomWidgetView;
	private FrameLayout mTaboolaLoaderContainer;
	private ProgressBar mTaboolaProgressBar;
	private boolean bIsViewShown;
	/**
	 * Supplied from outside through saveWidgetContainer. Until that call, every mid-widget method
	 * skips its work because each one checks these for null.
	 */
	private FrameLayout mWidgetContainer;
	private ProgressBar mWidgetLoader;
	private String mImage_caption;
	private HtmlTextview story_image_caption;
	private static final String NEWS_BEEPS_TAG = "News Beeps Story Detail";
	private static final String IWITNESS_NEWS = "Iwitness News";
	private static final String FIRE_TAG = "Story_Detail";
	private String mScheme;
	private LinearLayout mStoryTopAdLayout;
	private String mIdentifier;
	private int mSectionPos;
	private String mSectionTitle;
	private String mPlace;
	private boolean bIsTopStories;
	private boolean bIsFromInline;
	private boolean bIsDLNotification;


	private String mCameraPhotoPath;
	private static final String IMAGE = "image/*";
	private static final String VIDEO = "video/*";
	private TextView RatingsPrompt;
	private Button R_button_off;
	private Button R_button_on;
	private RelativeLayout Ratingslayout;
	/**
	 * State of the rating prompt. It starts at 0 (the first question). A positive answer moves it
	 * to 1, where the positive button opens the store listing. A negative answer moves it to -1,
	 * where the positive button opens a feedback email.
	 */
	private int isRFPrompt;
	private String mTypeCap=VIDEO;
	/**
	 * When true, each finished bottom-widget page counts toward the review prompt. After the
	 * prompt is shown it becomes false, so the next finished page only flips it back to true
	 * without adding to the count.
	 */
	private boolean mPageLoadedSuccess=true;

	@Override
	public void setScreenName() {

	}

	/**
	 * Called by the ParallaxScrollView once setTaboolaMidWidgetData has registered this fragment.
	 * It reports the widget as seen, at most once per showing, because
	 * sendEventNotificationRequest checks bIsNotificationSent.
	 */
	@Override
	public void onVisibilityChanged() {
		if(mTaboolaItem != null)
			sendEventNotificationRequest(mTaboolaItem.id, mTaboolaItem.session);
	}
	
	@Override
	public void onEmbedLinkClicked(String url) {
		onTextviewLinkClicked(url);			
	}
	
	/**
	 * A listener already in the list is not added again, because contains, which uses equals, is
	 * checked first. Nothing in this class removes listeners.
	 */
	public void setFragmentLifecycleListener(FragmentLifecycleListener listener)
	{
		if(mWebviewListners!=null)
		{
			if(!mWebviewListners.contains(listener))
			{
				mWebviewListners.add(listener);
			}
			LogUtils.LOGD(TAG,listener.toString());
		}
	}

	/**
	 * On an opening iframe tag, appends that literal text to the output being built. Closing tags
	 * and all other unknown tags get no special handling here.
	 */
	@Override
	public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
		if (tag.equals("iframe") && opening) {
			output.append("<a href=");

		}
	}

	/**
	 * The pager calls this when the page changes visibility, possibly before the fragment is
	 * attached. In that case getActivity is null and handleAdsOnFragmentVisible does nothing,
	 * which is why onActivityCreated repeats the visible-page work.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// On hiding, every registered WebView listener is told to reload. The injection and
		// notification flags are cleared so the next showing starts fresh.
		if (!isVisibleToUser) {
			if(mWebviewListners!=null && mWebviewListners.size()>0)
			{
				for(FragmentLifecycleListener listener : mWebviewListners)
				{
					listener.onReloadCalled();
					LogUtils.LOGD("Webview", "reloadCalled");
					LogUtils.LOGD(TAG,listener.toString());
				}

			}
			bIsNotificationSent = false;
			bIsJavaScriptLoaded = false;
			setIsViewShown(false);
		}else
		{
			LogUtils.LOGD("ReadStatus", "setUserVisbleHint : true");
			setIsViewShown(true);
			handleAdsOnFragmentVisible(isVisibleToUser);
		}

	}

	/**
	 * Marks the story as read in the content provider, then either loads Taboola, banner and top
	 * ads or hides the banner and both Taboola areas. Banner and top ads are only requested when
	 * isVisibleToUser is true.
	 */
	private void handleAdsOnFragmentVisible(boolean isVisibleToUser) {
		if(getActivity() != null) {
			ContentProviderUtils.updateReadStatus(getActivity(), mId);
			if(isAdsEnabled()) {
				loadTaboolaAds();
				if(isVisibleToUser) {
					loadBannerAds();
					NativeVideoUtils.showTopAds(getActivity(), this, bIsTopStories, !TextUtils.isEmpty(mWebUrl)?mWebUrl:mContentUrl);
				}
			}
			else {
				if(mAdUpdateListener != null)
					mAdUpdateListener.hideIMBannerAd();
				hideTaboolaBottomWidget();
				hideWidgetLoader();
			}
		}

	}


	/**
	 * Builds one analytics screen name from the first origin flag that is set, checked in this
	 * order: short news, breaking widget, notification hub, inline link, deeplinked notification,
	 * social deeplink, then normal navigation. The same name is sent to the analytics handler and
	 * to Firebase.
	 */
	private void sendScreenView() {
		String screenName = "";
		String headline = "";
		headline = !TextUtils.isEmpty(mFullTitle) ?
				mFullTitle : mTitle;
		if (bIsShortNews) {

			String categoryName = null;

			if (ConfigManager.getInstance() != null) {
				Navigation navigation = ConfigManager.getInstance().getNavigation(
						mNavigationPos);
					categoryName = navigation.title;
			}
			LogUtils.LOGD(GA_TAG, categoryName  + "<" +mIdentifier + ">" + "<" + headline + ">");
			screenName = NEWS_BEEPS_TAG + "-" + categoryName + "<" + mIdentifier + ">" + "<" + headline + ">";

		}else if (bIsFromBreaking) {
				screenName = "BREAKING WIDGET - DeeplinkNews - "+headline;
			
		} else if (bIsFromNotification) {
			screenName = "NOTIFICATION HUB - DeeplinkNews" +" - " + headline;
		} else if (bIsFromInline) {
			screenName = "DEEPLINK INLINE" +" - " +"News"+" - " +headline;
		} else if (bIsDLNotification) {
			screenName = "Notifictaion Alert, READ button click - DeeplinkNews - "+headline;
		} else if (bIsSocialDeeplink && mScheme != null) {
			if(mScheme.equals("ndtvnews"))
				screenName = "Deeplinked from twitter" + " - " +mIdentifier+ " - " +headline;
			else if(mScheme.equals("ndtvSocial"))
				screenName = "Deeplinked from facebook" + " - "+mIdentifier +" - " +headline;
			else if(mScheme.equals("app_indexing"))
				screenName = "Deeplinked from app indexing" + " - " +mIdentifier+ " - " +headline;
			else
				screenName = "Deeplinked from other apps" + " - " +mIdentifier+ " - " +headline;
		} else {
			LogUtils.LOGD(GA_TAG, "-" + mIdentifier + " - " + mTitle);

			// A navigation position of -1 produces a search name, for example "Search - Story
			// Detail - 123 - Headline" for identifier 123.
			if(mNavigationPos == -1) {
				screenName = SEARCH_TAG + " - " + TAG + " - " +mIdentifier+" - "+headline;
			}
			else {
				String cateName = ConfigManager.getInstance()
						.getConfiguration().getNavTilte(mNavigationPos);
				String sectionTitle = null;

				Section section = ConfigManager.getInstance().getSection(mSectionPos, mNavigationPos);
				if(section != null) {
					sectionTitle = section.title;
				}

				// For position 2 with navigation title Sports, section Cricket, identifier 123 and
				// headline Final, this yields "Sports - Cricket - Story Detail - 123 - Final". A
				// missing section shows as the text null.
				if (mNavigationPos >= 0) {
					screenName = cateName  + " - "+ sectionTitle + " - "+TAG + " - " +mIdentifier +" - "+headline;

				}
				else {
					screenName =  TAG + " - " +mIdentifier+" - "+headline;
				}
			}

		}

		if(getActivity() != null) {

			GAHandler.getInstance(getActivity()).SendScreenView(screenName);
			Bundle params = new Bundle();
			params.putString("screenName", screenName);
			FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent(FIRE_TAG,params);

			Utility.sendSectionDataToLotame(getActivity(),mNavigationPos,mSectionPos);
		}

	}



	/**
	 * Acts only while attached and started. A native player is added when the extraction result
	 * has both a video URI and a thumbnail. Otherwise the original embed URL is shown in a WebView
	 * inside the same container.
	 */
	@Override
	public void onSuccess(YouTubeExtractor.YouTubeExtractorResult result, int uniqueId, String videoEmbedUrl, FrameLayout videoContainer) {
		if(getActivity() != null && bIsFragmntStarted) {
			if (result != null && result.getVideoUri() != null && NativeVideoUtils.getThumbnailUri(result) != null) {
				LogUtils.LOGD("YouTube", result.toString());
				addVideoPlayFragment(result.getVideoUri().toString(), 0, NativeVideoUtils.getThumbnailUri(result).toString(), videoContainer);
			} else if (getActivity() != null && bIsFragmntStarted){
				if(videoEmbedUrl != null)
					showEmbedinWebview(videoEmbedUrl, videoContainer, "youtube");
			}
		} else {
			if(getActivity() != null && bIsFragmntStarted){
				if (videoEmbedUrl != null)
					showEmbedinWebview(videoEmbedUrl, videoContainer, "youtube");
			}
		}

	}

	/**
	 * Errors whose message contains "restricted", in any letter case, get a tap-to-open
	 * placeholder that launches the YouTube activity, and this happens whether or not the fragment
	 * is started. Other errors fall back to the WebView embed while the fragment is started.
	 */
	@Override
	public void onFailure(Error error, String videoEmbedUrl, FrameLayout videoContainer, String mVideoIdentifier) {
		if(error.getMessage().toLowerCase().contains("restricted")) {
			showYTPlayerRestricedVideo(mVideoIdentifier, videoContainer);
		} else if (getActivity() != null && bIsFragmntStarted){
			if (videoEmbedUrl != null) {
				LogUtils.LOGD("Video  Error" , error.toString());
				showEmbedinWebview(videoEmbedUrl, videoContainer, "youtube");
			}
		}
	}

	/**
	 * The blog-list callbacks of the extractor interface are accepted but do nothing for a single
	 * story.
	 */
	@Override
	public void onVideoSuccess(YouTubeExtractor.YouTubeExtractorResult result, int uniqueId, String videoEmbedUrl, FrameLayout videoContainer, LinearLayout blogContainer) {

	}

	@Override
	public void onVideoFailure(Error error, String videoEmbedUrl, FrameLayout videoContainer, String mVideoIdentifier, LinearLayout blogContainer) {

	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtils.LOGD("DetailFrag", "OnPauseCalled");
		if(storyImage != null) {
			storyImage.unregisterSensorManager();
		}
	}

	/**
	 * The pager calls these two when the user swipes away from the page and back, so video
	 * playback follows page visibility.
	 */
	@Override
	public void onPauseVideoOnPageChange() {
		pauseVideoIfPlaying();
	}
	
	@Override
	public void onResumePausedVideo() {
		resumeVideoIfPaused();
		
	}
	
	/**
	 * Looks up the fragment under the paused-video tag. Only the ExoPlayer variant is resumed, so
	 * a NativeVideoFragment stays paused here.
	 */
	private void resumeVideoIfPaused()
	{
		String tag = UiUtils.getCurrentPausedVideoFragmentTag();
		Fragment mFragment = getChildFragmentManager().findFragmentByTag(tag);
		if(mFragment != null && mFragment instanceof NativeExoplayerVideoFragment)
		((NativeExoplayerVideoFragment)mFragment).handleFragmentResume();
	}

	/**
	 * Looks up the fragment under the current-video tag and pauses whichever of the two player
	 * types it is. Nothing happens when no player is attached.
	 */
	private void pauseVideoIfPlaying() {
		LogUtils.LOGD(TAG,"Pause Video");
		String tag = UiUtils.getCurrentVideoFragmentTag();
		Fragment mFragment = getChildFragmentManager().findFragmentByTag(tag);
		if(mFragment != null && mFragment instanceof NativeVideoFragment) {
			((NativeVideoFragment)mFragment).pauseVideoOnPageSwipe();
		} else if (mFragment != null && mFragment instanceof NativeExoplayerVideoFragment){
			((NativeExoplayerVideoFragment)mFragment).handleFragmentPause();
		}
	}

	/**
	 * The only factory that can set is_top_stories to true. It puts no origin flags, so
	 * sendScreenView uses the navigation branch. Every key must match the one read in onCreate
	 * exactly, including "navigation_positon" and "setion_positon".
	 */
	public static NewsDetailNativeFragment newInstance(String id, String identifier, String title,String full_title, String storyImage,String by_line,String pubDate,String category,String description,String thumbImage,String video_id ,String contentUrl, String webUrl, String image_caption, String place
			,String displayAds, String enableComments, String enableShare, int mNavigationPos,int mSectionPos,boolean isTopStories) {
		NewsDetailNativeFragment f = new NewsDetailNativeFragment();
		Bundle args = new Bundle();
		args.putString("Title", title);
		args.putString("Identifier", identifier);
		args.putString("full_title", full_title);
		args.putString("StoryImage", storyImage);
		args.putString("ContentUrl", contentUrl);
		args.putString("link", webUrl);
		args.putInt("navigation_positon", mNavigationPos);
		args.putInt("setion_positon", mSectionPos);
		args.putString("id", id);
		args.putString("by_line", by_line);
		args.putString("pubDate", pubDate);
		args.putString("category", category);
		args.putString("description", description);
		args.putString("thumb_image", thumbImage);
		args.putString("video_id", video_id);
		args.putString("image_caption", image_caption);
		args.putString("place", place);
		args.putBoolean("is_top_stories", isTopStories);
		args.putString("display_ads", displayAds);
		args.putString("enable_comments", enableComments);
		args.putString("enable_share", enableShare);
		
		f.setArguments(args);
		return f;
	}

	/**
	 * A minimal factory with no identifier, link, positions, byline or video id. mWebUrl stays
	 * null, so constructTaboolaApi returns null, the mid-widget loader is hidden, and the
	 * bottom-widget script is never injected.
	 */
	public static NewsDetailNativeFragment newInstance(String id, String title, String full_title, String storyImage, String contentUrl,String displayAds, String enableComments, String enableShare) {
		NewsDetailNativeFragment f = new NewsDetailNativeFragment();
		Bundle args = new Bundle();
		args.putString("Title", title);
		args.putString("full_title", full_title);
		args.putString("StoryImage", storyImage);
		args.putString("ContentUrl", contentUrl);
		args.putString("id", id);
		args.putBoolean("is_top_stories", false);
		args.putString("display_ads", displayAds);
		args.putString("enable_comments", enableComments);
		args.putString("enable_share", enableShare);
		f.setArguments(args);
		return f;
	}

	/**
	 * Used for deeplink, notification, breaking-widget and inline entry. It does not put
	 * isHighlight, so bIsShortNews is false, and it puts no scheme.
	 */
	public static NewsDetailNativeFragment newInstance(String id, String identifier, String title, String full_title, String storyImage, String by_line, String pubDate, String category,String description, String thumbImage, String video_id ,String contentUrl, String webUrl, String image_caption, String place,
			String displayAds, String enableComments, String enableShare, boolean isDeepLink, int mNavigationPos, int mSectionPos, boolean isNotification, boolean isFromBreaking, boolean isFromInline, boolean isDLNotification) {
		NewsDetailNativeFragment f = new NewsDetailNativeFragment();
		Bundle args = new Bundle();
		args.putString("Identifier", identifier);
		args.putString("Title", title);
		args.putString("full_title", full_title);
		args.putString("StoryImage", storyImage);
		args.putString("ContentUrl", contentUrl);
		args.putString("link", webUrl);
		args.putInt("navigation_positon", mNavigationPos);
		args.putInt("setion_positon", mSectionPos);
		args.putString("id", id);
		args.putString("by_line", by_line);
		args.putString("pubDate", pubDate);
		args.putString("category", category);
		args.putString("description", description);
		args.putString("thumb_image", thumbImage);
		args.putString("video_id", video_id);
		args.putBoolean("is_deeplink", isDeepLink);
		args.putString("image_caption", image_caption);
		args.putString("place", place);
		args.putBoolean("is_top_stories", false);
		args.putBoolean("isNotification", isNotification);
		args.putBoolean("isFromBreaking", isFromBreaking);
		args.putBoolean("isFromInline", isFromInline);
		args.putBoolean("from_deeplinked_notification", isDLNotification);
		args.putString("display_ads", displayAds);
		args.putString("enable_comments", enableComments);
		args.putString("enable_share", enableShare);
		f.setArguments(args);
		return f;
	}


	/**
	 * Used for social and app-indexing deeplinks. It stores the scheme that sendScreenView matches
	 * against, and it sets no notification or breaking flags.
	 */
	public static NewsDetailNativeFragment newInstance(String id, String identifier, String title, String full_title,
			String storyImage, String by_line, String pubDate, String category, String description, String thumbImage,
			String video_id ,String contentUrl, String webUrl, String image_caption, String place, String displayAds,
			String enableComments, String enableShare, boolean isDeepLink, boolean isSocialDeeplink, boolean isInline, int mNavigationPos, int mSectionPos, String scheme) {
		NewsDetailNativeFragment f = new NewsDetailNativeFragment();
		Bundle args = new Bundle();
		args.putString("Identifier", identifier);
		args.putString("Title", title);
		args.putString("full_title", full_title);
		args.putString("StoryImage", storyImage);
		args.putString("ContentUrl", contentUrl);
		args.putString("link", webUrl);
		args.putInt("navigation_positon", mNavigationPos);
		args.putInt("setion_positon", mSectionPos);
		args.putString("id", id);
		args.putString("by_line", by_line);
		args.putString("pubDate", pubDate);
		args.putString("category", category);
		args.putString("description", description);
		args.putString("thumb_image", thumbImage);
		args.putString("video_id", video_id);
		args.putString("place", place);
		args.putBoolean("is_deeplink", isDeepLink);
		args.putString("image_caption", image_caption);
		args.putBoolean("is_social_deeplink", isSocialDeeplink);
		args.putBoolean("isFromInline", isInline);
		args.putBoolean("is_top_stories", false);
		args.putString("scheme", scheme);
		
		args.putString("display_ads", displayAds);
		args.putString("enable_comments", enableComments);
		args.putString("enable_share", enableShare);

		f.setArguments(args);
		return f;
	}

	/**
	 * The same as the deeplink factory above, but it also stores isHighlight. When that is true,
	 * the screen name uses the short-news format and the title getter prefers the full title.
	 */
	public static NewsDetailNativeFragment newInstance(String id, String identifier, String title, String full_title, String storyImage, String by_line, String pubDate, String category,String description, String thumbImage, String video_id ,String contentUrl, String webUrl, String image_caption, String place,
			String displayAds, String enableComments, String enableShare, boolean isDeepLink, int mNavigationPos, int mSectionPos, boolean isHighlight, boolean isNotification, boolean isFromBreaking,  boolean isFromInline, boolean isDLNotification) {
		NewsDetailNativeFragment f = new NewsDetailNativeFragment();
		Bundle args = new Bundle();
		args.putString("Identifier", identifier);
		args.putString("Title", title);
		args.putString("full_title", full_title);
		args.putString("StoryImage", storyImage);
		args.putString("ContentUrl", contentUrl);
		args.putString("link", webUrl);
		args.putInt("navigation_positon", mNavigationPos);
		args.putInt("setion_positon", mSectionPos);
		args.putString("id", id);
		args.putString("by_line", by_line);
		args.putString("pubDate", pubDate);
		args.putString("category", category);
		args.putString("description", description);
		args.putString("thumb_image", thumbImage);
		args.putString("video_id", video_id);
		args.putBoolean("is_deeplink", isDeepLink);
		args.putString("image_caption", image_caption);
		args.putString("place", place);
		args.putBoolean("is_top_stories", false);
		args.putBoolean("isHighlight", isHighlight);
		args.putBoolean("isNotification", isNotification);
		args.putBoolean("isFromBreaking", isFromBreaking);
		args.putBoolean("isFromInline", isFromInline);
		args.putBoolean("from_deeplinked_notification", isDLNotification);
		args.putString("display_ads", displayAds);
		args.putString("enable_comments", enableComments);
		args.putString("enable_share", enableShare);
		f.setArguments(args);
		return f;
	}

	/**
	 * Marks the fragment as started and created, which lets pending video callbacks and Taboola
	 * loading proceed. It also clears the shared hyperlink-clicked state in NativeStoryManager.
	 */
	@Override
	public void onStart() {
		super.onStart();
		UiUtility.setCurrentFragment(getClass());
		LogUtils.LOGD(TAG,getClass().toString());
		NativeStoryManager.getNewsInstance().setHyperLinkClicked(false);
		bIsFragmntStarted = true;
		setIsViewCreated(true);
	}

	/**
	 * Expects arguments from one of the newInstance factories; getArguments would be null for a
	 * fragment built any other way. Keys missing from the bundle leave strings null and numbers
	 * and flags at their defaults.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = this.getArguments();
		mTitle = bundle.getString("Title");
		mFullTitle = bundle.getString("full_title");
		mStoryImage = bundle.getString("StoryImage");
		mContentUrl = bundle.getString("ContentUrl");
		mWebUrl = bundle.getString("link");
		mNavigationPos = bundle.getInt("navigation_positon");
		mSectionPos = bundle.getInt("setion_positon");
		mId = bundle.getString("id");
		by_line = bundle.getString("by_line");
		pubDate = bundle.getString("pubDate");
		mCategory = bundle.getString("category");
		description = bundle.getString("description");
		video_id = bundle.getString("video_id");
		thumb_image = bundle.getString("thumb_image");
		bIsFromDeeplink = bundle.getBoolean("is_deeplink");
		bIsSocialDeeplink = bundle.getBoolean("is_social_deeplink");
		mIdentifier = bundle.getString("Identifier");
		mImage_caption = bundle.getString("image_caption");
		mPlace = bundle.getString("place");
		bIsTopStories = bundle.getBoolean("is_top_stories");
		bIsShortNews = bundle.getBoolean("isHighlight");
		bIsFromBreaking = bundle.getBoolean("isFromBreaking");
		bIsFromNotification = bundle.getBoolean("isNotification");
		bIsFromInline = bundle.getBoolean("isFromInline");
		bIsDLNotification = bundle.getBoolean("from_deeplinked_notification");
		mScheme = bundle.getString("scheme");
		mDisplayAds = bundle.getString("display_ads");
		mEnableComments = bundle.getString("enable_comments");
		mEnableShare = bundle.getString("enable_share");
		getActivity().invalidateOptionsMenu();
	}

	/**
	 * The activity must implement both link listener interfaces, or the plain casts throw
	 * ClassCastException. The ad listener is optional: a failed cast is caught, the field stays
	 * null, and the banner is only hidden when it is present.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if(activity instanceof BaseActivity) {
			getActivity().invalidateOptionsMenu();
		}
		mHyperLinkListener	= (HyperLinkClickedListener)activity;
		mInlineLinkListner = (OnNativeInlineLinkListener) activity;
		try {
			mAdUpdateListener	= (BannerAdFragment.AdListener)activity;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(mAdUpdateListener != null)
			mAdUpdateListener.hideIMBannerAd();
	}

	/**
	 * Runs in this order: mark visibility, start ads if visible, fill the views, then load or hide
	 * Taboola. populateView only schedules the body parsing, so hideProgressBar runs right after
	 * scheduling rather than after the body appears.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setIsViewShown(getUserVisibleHint());
		if(getUserVisibleHint()) {
			handleAdsOnFragmentVisible(getUserVisibleHint());
		}
		showProgressBar();
		populateView();
		hideProgressBar();
		if(isAdsEnabled()) {
			showTaboolaAds();
		}
		else {
			hideTaboolaBottomWidget();
			hideWidgetLoader();
		}

		// For inline stories, the current activity title is saved so onDestroy can restore it when
		// it puts the back button state back.
		if(bIsFromInline && getActivity() != null) {
			mSectionTitle = (String) getActivity().getTitle();
			UiUtils.toggleBackButton(getActivity(), "", true);
		}

		// A social deeplink only dismisses the deeplinking activity's loader. A plain deeplink
		// shows the toolbar items and fetches the comment count.
		if(!bIsSocialDeeplink) {
			if(bIsFromDeeplink && getActivity() != null) {
				DeeplinkUtils.showToolBarItems(getActivity());
				downloadComments();
			}
		} else {
			if(getActivity() != null && getActivity() instanceof DeeplinkingActivity) {
				((DeeplinkingActivity)getActivity()).hideLoader();
			}
		}

	}

	/**
	 * Requests a banner only when the page is visible, attached, and banners are not disabled
	 * globally. The position, video and scroll arguments are fixed defaults for a story page.
	 */
	public void loadBannerAds() {
		if (getUserVisibleHint() && getActivity() != null && !AdUtils.isBannerAdDisabled()) {
			if (mAdUpdateListener != null) {
				String s = !TextUtils.isEmpty(mWebUrl)?mWebUrl:mContentUrl;
				boolean isVideo = false;
				int mAdPosition = -1;
				boolean isLoadFromBanner = false;
				boolean isLoadFromScrollListener = false;
				mAdUpdateListener.loadBannerAd(mNavigationPos, mSectionPos, s, isVideo, mAdPosition, isLoadFromBanner, isLoadFromScrollListener, bIsShortNews);
			}
		}
	}

	/**
	 * The comment URL comes from the story identifier. On success the activity shows the count
	 * that includes replies; on failure it shows "0". Nothing is requested when the manager or the
	 * URL is null.
	 */
	private void downloadComments() {
		String commetsUrl = DeeplinkUtils.getCommetsUrl(getActivity(), mIdentifier);

		NewsManager manager = NewsManager.getNewsInstance();

		if(manager!=null && commetsUrl!=null) {
			manager.downloadComments(getActivity(), commetsUrl, new CommentsDownloadListener() {
				public void onDownloadComplete(Comments comments) {
					if(comments != null) {
						if(getActivity() != null && getActivity() instanceof BaseActivity) {
							((BaseActivity) getActivity()).setCommentCount(comments.pager.count_with_replies.toString());
						}
					}
				};
				public void onDownloadFailed() {
					if(getActivity() != null && getActivity() instanceof BaseActivity) {
						((BaseActivity) getActivity()).setCommentCount("0");
					}
				};
			});
		}
	}

	/**
	 * Inflates the layout and finds every view that the later steps use. mNativeStoryContainer is
	 * looked up twice, and the second lookup, native_story_container, is the one the padding and
	 * background calls use.
	 */
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		layoutView = inflater.inflate(R.layout.news_detail_native_fragment, container, false);
		mScrollView = (ParallaxScrollView)layoutView.findViewById(R.id.native_scroll);
		mProgressBar = (ProgressBar) layoutView.findViewById(R.id.progress_bar);
		mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(layoutView.getContext(), R.color.theme_primary), PorterDuff.Mode.SRC_IN);
		mTopAdLayout = (LinearLayout) layoutView.findViewById(R.id.top_ads_layout);
		story_image_caption = (HtmlTextview) layoutView.findViewById(R.id.story_image_caption);
		opinion_title = (StyledTextView) layoutView.findViewById(R.id.opinion_title);
		opinion_p_time = (StyledTextView)layoutView.findViewById(R.id.opinion_p_time);
		mTextviewContainer = (LinearLayout) layoutView.findViewById(R.id.textviewContainer);
		mHeaderContainer = (FrameLayout) layoutView.findViewById(R.id.story_image_video_container);
		mNativeStoryContainer = (RelativeLayout) layoutView.findViewById(R.id.native_layout);
		mTaboolaBottomWidgetView = (VideoEnabledWebView) layoutView.findViewById(R.id.taboola_bottom_widget_webview);
		mTaboolaProgressBar = (ProgressBar) layoutView.findViewById(R.id.taboola_progress_bar);
		mTaboolaProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(layoutView.getContext(), R.color.theme_primary), PorterDuff.Mode.SRC_IN);
		mNativeStoryContainer = (RelativeLayout) layoutView.findViewById(R.id.native_story_container);
		mTaboolaLoaderContainer = (FrameLayout) layoutView.findViewById(R.id.taboola_loader_container);
		setIsInlineLinkClicked(false);
		// The image header is inflated only when there is no video id. populateView relies on
		// this: when video_id is empty, mStoryImageVideoContainer is non-null.
		if(TextUtils.isEmpty(video_id)) {
			mHeaderView = inflater.inflate(R.layout.native_view_header, mHeaderContainer, false);
			mHeaderContainer.addView(mHeaderView);
			mStoryImageVideoContainer = (LinearLayout) mHeaderView.findViewById(R.id.native_story_header);
			mStoryTopAdLayout = (LinearLayout)mStoryImageVideoContainer.findViewById(R.id.top_ads_layout);
		}
		// Places the header container below the top ad strip, whichever of the two header kinds is
		// shown.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mHeaderContainer.getLayoutParams();
		params.addRule(RelativeLayout.BELOW, R.id.top_ads_layout);
		mHeaderContainer.setLayoutParams(params);

		if(getActivity() != null && getActivity() instanceof BaseActivity) {
			((BaseActivity)getActivity()).setIsComment(false);
		}
		if(bIsFromDeeplink) {
			mNativeStoryContainer.setBackgroundResource(R.color.white);
		}

		if(getActivity() != null && getActivity() instanceof DeeplinkingActivity ) {
			mNativeStoryContainer.setPadding(0,0,0,0);
		}
		applyDynamicTextSizes();
		// Marks data as available and the view as created, so Taboola loading triggered by
		// visibility can start even before populateView finishes.
		bIsDataAvailable = true;
		setIsViewCreated(true);
		return layoutView;
	}

	private void applyDynamicTextSizes() {
		UiUtils.applyDynamicFontSize(story_image_caption);
		UiUtils.applyDynamicFontSize(opinion_title);
		UiUtils.applyDynamicFontSize(opinion_p_time);
	}

	/**
	 * Loads Taboola when the page is created and shown, or when the story came from an inline
	 * link, a social deeplink or a notification. Those entries have no pager hint, so they load
	 * immediately.
	 */
	private void showTaboolaAds() {
		if((isViewCreated() && isViewShown()) || bIsFromInline || bIsSocialDeeplink || bIsFromNotification || bIsDLNotification) {
			if(AdUtils.isTaboolaMidWidgetEnabled()) {
				loadTaboolaMidWidget();
			}
			else {
				hideWidgetLoader();
			}
			setTaboolaWebView();
		}
	}

	/**
	 * Called when the page becomes visible. Any old mid widget is cleared before the new one is
	 * requested. If the page is not both created and shown, both Taboola areas are hidden instead.
	 */
	private void loadTaboolaAds() {
		if((isViewCreated() && isViewShown())){
			if(AdUtils.isTaboolaMidWidgetEnabled()) {
				if(bIsDataAvailable) {
					showWidgetLoader();
					removePreviousWidget();
					getTaboolaMidWidgetData();
					LogUtils.LOGD("TaboolaWidget", "Called from setUservisibleHint:");
				}
			}
			else {
				hideWidgetLoader();
			}
			setTaboolaWebView();
		}
		else {
			hideWidgetLoader();
			hideTaboolaBottomWidget();
		}
	}

	/**
	 * Loads the bottom widget only when online, visible and with data. Offline, only the Taboola
	 * loader and progress bar are hidden; the WebView itself keeps its current visibility.
	 */
	private void setTaboolaWebView() {
		if(getActivity() != null && NetworkUtil.isInternetOn(getActivity())) {
			if((getUserVisibleHint() && bIsDataAvailable)) {
				LogUtils.LOGD("TaboolaWidget", "Call to taboola bottom widget");
				mTaboolaBottomWidgetView.setVisibility(View.VISIBLE);
				mTaboolaBottomWidgetView.getSettings().setJavaScriptEnabled(true);
				mTaboolaBottomWidgetView.getSettings().setUseWideViewPort(true);
				mTaboolaBottomWidgetView.setWebViewClient(new WebViewClient(){
					public void onPageStarted(WebView view, String url, Bitmap favicon) {
						super.onPageStarted(view, url, favicon);
					}
					// On a load error the widget is replaced with a blank page, so no browser
					// error screen shows inside the story.
					public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
						view.loadUrl("about:blank");
						super.onReceivedError(view, errorCode, description, failingUrl);
					}
					public void onPageFinished(WebView webview, String url) {
						super.onPageFinished(webview, url);
						// The script is injected once per showing, because injectJavaScript sets
						// the flag and the flag is only cleared when the page is hidden.
						if(!bIsJavaScriptLoaded) {
							injectJavaScript(webview);
						}
						// Example: when mPageLoadedSuccess is true, the count goes up by one. If
						// the helper then says the threshold is reached, the prompt is shown, the
						// flag becomes false and the count is reset. The next finished page only
						// sets the flag back to true.
						if (mPageLoadedSuccess){
							AppReviewHelper.incrementCount(getActivity());
							if (AppReviewHelper.shouldShowRatings(getActivity())){
								initRFLayout(layoutView);
								mPageLoadedSuccess = false;
								AppReviewHelper.resetReviewCount(getActivity());
							}
						}else {
							mPageLoadedSuccess = true;
						}

					}

					// handleTaboolaBottomAdsClickEvent always returns true, so every navigation
					// inside the widget opens in an external viewer and the widget itself never
					// navigates away.
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						return handleTaboolaBottomAdsClickEvent(view, url) || super.shouldOverrideUrlLoading(view, url);
					}
				});
				mTaboolaBottomWidgetView.loadUrl(Utility.getTaboolaBottomWidgetUrl());
			}
			else {
				hideTaboolaBottomWidget();
			}
		}
		else {
			if(mTaboolaProgressBar != null)
				mTaboolaProgressBar.setVisibility(View.GONE);
			if(mTaboolaLoaderContainer != null)
				mTaboolaLoaderContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Reads the widget script from a file through FileUtils, fills in the story URL, and runs it.
	 * On KitKat and later it uses evaluateJavascript and logs the returned value; on older
	 * releases it loads a javascript: URL. Nothing runs without an activity, a WebView or a story
	 * URL.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void injectJavaScript(WebView webview) {
		if(getActivity() != null && webview != null && mWebUrl != null) {
			bIsJavaScriptLoaded = true;
			String javaScript = FileUtils.readFromFile(getActivity());
			LogUtils.LOGD("Taboola", javaScript);
			javaScript = Utility.getUpdatedJavaScript(getActivity(), javaScript,mWebUrl);
			LogUtils.LOGD("Taboola", javaScript);
			if(Utility.isKitkatAndAbove()) {
				webview.evaluateJavascript(javaScript, new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String s) {
						LogUtils.LOGD("Taboola",s);
					}
				});
			}
			else
				webview.loadUrl("javascript:" + javaScript);
		}
	}

	/**
	 * Chooses the header: a video id starts an async video lookup over a placeholder, an image URL
	 * adds a parallax image, and otherwise the header is hidden. It then fills the caption, title
	 * and byline, and starts body parsing.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private void populateView() {

		if(!TextUtils.isEmpty(video_id)) {
			mHeaderContainer.setBackgroundResource(R.drawable.story_img_placeholder);
			extractVideoUrl(video_id, false, null);
		} else if(!TextUtils.isEmpty(mStoryImage)) {
			addStoryImage(mStoryImage, mStoryImageVideoContainer);
		} else {
			mStoryImageVideoContainer.setVisibility(View.GONE);
		}

		if(!TextUtils.isEmpty(mImage_caption)) {
			story_image_caption.setHtmlFromString(Utility.decodeString(mImage_caption), getActivity() );
			story_image_caption.setFragmentListener(this);
		}else {
			story_image_caption.setVisibility(View.GONE);
		}
		
		// The full title wins over the short title. When both are empty the title view keeps its
		// layout text.
		if(!TextUtils.isEmpty(mFullTitle)) {
			opinion_title.setText(Html.fromHtml(Utility.decodeString(mFullTitle)));
		} else if(!TextUtils.isEmpty(mTitle)) {
			opinion_title.setText(Html.fromHtml(Utility.decodeString(mTitle)));
		}

		// With a date, the line is the byline, then " | ", then the story_updated string, the
		// empty_char string and the date; without a byline the first two parts are dropped. With
		// no date, the byline is shown alone, or the line is hidden if the byline is empty too.
		if(!TextUtils.isEmpty(pubDate)) {
			if(TextUtils.isEmpty(by_line)) 
			opinion_p_time.setText(Html.fromHtml(getResources().getString(R.string.story_updated)+
					getString(R.string.empty_char)+
					pubDate));
			else opinion_p_time.setText(Html.fromHtml(by_line+" | "+
					getResources().getString(R.string.story_updated)+
					getString(R.string.empty_char)+
					pubDate));
		} else if(TextUtils.isEmpty(by_line)) {
			opinion_p_time.setVisibility(View.GONE);
		} else {
			opinion_p_time.setText(by_line);
		}

		setDscription();
		bIsDataAvailable = true;
	}

	/**
	 * Parses the description on a background thread, then renders it on the UI thread chunk by
	 * chunk, placing each iframe's embed after the chunk with the same index. The field
	 * description is passed to execute, so it arrives as mDescription[0].
	 */
	private void setDscription() {

		// Single-element arrays let the anonymous task write these results while the local
		// variables stay effectively final.
		final String [] contentWithTaboola = {null};
		final Document [] document = {null};
		new AsyncTask<String, Object, List<String>>() {
			@Override
			protected List<String> doInBackground(String... mDescription) {
				List<String > description = null;

				if (!TextUtils.isEmpty(mDescription[0])) {

					// Example: place "Delhi" and description "<p>Text</p>" give "Delhi :
					// <p>Text</p>". Only the task's argument array changes, not the field.
					if(!TextUtils.isEmpty(mPlace))
					mDescription[0] = mPlace+" : "+mDescription[0];
					document[0] = Jsoup.parse(mDescription[0]);
					Elements es = document[0].select("iframe");
					int iframeCount = es.size();
					// The arrays are sized to the iframe count of this parse. A story with no
					// iframes leaves them empty, so no embed handler runs afterwards.
					iframesrc = new String[iframeCount];
					iframeId = new String[iframeCount];
					mIframe = new String[iframeCount];
					int i = 0;
					for (Element e : es) {
						iframesrc[i] = e.getElementsByTag("iframe").attr("src");
						iframeId[i] = NativeVideoUtils.extractVideoContentUrlTask(iframesrc[i]);
						mIframe[i] = String.valueOf(e.getElementsByTag("iframe"));
						LogUtils.LOGD(TAG, "iframe src "+ (iframesrc[i] + "iframeId  " + iframeId[i] + "iframe  " + mIframe[i]));
						i++;
					}

					// Scripts, style tags and image divs are stripped. Taboola placement tags are
					// added only when online and ads are enabled, and the result is then split
					// into a list of HTML chunks.
					String formattedDescription = HtmlUtils.getHtmlWithoutScript(mDescription[0]);
					formattedDescription = HtmlUtils.removeImgDivs(HtmlUtils.removeStyleTags(formattedDescription));

					if(getActivity() != null && NetworkUtil.isInternetOn(getActivity()) && isAdsEnabled()){
						contentWithTaboola[0] = HtmlUtils.addTaboolaTags(formattedDescription);
					}else {
						contentWithTaboola[0] = formattedDescription;
					}
					LogUtils.LOGD(TAG, contentWithTaboola[0]);

					description = new ArrayList<>();
					description = HtmlUtils.getDescriptionList(contentWithTaboola[0]);
					LogUtils.LOGD(TAG, description.toString());

				}
				return description;

			}


			@Override
			protected void onPostExecute(List<String> htmlList) {
				super.onPostExecute(htmlList);
				if(htmlList != null && htmlList.size() > 0 && getActivity() != null){
					for (int j = 0 ;j < htmlList.size() ; j++) {
						HtmlUtils.printHtmlContent(getActivity(), mTextviewContainer, Utility.decodeString(htmlList.get(j)), getResources().getColor(R.color.native_story_text),NewsDetailNativeFragment.this);
						// Chunk j is followed by the embed for iframe j, and the 1-based position
						// j+1 is passed to the extractors. With 3 chunks and 2 iframes, chunks 0
						// and 1 each get an embed and chunk 2 gets none. Each embed container is
						// appended to mTextviewContainer at this moment, so it lands right after
						// its chunk.
						if(j <= htmlList.size()-1 && j < iframesrc.length) {
							// Hosts are matched by case-insensitive substring in this order, and
							// the first match wins. A source containing both "youtube.com" and
							// "velvino.com" therefore goes to the YouTube extractor.
							if(iframesrc[j].toLowerCase().contains("youtube.com")) {
								YouTubeExtractor yExtractor = new YouTubeExtractor(iframeId[j], j+1 , iframesrc[j], getVideoContainer());
								yExtractor.startExtracting(NewsDetailNativeFragment.this);
							} else if(iframesrc[j].toLowerCase().contains("giphy.com"))
								loadGifImage(NativeVideoUtils.getGiphyUrl(iframesrc[j]));
							else if(iframesrc[j].toLowerCase().contains("vimeo.com")){
								VimeoUtils.extractVimeoEmbed(iframesrc[j], j+1, getVideoContainer(),NewsDetailNativeFragment.this, getActivity());
							} else if (iframesrc[j].toLowerCase().contains("rightthisminute.com")){
								RighthisMinuteUtil.extractRightThisEmbed( iframesrc[j], j+1, getVideoContainer() ,NewsDetailNativeFragment.this);
							}
							else if (iframesrc[j].toLowerCase().contains("liveleak.com"))
								LiveLeakUtil.extractLiveLeakEmbed(iframesrc[j], j + 1, getVideoContainer(), NewsDetailNativeFragment.this);
							else if(iframesrc[j].toLowerCase().contains("vine.co"))
								VineUtil.extractVineEmbed(iframesrc[j], j + 1, getVideoContainer(), NewsDetailNativeFragment.this);
							else if (iframesrc[j].toLowerCase().contains("gifs.com")){
								loadGifImage(NativeVideoUtils.getGifUrl(iframesrc[j]));
							} else if(iframesrc[j].toLowerCase().contains("velvino.com")) {
								extractVideoUrl(iframesrc[j], true, getVideoContainer());
							} else if(iframesrc[j].toLowerCase().contains("facebook.com")) {
								showFBVideoinWebview(iframesrc[j], null);
							} else if (iframesrc[j].toLowerCase().contains("soundcloud.com")) {
								showSoundCloudEmbedinWebview(iframesrc[j], null, "soundcloud");
							} else if(iframesrc[j].startsWith("//")) {
								String url = "https:"+iframesrc[j];
								showPollsEmbedinWebview(url, null, "others");
							} else {
								showPollsEmbedinWebview(iframesrc[j], null, "others");
							}
						}

					}
				} else {
					// When no chunk list came back, the whole processed content is printed as one
					// block and no embeds are created.
					if(getActivity() != null) {
						HtmlUtils.printHtmlContent(getActivity(), mTextviewContainer, Utility.decodeString(contentWithTaboola[0]), getResources().getColor(R.color.native_story_text),NewsDetailNativeFragment.this);

					}
				}
				// If the mid-widget data arrived before its container had any content, the saved
				// item is rendered now that the body exists. A container with more than one child
				// counts as already built.
				if (!isMidWidgetCreated() && getUserVisibleHint()) {
					setTaboolaMidWidgetData(mTaboolaItem);
					LogUtils.LOGD("TaboolaWidget", "Mid widget created after parsing");
				}
			}
		}.execute(description);

	}

	/**
	 * Short-news pages prefer the full title when it is present; every other page uses the short
	 * title. The result becomes the title of the inline video player.
	 */
	private String getStoryTitle() {
		String title = "";
		if(bIsShortNews) {
			title = !TextUtils.isEmpty(mFullTitle)? mFullTitle:
					mTitle;
		} else {
			title = mTitle;
		}
		return title;
	}

	/**
	 * These helpers only add a player fragment while the fragment is attached and started, with a
	 * non-null URL, so a late async result for a stopped page is dropped. The Facebook helper
	 * skips the started check and reuses the story image as the thumbnail.
	 */
	protected void addVideoPlayFragment(String mVideoPlayUrl, int mPlayPosition, String thumbnailUrl, FrameLayout videoContainer) {
		if(getActivity() != null && mVideoPlayUrl != null && bIsFragmntStarted) {
			NativeVideoUtils.addVideoPlayFragment(mVideoPlayUrl,mPlayPosition,thumbnailUrl, getActivity(), getChildFragmentManager(), mTextviewContainer, videoContainer);
		}

	}
	protected void addNdtvVideoPlayFragment(String videoPlayUrl, FrameLayout mHeaderContainer, final String thumnailNailUrl, final boolean isDynamic) {
		if(getActivity() != null && videoPlayUrl != null && bIsFragmntStarted) {
			NativeVideoUtils.addNdtvVideoPlayFragment(videoPlayUrl,mHeaderContainer,thumnailNailUrl, getActivity(), getChildFragmentManager(), isDynamic, getStoryTitle());
		}
	}
	public void addInstagramVideoFragment(String videoPlayUrl,String thumnailUrl,int playPos, LinearLayout videoContainer) {
			if(getActivity() != null && videoPlayUrl != null && bIsFragmntStarted) {
				NativeVideoUtils.addInstagramVideoFragment(videoPlayUrl, thumnailUrl, playPos, videoContainer, getActivity(), getChildFragmentManager());
			}

	}

	public void addFacebookVideoFragment(String videoPlayUrl, int playPos, LinearLayout videoContainer) {
		if(getActivity() != null && videoPlayUrl != null) {
			NativeVideoUtils.addFacebookVideoFragment(videoPlayUrl, mStoryImage, playPos, videoContainer, getActivity(), getChildFragmentManager());
		}

	}

	/**
	 * Builds a parallax image view with the story_image_view_height dimension and loads it through
	 * the application's image loader. The tilt and overscroll zoom are only set up once the bitmap
	 * loads successfully. Tapping the image opens it full screen.
	 */
	protected void addStoryImage(final String imageUrl, LinearLayout mStoryImageVideoContainer) {
		if(imageUrl != null && mStoryImageVideoContainer != null && getActivity() != null) {
			mScrollView.setParallaxView(mStoryImageVideoContainer);
			Resources resources = getActivity().getResources();
			resources.getDisplayMetrics();



			storyImage = new ParrallaxNetworkView(getActivity());

			FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(
			        FrameLayout.LayoutParams.MATCH_PARENT, (int)mStoryImageVideoContainer.getContext().getResources().getDimension(R.dimen.story_image_view_height));
			storyImage.setLayoutParams(layoutparams);

			mStoryImageVideoContainer.addView(storyImage);
			storyImage.setBackgroundResource(R.drawable.story_img_placeholder);
			storyImage.setImageUrl(imageUrl, NdtvApplication.getInstance().getmImageLoader());

			storyImage.setResponseObserver(new ParrallaxNetworkView.ResponseObserver() {
				@Override
				public void onError() {
				}

				@Override
				public void onSuccess(Bitmap bitmap) {
					storyImage.setParallaxIntensity(1.2f);
					storyImage.setTiltSensitivity(4.0f);
					storyImage.setMaximumJump(2.0f);
					storyImage.setIsYAxisConfigurable(false);
					storyImage.setScaledIntensities(false);
					mScrollView.setOverScrollImageView(storyImage);
					mScrollView.setZoomRatio(2.0);
				}
			});

			storyImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent fullScreenIntent = new Intent(v.getContext(), ImageDisplayActivity.class);
					fullScreenIntent.putExtra("IMG_URL", imageUrl);
					startActivity(fullScreenIntent);
				}
			});

		}
	}

	/**
	 * Re-registers the image tilt sensor. After a stop, it tells mFragmentlistener about the
	 * resume once. A screen view is sent on every resume, including plain returns from another
	 * activity.
	 */
	public void onResume() {
		super.onResume();
		if(storyImage != null) {
			storyImage.registerSensorManager();
		}
		if(mFragmentlistener != null && bIsReload) {
			LogUtils.LOGD("Webview", "Resumed");
			mFragmentlistener.onResumeCalled();
			bIsReload = false;
		}

		sendScreenView();
	}

	/**
	 * When isUrl is true, the video id is first extracted from an embed URL; otherwise mVideoId is
	 * already the id. Both paths fetch the video item, and isDynamic tells onVideoAvailable where
	 * to place the player.
	 */
	private void extractVideoUrl(String mVideoId, boolean isUrl, final FrameLayout videoContainer) {
		if(isUrl) {
			String obtainedId = NativeVideoUtils.getNdtvVideoIdFromUrl(mVideoId);
			downloadVideoItemData(NativeVideoUtils.getNewsWidgetVideoUrl(obtainedId, getActivity()), true, videoContainer);
		} else {
			downloadVideoItemData(NativeVideoUtils.getNewsWidgetVideoUrl(mVideoId, getActivity()), false, videoContainer);
		}
		
	}
	 /**
	  * The result is delivered to onVideoAvailable on this fragment. Network errors are ignored,
	  * so a failed lookup leaves the placeholder or the empty container in place.
	  */
	 private void downloadVideoItemData(String videoDetailAPI, final boolean isDynamic, final FrameLayout videoContainer) {
		 	NewsWidgetManager.getInstance().downloadVideoItem(getActivity().getBaseContext(),videoDetailAPI,this,new Response.ErrorListener() { 
	        	@Override 
	        	public void onErrorResponse(VolleyError volleyError) { 
	        		//Failed 
	        	}
	     },isDynamic, videoContainer);
	    }
	 
	 /**
	  * Only the first video in the response is used. A dynamic (inline iframe) video goes into its
	  * own body container; the header video goes into mHeaderContainer.
	  */
	 @Override
		public void onVideoAvailable(Videos response, boolean isDynamic, FrameLayout videoContainer) {
		 
		 if(response!=null && response.videoList!=null && response.videoList.size() > 0) {
		 LogUtils.LOGD(TAG,"Ndtv Video url" + response.videoList.get(0).url);
		 LogUtils.LOGD(TAG,"Ndtv Video thumbnail image" + response.videoList.get(0).thumbnail);
		 	if (isDynamic) {
		 		addNdtvVideoPlayFragment(response.videoList.get(0).url, videoContainer, response.videoList.get(0).thumbnail, isDynamic);
		 	} else {
		 		addNdtvVideoPlayFragment(response.videoList.get(0).url, mHeaderContainer, response.videoList.get(0).thumbnail, isDynamic);
		 	} 
		 }
		}
	 
	
	 /**
	  * The ImageView is appended to the body container at call time, so the GIF appears right
	  * after the chunk just printed. Glide shows a placeholder until the animation loads. A load
	  * failure is only logged.
	  */
	 private void loadGifImage(final String imgUrl) {
		 if(imgUrl != null && getActivity() != null) {
			 ImageView gif_imageView = new ImageView(getActivity());
			 LinearLayout.LayoutParams spacehorizontal = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
 			 gif_imageView.setLayoutParams(spacehorizontal);
 			 mTextviewContainer.addView(gif_imageView);
 			 Glide.with(getActivity())
			 			.load(Uri.parse(imgUrl))
			 			.placeholder(R.drawable.place_holder)
			 			.crossFade_2()
			 			.into(new GlideDrawableImageViewTarget(gif_imageView) {
	 				@Override
	 				public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
	 					super.onResourceReady(resource, animation);
	 					LogUtils.LOGD(TAG,"gif ready");
	 				}
	 				@Override
	 				public void onLoadFailed(Exception e, Drawable errorDrawable) {
	 					super.onLoadFailed(e, errorDrawable);
	 					LogUtils.LOGD(TAG,"gif not ready"+e.getMessage());
	 				}
			 			});
    		
		 }
	 }

	protected void showProgressBar() {
		if(mProgressBar != null)
		mProgressBar.setVisibility(View.VISIBLE);
	}
	
	protected void hideProgressBar() {
		if(mProgressBar != null)
		mProgressBar.setVisibility(View.GONE);
	}

	/**
	 * Clears the started and created flags, so pending video callbacks and Taboola loading are
	 * skipped. Every registered WebView listener is told to reload.
	 */
	public void onStop() {
		super.onStop();
		LogUtils.LOGD("DetailFrag", "OnStopCalled");
		UiUtility.setCurrentFragment(null);
		bIsFragmntStarted = false;
		// bIsReload makes the next onResume call onResumeCalled exactly once. Clearing the created
		// flag makes loadTaboolaAds hide both Taboola areas until onStart or onCreateView runs again.
		bIsReload = true;
		setIsViewShown(false);
		setIsViewCreated(false);
		if(mWebviewListners!=null && mWebviewListners.size()>0)
		{
			for(FragmentLifecycleListener listener : mWebviewListners)
			{
				listener.onReloadCalled();
				LogUtils.LOGD("Webview", "reloadCalled");
			}
		}
	}


	/**
	 * These extractor callbacks for LiveLeak, Vimeo and Vine either add a native player with the
	 * resolved stream URL or fall back to an embed WebView in the same container.
	 */
	@Override
	public void onShowLiveLeakEmbed(String videoPlayUrl, int playPosition, String thumbnailUrl, FrameLayout videoContainer) {
		LogUtils.LOGD(TAG,"Playing Liveleak Embed " + videoPlayUrl);
		addVideoPlayFragment(videoPlayUrl, playPosition, null, videoContainer);
	}

	@Override
	public void onShowLiveLeakInWebview(String embedUrl, FrameLayout videoContainer, String urlType) {
		LogUtils.LOGD(TAG,"Playing Liveleak Embed in Webview" + embedUrl);
		showEmbedinWebview(embedUrl, videoContainer, urlType);
	}

	@Override
	public void onShowVimeoEmbed(String videoPlayUrl, int playPosition, String thumbnailUrl, FrameLayout videoContainer) {
		LogUtils.LOGD(TAG,"Playing Vimeo Embed " + videoPlayUrl);
		addVideoPlayFragment(videoPlayUrl,playPosition, null, videoContainer);
	}

	@Override
	public void onShowVimeoinWebview(String embedUrl, FrameLayout videoContainer, String urlType) {
		LogUtils.LOGD(TAG,"Playing vimeo Embed in Webview" + embedUrl);
		showEmbedinWebview(embedUrl, videoContainer, urlType);
	}

	/**
	 * The resolved URL from this host is reduced to a content id and sent through the YouTube
	 * extraction path, so its success and failure handling is the same as for YouTube.
	 */
	@Override
	public void onShowRightThisMinuteEmbed(String videoPlayUrl, int id, String embedUrl, FrameLayout videoContainer) {
		YouTubeExtractor yExtractor = new YouTubeExtractor(NativeVideoUtils.extractVideoContentUrlTask(videoPlayUrl), id , embedUrl, videoContainer);
		yExtractor.startExtracting(this);
	}

/**
 * Pauses any playing video and signals mFragmentlistener, then opens the URL in a WebViewFragment
 * through the activity. Inside a DetailFragment the parent's class name is passed; outside one,
 * the link opens only for deeplink, inline or notification entries, and otherwise the click does
 * nothing.
 */
public void onTextviewLinkClicked(String url) {
	if(getActivity() != null && url!=null) {
		pauseVideoIfPlaying();
		if(mFragmentlistener != null) {
			mFragmentlistener.onReloadCalled();
		}

		Fragment fragment = getParentFragment();

		if(fragment != null && fragment instanceof DetailFragment) {
			if(mHyperLinkListener!=null)  
					mHyperLinkListener.onHyperLinkTextClicked(WebViewFragment.newInstance(url),fragment.getClass().getName(),url);
		} else if (bIsFromDeeplink || bIsFromInline || bIsFromNotification || bIsDLNotification){
			if(mHyperLinkListener!=null) 
				mHyperLinkListener.onHyperLinkTextClicked(WebViewFragment.newInstance(url), getClass().getName(), url);
		}  

	}
}

	/**
	 * Inline story, album and video links are forwarded to the activity's inline listener, which
	 * loads the target. They are ignored when that listener is null.
	 */
	@Override
	public void onNativeInlineLinkClicked(NewsItems item) {
		if(mInlineLinkListner != null) {
			mInlineLinkListner.onLoadNativeInlineStory(item);
		}

	}

	@Override
	public void onDeviceLinkClicked(String deviceUrl, String wapUrl, String displayAds, String enableComments,
									String enableShare) {
		if(mInlineLinkListner != null )
			mInlineLinkListner.onLoadNativeWebStory(NativeInlineDetailFragment.getInstance(deviceUrl , wapUrl,displayAds,enableComments,enableShare),this.getClass().getName());
	}

	/**
	 * Opens the URL in a WebViewFragment created with the second argument set to true, using this
	 * fragment's class name as the back-stack name.
	 */
	@Override
	public void onWapStoryLinkClicked(String url) {
		if(mHyperLinkListener!=null)
			mHyperLinkListener.onHyperLinkTextClicked(WebViewFragment.newInstance(url,true), getClass().getName(),url);
	}

	@Override
	public void onAlbumInlineLinkClicked(Albums albums) {
		if(mInlineLinkListner != null) {
			mInlineLinkListner.onAlbumInlineLinkClicked(albums);
		}
	}

	@Override
	public void onVideoInlineLinkClicked(Videos video) {
		if(mInlineLinkListner != null) {
			mInlineLinkListner.onVideoInlineLinkClicked(video);
		}
	}

	/**
	 * Replaces the failed player with a text prompt. Tapping the container opens the dedicated
	 * YouTube activity for the given video id.
	 */
	public void showYTPlayerRestricedVideo(final String video_id, FrameLayout container) {
		showRestrictedVideoText(container);
		container.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ytIntent = new Intent(v.getContext(), YoutubeDisplayActivity.class);
				ytIntent.putExtra(YoutubeFragment.VIDEO_ID, video_id);
				startActivity(ytIntent);
			}
		});
	}
	
	/**
	 * The container's layout params are cast to the LinearLayout kind, so its parent must be a
	 * LinearLayout. The prompt is centred white text on black.
	 */
	private void showRestrictedVideoText(FrameLayout container) {
		
		if(getActivity() != null) {
			container.setBackgroundResource(R.color.black);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
			layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			TextView textView= new TextView(getActivity());
			textView.setTextColor(getActivity().getResources().getColor(R.color.white));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.native_description_size));
			textView.setGravity(Gravity.CENTER);
			textView.setPadding(0, 10, 0, 10);
			textView.setText("Click here to watch video");
            container.addView(textView);
		}
	}

	 /**
	  * Wraps the embed URL, HTML-escaped, in an iframe page and shows it in a new WebView. Embeds
	  * of type "polls" load the URL directly and are allowed even when the fragment is not
	  * started. With no container, a new one is appended to the body.
	  */
	 public void showEmbedinWebview(String embedUrl, FrameLayout videoContainer, String urlType) {
			if(getActivity() != null && embedUrl != null && (bIsFragmntStarted || urlType.equals("polls"))) {
					if (videoContainer != null) {
						videoContainer.setVisibility(View.GONE);
					}

		        	// The viewport script scales the page for narrow mobile screens. Example: a
		        	// width of 360 is below the 480 minimum, so the scale becomes 360 / 480 = 0.75
		        	// and user scaling is allowed. At 480 or wider the scale stays 1.
		        	String data_html =  "<!DOCTYPE html><html> <head> <meta charset=\"UTF-8\"><meta id=\"Viewport\" name=\"viewport\" width=\"initial-scale=1, maximum-scale=1, minimum-scale=1, user-scalable=no,  content=\"target-densitydpi=device-dpi\">\n" +
							"\n" +
							"<script type=\"text/javascript\">\n" +
							"document.addEventListener('DOMContentLoaded', function(){\n" +
									"if( /Android|webOS|iPhone|iPad|iPod|BlackBerry/i.test(navigator.userAgent) ) {\n" +
									"  var ww = ( window.innerWidth < window.screen.width ) ? window.innerWidth : window.screen.width; //get proper width\n" +
									"  var mw = 480; // min width of site\n" +
									"  var ratio =  ww / mw; //calculate ratio\n" +
									"  if( ww < mw){ //smaller than minimum size\n" +
									"   document.getElementById('Viewport').setAttribute('content', 'initial-scale=' + ratio + ', maximum-scale=' + ratio + ', minimum-scale=' + ratio + ', user-scalable=yes, width=' + ww);\n" +
									"  }else{ //regular size\n" +
									"   document.getElementById('Viewport').setAttribute('content', 'initial-scale=1.0, maximum-scale=2, minimum-scale=1.0, user-scalable=yes, width=' + ww);\n" +
									"  }\n" +
									"}\n" +
									"});\n" +
									"</script></head> <body style=\"background:black;margin:0 0 0 0; padding:0 0 0 0;\"> <iframe style=\"background:black;\" width=' 100%' height='300%' src=\"" + TextUtils.htmlEncode(embedUrl) + "\" allowfullscreen frameborder=\"0\"></iframe> </body> </html> ";
					
		        	 if(videoContainer == null) {
			        		videoContainer= NativeVideoUtils.createVideoContainer(getActivity(),mTextviewContainer);
			        	}
			        	
			        	videoContainer.setVisibility(View.VISIBLE);
			        	VideoEnabledWebView vWebview = new VideoEnabledWebView(getActivity());
						vWebview.init(NewsDetailNativeFragment.this,vWebview);
			        	// Video hosts get video-sized layout params; everything else gets the
			        	// general params.
			        	if (urlType.equals("youtube") || urlType.equals("vimeo") || urlType.equals("vine"))  {
							vWebview.setLayoutParams(UiUtils.getVideoLayoutParams());
						} else {
							vWebview.setLayoutParams(UiUtils.getLayoutParams());
						}
			        	
			        	NativeVideoUtils.setWebViewId(vWebview);
						NativeVideoUtils.setupWebview(vWebview);
						ProgressBar progressBar = NativeVideoUtils.createProgressBar(getActivity());
		        		if(progressBar != null)
		        			mTextviewContainer.addView(progressBar);
		        			NativeVideoUtils.initWebviewListeners(vWebview, null, progressBar, getActivity(),this);
						vWebview.getSettings().setLoadWithOverviewMode(true);
		        			// From Lollipop on, mixed content is allowed so that http sources
		        			// inside the local page can load.
		        			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
								vWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		        		}
		        			if(embedUrl!=null) {
									if (urlType.equals("polls")) {
										vWebview.loadUrl(embedUrl);
									} else {
										vWebview.loadDataWithBaseURL("", data_html, "text/html", "UTF-8", "");
									}
		        			}
			        	videoContainer.setTag(embedUrl);
			        	videoContainer.addView(vWebview);
			  
			}
		}
	 
	 /**
	  * Same flow as showEmbedinWebview, but with a SoundCloud-specific wrapper page that also
	  * loads the SoundCloud player API script. The "soundcloud" type passed from onPostExecute
	  * lets it run even when the fragment is not started.
	  */
	 public void showSoundCloudEmbedinWebview(String embedUrl, FrameLayout videoContainer, String urlType) {
			if(getActivity() != null && embedUrl != null && (bIsFragmntStarted || urlType.equals("soundcloud"))) {
					if (videoContainer != null) {
						videoContainer.setVisibility(View.GONE);
					}

						String html ="<!DOCTYPE html><html> <head> <meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"target-densitydpi=high-dpi\" /> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"> <link rel=\"stylesheet\" media=\"screen and (-webkit-device-pixel-ratio:1.5)\" href=\"hdpi.css\" /></head> <body style=\"background:black;margin:0 0 0 0; padding:0 0 0 0;\"> <iframe id=\"sc-widget \" width=\"100%\" height=\"50%\" src=\""+ TextUtils.htmlEncode(embedUrl)+
								"\" frameborder=\"no\" scrolling=\"no\"></iframe><script src=\"https://w.soundcloud.com/player/api.js\" type=\"text/javascript\"></script> </body> </html> ";

						 if(videoContainer == null) {
					        		videoContainer= NativeVideoUtils.createVideoContainer(getActivity(),mTextviewContainer);
					        	}

					        	videoContainer.setVisibility(View.VISIBLE);
					        	VideoEnabledWebView vWebview = new VideoEnabledWebView(getActivity());
								vWebview.init(NewsDetailNativeFragment.this,vWebview);
					        	if (urlType.equals("youtube") || urlType.equals("vimeo") || urlType.equals("vine"))  {
									vWebview.setLayoutParams(UiUtils.getVideoLayoutParams());
								} else {
									vWebview.setLayoutParams(UiUtils.getLayoutParams());
								}

					        	NativeVideoUtils.setWebViewId(vWebview);
								NativeVideoUtils.setupWebview(vWebview);
								ProgressBar progressBar = NativeVideoUtils.createProgressBar(getActivity());
				        		if(progressBar != null)
				        			mTextviewContainer.addView(progressBar);
				        		NativeVideoUtils.initWebviewListeners(vWebview, null, progressBar, getActivity(),this);
								vWebview.getSettings().setLoadWithOverviewMode(true);
				        			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
										vWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
				        		}
				        			if(embedUrl!=null) {
										if (urlType.equals("polls")) {
											vWebview.loadUrl(embedUrl);
										} else {
											vWebview.loadDataWithBaseURL("",html, "text/html", "UTF-8","");
										}
				        			}
					        	videoContainer.setTag(embedUrl);
					        	videoContainer.addView(vWebview);
			}
		}
	 
	 /**
	  * Loads the URL directly, with no wrapper HTML. It is allowed for the "polls" and "others"
	  * types regardless of started state. The WebView is attached before loading and the container
	  * is never hidden.
	  */
	 public void showPollsEmbedinWebview(String embedUrl, FrameLayout videoContainer, String urlType) {
			if(getActivity() != null && embedUrl != null && (bIsFragmntStarted || urlType.equals("polls") || urlType.equals("others"))) {
			
			        	 FrameLayout layout = videoContainer==null? NativeVideoUtils.createVideoContainer(getActivity(),mTextviewContainer): videoContainer;
			        	VideoEnabledWebView vWebview = new VideoEnabledWebView(getActivity());
						vWebview.init(NewsDetailNativeFragment.this,vWebview);
			        	vWebview.setLayoutParams(UiUtils.getLayoutParams());
			        	NativeVideoUtils.setWebViewId(vWebview);
						NativeVideoUtils.setupWebview(vWebview);
						layout.addView(vWebview);
						ProgressBar progressBar = NativeVideoUtils.createProgressBar(getActivity());
		        		if(progressBar != null)
		        			mTextviewContainer.addView(progressBar);
		        		NativeVideoUtils.initWebviewListeners(vWebview, null, progressBar, getActivity(),this);
							if(embedUrl!=null)
								vWebview.loadUrl(embedUrl);

			}
		}
	public void showTweetsinWebview(String embedUrl, TweetViewContainer tweetContainer) {
		if(getActivity() != null && embedUrl != null) {
			NativeVideoUtils.showTweetsinWebview(embedUrl,tweetContainer,mTextviewContainer,this, getActivity(),this);
		}
	}
	public void showInstagraminWebview(String embedUrl,InstagramView instgramView) {
		if(getActivity() != null && embedUrl != null  && bIsFragmntStarted) {
			NativeVideoUtils.showInstagraminWebview(embedUrl, instgramView, getActivity(),mTextviewContainer,this);
		}
	}

	/**
	 * A fresh chrome client is built for each call, wired to the scroll view and the full-screen
	 * frame so that Facebook video can switch to full screen.
	 */
	public void showFBVideoinWebview(String embedUrl, FrameLayout fbVideoContainer) {
		mVideoEnabledWebChromeClient = NativeVideoUtils.getWebChromeClient(mScrollView, (FrameLayout) layoutView.findViewById(R.id.frame_video_full_screen),getActivity());
		if(getActivity() != null && embedUrl != null) {
			FrameLayout layout = fbVideoContainer==null ? NativeVideoUtils.createVideoContainer(getActivity(),mTextviewContainer): fbVideoContainer;
			NativeVideoUtils.showFacebookVideoinWebview(embedUrl, mTextviewContainer, layout, this, getActivity(), this, mVideoEnabledWebChromeClient);
		}
	}
	/**
	 * Each call creates a new container appended to the end of the body, or returns null when
	 * detached. It must be called right after the chunk it belongs to.
	 */
	private FrameLayout getVideoContainer() {
		return ((getActivity() != null && mTextviewContainer != null)? NativeVideoUtils.createVideoContainer(getActivity(),mTextviewContainer) : null);
	}

	public String getNewsItemTitle() {
		return mTitle;
	}

	public String getNewsItemLink() {
		return mWebUrl;
	}

	public String getNewsItemCategory() {
		return mCategory;
	}

	public String getNewsItemId() {
		return mId;
	}

	public String getNewsItemIdentifier() {
		return mIdentifier;
	}


	/**
	 * No request is made when mWebUrl is null; the loader is just hidden. A response is kept and
	 * shown only if the page is still visible and has data, so a result that arrives after the
	 * user swiped away is dropped.
	 */
	private void getTaboolaMidWidgetData() {
		String taboolaAPI = constructTaboolaApi();
		LogUtils.LOGD("TaboolaWidget", "taboola mid widget called" +taboolaAPI);
		if(taboolaAPI != null && getActivity() != null) {
			NativeStoryManager nativeStoryManager = NativeStoryManager.getNewsInstance();
			nativeStoryManager.downloadTaboolaItem(getActivity(),taboolaAPI,new TaboolaMidWidgetListener() {

				@Override
				public void	onDownlaodCompleted(TaboolaItem item) {
					if(item != null) {
						LogUtils.LOGD("TaboolaWidget", "Mid Widget Downloaded:"+item.toString());
						if(getUserVisibleHint() && bIsDataAvailable) {
							mTaboolaItem = item;
							setTaboolaMidWidgetData(item);
						}
					}
				}

				@Override
				public void onDownloadFailed(VolleyError error) {
					LogUtils.LOGD("Taboola"," D ownload Failed" +error.toString());
					hideWidgetLoader();
				}
			});

		} else {
			hideWidgetLoader();
		}
	}

	private String constructTaboolaApi() {
		String taboolaApi = null;
		if(getActivity() != null && mWebUrl != null) {
			taboolaApi = Utility.getTaboolaMidWidgetApi(getActivity(),mWebUrl);
		}
		return taboolaApi;
	}

	/**
	 * Replaces any previous widget with a freshly inflated one, registers this fragment for scroll
	 * visibility so the impression can be reported, and wires the click.
	 */
	private void setTaboolaMidWidgetData(final TaboolaItem mTaboolaItem) {
		if (getActivity() != null && mWidgetContainer != null && mTaboolaItem != null && getUserVisibleHint() && bIsDataAvailable) {

			removePreviousWidget();
			LayoutInflater inflator = LayoutInflater.from(getActivity());
			View midWidgetView = inflator.inflate(R.layout.taboola_mid_widget, mWidgetContainer, false);
			UiUtils.setMidWidgetConents(mTaboolaItem, midWidgetView, getActivity());
			mWidgetContainer.addView(midWidgetView);
			mScrollView.setOnVisibilityListener(this);
			setClickListenerForMidWidget(mTaboolaItem);
			hideWidgetLoader();

		}
	}

	private void loadTaboolaMidWidget() {
			if(getUserVisibleHint() && bIsDataAvailable) {
				getTaboolaMidWidgetData();
				LogUtils.LOGD("isVisible","Visible"+getUserVisibleHint());
			}
			else
				LogUtils.LOGD("isVisible","Not Visible"+ getUserVisibleHint());
	}

	/**
	 * Walks the children from last to first so that removing one does not shift the children not
	 * yet visited. Example: children [ProgressBar, widget] leave only the ProgressBar. The
	 * container's listeners are then cleared.
	 */
	private void removePreviousWidget() {
		if (mWidgetContainer != null) {
			int childcount = mWidgetContainer.getChildCount();
			LogUtils.LOGD("taboola", "childcount=" + childcount);
			if (childcount > 0) {

				for (int i = childcount - 1; i >= 0; i--) {
					View childView = mWidgetContainer.getChildAt(i);
					if(childView instanceof ProgressBar) {
						LogUtils.LOGD("Taboola","Child is a "+childView);
					}
					else {

						mWidgetContainer.removeView(childView);
						LogUtils.LOGD("Taboola", "Child is a " + childView);
					}
				}
				
			}
			
			mWidgetContainer.setOnClickListener(null);
			mWidgetContainer.setOnFocusChangeListener(null);
			
		}
	}

	private boolean isMidWidgetCreated() {
		if(mWidgetContainer != null) {
			int childcount = mWidgetContainer.getChildCount();
			if(childcount > 1)
				return true;
		}
		return false;
	}

	private void hideWidgetLoader() {
		if(mWidgetLoader != null)
			mWidgetLoader.setVisibility(View.GONE);
	}

	private void showWidgetLoader() {
		if(mWidgetLoader != null)
			mWidgetLoader.setVisibility(View.VISIBLE);
	}

	/**
	 * Synchronized with a sent-flag check, so at most one event notification is sent per showing
	 * even if visibility callbacks arrive close together. The flag is only set once the manager
	 * exists and the request is handed to it.
	 */
	private synchronized void sendEventNotificationRequest(String resonseId, String responseSession) {
		if(!bIsNotificationSent) {
			String taboolaApi = Utility.getTaboolaEvenNotificationApi(getActivity(), resonseId, responseSession);
			LogUtils.LOGD("TaboolaWidget", "event notifictaion request" + taboolaApi);
			NativeStoryManager nativeStoryManager = NativeStoryManager.getNewsInstance();
			if (nativeStoryManager != null) {
				nativeStoryManager.sendEventNotification(getActivity(), taboolaApi);
				bIsNotificationSent = true;
				LogUtils.LOGD(TAG, "event Notification sent");
			}
		}
	}
	/**
	 * A tap on the container itself opens the first recommended item's URL through the same path
	 * as body links. An item with an empty list ignores taps.
	 */
	private void setClickListenerForMidWidget(final TaboolaItem mTaboolaItem) {
		mWidgetContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(v.getId() == mWidgetContainer.getId() && mTaboolaItem.list != null && mTaboolaItem.list.size() > 0 ) {
					onTextviewLinkClicked(mTaboolaItem.list.get(0).url);
					LogUtils.LOGD("Taboola","taboola Item Clicked");
				}
			}
		});
	}

	/**
	 * Must be called after onCreateView, because it hands the container and loader to mScrollView.
	 * When the mid widget is disabled, the loader is hidden right away.
	 */
	public void  saveWidgetContainer(FrameLayout widgetContainer, ProgressBar progressBar) {
		mWidgetContainer = widgetContainer;
		mWidgetLoader = progressBar;
		mScrollView.setIsVisibleCheckView(mWidgetContainer,mWidgetLoader);
		if(!AdUtils.isTaboolaMidWidgetEnabled()) {
			hideWidgetLoader();
		}
	}

	/**
	 * Forwards activity results only to child video player fragments of either type; other child
	 * fragments do not receive them.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		List<Fragment> fragments = getChildFragmentManager().getFragments();

		if (fragments != null) {
			for (Fragment fragment : fragments) {
				LogUtils.LOGE("SupportFragment",fragment.getClass().getSimpleName());
				if(fragment instanceof NativeExoplayerVideoFragment)
				fragment.onActivityResult(requestCode, resultCode, data);
				else if(fragment instanceof NativeVideoFragment)
					fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}


	/**
	 * Used when a video goes full screen. It hides all text, ads and Taboola areas, stops
	 * scrolling, and disables pager swipe and the bottom menu so gestures stay on the player.
	 */
	public void hideAllNonVideoContainer() {
		story_image_caption.setVisibility(View.GONE);
		opinion_title.setVisibility(View.GONE);
		opinion_p_time.setVisibility(View.GONE);
		mTextviewContainer.setVisibility(View.GONE);
		mTaboolaBottomWidgetView.setVisibility(View.GONE);
		mTaboolaProgressBar.setVisibility(View.GONE);
		mTaboolaLoaderContainer.setVisibility(View.GONE);
		mScrollView.setEnableScrolling(false);
		mTopAdLayout.setVisibility(View.GONE);

		Fragment fragment = getParentFragment();
		if(fragment != null && fragment instanceof DetailFragment) {
			((DetailFragment)fragment).disablePagerSwipe();
		}

		if(getActivity() != null && getActivity() instanceof BaseActivity) {
			((BaseActivity)getActivity()).hideBottomMenu();
		}


	}

	private void hideTaboolaBottomWidget() {
		if(mTaboolaBottomWidgetView != null)
			mTaboolaBottomWidgetView.setVisibility(View.GONE);

		if(mTaboolaProgressBar != null)
			mTaboolaProgressBar.setVisibility(View.GONE);
		if(mTaboolaLoaderContainer != null)
			mTaboolaLoaderContainer.setVisibility(View.GONE);
	}

	/**
	 * Reverses hideAllNonVideoContainer. Caption and byline visibility use the same empty checks
	 * as populateView, Taboola views return only when ads are on, the page scrolls to the top, and
	 * top ads are requested again.
	 */
	public void showAllNonVideoContainer() {

		story_image_caption.setVisibility(TextUtils.isEmpty(mImage_caption) ? View.GONE : View.VISIBLE);
		opinion_title.setVisibility(View.VISIBLE);
		opinion_p_time.setVisibility(TextUtils.isEmpty(pubDate) && TextUtils.isEmpty(by_line) ? View.GONE : View.VISIBLE);
		mTextviewContainer.setVisibility(View.VISIBLE);
		if(isAdsEnabled()) {
			mTaboolaBottomWidgetView.setVisibility(View.VISIBLE);
			mTaboolaLoaderContainer.setVisibility(View.VISIBLE);
		}
		mScrollView.fullScroll(0);
		mScrollView.setEnableScrolling(true);
		mTopAdLayout.setVisibility(View.VISIBLE);

		Fragment fragment = getParentFragment();
		if(fragment != null && fragment instanceof DetailFragment) {
			((DetailFragment)fragment).enablePagerSwipe();
		}

		if(getActivity() != null && getActivity() instanceof BaseActivity) {
			((BaseActivity)getActivity()).showBottomMenu();
		}
		NativeVideoUtils.showTopAds(getActivity(), this, bIsTopStories, !TextUtils.isEmpty(mWebUrl)?mWebUrl:mContentUrl);
	}

	/**
	 * The header is resized to the current screen height for full screen and back to wrap content
	 * afterwards. The new height is written into the existing params object.
	 */
	public void makeVideoContairFullscreen() {
		if(getActivity() != null ) {
		ViewGroup.LayoutParams layoutparams = mHeaderContainer.getLayoutParams();
		layoutparams.height = Utility.getCurrentScreenHeight(getActivity());
		}
		
	}
	
	public void makeVideoContairNormalscreen() {
		ViewGroup.LayoutParams layoutparams = mHeaderContainer.getLayoutParams();
		layoutparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	public void hideBannerAd() {
		if(mAdUpdateListener != null) {
			mAdUpdateListener.hideIMBannerAd();
		}
		if(mTopAdLayout != null)
			mTopAdLayout.setVisibility(View.GONE);

		if(mStoryTopAdLayout != null)
			mStoryTopAdLayout.setVisibility(View.GONE);


	}

	public void showBannerAd() {
		if(mAdUpdateListener != null) {
			mAdUpdateListener.showIMBannerAd(false, false, true);
		}
	}

	/**
	 * Shows the rating layout and wires its two buttons to the isRFPrompt states: the negative
	 * button either closes the prompt or switches to the feedback question, and the positive
	 * button either opens the store, starts a feedback email, or switches to the rating question.
	 */
	private void initRFLayout(View v) {
		Ratingslayout = (RelativeLayout) v.findViewById(R.id.Ratingslayout);
		RatingsPrompt = (TextView)v.findViewById(R.id.RatingsPrompt);
		R_button_off = (Button)v.findViewById(R.id.R_button_off);
		R_button_on = (Button)v.findViewById(R.id.R_button_on);

		Ratingslayout.setVisibility(View.VISIBLE);

		R_button_off.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				if (isRFPrompt != 0)
					Ratingslayout.setVisibility(View.GONE);

				else {
					isRFPrompt=-1;
					RatingsPrompt.setText(R.string.f_prompt);
					R_button_off.setText(R.string.f_prompt_no);
					R_button_on.setText(R.string.f_prompt_yes);

				}

			}
		});

		R_button_on.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				if  (isRFPrompt == 1)
				{
					getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
					Ratingslayout.setVisibility(View.GONE);
					AppReviewHelper.setUserStatus(getActivity());
				}

				if (isRFPrompt == -1)
				{
					// show email prompt
					Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",getResources().getString(R.string.f_email_address) , null));
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.f_email_subject));
					startActivity(Intent.createChooser(emailIntent,getResources().getString(R.string.f_email_prompt)));
					Ratingslayout.setVisibility(View.GONE);

				}

				else if (isRFPrompt == 0)
				{
					isRFPrompt=1;
					RatingsPrompt.setText(R.string.r_prompt);
					R_button_off.setText(R.string.r_prompt_no);
					R_button_on.setText(R.string.r_prompt_yes);

				}

			}
		});

	}

	/**
	 * Video stories place the strip ad above the header, and image stories place it inside the
	 * header. The ad view is detached from any previous parent first, because Android views can
	 * have only one parent.
	 */
	public void showTopAd(PublisherAdView publisherAdView) {
		if(getActivity() != null && bIsFragmntStarted) {
		LogUtils.LOGD("StripAd", "Ad loaded");

			if(!TextUtils.isEmpty(video_id)) {
				mTopAdLayout.removeAllViews();
				if(publisherAdView!=null && publisherAdView.getParent()!=null) {
					((ViewGroup) publisherAdView.getParent()).removeView(publisherAdView);
				}
				mTopAdLayout.setVisibility(View.VISIBLE);
				mTopAdLayout.addView(publisherAdView);
			} else {
				mStoryTopAdLayout.removeAllViews();
				if(publisherAdView!=null && publisherAdView.getParent()!=null) {
					((ViewGroup) publisherAdView.getParent()).removeView(publisherAdView);
				}
				mStoryTopAdLayout.setVisibility(View.VISIBLE);
				mStoryTopAdLayout.addView(publisherAdView);
			}
	  }
	}
	public void hideTopAd() {
		if(getActivity() != null && bIsFragmntStarted) {
			LogUtils.LOGD("StripAd", "Ad loaded");
			if(!TextUtils.isEmpty(video_id))
				mTopAdLayout.setVisibility(View.GONE);
			else
				mStoryTopAdLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Each time the view is created, the activity toolbar slides back into view over 500 ms, in
	 * case an earlier page scrolled it away.
	 */
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getActivity() != null && getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).getActionBarToolbar() != null) {
			ViewCompat.animate(((BaseActivity) getActivity()).getActionBarToolbar())
					.translationY(0)
					.alpha(1)
					.setDuration(500)
					.setInterpolator(new DecelerateInterpolator());


		}

	}

	/**
	 * When the toolbar is shown, the content is padded by the action bar height so the toolbar
	 * does not cover it. When it is hidden, the padding is removed.
	 */
	public void translateActionBarDown() {
		if (getActivity() != null && getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).getActionBarToolbar() != null) {

			ViewCompat.animate(((BaseActivity) getActivity()).getActionBarToolbar())
					.translationY(0)
					.alpha(1)
					.setDuration(500)
					.setInterpolator(new DecelerateInterpolator());

		}

		if(getActivity() != null) {
			mNativeStoryContainer.setPadding(0,(int)
					getActivity().getResources().getDimension(R.dimen.abc_action_bar_default_height_material),0,0);
		}
	}

	public void translateActionBarUp() {
		if(getActivity() != null && getActivity() instanceof BaseActivity) {
			if (((BaseActivity) getActivity()).getActionBarToolbar()!= null) {
				ViewCompat.animate(((BaseActivity) getActivity()).getActionBarToolbar())
						.translationY((-((BaseActivity) getActivity()).getActionBarToolbar().getBottom()))
						.alpha(1)
						.setDuration(500)
						.setInterpolator(new DecelerateInterpolator());
			}

			if(getActivity() != null ) {
				mNativeStoryContainer.setPadding(0,0,0,0);
			}
		}

	}
	/**
	 * If the field is missing or inaccessible, the exceptions are swallowed and nothing is reset.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		// Reset the support library's private child fragment manager field.
		try {
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException | IllegalAccessException e) {
		}
	}

	@Override
	public void onDestroyView() {
		LogUtils.LOGD(TAG, "View destroyed");
			super.onDestroyView();
	}
	/**
	 * Removes a child fragment only while the activity reports a comment screen or an inline page.
	 * Otherwise the child stays attached.
	 */
	public void removeChildFragments(Fragment childFRagment) {
		if(getActivity() != null && getActivity() instanceof BaseActivity) {
			if (((BaseActivity) getActivity()).isCommentScreen() || ((BaseActivity) getActivity()).isInlinePage()) {
				popChildFragments(childFRagment);
			}
		} else if (getActivity() != null && getActivity() instanceof DeeplinkingActivity) {
			if (((DeeplinkingActivity) getActivity()).isInlinePage()) {
				popChildFragments(childFRagment);
			}
		}
	}

	/**
	 * commitAllowingStateLoss lets the removal run even after the activity has saved its state,
	 * where a plain commit would throw.
	 */
	private void popChildFragments(Fragment childFRagment) {
		FragmentManager manager = getChildFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.remove(childFRagment).commitAllowingStateLoss();
	}

	@Override
	public void onShowVineEmbed(String videoPlayUrl, int mPlayPosition, String thumbnailUrl, FrameLayout videoContainer) {
		LogUtils.LOGD(TAG,"Playing Vine Embed " + videoPlayUrl);
		addVideoPlayFragment(videoPlayUrl, mPlayPosition, thumbnailUrl, videoContainer);
	}

	@Override
	public void onShowVineInWebview(String embedUrl, FrameLayout videoContainer, String urlType) {
		LogUtils.LOGD(TAG,"Playing Vine Embed " + embedUrl);
		showEmbedinWebview(embedUrl, videoContainer, urlType);
	}

	/**
	 * Returns true when a player of either type was found and forced out of full screen, which
	 * lets the caller treat the back press as handled.
	 */
	public boolean makeVideoNormalScreenIfPlaying() {
		LogUtils.LOGD(TAG,"Normal Screen Video");
		String tag = UiUtils.getCurrentVideoFragmentTag();
		 Fragment mFragment = getChildFragmentManager().findFragmentByTag(tag);
		 if(mFragment != null && mFragment instanceof NativeVideoFragment) {
				((NativeVideoFragment)mFragment).forceVideoNormalSCreen();
				return true;
			} else if (mFragment != null && mFragment instanceof NativeExoplayerVideoFragment) {
				((NativeExoplayerVideoFragment)mFragment).forceVideoNormalSCreen();
				return true;
			}
		
		return false;
	}

	public boolean isVideoFullScreen() {
		String tag = UiUtils.getCurrentVideoFragmentTag();
		 Fragment mFragment = getChildFragmentManager().findFragmentByTag(tag);
         if(mFragment != null && mFragment instanceof NativeVideoFragment)
				return ((NativeVideoFragment)mFragment).isFullScreen();
			else if(mFragment != null && mFragment instanceof NativeExoplayerVideoFragment)
                return ((NativeExoplayerVideoFragment)mFragment).isFullScreen();

			return false;
	}
	
	
	@Override
    public void onDestroy() {
        super.onDestroy();
		if(getActivity() != null &&  bIsFromInline)
		UiUtils.toggleBackButton(getActivity(),mSectionTitle,false);
    }

	public boolean isInlinePage() {
        return bIsFromInline;
    }

	/**
	 * Subscribed users never get ads. Otherwise the config decides from the story's display_ads
	 * value, and ads are off when no config instance exists.
	 */
	public boolean isAdsEnabled() {
		boolean isAdEnabled = false;

		if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()
				&& ConfigManager.getInstance() != null) {
			isAdEnabled = ConfigManager.getInstance().isAdsEnabled(mDisplayAds);
		}

		return isAdEnabled;

	}

	/**
	 * Comments and sharing follow the config for this story's flags, and are off when no config
	 * instance exists.
	 */
	public boolean isCommentEnabled() {
		return ConfigManager.getInstance() != null ? ConfigManager.getInstance().isCommentsEnabled(mEnableComments) : false;
	}

	public boolean isShareEnabled() {
		return ConfigManager.getInstance() != null ? ConfigManager.getInstance().isShareEnabled(mEnableShare) : false;
	}


	private void setIsViewCreated(boolean state) {
		bIsViewCreated = state;
	}

	private void setIsViewShown(boolean state) {
		bIsViewShown = state;
	}

	private boolean isViewCreated() {
		return bIsViewCreated;
	}

	private boolean isViewShown(){
		return bIsViewShown;
	}

	/**
	 * Tells the activity whether an inline page is open; onCreateView resets it to false. Contexts
	 * that are not a BaseActivity are left untouched.
	 */
	private void setIsInlineLinkClicked(boolean state){
		if(getContext() != null && getContext() instanceof BaseActivity) {
			((BaseActivity) getContext()).setIsInlinePage(state);
		}
	}

	/**
	 * Launches an ACTION_VIEW intent for every URL the widget tries to open, and reports the URL
	 * as handled.
	 */
	private boolean handleTaboolaBottomAdsClickEvent(WebView view, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
		return true;
	}

}
