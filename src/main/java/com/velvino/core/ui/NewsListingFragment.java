/*
 * Shows one section's news feed in a RecyclerView and keeps it in step with downloads, ads, the
 * latest-story pill and taps. fetchFeed starts a download whose result arrives in onReceiveResult.
 * That method reads the section's cached database rows, turns them into items in buildNewsItems,
 * drops repeats against the shared pendingItems ids, splices in DFP, banner and Taboola ads, and
 * merges everything through the ordered set mNewsHashSet into mNewsList before refreshNewsAdapter
 * redraws it. Lifecycle callbacks start and stop ad retries, the latest-story poll, inline video,
 * the rotation sensor and event-bus registration. Click callbacks route items to detail screens,
 * deep links or the audio queue.
 */
package com.velvino.core.ui;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.libraries.searchinapps.SearchInAppsService;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsFeed;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.io.DetachableResultReceiver;
import com.velvino.core.io.NewsFeedHandler;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.ui.adapters.BeepsAudioListAdapter;
import com.velvino.core.ui.adapters.BgWidgetAdapter;
import com.velvino.core.ui.adapters.BreakingWidgetAdapter;
import com.velvino.core.ui.adapters.FeaturedHolder;
import com.velvino.core.ui.adapters.NewsListAdapter;
import com.velvino.core.ui.adapters.NewsListHolder;
import com.velvino.core.ui.adapters.TrendingWidgetAdapter;
import com.velvino.core.ui.viewmodels.BeepsAudioUiState;
import com.velvino.core.ui.viewmodels.CardListingViewModel;
import com.velvino.core.ui.viewmodels.SearchInAppsViewModel;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.interfaces.EditionMenu;
import com.velvino.core.views.WrapContentLinearLayoutManager;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.LatestStoriesConsumer;
import unnamed.CastingFunction;
import unnamed.ErrorLogConsumer;
import unnamed.CommonHelpers;
import unnamed.ClickDispatcher;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.velvino.core.util.FirebaseAnalyticsHelper;
import com.velvino.core.ui.SliderHolder;
import java.util.Collections;
import android.database.Cursor;
import android.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvino.core.config.model.AuthorDetails;
import com.velvino.core.config.model.Reviews;
import com.velvino.core.utils.LocaleHelper;
import java.util.Arrays;
import android.content.Context;
import androidx.fragment.app.Fragment;
import com.velvino.core.NdtvApplication;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.ApsContentUrl;
import com.velvino.core.db.NewsDatabase;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.UrlUtils;
import unnamed.BannerAdRetryRunnable;
import unnamed.CallbackAdapter;
import unnamed.ChildAttachStateListener;
import unnamed.GeneralUtils;
import unnamed.LogMessageBuilder2;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.ads.util.TopAdsUtility;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.io.response.BeepsAudioApiCall;
import com.velvino.core.remoteconfig.FirebaseRemoteConfigManager;
import unnamed.BeepsAudioCancelAdapter;
import unnamed.ListingResultConsumer;
import unnamed.TopAdsLoadCallback;
import unnamed.MultiCaseFunction12;
import unnamed.ActivityResultHandler;
import android.util.DisplayMetrics;
import androidx.lifecycle.ViewModelProvider;
import com.velvino.core.login.VerifyOtpResponse;
import com.velvino.core.moengage.MoEngageHelper;
import com.velvino.core.provider.util.ContentProviderUtils;
import com.velvino.core.singular.SingularEventHandler;
import unnamed.AdsRemoteConfig;
import unnamed.StringBuilderUtils;
import android.app.Activity;
import androidx.lifecycle.Lifecycle;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.ui.adapters.InfiniteInlineHolder;
import android.graphics.Color;
import android.hardware.SensorEvent;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import com.google.common.eventbus.Subscribe;
import com.velvino.core.analytics.ClarityAnalyticsHandler;
import com.velvino.core.utils.EventBusFactory;
import com.velvino.core.utils.ShowPopupEvent;
import com.velvino.core.utils.TimeUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.video.videoplayerutil.InlineCardVideoViewHolder;
import com.velvino.core.video.videoplayerutil.VideoFragment;
import unnamed.ExceptionRunnable;
import unnamed.TaskRunner;
import android.util.TypedValue;
import androidx.core.view.ViewCompat;
import com.velvino.core.config.model.Albums;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.views.SpaceItemDecorator;
import unnamed.FragmentInsetsListener;
import unnamed.LiveDataObserverLambda;
import unnamed.NavigationInsetsListener;

/**
 * This fragment shows one navigation section's news list. It places DFP, banner and Taboola ads
 * into that list and drives toolbar colours, analytics and the event bus across resume and stop.
 * Hosts a news listing with its adapter, top strip ads, DFP list ads, the latest-story pill, the
 * recommended widget and the Beeps audio queue.
 * News list screen that receives feed results through DetachableResultReceiver and handles item,
 * inline-link, widget and beeps audio clicks.
 * Fragment for a paged news listing. Each cursor row becomes one NewsItems. The row's type decides
 * its contentType and which JSON column fills its nested list.
 */
public class NewsListingFragment extends RecyclerViewFragment implements DetachableResultReceiver.Receiver,
        RecyclerViewFragment.ListItemClickListner, BaseFragment.OnClickOfNewsWidget,
        TaboolaDFPAdsManager.NewsListAdListener, SensorEventListener, RecyclerViewFragment.InLineClickListener,
        View.OnClickListener, BaseFragment.OnInlinelinkClickListner, BaseFragment.InlineLiveTVHeadlineClickListener,
        EditionMenu, BaseFragment.BeepsAudioClickListener {

    private static final String TAG = "NewsListFragment";
    /**
     * Gson target type, taken once per instance from MapTypeToken, that buildNewsItems uses to
     * parse the faq_data column into a map.
     */
    private final Type MAP_TYPE = new MapTypeToken().getType();

    /**
     * Analytics and ad content URL for this list. onCreate takes it from the web_url argument,
     * then falls back in turn to the section's web URL, the navigation's web URL and the
     * configured default, so it is only empty if all four are.
     */
    public String analyticsSection;
    /**
     * Promo widget source and height, present only when newInstance found a promo URL on the
     * section; addPromoWidget adds nothing while promoUrl is empty.
     */
    public String promoUrl;
    public String promoHeight;
    /**
     * Non-null only while loadTopAds has a delayed retry pending. loadTopAds treats a null handler
     * as the start of a fresh cycle and resets mCountTopAds, and onStop removes the pending
     * runnable before nulling both fields.
     */
    private Handler mTopAdsHandler;
    private Runnable mTopAdsRunnable;
    /**
     * Created on the first refreshNewsAdapter call that finds no adapter on the list; null before
     * that, so code reaching it early must check.
     */
    private NewsListAdapter mAdapter;
    /**
     * Created in onViewCreated for top-level lists only and handed to each NewsFeedHandler, so
     * download results reach onReceiveResult once onActivityCreated has set this fragment as its
     * receiver.
     */
    private DetachableResultReceiver mReciever;
    /**
     * Screen name set through setPageView; onResume reports it for sections that have a tab list.
     */
    private String pageView;
    /**
     * Posts mRunnable for the latest-story poll. onResume creates it only while it is null and
     * onPause removes the callback and nulls it, so each resume schedules at most one poll.
     */
    private Handler mLatestStoryHandler;
    private Runnable mRunnable;
    /**
     * Recommended-widget request started in onActivityCreated; onStop disposes it so its reply is
     * no longer delivered after the screen stops.
     */
    private Disposable disposable;
    /**
     * Latest-story request; loadLatestStories disposes a running one before starting another, and
     * onStop disposes it.
     */
    private Disposable latestStoryDisposable;
/**
     * The main list of items based on which the list is shown
     */
    private final List<NewsItems> mNewsList = CommonHelpers.createSynchronizedList();
    /**
     * Ordered set through which items are merged: mNewsList is copied in, cleared and refilled
     * from it, so entries equal to one already present are dropped and insertion order becomes
     * display order. Items put in first, such as the top banner and promo widget, therefore lead
     * the list. updateNewsList does not clear it, so it keeps every page of the current load;
     * onRefreshData replaces it.
     */
    private LinkedHashSet<NewsItems> mNewsHashSet = new LinkedHashSet<>();
    /**
     * Config section for this tab, looked up in onCreate only for lists not built from a multi-tab
     * widget, so it stays null for those.
     */
    private Section mSection;
    /**
     * From the showtaboola argument. When true, populateNewsFromCursor merges the page first and
     * then places ads and a bottom Taboola item in mNewsList; when false, ads go into the page
     * before it is merged.
     */
    private boolean showTaboolaBottom;
    /**
     * Index of the navigation entry, used for every config lookup of the navigation and, with
     * mSecPos, of the section.
     */
    private int mNavigationPos;
    /**
     * Navigation title from config; joined with mSecTitle it forms the section key under which
     * fetchFeed asks for rows to be stored and getCachedNewsCursor reads them back.
     */
    private String mNavTitle;
    private int mSecPos;
    /**
     * From the section_name argument; also part of the row key and of analytics screen names.
     */
    private String mSecTitle;
    /**
     * Multi-tab widget type, title and section name from the arguments; passed unchanged to the
     * adapter.
     */
    private String mMultiTabWidgetType;
    private String mMultiTabWidgetTitle;
    private String mMultiTabWidgetSecTitle;
    /**
     * Drawer position from the arguments, passed along whenever detail screens are launched.
     */
    private int mSelectedDrawerPos;
    /**
     * From the type argument; the value 'verticalnews' makes row taps open the detail pager in
     * vertical mode.
     */
    private String mType;
    /**
     * Config key for DFP list ads and the record it resolves to, set in onCreate when the remote
     * flag picks DFP. The record supplies the start slot, the frequency and the comma-separated
     * unit lists that insertDfpListAds walks; a null record turns DFP off.
     */
    private String dfpAdsKey;
    private Api dfpApiData;

    /**
     * True between onResume and onPause. It is given to a newly built adapter and, together with
     * getUiVisibleHint, decides whether the bottom Taboola item is added in the showTaboolaBottom
     * path.
     */
    private boolean bIsViewVisible;
    /**
     * Set once the recommended feed returned at least one story; insertRecommendedWidget does
     * nothing before that.
     */
    private boolean isRecommededFeedLoaded;
    private ArrayList<NewsItems> mRecommendedList;
    /**
     * Pub ad unit id from the pub_ad_unit_id argument; when it and topAd are both non-empty, page
     * 1 starts with a top_ad_DFP item.
     */
    private String topPubAdId;
    /**
     * Retry count for loadBottomBannerAd while the list is empty; reset to 1 once a banner request
     * is sent.
     */
    private int mCountBottomAds = 1;
    /**
     * Attempt count for loadTopAds while the list is empty. It allows two delayed retries of 1 and
     * 2 seconds before the adapter is told to hide the top ad.
     */
    private int mCountTopAds = 1;
    /**
     * Section title from config, matched against the sections TopAdsUtility reports before a strip
     * ad is loaded.
     */
    private String mSectionForAdsTitle = "";
    /**
     * Set when loadBottomBannerAd goes ahead; loadBannerAdsIfNeeded only calls loadTopAds while it
     * is false. onCreate and onPause clear it, so each resume can try again.
     */
    private boolean mISBannerAdIScalled = false;
    /**
     * Set when a strip ad request is sent; cleared in onStop and through resetAdsCalled.
     */
    private boolean mIsAdsCalled;
    /**
     * Handler holding the pending bottom banner retry; nulled when a banner is requested and in
     * onStop.
     */
    private Handler mBottomAdsHandler;
    /**
     * DFP top ad unit from the ad_unit_id argument. Besides feeding the page-1 top item, a
     * non-empty value stops loadBottomBannerAd from running.
     */
    private String topAd;
    /**
     * At most one of the two list ad kinds is on. onCreate picks DFP for remote value "1" when a
     * section exists and the banner for "2", turns both off otherwise or when ads are halted, and
     * drops DFP again if its config record is missing or not active.
     */
    private boolean mDFPAdsEnabled;
    private boolean mBottomBannerEnabled;
    /**
     * Lets the top banner item into mNewsHashSet once per load; onRefreshData clears it.
     */
    private boolean isTopBannerAdded;
    /**
     * Set once populateNewsFromCursor has run for a non-subscriber; onResume only adds list ads
     * after that, so ads are never placed before the first page exists.
     */
    private boolean withAdsBool;
    protected String mStripAdsId;
    private NewsItems mNewsTopAdView = null;
    /**
     * Running Taboola slot number, raised before every createTaboolaAdItem call in list and
     * story-list insertion alike, so slots stay distinct within a load; onRefreshData resets it to
     * 0.
     */
    private int taboolaAdPos;
    /**
     * Template of the multi-tab widget this list came from; 'storylist' enables DFP widget ads in
     * onCreate.
     */
    private String templateType;
    /**
     * Counts inserted ads and continue-watching rows. onResume and the multi-tab path in onCreate
     * add Taboola items only while it is 0, so a list that already carries ads is not filled a
     * second time; reset on refresh.
     */
    public int adCount = 0;
    private final boolean isDtypeAnimOn = true;
    /**
     * Index into the comma-separated DFP unit lists; once it reaches the number of units no more
     * list ads go in until onRefreshData resets it.
     */
    public int dfpAdCounter = 0;
    /**
     * List index for the next DFP list ad. It starts at startAt minus 1, moves on by the frequency
     * after each insert, and refreshNewsAdapter recomputes it from where lastDfpAdObject now sits,
     * because merges can shift rows.
     */
    public int dfpAdPosition = 0;
    /**
     * fetchFeed asks for the match widget instead of the feed only while this is false on page 1;
     * setPriorityWidgetFetched sets it and onRefreshData clears it.
     */
    private boolean isPriorityWidgetFetched = false;
    /**
     * Priority items built by addPriorityWidgets. buildNewsItems puts them at the head of page 1
     * and empties this list, so they are shown once per fill.
     */
    private final ArrayList<NewsItems> priorityWidget = new ArrayList<>();
    /**
     * From the is_from_micro_tab argument; such lists send no listing event in onCreate.
     */
    private boolean isFromMicroTab;
    /**
     * Cap for latest stories, 25 until loadLatestStories reads the configured limit. It is the
     * page size of the poll, the 'N+' threshold of the pill text and the trim size of the merged
     * list in onClick.
     */
    private int latest_story_max_item_count = 25;
    /**
     * True only when both the section flag and the latestStoriesWidget config are present; gates
     * the poll in onResume and the delayed hide in onPause.
     */
    private boolean isLatestStoryEnabled;
    /**
     * Reset to 0 whenever the pill is shown with new stories or hidden.
     */
    public int latestStoryPosition = 0;
    /**
     * Twice the screen height in pixels, set in onCreate when latest stories are enabled.
     */
    public int latestStoryHeight = 0;
    /**
     * Set by hideLatestStoryOnPause; onResume shows the pill again and clears it.
     */
    private boolean isLatestStoryHideOnPause = false;
    /**
     * The 'hiddenlist' item that onClick keeps at index 0 to show latest stories inside the list.
     */
    private NewsItems mLatestStoryNewsItem;
    /**
     * mLatestStoriesList holds the stories of the last poll; mUpdatedLatestStoriesList gathers
     * them across pill taps, newest first, and serves as the child list of mLatestStoryNewsItem.
     */
    private ArrayList<NewsItems> mLatestStoriesList, mUpdatedLatestStoriesList;
    /**
     * Ids and identifiers already shown in this load, as strings. removeDuplicatesFromList checks
     * against them and records new ones, insertRecommendedWidget drops recommendations found here,
     * and onRefreshData and onDestroy clear it.
     */
    public final ArrayList pendingItems = new ArrayList();
    /**
     * Set in onPause only while the activity is still STARTED. While set, a new poll result shows
     * no pill display event or animation, and the value goes with screen-view analytics; onResume
     * and onRefreshData clear it.
     */
    private boolean isOnPauseCalled = false;
    /**
     * Makes onResume set the adapter's visibility only on the first visible resume; onStop and
     * onViewCreated clear it.
     */
    private boolean isFakeResume;
    /**
     * Latest-story poll interval from config; the poll is only scheduled when it is above 0.
     */
    private long refreshRate;
    /**
     * From the is_home_page argument; enables the continue-watching row, the recommended widget
     * and home-specific analytics.
     */
    private boolean isHomePage = false;
    /**
     * Number of cursor rows already turned into items. buildNewsItems resumes reading at this row,
     * so each page adds only rows it has not read; page 1 and onRefreshData set it back to 0.
     */
    private int cursorItemCount = 0;
    /**
     * Set in onCreate when the navigation is premium; such lists skip Taboola and widget DFP ads
     * and use the spotlight colors.
     */
    private boolean isFromPremiumSection = false;
    /**
     * Set as soon as a feed download starts; onActivityCreated starts the first fetch only while
     * it is false. A photo deep-link tap clears it.
     */
    private boolean mIsAlreadyLoaded;
    /**
     * The running download; onStop cancels it, and onReceiveResult and onRefreshData drop it.
     */
    private NewsFeedHandler mHandler;
    /**
     * Index for the recommended widget from config, -1 until then; insertRecommendedWidget needs
     * it to be 0 or more.
     */
    private int recommendedWidgetPos = -1;
    /**
     * Keeps the recommended widget to one per load; onRefreshData clears it.
     */
    private boolean isRecommendedWidgetAdded;
    private final int currentPlaying = -1;
    /**
     * lastFirstVisibleItem skips repeated scroll events at the same position; prevPos holds the
     * last pagination milestone reported. Both reset on refresh.
     */
    private int lastFirstVisibleItem = -1;
    private int prevPos = 0;
    private boolean isVideoPauseOrStop;
    /**
     * Unique PPID and signed-in user id, read in onCreate and sent with pagination events; userId
     * stays null without a signed-in user.
     */
    private String ppid = null;
    private String userId = null;
    /**
     * Set only when the 'iselection' custom API value is "1"; onResume registers for rotation
     * updates only when both exist, and onPause unregisters.
     */
    private SensorManager mSensorManager = null;
    private Sensor mRotationVector = null;

    /**
     * Feed URL from url_string; onRefreshData only fetches when it is non-empty, so lists created
     * without one never download.
     */
    protected String mFeedUrl;
    /**
     * Strip ads switch, read in onCreate from AdUtils together with mStripAdsId; loadTopAds does
     * nothing unless both are set.
     */
    protected boolean isTopAdsEnable;
    private static final String TABOOLA_TAG = "Taboola";
    private static final String DFP_TAG = "DFP List Ads";
    protected String mOrder;
    /**
     * Whether the promo widget went into the current merge; any addPromoWidget call that does not
     * add clears it again.
     */
    private boolean isPromoAdded;
    private static final String AD_BANNER_CONTENT_URL = "www.newsportal.example/news";
    /**
     * Last DFP list item inserted, used by refreshNewsAdapter to find where the next one belongs.
     */
    private NewsItems lastDfpAdObject;

    /**
     * The host activity as a GCM listener, taken in onCreate and passed to a new adapter; the cast
     * fails if the host does not implement it.
     */
    private BaseFragment.GCMListener mGCMListener;

    /**
     * Queue adapter set on the activity's audio list by onAudioClick; dropped in onDestroy.
     */
    private BeepsAudioListAdapter beepsQueueAdapter;
    /**
     * Scoped to this fragment in onViewCreated; builds beeps audio URLs and publishes the audio
     * state that handleBeepsAudioState handles.
     */
    private CardListingViewModel audioViewModel;
    /**
     * Ids of every item placed in the current audio queue, rebuilt on each onAudioClick and
     * cleared in onDestroy.
     */
    private final Set<String> beepsQueueSeenIds = new HashSet<>();
    /**
     * In-app search service created for the activity in onCreate and handed to the search view
     * model, which the adapter receives.
     */
    private SearchInAppsService service;
    private SearchInAppsViewModel model;
    private MediaPlayer mediaPlayer;
    /**
     * Set by applyVerticalLayout when the first row's first child is vertical; onResume then posts
     * a short delayed runnable, and resetHideSubNav clears it.
     */
    private boolean isHideSubNav;

    public NewsListingFragment() {
    }

    /**
     * Static helpers like this one take the fragment as an argument and read or change one of its
     * private fields for code outside it.
     */
    public static void resetHideSubNav(NewsListingFragment newsListingFragment) {
        newsListingFragment.isHideSubNav = false;
    }

    public static void setPriorityWidgetFetched(NewsListingFragment newsListingFragment) {
        newsListingFragment.isPriorityWidgetFetched = true;
    }

    public static void resetAdsCalled(NewsListingFragment newsListingFragment) {
        newsListingFragment.mIsAdsCalled = false;
    }

    public static void setNewsTopAdView(NewsListingFragment newsListingFragment, NewsItems newsTopAdView) {
        newsListingFragment.mNewsTopAdView = newsTopAdView;
    }

    /**
     * Stores the loaded voice hosts on the activity, then asks the audio view model for the
     * clicked item's audio URL using the voice the activity has selected. Skips the request when
     * the view model is missing, and returns Unit for Kotlin callers.
     */
    public static Unit onVoiceHostsLoaded(NewsListingFragment newsListingFragment, BaseActivity activity,
                                          NewsItems items, int position, List list) {
        activity.setVoiceHosts(list);
        CardListingViewModel audioViewModel = newsListingFragment.audioViewModel;
        if (audioViewModel != null) {
            audioViewModel.generateBeepsAudioUrl(items, position, activity.getSelectedVoiceId());
        }
        return Unit.INSTANCE;
    }

    /**
     * Given to the activity in onResume and removed in onDestroy using this same instance.
     */
    private final View.OnClickListener topNavIconClickListener = new ClickDispatcher(this, 27);
    /**
     * Cancels a pending audio request when the activity reports a cancel. The same instance is
     * registered in onResume and onAudioClick and removed in onDestroy, so it has to stay one
     * final object.
     */
    private final BaseActivity.BeepsAudioCancelListener beepsAudioCancelListener = () -> {
        if (audioViewModel != null) {
            audioViewModel.cancelBeepsAudio();
        }
    };

    public static void loadLatestStories(NewsListingFragment newsListingFragment) {
        String latestStoryApiUrl = ConfigManager.getInstance().getLatestStoryApiUrl();
        newsListingFragment.latest_story_max_item_count = ConfigManager.getInstance().getLatestStoryMaxLimit();
        if (newsListingFragment.getActivity() != null && !TextUtils.isEmpty(latestStoryApiUrl)
                && !TextUtils.isEmpty(PreferencesManager.getInstance(newsListingFragment.getActivity()).getLatestStoryPrevUpdateTime())
                && NetworkUtil.isInternetOn(newsListingFragment.getActivity())) {
            latestStoryApiUrl = latestStoryApiUrl.replace("@page", "1");
            latestStoryApiUrl = latestStoryApiUrl.replace("@size",
                    newsListingFragment.latest_story_max_item_count + "");
            latestStoryApiUrl = latestStoryApiUrl.replace("@timestamp",
                    PreferencesManager.getInstance(newsListingFragment.getActivity()).getLatestStoryPrevUpdateTime());
            LogUtils.LOGD("NewsListFragment", "latestStoryUrl = " + latestStoryApiUrl);
            if (newsListingFragment.latestStoryDisposable != null && !newsListingFragment.latestStoryDisposable.isDisposed()) {
                newsListingFragment.latestStoryDisposable.dispose();
            }
            newsListingFragment.latestStoryDisposable = RetrofitInstance.getRetrofitInstance().create(ApiService.class).getLatestStories(latestStoryApiUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new CastingFunction(6))
                    .subscribe(
                            new LatestStoriesConsumer(newsListingFragment, 0),
                            new ErrorLogConsumer(newsListingFragment, 5)
                    );
        }
    }

    public static void hideLatestStory(NewsListingFragment newsListingFragment) {
        if (newsListingFragment.mLatestStory.getVisibility() == View.VISIBLE) {
            PreferencesManager.getInstance(newsListingFragment.getActivity()).setLatestStoryPrevUpdateTime();
            Animation animation = AnimationUtils.loadAnimation(newsListingFragment.getActivity(), R.anim.slide_to_top);
            newsListingFragment.mLatestStory.startAnimation(animation);
            newsListingFragment.mLatestStory.setVisibility(View.GONE);
            newsListingFragment.latestStoryPosition = 0;
        }
    }

    /**
     * Starts a strip ad load only when no bottom banner has been requested since the last reset.
     */
    public static void loadBannerAdsIfNeeded(NewsListingFragment newsListingFragment) {
        if (!newsListingFragment.mISBannerAdIScalled)
            newsListingFragment.loadTopAds();
    }

    /**
     * Walks the children attached to the list. With stopOnly, single-video holders pause. Trending
     * and background-widget rows are rechecked on every call, each nested child playing when at
     * least 60% visible and pausing otherwise. Breaking-widget children are only paused when they
     * fall below that share, never started. Holders not attached are not touched.
     */
    public static void updateVideoPlayback(RecyclerView view, boolean stopOnly) {
        for (int i = 0; i < view.getChildCount(); i++) {
            final RecyclerView.ViewHolder holder = view.getChildViewHolder(view.getChildAt(i));
            if (holder instanceof NewsListHolder && stopOnly) {
                ((NewsListHolder) holder).pauseVideo();
            } else if (holder instanceof NewsListAdapter.OnePlusTwoWidgetHolder && stopOnly) {
                ((NewsListAdapter.OnePlusTwoWidgetHolder) holder).pauseVideo();
            } else if (holder instanceof FeaturedHolder && stopOnly) {
                ((FeaturedHolder) holder).pauseVideo();
            } else if (holder instanceof NewsListAdapter.TrendingWidgetHolder) {
                RecyclerView newsRecyclerView = ((NewsListAdapter.TrendingWidgetHolder) holder).mTrendingRecyclerView;
                for (int childIndex = 0; childIndex < newsRecyclerView.getChildCount(); childIndex++) {
                    View newsViewHolder = newsRecyclerView.getChildAt(childIndex);
                    RecyclerView.ViewHolder newsChildHolder = newsRecyclerView.getChildViewHolder(newsViewHolder);
                    if (newsChildHolder instanceof TrendingWidgetAdapter.TextTrendingHolder) {
                        if (isViewMostlyVisible(newsViewHolder)) {
                            ((TrendingWidgetAdapter.TextTrendingHolder) newsChildHolder).playVideo(true);
                        } else {
                            ((TrendingWidgetAdapter.TextTrendingHolder) newsChildHolder).pauseVideo();
                        }
                    }
                }
            } else if (holder instanceof NewsListAdapter.BgTrendingWidgetHolder) {
                RecyclerView newsRecyclerView = ((NewsListAdapter.BgTrendingWidgetHolder) holder).mBgWidgetRecyclerView;
                for (int childIndex = 0; childIndex < newsRecyclerView.getChildCount(); childIndex++) {
                    View newsViewHolder = newsRecyclerView.getChildAt(childIndex);
                    RecyclerView.ViewHolder newsChildHolder = newsRecyclerView.getChildViewHolder(newsViewHolder);
                    if (newsChildHolder instanceof BgWidgetAdapter.BgHolder) {
                        if (isViewMostlyVisible(newsViewHolder)) {
                            ((BgWidgetAdapter.BgHolder) newsChildHolder).playVideo(true);
                        } else {
                            ((BgWidgetAdapter.BgHolder) newsChildHolder).pauseVideo();
                        }
                    }
                }
            } else if (holder instanceof NewsListAdapter.BreakingWidgetHolder) {
                RecyclerView newsRecyclerView = ((NewsListAdapter.BreakingWidgetHolder) holder).mRecyclerView;
                for (int childIndex = 0; childIndex < newsRecyclerView.getChildCount(); childIndex++) {
                    View newsViewHolder = newsRecyclerView.getChildAt(childIndex);
                    RecyclerView.ViewHolder newsChildHolder = newsRecyclerView.getChildViewHolder(newsViewHolder);
                    if (newsChildHolder instanceof BreakingWidgetAdapter.TextBreakingHolder) {
                        if (!isViewMostlyVisible(newsViewHolder)) {
                            ((BreakingWidgetAdapter.TextBreakingHolder) newsChildHolder).pauseVideo();
                        }
                    }
                }
            }
        }

    }

    /**
     * Story items never count, whatever their template. Otherwise a case-insensitive type of
     * pococard, breakingWidget, vertical or collage, or template 'breaking', makes the item a
     * breaking widget; null type and template give false.
     */
    public static boolean isBreakingWidget(NewsItems item) {
        if (isStoryItem(item)) return false;
        String type = item.type;
        String template = item.template;
        return (type != null && (type.equalsIgnoreCase("pococard") || type.equalsIgnoreCase("breakingWidget") || type.equalsIgnoreCase("vertical") || type.equalsIgnoreCase("collage"))
                || (template != null && template.equalsIgnoreCase("breaking")));
    }

    /**
     * Needs type exactly 'story' (case-sensitive) on the item or its nodes, plus an id that parses
     * as an int. E.g. id "12345" passes; "abc", null or a number beyond int range makes parseInt
     * throw, which is swallowed and gives false.
     */
    public static boolean isStoryItem(NewsItems items) {
        String typeFromParam = items.type;
        String typeFromNodes = items.nodes != null ? items.nodes.getType() : null;
        boolean isStoryType = (!TextUtils.isEmpty(typeFromParam) && typeFromParam.equals("story"))
                || (!TextUtils.isEmpty(typeFromNodes) && typeFromNodes.equals("story"));
        boolean isNumericId = false;
        try {
            Integer.parseInt(items.id);
            isNumericId = true;
        } catch (Exception ignored) {
        }
        return isStoryType && isNumericId;
    }

    /**
     * Compares the trimmed, lower-cased template and iType with list, so list entries must already
     * be lower case; e.g. template " Live " becomes "live" and matches a list holding "live".
     * Empty or null fields never match.
     */
    public static boolean matchesTemplateList(NewsItems item, ArrayList<String> list) {
        String t = item.template != null ? item.template.trim().toLowerCase() : null;
        String i = item.iType != null ? item.iType.trim().toLowerCase() : null;
        return !TextUtils.isEmpty(t) && list.contains(t)
                || !TextUtils.isEmpty(i) && list.contains(i);
    }

    /**
     * Uses getGlobalVisibleRect for the on-screen part. A 400-pixel view with 240 pixels visible
     * gives exactly 60 and counts; 239 visible gives 59.75 and does not. A view with no visible
     * part returns false.
     */
    public static boolean isViewMostlyVisible(View view) {
        Rect rect = new Rect();
        boolean isPartiallyVisible = view.getGlobalVisibleRect(rect);
        if (isPartiallyVisible) {
            int totalHeight = view.getHeight();
            int visibleHeight = rect.height();
            float percentOfViewVisible = (float) visibleHeight * 1.0f / totalHeight * 100;
            return percentOfViewVisible >= 60;
        } else {
            return false;
        }
    }

    /**
     * Drops the entry at index only when its itemType is 1003 or 1004, so a new ad put at that
     * slot replaces the old one instead of sitting next to it. Null or empty lists and an index at
     * or past the end leave the list unchanged.
     */
    public static void removeAdPlaceholderAt(int index, List<NewsItems> newsItemsList) {
        if (newsItemsList == null || newsItemsList.isEmpty() || index >= newsItemsList.size()) {
            return;
        }
        NewsItems checkNewsAdObj = newsItemsList.get(index);
        int adType = checkNewsAdObj.itemType;
        if (adType == 1003 || adType == 1004) {
            newsItemsList.remove(index);
        }
    }

    /**
     * Same rule for itemType 1005 entries; other entries and out-of-range indexes are left alone.
     */
    public static void removeMarkerItemAt(int index, List<NewsItems> list) {
        if (list != null && list.size() > 0) {
            if (index >= list.size()) return;
            NewsItems checkNewsAd = list.get(index);
            int adType = checkNewsAd.itemType;
            if (adType == 1005) {
                list.remove(index);
            }
        }
    }

    /**
     * Handles the recommended-stories reply. A null or empty result changes nothing and leaves the
     * loaded flag false. Otherwise the previous list is cleared and replaced by the feed's own
     * results list, which insertRecommendedWidget later shuffles and prunes in place, and
     * insertion is tried at once; if the news list is not ready yet, the next updateNewsList tries
     * again.
     */
    public static void onRecommendedFeedLoaded(NewsListingFragment newsListingFragment, NewsFeed feed) {
        if (feed == null || feed.getResults() == null || feed.getResults().isEmpty())
            return;
        newsListingFragment.isRecommededFeedLoaded = true;
        if (newsListingFragment.mRecommendedList != null && !newsListingFragment.mRecommendedList.isEmpty()) {
            newsListingFragment.mRecommendedList.clear();
        }
        newsListingFragment.mRecommendedList = (ArrayList<NewsItems>) feed.getResults();
        newsListingFragment.insertRecommendedWidget();
    }

    /**
     * Turns each audio state into mini-player actions: Ready passes the response and the view
     * model's item to the activity, Processing shows loading, NotAvailable and Error hide loading
     * and dismiss the player, Error also with a toast. A non-null state is then set back to null
     * so it is not handled twice; that null arrives here again and matches no branch. Needs a
     * BaseActivity host.
     */
    public static void handleBeepsAudioState(NewsListingFragment fragment, BeepsAudioUiState state) {
        if (!(fragment.getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = (BaseActivity) fragment.getActivity();

        if (state instanceof BeepsAudioUiState.Ready) {
            NewsItems item = fragment.audioViewModel.getNewsItem();
            if (item != null) {
                activity.setBeepsAudioPlayerData(item, ((BeepsAudioUiState.Ready) state).getResponse(), null);
            }
            activity.hideMiniPlayerLoading();
        } else if (state instanceof BeepsAudioUiState.Processing) {
            activity.showMiniPlayerLoading();
        } else if (state instanceof BeepsAudioUiState.NotAvailable) {
            activity.hideMiniPlayerLoading();
            activity.dismissBeepsAudioPlayer();
        } else if (state instanceof BeepsAudioUiState.Error) {
            activity.hideMiniPlayerLoading();
            activity.dismissBeepsAudioPlayer();
            Toast.makeText(activity, "Audio not available, please try again", Toast.LENGTH_SHORT).show();
        }

        if (state != null) {
            fragment.audioViewModel.getBeepsAudioState().setValue(null);
        }
    }

    /**
     * Cancels the pending audio request if the view model exists.
     */
    public static void stopBeepsAudio(NewsListingFragment fragment) {
        if (fragment.audioViewModel != null) {
            fragment.audioViewModel.cancelBeepsAudio();
        }
    }

    /**
     * Hides the pill without saving an update time and flags it, so onResume shows it again.
     */
    public static void hideLatestStoryOnPause(NewsListingFragment newsListingFragment) {
        newsListingFragment.mLatestStory.setVisibility(View.GONE);
        newsListingFragment.isLatestStoryHideOnPause = true;
    }

    /**
     * Sends one pagination event each time the first visible position first reaches 20, 40, 60 or
     * 80 while moving down. prevPos holds the highest milestone sent, so 0 to 20 sends
     * 'position20', going back up and to 20 again sends nothing, and 40 then sends 'position40';
     * positions past 80 send nothing. The list must use WrapContentLinearLayoutManager or the cast
     * throws.
     */
    public static void trackCardPagination(NewsListingFragment newsListingFragment, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (WrapContentLinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();

            // Only process if position has changed since last scroll event
            if (firstVisibleItemPos != newsListingFragment.lastFirstVisibleItem) {
                newsListingFragment.lastFirstVisibleItem = firstVisibleItemPos;

                if (newsListingFragment.prevPos != firstVisibleItemPos && firstVisibleItemPos > newsListingFragment.prevPos) {
                    if (firstVisibleItemPos == 20 || firstVisibleItemPos == 40 || firstVisibleItemPos == 60 || firstVisibleItemPos == 80) {
                        newsListingFragment.prevPos = firstVisibleItemPos;
                        if (newsListingFragment.getActivity() != null) {
                            GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(newsListingFragment.getActivity(), "cardpagination", "position", ("position" + newsListingFragment.prevPos), "feedtype", PreferencesManager.getInstance(newsListingFragment.getActivity()).getHomePageType(), "ppid", newsListingFragment.ppid, "user_id", newsListingFragment.userId, "", "");
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a top-level listing whose arguments onCreate reads back. Parameter names differ from
     * the keys: analyticsSection is stored as section_name (the section title), pageId as order,
     * titleSub as type, the two video ad keys as the top and pub ad unit ids, and mStripAdsId as
     * web_url, which becomes analyticsSection. Promo URL and height are stored only when the
     * section has a promo URL.
     */
    public static NewsListingFragment newInstance(String urlString, int nitem, String analyticsSection, String pageId, int explorePos, String titleSub, int position, boolean showTaboola, String dfpTopVideoAdsKey, String dfpBottomVideoAdsKey, String
            mStripAdsId, boolean isHomePage, Section section, boolean isfrogmMicroTab) {
        NewsListingFragment newsFragment = new NewsListingFragment();
        Bundle args = new Bundle();
        args.putString("url_string", urlString);
        args.putInt("section_position", nitem);
        args.putString("section_name", analyticsSection);
        args.putString("order", pageId);
        args.putInt("navigation_position", explorePos);
        args.putString("type", titleSub);
        args.putInt("current_drawer_pos", position);
        args.putString("ad_unit_id", dfpTopVideoAdsKey);
        args.putString("pub_ad_unit_id", dfpBottomVideoAdsKey);
        args.putString("web_url", mStripAdsId);
        if (section != null && !TextUtils.isEmpty(section.getPromoUrl())) {
            args.putString("promo_url", section.getPromoUrl());
            args.putString("promo_height", section.getPromoHeight());
        }
        args.putBoolean("showtaboola", showTaboola);
        args.putBoolean("is_home_page", isHomePage);
        args.putBoolean("is_from_micro_tab", isfrogmMicroTab);
        newsFragment.setArguments(args);
        return newsFragment;
    }

    /**
     * Handles each poll reply. Stories already shown are dropped, and the rest are not recorded as
     * shown, so later feed pages keep them. The pill reads the count plus a label: 1 uses the
     * singular label, 30 with a max of 25 reads "25+ " plus the plural label, and 7 reads 7 plus
     * the plural label. A null or empty result, before or after de-duplication, hides the pill.
     */
    public static void updateLatestStories(NewsListingFragment newsListingFragment, NewsFeed newsFeed) {

        StringBuilder sb;
        if (newsFeed != null && newsFeed.getResults() != null) {
            if (newsListingFragment.mLatestStoriesList != null) {
                newsListingFragment.mLatestStoriesList.clear();
            }

            newsListingFragment.mLatestStoriesList = (ArrayList) newsFeed.getResults();

            if (!newsListingFragment.mLatestStoriesList.isEmpty()) {
                newsListingFragment.mLatestStoriesList = newsListingFragment.removeDuplicatesFromList(newsListingFragment.mLatestStoriesList, true);
                if (!newsListingFragment.mLatestStoriesList.isEmpty()) {
                    int size = newsListingFragment.mLatestStoriesList.size();
                    if (size == 1) {
                        TextView textView = newsListingFragment.mLatestStory;
                        sb = new StringBuilder();
                        sb.append(size);
                        sb.append(newsListingFragment.getString(R.string.latest_story));
                        textView.setText(sb.toString());
                    } else {

                        int maxCount = newsListingFragment.latest_story_max_item_count;

                        if (size > maxCount) {
                            TextView textView = newsListingFragment.mLatestStory;
                            sb = new StringBuilder();
                            sb.append(newsListingFragment.latest_story_max_item_count);
                            sb.append("+ ");

                            sb.append(newsListingFragment.getString(R.string.latest_stories));
                            textView.setText(sb.toString());
                        } else {
                            TextView textView = newsListingFragment.mLatestStory;

                            sb = new StringBuilder();
                            sb.append(size);
                            sb.append(newsListingFragment.getString(R.string.latest_stories));
                            textView.setText(sb.toString());
                        }
                    }

                    // Display events and the slide-in run only when the pill was hidden and no
                    // pause is pending, so a pill already visible just gets new text.
                    if (newsListingFragment.mLatestStory.getVisibility() != View.VISIBLE && !newsListingFragment.isOnPauseCalled) {
                        Bundle eventValue = new Bundle();
                        eventValue.putString("pill_display", "pill_display");
                        FirebaseAnalyticsHelper.getInstance(newsListingFragment.getActivity()).logEvent("pill_display", eventValue);
                        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(newsListingFragment.getActivity(), "latest_story_display", "element_title", "Latest Stories", "", "");
                        newsListingFragment.mLatestStory.setVisibility(View.VISIBLE);
                        newsListingFragment.mLatestStory.startAnimation(AnimationUtils.loadAnimation(newsListingFragment.getActivity(), R.anim.slide_from_top));
                    }
                    newsListingFragment.latestStoryPosition = 0;
                    return;
                }
                newsListingFragment.mLatestStory.setVisibility(View.GONE);
                return;
            }
            newsListingFragment.mLatestStory.setVisibility(View.GONE);
            return;
        }
        newsListingFragment.mLatestStory.setVisibility(View.GONE);
    }

    /**
     * For each adapter position with a bound holder, slider holders step back through
     * selectPreviousPosition and channel-list holders move their pager to their saved selectPos.
     * Positions without a bound holder give null and fail both instanceof checks.
     */
    public static void syncChannelPagers(NewsListingFragment newsListingFragment)  {

        if (newsListingFragment.mRecyclerView != null && newsListingFragment.mRecyclerView.getAdapter() != null) {
            for (int i = 0; i < newsListingFragment.mAdapter.getItemCount(); i++) {

                if (newsListingFragment.mRecyclerView.findViewHolderForAdapterPosition(i) instanceof SliderHolder) {
                    SliderHolder.Companion.selectPreviousPosition();
                }

                if (newsListingFragment.mRecyclerView.findViewHolderForAdapterPosition(i) instanceof NewsListAdapter.ChannelListWidgetHolder) {
                    ViewPager2 viewPager = ((NewsListAdapter.ChannelListWidgetHolder) newsListingFragment.mRecyclerView.findViewHolderForAdapterPosition(i)).mViewPager;
                    int selectPos = ((NewsListAdapter.ChannelListWidgetHolder) newsListingFragment.mRecyclerView.findViewHolderForAdapterPosition(i)).selectPos;
                    if (viewPager != null) {
                        viewPager.setCurrentItem(selectPos);
                    }
                }
            }
        }
    }

    public static boolean getHideSubNav(NewsListingFragment newsListingFragment) {
        return newsListingFragment.isHideSubNav;
    }

    public static boolean getHomePage(NewsListingFragment newsListingFragment) {
        return newsListingFragment.isHomePage;
    }

    public static boolean getLatestStoryEnabled(NewsListingFragment newsListingFragment) {
        return newsListingFragment.isLatestStoryEnabled;
    }

    /**
     * Null until refreshNewsAdapter first runs with an activity.
     */
    public static NewsListAdapter getAdapter(NewsListingFragment newsListingFragment) {
        return newsListingFragment.mAdapter;
    }

    public static Handler getLatestStoryHandler(NewsListingFragment newsListingFragment) {
        return newsListingFragment.mLatestStoryHandler;
    }

    public static List getNewsList(NewsListingFragment newsListingFragment) {
        return newsListingFragment.mNewsList;
    }

    public static NewsItems getNewsTopAdView(NewsListingFragment newsListingFragment) {
        return newsListingFragment.mNewsTopAdView;
    }

    public static Runnable getRunnable(NewsListingFragment newsListingFragment) {
        return newsListingFragment.mRunnable;
    }

    public static String getSectionForAdsTitle(NewsListingFragment newsListingFragment) {
        return newsListingFragment.mSectionForAdsTitle;
    }

    public static long getRefreshRate(NewsListingFragment newsListingFragment) {
        return newsListingFragment.refreshRate;
    }

    /**
     * Copies the section's priority widgets into priorityWidget as '_cricket' items, filling link,
     * full title, left title position and hideForPremium "0" from their own fields. Type 'L' items
     * are taken only when arrayList already has at least one entry; every other type is always
     * taken. Each widget needs a non-null type.
     */
    public final void addPriorityWidgets(ArrayList arrayList) {
        for (NewsItems newsItems : mSection.getPrioritywidget()) {
            if (!newsItems.type.equalsIgnoreCase("L") || arrayList.size() >= 1) {
                newsItems.contentType = "_cricket";
                newsItems.link = newsItems.url;
                newsItems.full_title = newsItems.title;
                newsItems.title_position = "left";
                newsItems.hideForPremium = "0";
                priorityWidget.add(newsItems);
            }
        }


    }

    /**
     * Adds the promo item to the merge set only when it is not already in, a promo URL exists and
     * the saved preference allows it; the preference is then switched off, so later calls skip it
     * until it is set again. Any call that does not add clears isPromoAdded.
     */
    public final void addPromoWidget() {
        if (!isPromoAdded && !TextUtils.isEmpty(promoUrl) && PreferencesManager.getInstance(getActivity()).getPromoWidget()) {
            NewsItems newsItems = new NewsItems();
            newsItems.url = promoUrl;
            newsItems.height = promoHeight;
            newsItems.contentType = "promo_widget";
            mNewsHashSet.add(newsItems);
            isPromoAdded = true;
            PreferencesManager.getInstance(getActivity()).savePromoWidget(false);
            return;
        }
        isPromoAdded = false;
    }

    /**
     * Inserts the recommended widget at most once per load, after the feed arrived, when the list
     * is non-empty and at least recommendedWidgetPos long; e.g. position 5 with 5 rows appends it
     * at the end. Stories already shown are first removed from the recommendations, and the rest
     * are shuffled and wrapped in one item built from the recommendedwidget config. If none remain
     * or the config is missing, nothing is added and a later call can retry.
     */
    public final void insertRecommendedWidget() {
        if (this.isRecommededFeedLoaded &&
                !mNewsList.isEmpty() &&
                this.recommendedWidgetPos >= 0 &&
                mNewsList.size() >= this.recommendedWidgetPos &&
                mRecommendedList != null &&
                !mRecommendedList.isEmpty() &&
                !isRecommendedWidgetAdded) {

            Api customApiObj = ConfigManager.getInstance().getCustomApiObj("recommendedwidget");
            ArrayList arrayList = this.pendingItems;
            if (arrayList != null && !arrayList.isEmpty()) {
                for (int i = 0; i < mRecommendedList.size(); i++) {
                    if ((!TextUtils.isEmpty(mRecommendedList.get(i).id) && arrayList.contains(mRecommendedList.get(i).id)) || (!TextUtils.isEmpty(mRecommendedList.get(i).identifier) && arrayList.contains(mRecommendedList.get(i).identifier))) {
                        // Stepping i back keeps the loop on the element that moved into the
                        // removed slot.
                        mRecommendedList.remove(i);
                        i--;
                    }
                }
            }

            if (!mRecommendedList.isEmpty() && customApiObj != null) {
                Collections.shuffle(mRecommendedList);
                NewsItems newsItems = new NewsItems();
                newsItems.type = customApiObj.getTemplate();
                newsItems.contentType = customApiObj.getTemplate();
                newsItems.morelink = "";
                newsItems.title = customApiObj.getTitle();
                newsItems.isRecommendedWidget = true;
                newsItems.sublist = mRecommendedList;
                mNewsList.add(this.recommendedWidgetPos, newsItems);
                mAdapter.notifyDataSetChanged();
                isRecommendedWidgetAdded = true;
            }
        }

    }


    /**
     * Adds a 'Continue Watching' row from the saved watch log to page 1 of the first section of a
     * home list, only for the news and videos navigations. The row goes at index 18 for news and 4
     * for videos, and the page must hold at least that many items: exactly 18 appends it at the
     * end, 17 adds nothing. An empty log adds nothing. adCount is raised as for an ad.
     */
    public final synchronized void insertContinueWatching(ArrayList news) {
        if (!isHomePage || news.isEmpty()) {
            return;
        }
        Api customApiObj = ConfigManager.getInstance().getCustomApiObj("continuewatch-expire");
        if (getContext() != null) {
            if (this.mPageNum == 1 && this.mSecPos == 0 && mNavTitle.equalsIgnoreCase(getContext().getResources().getString(R.string.news_title))) {
                if (18 > news.size()) {
                    return;
                }
                List<NewsItems> loadSharedPreferencesLogList = PreferencesManager.getInstance(getActivity()).loadSharedPreferencesLogList();
                NewsItems newsItems = new NewsItems();
                newsItems.contentType = "trending";
                newsItems.title = "Continue Watching";
                if (loadSharedPreferencesLogList.isEmpty()) {
                    return;
                }
                // The log is reversed before use, so its last stored entry leads the row.
                Collections.reverse(loadSharedPreferencesLogList);
                // The configured url holds the expiry window; items older than it are left out.
                if (customApiObj != null && !TextUtils.isEmpty(customApiObj.getUrl()) && Integer.parseInt(customApiObj.getUrl()) > 0) {
                    for (int i = 0; i < loadSharedPreferencesLogList.size(); i++) {
                        if (System.currentTimeMillis() - loadSharedPreferencesLogList.get(i).continueWatchingExpiryTime > Integer.parseInt(customApiObj.getUrl())) {
                            newsItems.sublist.remove(loadSharedPreferencesLogList.get(i));
                        } else {
                            newsItems.sublist.add(loadSharedPreferencesLogList.get(i));
                        }
                    }
                } else {
                    newsItems.sublist.addAll(loadSharedPreferencesLogList);
                }
                news.add(18, newsItems);
                this.adCount++;
            } else if (this.mPageNum == 1 && this.mSecPos == 0 && mNavTitle.equalsIgnoreCase(getContext().getResources().getString(R.string.videos_title))) {
                if (4 > news.size()) {
                    return;
                }
                List<NewsItems> loadSharedPreferencesLogList = PreferencesManager.getInstance(getActivity()).loadSharedPreferencesLogList();
                NewsItems newsItems = new NewsItems();
                newsItems.contentType = "trending";
                newsItems.title = "Continue Watching";
                if (loadSharedPreferencesLogList.isEmpty()) {
                    return;
                }
                Collections.reverse(loadSharedPreferencesLogList);
                if (customApiObj != null && !TextUtils.isEmpty(customApiObj.getUrl()) && Integer.parseInt(customApiObj.getUrl()) > 0) {
                    for (int i = 0; i < loadSharedPreferencesLogList.size(); i++) {
                        if (System.currentTimeMillis() - loadSharedPreferencesLogList.get(i).continueWatchingExpiryTime > Integer.parseInt(customApiObj.getUrl())) {
                            newsItems.sublist.remove(loadSharedPreferencesLogList.get(i));
                        } else {
                            newsItems.sublist.add(loadSharedPreferencesLogList.get(i));
                        }
                    }
                } else {
                    newsItems.sublist.addAll(loadSharedPreferencesLogList);
                }
                news.add(4, newsItems);
                this.adCount++;
            }
        }

    }

	/**
	 * Builds the list items for the current page from the cursor rows, continuing from
	 * the row reached on the previous page. The cursor is closed afterwards.
	 */
	public final ArrayList<NewsItems> buildNewsItems(Cursor data) {
		// Locks on the fragment, the same monitor as insertContinueWatching and the ad insertion
		// blocks, so cursorItemCount and priorityWidget are not changed by two builds at once.
		synchronized (this) {
			ArrayList<NewsItems> newsItems = new ArrayList<>();
            // Priority widgets lead page 1 and are then emptied, so a later build does not repeat
            // them.
            if(!priorityWidget.isEmpty() && mPageNum == 1){
            	newsItems.addAll(priorityWidget);
            	priorityWidget.clear();
            }
            // Page 1 gets a DFP top item at index 0 when both unit ids were passed; inserted at 0,
            // it sits ahead of the priority widgets.
            if(mPageNum == 1){
            	if(!TextUtils.isEmpty(topAd) && !TextUtils.isEmpty(topPubAdId)) {
            		NewsItems topItem = new NewsItems();
            		topItem.contentType = "top_ad_DFP";
            		topItem.displayAds = topAd;
            		topItem.pubMaticListAdUrl = topPubAdId;
            		newsItems.add(0, topItem);
            	}
            	// Page 1 always restarts at row 0, which is how the first load and each refresh
            	// read the whole cached section.
            	cursorItemCount = 0;
            }
			try {
				if (data != null && !data.isClosed()) {
					// Nothing is read once all rows are consumed; e.g. 20 rows read before and a
					// cursor of 35 rows gives rows 20 to 34 this time.
					if (cursorItemCount < data.getCount()) {
						data.moveToPosition(cursorItemCount);
						while (!data.isAfterLast()) {
							// Counted before parsing: if a row throws, the loop ends in the catch
							// below and the next build resumes after that row.
							cursorItemCount++;
							NewsItems newsItem = new NewsItems();
							newsItem.id = data.getString(data.getColumnIndexOrThrow("id"));
							newsItem.title = data.getString(data.getColumnIndexOrThrow("title"));
							newsItem.thumb_image = data.getString(data.getColumnIndexOrThrow("thumb_image"));
							newsItem.updatedAt = data.getString(data.getColumnIndexOrThrow("updated_at"));
							newsItem.pubDate = data.getString(data.getColumnIndexOrThrow("pubdate"));
							newsItem.story_image = data.getString(data.getColumnIndexOrThrow("story_image"));
							newsItem.device = data.getString(data.getColumnIndexOrThrow("device"));
							newsItem.link = data.getString(data.getColumnIndexOrThrow("link"));
							newsItem.type = data.getString(data.getColumnIndexOrThrow("type"));
							newsItem.category = data.getString(data.getColumnIndexOrThrow("category"));
							newsItem.identifier = data.getString(data.getColumnIndexOrThrow("identifier"));
							newsItem.applink = data.getString(data.getColumnIndexOrThrow("applink"));
							newsItem.description = data.getString(data.getColumnIndexOrThrow("description"));
							newsItem.by_line = data.getString(data.getColumnIndexOrThrow("by_line"));
							newsItem.video_id = data.getString(data.getColumnIndexOrThrow("video_id"));
							newsItem.template = data.getString(data.getColumnIndexOrThrow("template"));
							newsItem.designation = data.getString(data.getColumnIndexOrThrow("designation"));
							newsItem.full_title = data.getString(data.getColumnIndexOrThrow("full_title"));
							newsItem.image_caption = data.getString(data.getColumnIndexOrThrow("image_caption"));
							newsItem.excerpt = data.getString(data.getColumnIndexOrThrow("excerpt"));
							newsItem.highlights = data.getString(data.getColumnIndexOrThrow("highlights"));
							newsItem.deeplink = data.getString(data.getColumnIndexOrThrow("deeplink"));
							newsItem.place = data.getString(data.getColumnIndexOrThrow("place"));
							newsItem.big_image = data.getString(data.getColumnIndexOrThrow("bigImage"));
							newsItem.displayAds = data.getString(data.getColumnIndexOrThrow("display_ads"));
							newsItem.enableComments = data.getString(data.getColumnIndexOrThrow("enable_comments"));
							newsItem.enableShare = data.getString(data.getColumnIndexOrThrow("enable_share"));
							newsItem.videourl = data.getString(data.getColumnIndexOrThrow("videourl"));
							newsItem.height = data.getString(data.getColumnIndexOrThrow("height"));
							newsItem.custom_label = data.getString(data.getColumnIndexOrThrow("custom_label"));
							newsItem.morelink = data.getString(data.getColumnIndexOrThrow("morelink"));
							newsItem.nodeType = data.getString(data.getColumnIndexOrThrow("nodeType"));
							newsItem.itemViewType = data.getString(data.getColumnIndexOrThrow("app_itemtype"));
							newsItem.dtypeBelowText = data.getString(data.getColumnIndexOrThrow("dtype_below_text"));
							newsItem.dataList = data.getString(data.getColumnIndexOrThrow("feed_url"));
							newsItem.statusCode = data.getString(data.getColumnIndexOrThrow("status_color_code"));
							newsItem.widgetType = data.getString(data.getColumnIndexOrThrow("widget_type"));
							newsItem.port_image = data.getString(data.getColumnIndexOrThrow("port_image"));
							newsItem.sectionlink = data.getString(data.getColumnIndexOrThrow("sectionlink"));
							newsItem.moretext = data.getString(data.getColumnIndexOrThrow("moretext"));
							newsItem.title_position = data.getString(data.getColumnIndexOrThrow("title_pos"));
							newsItem.readin = data.getString(data.getColumnIndexOrThrow("hindi_ct_id"));
							newsItem.churl = data.getString(data.getColumnIndexOrThrow("CHURL"));
							newsItem.icon = data.getString(data.getColumnIndexOrThrow("ICON"));
							newsItem.rss = data.getString(data.getColumnIndexOrThrow("RSS"));
							newsItem.asset_key = data.getString(data.getColumnIndexOrThrow("DAI_asset_key"));
							newsItem.feed_type = data.getString(data.getColumnIndexOrThrow("FeedType"));
							newsItem.hindi_name = data.getString(data.getColumnIndexOrThrow("HindiName"));
							newsItem.viewTypeNW = data.getString(data.getColumnIndexOrThrow("view_type"));
							newsItem.mediaFilePath = data.getString(data.getColumnIndexOrThrow("mediaFilePath"));
							newsItem.showexcerpt = data.getInt(data.getColumnIndexOrThrow("showExcerpt"));
							newsItem.hideForPremium = data.getString(data.getColumnIndexOrThrow("hideForPremium"));
							newsItem.inlineLink = data.getString(data.getColumnIndexOrThrow("inlineLink"));
							newsItem.categoryName = data.getString(data.getColumnIndexOrThrow("categoryName"));
							newsItem.hideHeroImage = data.getString(data.getColumnIndexOrThrow("hideheroimage"));
							newsItem.byLineHtml = data.getString(data.getColumnIndexOrThrow("by_line_html"));
							newsItem.hideHeroImage = data.getString(data.getColumnIndexOrThrow("hideheroimage"));
							newsItem.vertical = data.getInt(data.getColumnIndexOrThrow("vertical"));
							newsItem.imageCredit = data.getString(data.getColumnIndexOrThrow("imageCredit"));
							newsItem.track = data.getInt(data.getColumnIndexOrThrow("track"));
							newsItem.firstPubDate = data.getString(data.getColumnIndexOrThrow("firstPubDate"));
							// Raw JSON for nested lists; the switch picks the source: multitabs
							// for multitabs, tabtasticmulti and channellist, breaking_trending for
							// the other widget types.
							String breaking_trending = data.getString(data.getColumnIndexOrThrow("breaking_trending"));
							String multitabs_val = data.getString(data.getColumnIndexOrThrow("multitabs"));
							newsItem.clickDetail = data.getString(data.getColumnIndexOrThrow("clickdetail"));
							newsItem.iType = data.getString(data.getColumnIndexOrThrow("itype"));
							newsItem.media_ads = data.getString(data.getColumnIndexOrThrow("mediaAds"));
							newsItem.mediaVerticalImage = data.getString(data.getColumnIndexOrThrow("media_vertical_image"));
							newsItem.colorlm = data.getString(data.getColumnIndexOrThrow("colorlm"));
							newsItem.colordm = data.getString(data.getColumnIndexOrThrow("colordm"));
							newsItem.fontcolorlm = data.getString(data.getColumnIndexOrThrow("fontcolorlm"));
							newsItem.fontcolordm = data.getString(data.getColumnIndexOrThrow("fontcolordm"));
							newsItem.thumbnail = data.getString(data.getColumnIndexOrThrow("thumbnail"));
							newsItem.fullLink = data.getString(data.getColumnIndexOrThrow("full_link"));
							newsItem.widgetlogoLM = data.getString(data.getColumnIndexOrThrow("widgetlogo_lm"));
							newsItem.widgetlogoDM = data.getString(data.getColumnIndexOrThrow("widgetlogo_dm"));
							newsItem.widgetheight = data.getString(data.getColumnIndexOrThrow("widgetheight"));
							newsItem.source = data.getString(data.getColumnIndexOrThrow("source"));
							newsItem.gradientlm = data.getString(data.getColumnIndexOrThrow("gradientlm"));
							newsItem.gradientdm = data.getString(data.getColumnIndexOrThrow("gradientdm"));
							newsItem.headerLM = data.getString(data.getColumnIndexOrThrow("header_lm"));
							newsItem.headerDM = data.getString(data.getColumnIndexOrThrow("header_dm"));
							newsItem.rating = data.getString(data.getColumnIndexOrThrow("rating"));
							String review_val = data.getString(data.getColumnIndexOrThrow("reviews"));
							if(!TextUtils.isEmpty(review_val)){
								newsItem.reviews = new GsonBuilder().create().fromJson(review_val, Reviews.class);
							}
							newsItem.detailExcerpt = data.getString(data.getColumnIndexOrThrow("detailExcerpt"));
							newsItem.storyWidgetIconLM = data.getString(data.getColumnIndexOrThrow("story_widget_icon_lm"));
							newsItem.storyWidgetIconDM = data.getString(data.getColumnIndexOrThrow("story_widget_icon_dm"));
							newsItem.storyHeaderColorLM = data.getString(data.getColumnIndexOrThrow("story_header_color_lm"));
							newsItem.storyHeaderColorDM = data.getString(data.getColumnIndexOrThrow("story_header_color_dm"));
							newsItem.storyBgColorLM = data.getString(data.getColumnIndexOrThrow("story_bg_color_lm"));
							newsItem.storyBgColorDM = data.getString(data.getColumnIndexOrThrow("story_bg_color_dm"));
							newsItem.storyGradientLM = data.getString(data.getColumnIndexOrThrow("story_gradient_lm"));
							newsItem.storyGradientDM = data.getString(data.getColumnIndexOrThrow("story_gradient_dm"));
							newsItem.colnames = data.getString(data.getColumnIndexOrThrow("colnames"));
							newsItem.datakeys = data.getString(data.getColumnIndexOrThrow("datakeys"));
							newsItem.subtitle = data.getString(data.getColumnIndexOrThrow("subtitle"));
							// A null type becomes empty so the String switch cannot throw, and
							// such rows reach the default branch.
							String type = TextUtils.isEmpty(newsItem.type) ? "" : newsItem.type;
							String other_settings_node = data.getString(data.getColumnIndexOrThrow("other_settings_node"));
							List<String> others = Arrays.asList(new GsonBuilder().create().fromJson(other_settings_node, String[].class));
							newsItem.other_settings_node.addAll(others);
							String authors_details = data.getString(data.getColumnIndexOrThrow("author_detail"));
							if(!TextUtils.isEmpty(authors_details)){
								newsItem.authorDetails = new GsonBuilder().create().fromJson(authors_details,AuthorDetails.class);
							}
							String reviews = data.getString(data.getColumnIndexOrThrow("reviews"));
							if(!TextUtils.isEmpty(reviews)) {
								newsItem.reviews = new GsonBuilder().create().fromJson(reviews, Reviews.class);
							}
							String related_widget = data.getString(data.getColumnIndexOrThrow("related_widget"));
							List<NewsItems> rel = Arrays.asList(new GsonBuilder().create().fromJson(related_widget, NewsItems[].class));
							newsItem.relatedWidget.addAll(rel);
							newsItem.horizvideo = data.getString(data.getColumnIndexOrThrow("horizvideo"));
							newsItem.vertivideo = data.getString(data.getColumnIndexOrThrow("vertivideo"));
							newsItem.veriheigh = data.getString(data.getColumnIndexOrThrow("veriheigh"));
							newsItem.faqStatus = data.getInt(data.getColumnIndexOrThrow("faq_check_box"));
							String faq_data = data.getString(data.getColumnIndexOrThrow("faq_data"));
							newsItem.sponsorLink = data.getString(data.getColumnIndexOrThrow("sponsor_link"));
							newsItem.sponsorIcon = data.getString(data.getColumnIndexOrThrow("sponsor_icon"));
							newsItem.templateType = data.getString(data.getColumnIndexOrThrow("templatetype"));
							newsItem.subtext = data.getString(data.getColumnIndexOrThrow("subtext"));
							newsItem.word = data.getString(data.getColumnIndexOrThrow("word"));
							newsItem.hint = data.getString(data.getColumnIndexOrThrow("hint"));
							newsItem.defaultFilter = data.getString(data.getColumnIndexOrThrow("default_filter"));
							newsItem.categories = data.getString(data.getColumnIndexOrThrow("categories"));
							newsItem.domain = data.getString(data.getColumnIndexOrThrow("domain"));
							if (!TextUtils.isEmpty(faq_data)) {
								newsItem.faqData = new Gson().fromJson(faq_data, MAP_TYPE);
							}
							newsItem.mediaPreview = data.getString(data.getColumnIndexOrThrow("media_preview"));
							// The row type picks the content type; most widget types copy their
							// name into contentType and parse their children from JSON. A row
							// appears only if its branch adds it.
							switch (type) {
								case "oneplustwo":
									newsItem.contentType = "oneplustwo";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news_oneplus = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news_oneplus);
									newsItems.add(newsItem);
									break;
								case "discoveryhrtz":
									newsItem.contentType = "discoveryhrtz";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_dis_hrtz_widget = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_dis_hrtz_widget);
									newsItems.add(newsItem);
									break;
								case "discoveryvert":
									newsItem.contentType = "discoveryvert";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_dis_vert_widget = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_dis_vert_widget);
									newsItems.add(newsItem);
									break;
								case "videocardstack":
									newsItem.contentType = "videocardstack";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news1 = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news1);
									newsItems.add(newsItem);
									break;
								case "breakingWidget":
									newsItem.contentType = "breakingWidget";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news);
									newsItems.add(newsItem);
									break;
								case "partywise":
									newsItem.contentType = "partywise";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> party_wise_results = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(party_wise_results);
									newsItems.add(newsItem);
									break;
								case "tabtastic":
									newsItem.contentType = "tabtastic";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_tab_tastic = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_tab_tastic);
									newsItems.add(newsItem);
									break;
								case "onepluslist":
									newsItem.contentType = "onepluslist";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> oneplusList = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(oneplusList);
									newsItems.add(newsItem);
									break;
								case "opinionverti":
									newsItem.contentType = "opinionverti";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> opinionVerti = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(opinionVerti);
									newsItems.add(newsItem);
									break;
								case "bigannounce":
									newsItem.contentType = "bigannounce";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> bigannounce_sub = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(bigannounce_sub);
									newsItems.add(newsItem);
									break;
								case "opinion":
									newsItem.contentType = "opinion";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> opinion = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(opinion);
									newsItems.add(newsItem);
									break;
								case "discoverwidget":
									newsItem.contentType = "discoverwidget";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_disc = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_disc);
									newsItems.add(newsItem);
									break;
								case "multitabs":
									newsItem.contentType = "multitabs";
									newsItem.multitabs = new ArrayList<>();
									List<NewsItems> multi_tabs_sub = Arrays.asList(new GsonBuilder().create().fromJson(multitabs_val, NewsItems[].class));
									newsItem.multitabs.addAll(multi_tabs_sub);
									newsItems.add(newsItem);
									break;
								case "discoverycards":
									newsItem.contentType = "discoverycards";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> discovery_cards = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(discovery_cards);
									newsItems.add(newsItem);
									break;
								case "jumble":
									newsItem.contentType = "jumble";
									newsItem.sublist = new ArrayList<>();
									String jumble_game = PreferencesManager.getInstance(getActivity()).
											getJumbleGameMode();
									List<NewsItems> stored_ques = PreferencesManager.getInstance(getActivity()).
											getJumbleGameQuesList();
									// In 'infinite' jumble mode with saved questions, the saved
									// questions replace the feed's list.
									if(!TextUtils.isEmpty(jumble_game) && jumble_game.
											equalsIgnoreCase("infinite") && stored_ques != null && !stored_ques.isEmpty()){
										newsItem.sublist.addAll(stored_ques);
									}else {
										List<NewsItems> sub_news_jumble = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending,
												NewsItems[].class));
										newsItem.sublist.addAll(sub_news_jumble);
									}
									newsItems.add(newsItem);
									break;
								case "tabtasticmulti":
									newsItem.contentType = "tabtasticmulti";
									newsItem.multitabs = new ArrayList<>();
									List<NewsItems> tabtastic_multi_sub = Arrays.asList(new GsonBuilder().create().fromJson(multitabs_val, NewsItems[].class));
									newsItem.multitabs.addAll(tabtastic_multi_sub);
									newsItems.add(newsItem);
									break;
								case "threeimage":
									newsItem.contentType = "threeimage";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_TYPE_THREE_IMAGE_WIDGET = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_TYPE_THREE_IMAGE_WIDGET);
									newsItems.add(newsItem);
									break;
								case "multitabslivetv":
									newsItem.contentType = "multitabslivetv";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news5 = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news5);
									newsItems.add(newsItem);
									break;
								case "searchtags":
									newsItem.contentType = "searchtags";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> tags_sub = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(tags_sub);
									newsItems.add(newsItem);
									break;
								case "gsearches":
									// When the locale blocks it the row is dropped; otherwise it
									// is added with an empty child list.
									if(LocaleHelper.Companion.isGSearchesBlocked()){
										break;
									}
									newsItem.contentType = "gsearches";
									newsItem.sublist = new ArrayList<>();
									newsItems.add(newsItem);
									break;
								case "stronghold":
									newsItem.contentType = "stronghold";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news_stronghold = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news_stronghold);
									newsItems.add(newsItem);
									break;
								case "twonhalfverticalvideo":
									newsItem.contentType = "twonhalfverticalvideo";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news_twopointfive = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news_twopointfive);
									newsItems.add(newsItem);
									break;
								case "numberlist":
									newsItem.contentType = "numberlist";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news_numlist = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news_numlist);
									newsItems.add(newsItem);
									break;
								case "featured":
									newsItem.contentType = "featured";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news_featured = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news_featured);
									newsItems.add(newsItem);
									break;
								case "threeandhalf":
									newsItem.contentType = "threeandhalf";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> three_and_half = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(three_and_half);
									newsItems.add(newsItem);
									break;
								case "notificationmanager":
									newsItem.contentType = "notificationmanager";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news_notification = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news_notification);
									newsItems.add(newsItem);
									break;
								case "channellist":
									newsItem.contentType = "channellist";
									newsItem.multitabs = new ArrayList<>();
									List<NewsItems> channel_list_sub = Arrays.asList(new GsonBuilder().create().fromJson(multitabs_val, NewsItems[].class));
									newsItem.multitabs.addAll(channel_list_sub);
									newsItems.add(newsItem);
									break;
								case "beepcardnative":
									newsItem.contentType = "beepcardnative";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_tyeBeep = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_tyeBeep);
									newsItems.add(newsItem);
									break;
								case "pococard":
									newsItem.contentType = "pococard";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> pococard = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(pococard);
									newsItems.add(newsItem);
									break;
								case "cheapcost":
									newsItem.contentType = "cheapcost";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> newCheapCost = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(newCheapCost);
									newsItems.add(newsItem);
									break;
								case "categorylist":
									newsItem.contentType = "categorylist";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> categoryList = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(categoryList);
									newsItems.add(newsItem);
									break;
								case "hangman":
									newsItem.contentType = "hangman";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> stored_ques2 = PreferencesManager.getInstance(getActivity()).getHangManGameQuesList();
									// Saved hangman questions, when present, replace the feed's
									// list.
									if(stored_ques2 != null && !stored_ques2.isEmpty()){
										newsItem.sublist.addAll(stored_ques2);
									}else {
										List<NewsItems> sub_news_hangman = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
										newsItem.sublist.addAll(sub_news_hangman);
									}
									newsItems.add(newsItem);
									break;
								case "sliderspecial":
									newsItem.contentType = "sliderspecial";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> slider_special_list = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(slider_special_list);
									newsItems.add(newsItem);
									break;
								case "minidisco":
									newsItem.contentType = "minidisco";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> mini_disco = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(mini_disco);
									newsItems.add(newsItem);
									break;
								case "slide3sets":
									newsItem.contentType = "slide3sets";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> slide_three_sets = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(slide_three_sets);
									newsItems.add(newsItem);
									LogUtils.LOGE("NewsListFragment", "TYPE_SWIPE_LIST " + newsItem.sublist.size());
									break;
								case "reviews":
									newsItem.contentType = "reviews";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> review_list = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(review_list);
									newsItems.add(newsItem);
									break;
								case "newsletter":
									newsItem.contentType = "newsletter";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news4;
									// The only branch that checks for empty JSON first; an empty
									// column leaves an empty child list.
									if(!TextUtils.isEmpty(breaking_trending)) {
										sub_news4 = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
										newsItem.sublist.addAll(sub_news4);
									}
									newsItems.add(newsItem);
									break;
								case "slidertype":
									newsItem.contentType = "slidertype";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_slider_type = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_slider_type);
									newsItems.add(newsItem);
									break;
								case "immersive":
									// Immersive rows, like image-only rows, carry no children.
									newsItem.contentType = "immersive";
									newsItems.add(newsItem);
									break;
								case "eventscalendar":
									newsItem.contentType = "eventscalendar";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> events_calendar = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(events_calendar);
									newsItems.add(newsItem);
									break;
								case "trending":
									newsItem.contentType = "trending";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_trends = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_trends);
									newsItems.add(newsItem);
									break;
								case "oneplushoriz":
									newsItem.contentType = "oneplushoriz";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> one_plus_horiz = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(one_plus_horiz);
									newsItems.add(newsItem);
									break;
								case "shortvideo":
									newsItem.contentType = "shortvideo";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> short_video = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(short_video);
									newsItems.add(newsItem);
									break;
								case "webstories":
									newsItem.contentType = "webstories";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> web_stories = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(web_stories);
									newsItems.add(newsItem);
									break;
								case "storylist":
									newsItem.contentType = "storylist";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> story_list = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(story_list);
									newsItems.add(newsItem);
									break;
								case "twoimage":
									newsItem.contentType = "twoimage";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_TYPE_TWO_IMAGE_WIDGET = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_TYPE_TWO_IMAGE_WIDGET);
									newsItems.add(newsItem);
									break;
								case "imgonly":
									newsItem.contentType = "imgonly";
									newsItems.add(newsItem);
									break;
								case "infiniteInline":
									newsItem.contentType = "infiniteInline";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> infinite_inline = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(infinite_inline);
									newsItems.add(newsItem);
									break;
								case "bgtrending":
									newsItem.contentType = "bgtrending";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news_bg_trends = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news_bg_trends);
									newsItems.add(newsItem);
									break;
								// Plain rows: a real big image (not empty or "-") wins over the
								// type, then 'headline', then a nodeType containing 'webpage',
								// then the listed story, video, photo, live and scorecard types
								// become 'news'. E.g. a 'video' row with big_image "-" becomes
								// 'news'; an unknown type with no big image is logged and dropped.
								default:
									if (!TextUtils.isEmpty(newsItem.big_image) && !newsItem.big_image.equals("-")) {
										newsItem.contentType = "big_image";
										newsItems.add(newsItem);
									} else if (type.equalsIgnoreCase("headline")) {
										newsItem.contentType = "headline";
										newsItems.add(newsItem);
									} else if (!TextUtils.isEmpty(newsItem.nodeType)
											&& newsItem.nodeType.contains("webpage")) {
										newsItem.contentType = "webpage_news";
										newsItems.add(newsItem);
									} else if (type.equalsIgnoreCase("story") ||
											type.equalsIgnoreCase("story-khabar") ||
											type.equalsIgnoreCase("livetv") ||
											type.equalsIgnoreCase("live-special") ||
											type.equalsIgnoreCase("videos") ||
											type.equalsIgnoreCase("video") ||
											type.equalsIgnoreCase("photos") ||
											type.equalsIgnoreCase("photo") ||
											type.equalsIgnoreCase("mtype")  ||
											type.equalsIgnoreCase("cricket-scorecard")) {
										newsItem.contentType = "news";
										newsItems.add(newsItem);
									} else {
										Log.d("NewsListFragment", "contentType other "+newsItem.type+"  title  "+newsItem.title);
									}
									break;
							}
							data.moveToNext();
						}
					}
				}
			} catch (Exception e) {
				LogUtils.LOGD("Fill List", e.getMessage());
			} finally {
				if (data != null)
					data.close();
			}
			return newsItems;
		}
	}

    /**
     * Collects what the audio player can queue: top-level items and their direct children that are
     * numeric-id stories, not breaking widgets and not of an unsupported template or iType. Order
     * follows mNewsList, each parent before its children.
     */
    public final ArrayList<NewsItems> getAudioStoryItems() {
        Api api = ConfigManager.getInstance() != null?ConfigManager.getInstance().getCustomApiObj("audiostory"): null;

        ArrayList<String> unsupportedAudioBeepsArray = new ArrayList<>();
        // The unsupported list is a comma string; e.g. " Live, Photo ," gives 'live' and 'photo',
        // with empty pieces skipped.
        if (api != null && !TextUtils.isEmpty(api.getUnsupportedAudioBeeps())) {
            String unsupportedAudioBeeps = api.getUnsupportedAudioBeeps();
            String[] unsupportedAudioBeepsArrays = unsupportedAudioBeeps.split(",");
            for (String unsupportedBeep: unsupportedAudioBeepsArrays) {
                unsupportedBeep = unsupportedBeep.trim().toLowerCase();
                if (!TextUtils.isEmpty(unsupportedBeep)) {
                    unsupportedAudioBeepsArray.add(unsupportedBeep);
                }
            }
        }
        ArrayList<NewsItems> audioStoryItems = new ArrayList<>();
        for (NewsItems item: mNewsList) {
            if (item == null) {continue;}
            if (isStoryItem(item) && !matchesTemplateList(item, unsupportedAudioBeepsArray) && !isBreakingWidget(item)) {
                audioStoryItems.add(item);
            }
            if (item.sublist != null) {
                for (NewsItems subItem: item.sublist) {
                    if (subItem == null) {continue;}
                    if (isStoryItem(subItem) && !matchesTemplateList(subItem, unsupportedAudioBeepsArray) && !isBreakingWidget(subItem)) {
                        audioStoryItems.add(subItem);
                    }
                }
            }
        }
        return audioStoryItems;
    }

    /**
     * Reads all stored rows whose section column equals mNavTitle + mSecTitle, the key fetchFeed
     * passes to the download. A failed query is reported to the crash handler and yields null,
     * which populateNewsFromCursor treats as nothing to show.
     */
    public final Cursor getCachedNewsCursor(Context context) {
        Cursor c = null;
        try {
            c = NewsDatabase.getInstance(context).getReadableDatabase()
                    .rawQuery("SELECT * FROM NewsItems where section=?", new String[]{mNavTitle + mSecTitle});
        }catch (Exception ex){
            CrashlyticsHandler.Companion.getInstance().logException(ex);
        }
        return c;
    }



    /**
     * When the first row's first child has type 'vertical', marks the sub navigation hidden, hides
     * the activity's search text and, if the container holds the home fragment, disables its pager
     * swipe and hides its tabs. Any other first row leaves the screen as it is.
     */
    public final void applyVerticalLayout() {
        if (!mNewsList.isEmpty() && mNewsList.get(0).sublist != null && mNewsList.get(0).sublist.size() > 0) {
            String sublistType = mNewsList.get(0).sublist.get(0).type;
            if (!TextUtils.isEmpty(sublistType)) {
                if (sublistType.equalsIgnoreCase("vertical")) {
                    if (getActivity() != null && getActivity() instanceof BaseActivity) {
                        isHideSubNav = true;
                        ((BaseActivity) getActivity()).hideSearchTextView();
                        Fragment currentFragment = null;
                        if (getActivity().findViewById(R.id.container) != null)
                            currentFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);

                        if (currentFragment instanceof HomeFragment) {
                            ((HomeFragment) currentFragment).disablePagerSwipe();
                            ((HomeFragment) currentFragment).hideTabLayout();
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts Taboola items into a story list from startAt every frequency rows, both defaulting to 4
     * when the config is missing or not positive. With 10 rows, ads go at 4 and 8: each insert
     * lengthens the list and k counts inserted rows too, so k 12 then ends the loop at size 12.
     * Stops at the first null item; skipped when disabled or premium.
     */
    public final void insertTaboolaStoryAds(List<NewsItems> storylist) {
        if (!AdUtils.isTaboolaStoryListWidgetEnabled() || isFromPremiumSection) return;
        Api taboola = ConfigManager.getInstance().getCustomAdsObj("taboola-latestpill-listing");
        int startAt = 4;
        int frequency = 4;
        if (taboola != null) {
            if (taboola.getStartAt() > 0) {
                startAt = taboola.getStartAt();
            }
            if (taboola.getAdsFrequency() > 0) {
                frequency = taboola.getAdsFrequency();
            }
        }
        for (int k = startAt; k < storylist.size(); k += frequency) {
            taboolaAdPos++;
            NewsItems taboolaAdItem = TaboolaDFPAdsManager.getNewsInstance().createTaboolaAdItem(taboolaAdPos, getContext());
            if (taboolaAdItem == null) break;
            removeAdPlaceholderAt(k, storylist);
            storylist.add(k, taboolaAdItem);
            LogUtils.LOGD("Taboola", "Ad inserted at position storylist:" + k);
        }
    }

    /**
     * Walks the list once and inserts a DFP item whenever the index equals dfpAdPosition, then
     * moves that slot on by the frequency, so one pass can place several. Ad n uses the nth entry
     * of both comma lists, so the pub list must be at least as long. E.g. startAt 3, frequency 5:
     * slots 2, 7, 12, the first labelled above the fold and the rest below. With isRefreshAdapter
     * set the list is re-merged and redrawn.
     */
    public final void insertDfpListAds(List<NewsItems> newList, boolean isRefreshAdapter) {
        if (dfpApiData == null || TextUtils.isEmpty(dfpApiData.getUrl())) return;
        GeneralUtils.logDebugWithBuilder(new StringBuilder("DFP List Ads Section : "), mSectionForAdsTitle, "NewsListFragment");
        int frequency = dfpApiData.getAdsFrequency();
        String url = dfpApiData.getUrl();
        String pubUrl = dfpApiData.getPubUrl();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pubUrl)) return;
        boolean adAdded = false;
        String[] dfpUrls = url.split(",");
        String[] dfpPubUrls = pubUrl.split(",");
        for (int i = 0; i < newList.size(); i++) {
            // Insertion stops for this load once every configured unit has been used.
            if (dfpAdCounter >= dfpUrls.length) {
                LogUtils.LOGE("DFP List Ads", "DFP List Ads Exhausted :" + dfpUrls.length + " counter : " + dfpAdCounter);
                break;
            }
            if (i == dfpAdPosition) {
                GeneralUtils.logDebugWithBuilder(new StringBuilder("DFP List Ads pos & url :").append(dfpAdCounter)
                        .append(" size  ").append(dfpUrls[dfpAdCounter]), dfpPubUrls[dfpAdCounter], "DFP List Ads");
                String adSize = dfpAdPosition < dfpApiData.getStartAt() ? getResources().getString(R.string.aps_ron_300x250_atf) : getResources().getString(R.string.aps_ron_300x250_btf);
                NewsItems dfpAdsItem = TaboolaDFPAdsManager.getNewsInstance().createNewsItemForDFPListAds(dfpUrls[dfpAdCounter], dfpPubUrls[dfpAdCounter], adSize);
                if (dfpAdsItem != null) {
                    lastDfpAdObject = dfpAdsItem;
                    removeDfpPlaceholderAt(dfpAdPosition);
                    newList.add(dfpAdPosition, dfpAdsItem);
                    LogUtils.LOGE("DFP List Ads", "List Ads inserted at :" + dfpAdPosition);
                    dfpAdCounter++;
                    adCount++;
                    dfpAdPosition += frequency;
                    adAdded = true;
                }
            }
        }
        if (adAdded && isRefreshAdapter) addTopBannerAndRefresh();
    }

    /**
     * Adds DFP items inside story-list and number-list widgets from the widget-listing-300x250
     * config. Each widget loses its 1005 markers, then gets ads at startAt minus 1 and every
     * frequency rows after, each using the next unit pair; the unit index restarts at 0 for every
     * widget. E.g. startAt 3, frequency 4 gives rows 2, 6 and 10.
     */
    public final void insertDfpWidgetAds(List<NewsItems> newItemList, boolean isRefreshAdapter) {
        if (LogMessageBuilder2.x()) return;
        boolean adAdded = false;
        for (int i = 0; i < newItemList.size(); i++) {
            if (newItemList.get(i).sublist.isEmpty() || TextUtils.isEmpty(newItemList.get(i).type)) continue;
            if (!newItemList.get(i).type.equalsIgnoreCase("storylist") && !newItemList.get(i).type.equalsIgnoreCase("numberlist")) continue;
            List<NewsItems> childListItem = newItemList.get(i).sublist;
            Api api = ConfigManager.getInstance().getCustomAdsObj("widget-listing-300x250");
            // Missing or inactive config, or empty unit lists, ends the whole method, so no
            // adapter refresh happens either.
            if (api == null || !api.getAdsStatus().equalsIgnoreCase("1")) return;
            int startFrom = api.getStartAt() - 1;
            int frequency = api.getAdsFrequency();
            String url = api.getUrl();
            String pubUrl = api.getPubUrl();
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pubUrl)) return;
            String[] dfpUrls = url.split(",");
            String[] dfpPubUrls = pubUrl.split(",");
            for (int j = 0; j < childListItem.size(); j++) removeMarkerItemAt(j, childListItem);
            int iteratorAd = 0;
            for (int k = 0; k < childListItem.size(); k++) {
                if (iteratorAd >= dfpUrls.length) {
                    LogUtils.LOGE("DFP List Ads", "DFPwidget Ads Exhausted :" + dfpUrls.length + " counter : " + iteratorAd);
                    break;
                }
                // Each 1003 row met on the way moves the slot down one; e.g. slot 2 holding a 1003
                // row moves to 3, so the ad goes after it.
                if (childListItem.get(k).itemType == 1003) startFrom++;
                if (k != startFrom) continue;
                LogUtils.LOGD("DFP List Ads", "DFPwidget Ads pos & url :" + iteratorAd + " size  " + dfpUrls[iteratorAd] + dfpPubUrls[iteratorAd]);
                // Without an activity getResources would throw, so the slot is skipped.
                if (getActivity() == null) continue;
                String adSize = getResources().getString(R.string.aps_ron_300x250_btf);
                NewsItems dfpAdsItem = TaboolaDFPAdsManager.getNewsInstance().createNewsItemForDFPListAds(dfpUrls[iteratorAd], dfpPubUrls[iteratorAd], adSize);
                if (dfpAdsItem != null) {
                    childListItem.add(startFrom, dfpAdsItem);
                    LogUtils.LOGE("DFP List Ads", "DFPwidget Ads inserted in storylist at :" + startFrom);
                    iteratorAd++;
                    startFrom += frequency;
                    adAdded = true;
                }
            }
        }
        if (adAdded && isRefreshAdapter) addTopBannerAndRefresh();
    }

    /**
     * Puts one bot entry at the top of the list, for the first section of top-level lists only,
     * when its config is active, set to 'top', has a URL and its sections string contains the
     * navigation title. That check is a substring test: title 'Sport' matches 'Sports,World'. The
     * removal loop walks backwards so indexes stay valid, leaving exactly one entry, at index 0.
     */
    public final void addNdtvBotItem() {
        if (isFromMultiTab || mSecPos > 0) {
            return;
        }
        Api ndtvBotApi = ConfigManager.getInstance().getCustomApiObj("ndtvbot");
        if (ndtvBotApi == null) {
            return;
        }

        String sections = ndtvBotApi.getSections() != null
                ? ndtvBotApi.getSections() : "";

        String navTitle = mNavTitle;
        if (TextUtils.isEmpty(navTitle)) {
            return;
        }

        boolean status = "1".equalsIgnoreCase(ndtvBotApi.getStatus());
        boolean positionTop = "top".equalsIgnoreCase(ndtvBotApi.getPosition());
        boolean inSection = sections.contains(navTitle);

        if (status && positionTop && inSection && !TextUtils.isEmpty(ndtvBotApi.getUrl())) {
            // 1. Remove existing NDTV bot items to avoid duplicates
            for (int i = mNewsList.size() - 1; i >= 0; i--) {
                NewsItems item = mNewsList.get(i);
                if (item != null && "ndtvbot".equalsIgnoreCase(item.type)) {
                    mNewsList.remove(i);
                }
            }

            // 2. Add new NDTV bot item
            NewsItems ndtvBotItem = new NewsItems();
            ndtvBotItem.type = "ndtvbot";
            mNewsList.add(0, ndtvBotItem);
        }
    }

    /**
     * Merges one page into mNewsList. Continue-watching is spliced into the page, the top banner
     * goes into the set once, the page is appended and the recommended widget tried. Then
     * mNewsList is pushed through the set so repeats vanish and earlier entries keep their place,
     * and finally the bot entry goes to index 0.
     */
    public final void updateNewsList(ArrayList<NewsItems> newsList) {
        insertContinueWatching(newsList);
        NewsItems newsItemForBanner = AppUtilsKt.getNewsItemForTopBanner(mSecPos, mNavigationPos);
        if (!isTopBannerAdded && newsItemForBanner != null) {
            mNewsHashSet.add(newsItemForBanner);
            isTopBannerAdded = true;
        }
        mNewsList.addAll(newsList);
        addPromoWidget();
        insertRecommendedWidget();
        mNewsHashSet.addAll(mNewsList);
        mNewsList.clear();
        mNewsList.addAll(mNewsHashSet);
        addNdtvBotItem();
    }

    /**
     * Turns the cached rows into list content. The page is built and de-duplicated, recording new
     * ids, then handled one of three ways: subscribers get it merged with no ads; with
     * showTaboolaBottom it is merged first and ads plus a bottom Taboola item go into mNewsList;
     * otherwise ads go into the page before merging, and the bottom item only once all pages are
     * in. A non-empty list is then redrawn and layout listeners attached.
     */
    public final void populateNewsFromCursor(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        LogUtils.LOGD("NewsListFragment", "1. Actual Custor Count:" + cursor.getCount());
        LogUtils.LOGD("NewsListFragment", "4. Actual Ad  Count:" + adCount);
        LogUtils.LOGD("NewsListFragment", "----------------------------------------------------");
        final ArrayList<NewsItems> adapterNewsItem = buildNewsItems(cursor);
        LogUtils.LOGD("NewsListFragment", "Adapter News List Size before :" + adapterNewsItem.size());
        ArrayList<NewsItems> newsFeedItemsList = adapterNewsItem;
        // An empty page skips de-duplication; a non-empty one records its unseen ids in
        // pendingItems.
        if (!adapterNewsItem.isEmpty()) {
            newsFeedItemsList = removeDuplicatesFromList(adapterNewsItem,false);
        }
        LogUtils.LOGE("NewsListFragment", "Adapter News List Size after:" + newsFeedItemsList.size());
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            updateNewsList(newsFeedItemsList);
        } else {
            if (showTaboolaBottom) {
                updateNewsList(newsFeedItemsList);
                List<NewsItems> newItemList = mNewsList;
                // Ad insertion locks the fragment, like buildNewsItems, so two results cannot
                // place ads at once.
                synchronized (this) {
                    // Only one list ad kind runs, and only while the fragment reports itself
                    // visible.
                    if (mDFPAdsEnabled && getFragmentUiVisibleHint()) {
                        LogUtils.LOGD("NewsListFragment", "DFP List Ads load initiated ");
                        insertDfpListAds(newItemList, false);
                    } else if (mBottomBannerEnabled && getFragmentUiVisibleHint()) {
                        LogUtils.LOGD("NewsListFragment", "Banner Ads load initiated ");
                        loadBottomBannerAd();
                    }
                }
                insertDfpWidgetAds(mNewsList, false);
                // Using the list size as the slot appends the bottom item after the last row.
                int adPosition = mNewsList.size();
                String taboolaFeedId = AdUtils.getTaboolaFeedId(mSection);
                NewsItems taboolaItem = null;
                if (!TextUtils.isEmpty(taboolaFeedId)) {
                    taboolaItem = new NewsItems();
                    taboolaItem.type = taboolaFeedId;
                    taboolaItem.contentType = "taboola_ad_bottom";
                    taboolaItem.itemType = 1003;
                }
                // Added only when the view is resumed or the fragment reports itself visible.
                if (taboolaItem != null && (bIsViewVisible || getUiVisibleHint())) {
                    removeTaboolaPlaceholderAt(adPosition);
                    if (mNewsList != null && mNewsList.size() > 0) {
                        mNewsList.add(adPosition, taboolaItem);
                        LogUtils.LOGD("Taboola", " Ad Inserted "+mSecTitle+mNewsList.get(adPosition).title + "Size:" + mNewsList.size());
                    }
                }
                withAdsBool = true;
            } else {
                withAdsBool = true;
                if (!newsFeedItemsList.isEmpty()) {
                    synchronized (this) {
                        LogUtils.LOGD("NewsListFragment", "list size:" + newsFeedItemsList.size() + "page No :" + mPageNum + "Db count :" + "title = "+ mSecTitle + getFragmentUiVisibleHint() + " : nvigation :" + mNavTitle);
                        if (withAdsBool) {
                            if (mDFPAdsEnabled && getFragmentUiVisibleHint()) {
                                LogUtils.LOGD("NewsListFragment", "DFP List Ads load initiated ");
                                insertDfpListAds(newsFeedItemsList, false);
                            } else if (mBottomBannerEnabled && getFragmentUiVisibleHint()) {
                                LogUtils.LOGD("NewsListFragment", "Banner Ads load initiated ");
                                loadBottomBannerAd();
                            }
                            if(!isFromPremiumSection) {
                                insertDfpWidgetAds(newsFeedItemsList, false);
                            }
                            // After setAdRecurringPosition, Taboola items go at mAdPosition and
                            // every mAdFrequency rows after it until the slot passes the page end;
                            // each insert lengthens the page, and the loop stops at the first null
                            // item.
                            if (AdUtils.isTaboolaListWidgetEnabled() && getFragmentUiVisibleHint() && !isFromPremiumSection) {
                                setAdRecurringPosition();
                                while (mAdPosition < newsFeedItemsList.size()) {
                                    taboolaAdPos++;
                                    NewsItems taboolaAdItem = TaboolaDFPAdsManager.getNewsInstance().createTaboolaAdItem(taboolaAdPos, getContext());
                                    if (taboolaAdItem == null) {
                                        break;
                                    }
                                    removeTaboolaPlaceholderAt(mAdPosition);
                                    newsFeedItemsList.add(mAdPosition, taboolaAdItem);
                                    LogUtils.LOGD("Taboola", "Ad inserted at position:" + mAdPosition);
                                    adCount++;
                                    mAdPosition += mAdFrequency;
                                }
                                // Story-list widgets in the page get their own Taboola items as
                                // well.
                                for (int index=0; index<newsFeedItemsList.size(); index++) {
                                    if (newsFeedItemsList.get(index).type != null && newsFeedItemsList.get(index).type.equalsIgnoreCase("storylist") && !isFromPremiumSection) {
                                        insertTaboolaStoryAds(newsFeedItemsList.get(index).sublist);
                                    }
                                }
                                LogUtils.LOGD("NewsListFragment", "list size after taboola:" + newsFeedItemsList.size() + "page No :" + mPageNum + "Db count :" + mSecTitle + " : nvigation :" + mNavTitle);
                            }
                        }
                        updateNewsList(newsFeedItemsList);
                    }
                    // The bottom item waits until pages loaded times the default page size exceeds
                    // the total count; e.g. page 3 with size 20 against a total of 55 gives 60 >
                    // 55, while page 2 gives 40 and adds nothing.
                    if ((mPageNum * UrlUtils.getDefaultPageSize()) > mTotalPageCount) {
                        int adPosition = mNewsList.size();
                        String taboolaFeedId = AdUtils.getTaboolaFeedId(mSection);
                        NewsItems taboolaItem = null;
                        if (!TextUtils.isEmpty(taboolaFeedId)) {
                            taboolaItem = new NewsItems();
                            taboolaItem.type = taboolaFeedId;
                            taboolaItem.contentType = "taboola_ad_bottom";
                            taboolaItem.itemType = 1003;
                        }
                        if (taboolaItem != null && getFragmentUiVisibleHint()) {
                            removeTaboolaPlaceholderAt(adPosition);
                            if (mNewsList.size() > 0) {
                                mNewsList.add(adPosition, taboolaItem);
                                LogUtils.LOGD("Taboola", " Taboola Bottom Widget Inserted "+mSecTitle+ mNewsList.get(adPosition).title + "Size:" + mNewsList.size());
                            }
                        }
                    }
                }
            }
        }
        if (mNewsList.size() > 0) {

            applyVerticalLayout();
            refreshNewsAdapter();

        }
        hideHorizontalLoader();
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ListingLayoutListener(this));
        mRecycelrViewReadyCallback = new NoOpLayoutReadyCallback();
        mRecyclerView.addOnChildAttachStateChangeListener(new ChildAttachStateListener());
    }

    /**
     * Requests the bottom banner only while visible and when no DFP top unit was passed. With rows
     * present it loads at once and resets the retry count.
     */
    public final void loadBottomBannerAd() {
        if (getUiVisibleHint() && TextUtils.isEmpty(topAd)) {
            mISBannerAdIScalled = true;
            if (mNewsList != null && mNewsList.size() > 0) {
                mBottomAdsHandler = null;
                loadBannerAd(mNavigationPos, mSecPos, "www.velvino.com/news", false, -1, false, false, false);
                ApsContentUrl.setScreenContentUrl(analyticsSection);
                mCountBottomAds = 1;

            } else {

                // Retry later while the list is still empty, with a growing delay
                if (mCountBottomAds < 5) {
                    mBottomAdsHandler = new Handler();
                    // The delay is the count in seconds before it is raised: 1, 2, 3 and then 4
                    // seconds; at count 5 nothing more is scheduled.
                    mBottomAdsHandler.postDelayed(new BannerAdRetryRunnable(this, 4), mCountBottomAds++ * 1000L);
                }

            }
        }
    }

    /**
     * Works on mNewsList: removes the entry at adPosition only if its itemType is 1003 or 1004. An
     * index equal to or past the size is ignored, so passing the list size is harmless.
     */
    public final void removeTaboolaPlaceholderAt(int adPosition) {
        if (mNewsList != null && mNewsList.size() > 0 && adPosition < mNewsList.size()) {
            int adItemType = mNewsList.get(adPosition).itemType;
            if (adItemType == 1003
                    || adItemType == 1004 ) {
                mNewsList.remove(adPosition);
            }
        }
    }

    /**
     * Same check for 1005 entries in mNewsList.
     */
    public final void removeDfpPlaceholderAt(int adPosition) {
        if (mNewsList != null && mNewsList.size() > 0 && adPosition < mNewsList.size()) {
            int adItemType = mNewsList.get(adPosition).itemType;
            if (adItemType == 1005) {
                mNewsList.remove(adPosition);
            }
        }
    }

    /**
     * Starts loading the current page. On page 1 of a section whose priority widget is enabled and
     * not yet fetched, it asks for match details and hands the reply to a callback instead of
     * starting the feed download. Otherwise a download for mFeedUrl and mPageNum starts with
     * mReciever, so its result reaches onReceiveResult, under the key mNavTitle + mSecTitle that
     * getCachedNewsCursor queries. Without an activity nothing is requested.
     */
    public final void fetchFeed() {
        
        if(getActivity() !=null) {

            if (mSection != null && mSection.isPrioirtyWidgetenabled() && mPageNum == 1 && !isPriorityWidgetFetched) {
                ApiService apiService =  RetrofitInstance.getRetrofitInstance().create(ApiService.class);
                apiService.getMatchesDetail(mSection.getMatchUrl()).enqueue(new CallbackAdapter(this, 0));
            } else {

                mIsLoading = true;
                mIsAlreadyLoaded = true;
                mHandler = new NewsFeedHandler(mReciever, getActivity(),
                                mFeedUrl, mPageNum, true, mNavTitle + mSecTitle, 0);
                mHandler.downloadFeed();



                GeneralUtils.logDebugWithBuilder(new StringBuilder().append(mFeedUrl)
                        .append(" -- Request sent to download:").append(mSecTitle).append("section :").append(mNavTitle).append("/"), mSecTitle, "NewsListFragment");
            }
        }else {
            LogUtils.LOGD("NewsListFragment","Feed download Request not sent context is null");
        }
    }
    public final ArrayList itemsList = new ArrayList();

	/**
	 * Retry posted by loadTopAds; each run calls loadTopAds again, which decides whether to load,
	 * retry or give up.
	 */
	public class TopAdsRunnable implements Runnable {

		@Override
		public void run() {
			loadTopAds();

		}
	}

	/**
	 * Pushes mNewsList to the screen. When the list has no adapter yet, a new one is built from
	 * mNewsList and given visibility and the GCM listener; otherwise the adapter receives the list
	 * through updateNewsList. The next DFP slot then becomes the current index of lastDfpAdObject
	 * plus the frequency, e.g. 7 + 5 = 12, since merges may have moved it. Failures are logged,
	 * not thrown.
	 */
	public final void refreshNewsAdapter() {

		try {

			addNdtvBotItem();

			if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
				if (getActivity() == null) return;
				mAdapter = new NewsListAdapter(mNewsList, getActivity(), this, this, mNavTitle, getActivity(), mRecyclerView, mSecTitle, this, this, mNavigationPos,
						mSecPos, isFromMultiTab, templateType, mMultiTabWidgetType, mMultiTabWidgetTitle, mMultiTabWidgetSecTitle, false, mType,
						isFromPremiumSection, false, model,isHomePage,isFromTabtastic,getViewLifecycleOwner(),this, this);
				mAdapter.setMultiTabFragmentManager(new BeepsAudioCancelAdapter(this, 2));
				mAdapter.setIsVisible(bIsViewVisible);
				mAdapter.setGcmListener(mGCMListener);
				mRecyclerView.setAdapter(mAdapter);
				hideHorizontalLoader();

			} else {
				mAdapter.updateNewsList(mNewsList);
			}

			if (mNewsList != null && !(mNewsList.size() <= 0)){
				if (lastDfpAdObject != null) {
					dfpAdPosition = findItemPositionInNewsList(mNewsList, lastDfpAdObject) + dfpAdFrequency;
					LogUtils.LOGD("DFP List Ads", "List Ads DFP New Position :" + dfpAdPosition);
				}
			}

		} catch (Exception e) {
			LogUtils.LOGD("NewsListAdapter Error", e.getMessage());
		}
	}
	/**
	 * Loads the strip ad for sections picked in TopAdsUtility. With rows present it takes the
	 * first non-empty device value, builds a pub path of navigation title, "/" and section title,
	 * and requests the banner. With no rows it retries after 1 and then 2 seconds; the third empty
	 * attempt hides the top ad.
	 */
	public final void loadTopAds() {

		if (!isTopAdsEnable || TextUtils.isEmpty(mStripAdsId)) return;

		// A count above 1 with no pending handler is left over from an earlier cycle, so the cycle
		// restarts.
		if (mCountTopAds > 1 && mTopAdsHandler == null)
			mCountTopAds = 1;

		String secTitle = mSectionForAdsTitle;

		if (isTopAdsEnable && (TopAdsUtility.getSelectedSection(getContext()).contains(secTitle) || TopAdsUtility.getSelectedSection(getContext()).contains(mSectionForAdsTitle))) {
			String deviceNdtv = "";
			if (mNewsList != null && mNewsList.size() > 0) {
				for (NewsItems newsItems : mNewsList) {
					deviceNdtv = newsItems.device;
					if (!TextUtils.isEmpty(deviceNdtv)) {
						break;
					}
				}
				mTopAdsHandler = null;
				mCountTopAds = 1;
				mIsAdsCalled = true;
				String pubSuffix = "";
				Navigation nav = ConfigManager.getInstance().getNavigation(mNavigationPos, getActivity());
				if (nav != null && !TextUtils.isEmpty(nav.title)) {
					pubSuffix = nav.getTitle();
					if (!TextUtils.isEmpty(secTitle))
						pubSuffix = CommonHelpers.concatThree(pubSuffix, "/", secTitle);
				}
				TopAdsUtility.loadIMBannerAd(mStripAdsId, deviceNdtv, pubSuffix, new TopAdsLoadCallback(this, secTitle), getActivity());
			} else {
				String imgUrl = "";
				if (TextUtils.isEmpty(imgUrl)) {
					if (mCountTopAds < 3) {
						mTopAdsHandler = new Handler();
						mTopAdsRunnable = new TopAdsRunnable();
						mTopAdsHandler.postDelayed(mTopAdsRunnable, (mCountTopAds * 1000L));
						mCountTopAds++;
					} else {
						mTopAdsHandler = null;
						mAdapter.shouldHideTopAd();
					}
				}
			}
		}
	}



	/**
	 * Sets the activity title from the navigation and shows the language logo when a light-mode
	 * logo exists, otherwise hides it. The host must be a BaseActivity; any failure goes to the
	 * crash handler.
	 */
	public void handleLogoTitleVisibility() {
		try {
			if (ConfigManager.getInstance() != null) {
				Navigation nav = HomeFragment.getNavigationForTab(this, mNavigationPos);
				if (nav != null && getActivity() != null) {
					getActivity().setTitle(nav.getTitle());
					if (!(TextUtils.isEmpty(nav.getLogoLm()))) {
						((BaseActivity) getActivity()).showLangLogo(nav);
					} else {
						((BaseActivity) getActivity()).hideLangLogo();
					}
				}
			}

		} catch (Exception e) {
			CrashlyticsHandler.Companion.getInstance().logException(e);

		}
	}

	/**
	 * Rebuilds mNewsList after ads were placed in it. insertContinueWatching gets a copy, so only
	 * its adCount increase lasts. The set is cleared and refilled with the top banner (once per
	 * load), the promo widget and the current list, dropping repeats while keeping order; the bot
	 * entry is placed again and cached holders are discarded before the full redraw.
	 */
	public final void addTopBannerAndRefresh() {
		if (mNewsList.isEmpty()) {
			return;
		}
		insertContinueWatching(new ArrayList<>(mNewsList));

		mNewsHashSet.clear();
		final NewsItems topbannerItem = AppUtilsKt.getNewsItemForTopBanner(mSecPos, mNavigationPos);
		if (!isTopBannerAdded && topbannerItem != null) {

			mNewsHashSet.add(topbannerItem);
			isTopBannerAdded = true;
		}
		addPromoWidget();
		mNewsHashSet.addAll(mNewsList);
		mNewsList.clear();
		mNewsList.addAll(mNewsHashSet);

		addNdtvBotItem();
		if (mRecyclerView != null && mAdapter != null) {
			RecyclerView.RecycledViewPool recycledViewPool = mRecyclerView.getRecycledViewPool();
			recycledViewPool.clear();
			mAdapter.notifyDataSetChanged();
		}
	}

	public boolean isHomePage() {
		return isHomePage;
	}

	/**
	 * Same rebuild without banner, promo or bot entry: clears the set, copies the list through it
	 * to drop repeats in order, and redraws after discarding cached holders.
	 */
	public final void removeDuplicatesAndNotify() {
		if (mNewsList.isEmpty()) {
			return;
		}
		insertContinueWatching(new ArrayList<>(mNewsList));


		mNewsHashSet.clear();
		mNewsHashSet.addAll(mNewsList);
		mNewsList.clear();
		mNewsList.addAll(mNewsHashSet);

		if (mRecyclerView != null && mAdapter != null) {
			RecyclerView.RecycledViewPool recycledViewPool = mRecyclerView.getRecycledViewPool();
			recycledViewPool.clear();
			mAdapter.notifyDataSetChanged();
		}
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		refreshNewsAdapter();

		//Recommended widget
		if (!isRecommededFeedLoaded && !isFromMultiTab && isHomePage) {
			Api api = ConfigManager.getInstance().getCustomApiObj("recommendedwidget");
			if (api != null && !TextUtils.isEmpty(api.getStatus()) && api.getStatus().equalsIgnoreCase("1") && !TextUtils.isEmpty(mNavTitle) && !TextUtils.isEmpty(api.getSections()) && api.getSections().toLowerCase().contains(mNavTitle.toLowerCase()) && !TextUtils.isEmpty(api.getUrl()) && !TextUtils.isEmpty(api.getPosition()) && !TextUtils.isEmpty(api.getTemplate())) {
				FirebaseRemoteConfigManager firebaseRemoteConfigManager = FirebaseRemoteConfigManager.INSTANCE;
				String recommendedCategoryRC = firebaseRemoteConfigManager.fetchRemoteConfigValue("recommendedcategory_android");
				recommendedWidgetPos = Integer.parseInt(api.getPosition());
				if (!TextUtils.isEmpty(recommendedCategoryRC)) {
					String recommededCategoryUrl = api.getUrl();
					String recommendedWidgetUrl = recommededCategoryUrl.replace("@page", "1").replace("@size", "20")
							.replace("@category", recommendedCategoryRC);
					LogUtils.LOGD("NewsListFragment", "recommendedWidgetUrl = " + recommendedWidgetUrl);
					ApiService service = RetrofitInstance.getRetrofitInstance().create(ApiService.class);
					disposable = service.getRecommendedCategoryData(recommendedWidgetUrl)
							.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
							.map(new CastingFunction(6))
							.subscribe(new ListingResultConsumer(this, 1), new ErrorLogConsumer(this, 5));
				}
			}
		}

		if (!isFromMultiTab) {
			enableSwipeToRefresh(true);
			mPageNum = 1;
			if (mAdapter != null) {
				mAdapter.setIsVisible(true);
			}
			// The receiver is set before fetchFeed, so the download result has somewhere to go.
			mReciever.setReceiver(this);
			if (!mIsAlreadyLoaded) {
				showHorizontalLoader();
				bIsListLoading = true;
				fetchFeed();
			}
			setAdRecurringPosition();
			if (mLatestStory != null) {
				mLatestStory.setOnClickListener(this);
				if (getActivity() != null) {
					// The pill gets both the tap handler and a swipe listener.
					mLatestStory.setOnTouchListener(new ListingSwipeListener(this, getActivity()));
				}
			}
		}
	}

	/**
	 * The host must implement BannerAdFragment.AdListener; otherwise attaching fails with a
	 * ClassCastException naming that interface.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context != null) {
			try {
				mAdUpdateListener = (BannerAdFragment.AdListener) context;
			} catch (Exception e) {
				throw new ClassCastException("Implement " + BannerAdFragment.AdListener.class.getSimpleName());
			}
		}
	}

	/**
	 * Starts the audio queue from a story card; the queue is every eligible story from
	 * getAudioStoryItems, starting at 0 when the clicked one is not found. It rebuilds the seen
	 * ids, puts a new queue adapter on the activity's audio list when there is one, registers the
	 * cancel listener, shows the player in loading state and then requests the voice list. Ignored
	 * for a null item or a host that is not a BaseActivity.
	 */
	@Override
	public void onAudioClick(NewsItems item, int position) {
		if (item != null && getActivity() instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) getActivity();


			ArrayList<NewsItems> audioList = getAudioStoryItems();
			// start the queue at the clicked item, matched by identity or id
			int startPos = 0;
			for (int index = 0; index < audioList.size(); index++) {
				NewsItems audioItem = audioList.get(index);
				if (audioItem == item || (audioItem.id != null && audioItem.id.equals(item.id))) {
					startPos = index;
					break;
				}
			}

			beepsQueueSeenIds.clear();
			for (NewsItems audioItem : audioList) {
				if (audioItem.id != null) beepsQueueSeenIds.add(audioItem.id);
			}

			if (baseActivity.audioRecyclerView != null) {

				BeepsAudioListAdapter adapter = new BeepsAudioListAdapter(getActivity(), startPos,
						audioList,
						mNavigationPos, mNavTitle, mSecTitle,
						new ActivityResultHandler(baseActivity, 6)
				);
				baseActivity.audioRecyclerView.setAdapter(adapter);
				beepsQueueAdapter = adapter;
			}
			baseActivity.setBeepsAudioCancelListener(beepsAudioCancelListener);
			baseActivity.setBeepsAudioPlayerData(item, null, audioList);
			baseActivity.showBeepsAudioPlayer();
			baseActivity.showMiniPlayerLoading();

			new BeepsAudioApiCall().getVoiceList(
					(Function1) new MultiCaseFunction12(this, baseActivity, item, position)
			);
		}
	}

	/**
	 * Handles taps on the latest-story pill. With no stored stories or no adapter it just hides
	 * the pill and saves the update time. Otherwise the stories are merged into the 'hiddenlist'
	 * item at index 0, replacing one already there, its old ad rows dropped and new DFP and
	 * Taboola ads added; the list is then de-duplicated, redrawn and scrolled to the top, and the
	 * pill hidden.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.txtLatestStory && getActivity() != null) {
			//update interaction count
			if (getActivity() != null && getActivity() instanceof BaseActivity) {
				((BaseActivity) getActivity()).setInteractionCount();
			}
			AppUtilsKt.setAndUpdateHaptics(v, HapticFeedbackConstants.CONTEXT_CLICK);

			//sending ga event
			GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(getActivity(),
					"latest_story_click",
					"element_title",
					"Latest Stories",
					"",
					"");

			if (!(mAdapter != null && mLatestStoriesList != null && !mLatestStoriesList.isEmpty())) {
				if (mLatestStory != null) {
					LogUtils.LOGD("Latest story pill click", "latest story list is = " + mLatestStoriesList);
					mLatestStory.setVisibility(View.GONE);
					PreferencesManager.getInstance(getActivity()).setLatestStoryPrevUpdateTime();
					latestStoryPosition = 0;
				}

				return;
			}
			if (mLatestStoryNewsItem == null) {
				mLatestStoryNewsItem = new NewsItems();
			}
			if (mUpdatedLatestStoriesList == null) {
				mUpdatedLatestStoriesList = new ArrayList<>();
			}
			if (mLatestStoriesList == null) {
				mLatestStoriesList = new ArrayList<>();
			}
			// New stories go before those gathered on earlier taps, so the cap below trims the
			// earlier ones; e.g. 10 new plus 20 earlier with a max of 25 keeps the 10 new and the
			// first 15 earlier.
			mUpdatedLatestStoriesList.addAll(0, mLatestStoriesList);
			//remove if latest story is already present
			if (!mNewsList.isEmpty() && !TextUtils.isEmpty(mNewsList.get(0).contentType) && mNewsList.get(0).contentType.equalsIgnoreCase("hiddenlist")) {
				for (int i = 0; i < mNewsList.get(0).sublist.size(); i++) {
					removeMarkerItemAt(i, mNewsList.get(0).sublist);
				}
				for (int i = 0; i < mNewsList.get(0).sublist.size(); i++) {
					removeAdPlaceholderAt(i, mNewsList.get(0).sublist);
				}
			}
			// Clearing the tail view trims the list in place.
			if (mUpdatedLatestStoriesList.size() > latest_story_max_item_count) {
				mUpdatedLatestStoriesList.subList(latest_story_max_item_count, mUpdatedLatestStoriesList.size()).clear();
			}

			mLatestStoryNewsItem.sublist = mUpdatedLatestStoriesList;
			mLatestStoryNewsItem.contentType = "hiddenlist";
			mLatestStoryNewsItem.title = ConfigManager.getInstance().getLatestStoryTitle();

			if (!mNewsList.isEmpty() && !TextUtils.isEmpty(mNewsList.get(0).contentType) && mNewsList.get(0).contentType.equalsIgnoreCase("hiddenlist")) {
				mNewsList.set(0, mLatestStoryNewsItem);
			} else {
				mNewsList.add(0, mLatestStoryNewsItem);
			}
			if(!isFromPremiumSection) {
				List<NewsItems> latestStoryList = mNewsList.get(0).sublist;
				if (!LogMessageBuilder2.isAdsDisabled()) {
					String isPriority = AdUtils.getBannerDfpAdsStatusOnList();
					if (!TextUtils.isEmpty(isPriority) && isPriority.equalsIgnoreCase("1")) {
						String keyLatestStory = ConfigManager.getInstance().getLatestStoryDfpAdKey();
						if (keyLatestStory != null) {
							Api apiItemList = ConfigManager.getInstance().getCustomAdsObj(keyLatestStory);
							if (apiItemList != null && apiItemList.getAdsStatus().equalsIgnoreCase("1")) {
								// Slots start at startAt minus 1 and step by the frequency; e.g.
								// startAt 3, frequency 4 gives 2 (above the fold), then 6 and 10
								// (below). Ad n uses the nth entry of both unit lists.
								int startPosition = apiItemList.getStartAt() - 1;
								LogUtils.LOGD("NewsListFragment", "DFP List Ads : DFP enabled ".concat(keyLatestStory));
								int adsFrequency = apiItemList.getAdsFrequency();
								String adunitStrips = apiItemList.getUrl();
								String adunitStripDFP = apiItemList.getPubUrl();
								if (!TextUtils.isEmpty(adunitStrips) && !TextUtils.isEmpty(adunitStripDFP)) {
									String[] adUnits = adunitStrips.split(",");
									String[] pubUnits = adunitStripDFP.split(",");
									// insert DFP list ads into the latest story list at the configured interval
									int adCounter = 0;
									for (int index = 0; index < latestStoryList.size(); index++) {
										if (adCounter >= adUnits.length) {
											LogUtils.LOGE("DFP List Ads", "DFP List Ads Exhausted :" + adUnits.length + " counter : " + adCounter);
											break;
										}
										if (index == startPosition) {
											LogUtils.LOGD("DFP List Ads", new StringBuilder("DFP List Ads pos & url :").append(adCounter).append(" size  ")
													.append(adUnits[adCounter]).append(pubUnits[adCounter]).toString());
											String apsSlot = startPosition < apiItemList.getStartAt()
													? getResources().getString(R.string.aps_ron_300x250_atf)
													: getResources().getString(R.string.aps_ron_300x250_btf);
											NewsItems adItem = TaboolaDFPAdsManager.getNewsInstance()
													.createNewsItemForDFPListAds(adUnits[adCounter], pubUnits[adCounter], apsSlot);
											if (adItem != null) {
												removeMarkerItemAt(startPosition, latestStoryList);
												latestStoryList.add(startPosition, adItem);
												LogUtils.LOGE("DFP List Ads", "List Ads inserted in latest story at :" + startPosition);
												adCounter++;
												startPosition += adsFrequency;
											}
										}
									}
								}
							}
						}
					}
				}
				// Taboola items follow the DFP ones in the same child list.
				insertTaboolaStoryAds(mNewsList.get(0).sublist);
			}
			removeDuplicatesAndNotify();
			// Jumping to row 1 before the smooth scroll to 0 keeps the animation short however far
			// down the list was.
			if (mLayoutManager.getItemCount() >= 1)
				mRecyclerView.scrollToPosition(1);
			mRecyclerView.smoothScrollToPosition(0);
			mLatestStory.setVisibility(View.GONE);
			PreferencesManager.getInstance(getActivity()).setLatestStoryPrevUpdateTime();
			latestStoryPosition = 0;
		}
	}

	/**
	 * Drops the pill's stories: clears both latest lists, hides the pill, removes index 0 of the
	 * list and rebuilds it. Index 0 is removed whatever it holds, so the list must not be empty.
	 */
	@Override
	public void onClickDismiss() {
		//update interaction count
		if (getActivity() != null && getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).setInteractionCount();
		}
		AppUtilsKt.setAndUpdateHaptics(mLatestStory, HapticFeedbackConstants.CONTEXT_CLICK);

		if (mLatestStoriesList != null && !mLatestStoriesList.isEmpty()) {
			mLatestStoriesList.clear();
		}
		if (mUpdatedLatestStoriesList != null && !mUpdatedLatestStoriesList.isEmpty()) {
			mUpdatedLatestStoriesList.clear();
		}
		mLatestStory.setVisibility(View.GONE);
		latestStoryPosition = 0;
		mNewsList.remove(0);
		removeDuplicatesAndNotify();
		if (mAdapter != null) {
			mRecyclerView.scrollToPosition(0);
		}
	}

	@Override
	public void onClickOfNewsThreeImage(String id, List<NewsItems> list, NewsItems items, String widgetType, View v, int position, String hitUrl) {
		if (getActivity() != null && getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).setWidgetType(widgetType);
			((BaseActivity) getActivity()).setInteractionCount();
		}
		// Forwards the item's app link and link to the deep-link listener, using position for both
		// position arguments and attaching the widget type and id.
		mDeeplinkListener.onHandleDeepLink(items, items.applink, mNavigationPos, mSecPos, true, false, false, position, items.link,
				position, false, false, false, null, widgetType,
				id);
	}

	/**
	 * Routes taps inside horizontal widgets. Video children (in multi-tab lists, for a 'video'
	 * widget type, or in 'onepluslist' without an app link) are marked read and open as webkit
	 * video when the template is 'webkit' and a device value exists, else in video detail. 'mtype'
	 * items open a one-item detail on HomeActivity; the rest go to the detail listener. The
	 * mNewsList parameter shadows the field here.
	 */
	@Override
	public void onClickOfNewsTrending(String sectionName, String navTitle, List<NewsItems> newsList, NewsItems newsItem, String type, View view, int itemPosition, List<NewsItems> mNewsList, String videoSlug) {

		if(getActivity() != null && getActivity() instanceof BaseActivity){
			((BaseActivity)getActivity()).setInteractionCount();
		}
		if(isFromMultiTab && !TextUtils.isEmpty(newsList.get(itemPosition).type) && newsList.get(itemPosition).type.equalsIgnoreCase("video")){
			//launching detail with navigation position
			if(!TextUtils.isEmpty(newsList.get(itemPosition).id)){
				ContentProviderUtils.updateReadStatus(getActivity(), newsList.get(itemPosition).id);
			}
			if (!TextUtils.isEmpty(newsList.get(itemPosition).template) && newsList.get(itemPosition).template.equalsIgnoreCase("webkit") && !TextUtils.isEmpty(newsList.get(itemPosition).device)) {
				loadVideoWebkit(newsList.get(itemPosition).device, mNavigationPos, false, false,false);
			} else {
				openVideoDetail(newsList, itemPosition, mSecPos,mNavigationPos);
			}
			
		}else if(!TextUtils.isEmpty(type) && type.equalsIgnoreCase("video")
				&& itemPosition < newsList.size()
				&&(!TextUtils.isEmpty(newsList.get(itemPosition).type) && newsList.get(itemPosition).type.equalsIgnoreCase("video"))) {
			if(!TextUtils.isEmpty(newsList.get(itemPosition).id)){
				ContentProviderUtils.updateReadStatus(getActivity(), newsList.get(itemPosition).id);
			}
			if (!TextUtils.isEmpty(newsList.get(itemPosition).template) && newsList.get(itemPosition).template.equalsIgnoreCase("webkit") && !TextUtils.isEmpty(newsList.get(itemPosition).device)) {
				loadVideoWebkit(newsList.get(itemPosition).device, mNavigationPos, false, false,false);
			} else {
				openVideoDetail(newsList, itemPosition, mSecPos,mNavigationPos);
			}
		}
        else if(!TextUtils.isEmpty(type) && type.equalsIgnoreCase("onepluslist")
                && TextUtils.isEmpty(newsList.get(itemPosition).applink)
                &&(!TextUtils.isEmpty(newsList.get(itemPosition).type) && newsList.get(itemPosition).type.equalsIgnoreCase("video"))) {
            if(!TextUtils.isEmpty(newsList.get(itemPosition).id)){
                ContentProviderUtils.updateReadStatus(getActivity(), newsList.get(itemPosition).id);
            }
            if (!TextUtils.isEmpty(newsList.get(itemPosition).template) && newsList.get(itemPosition).template.equalsIgnoreCase("webkit") && !TextUtils.isEmpty(newsList.get(itemPosition).device)) {
                loadVideoWebkit(newsList.get(itemPosition).device, mNavigationPos, false, false,false);
            } else {
                openVideoDetail(newsList, itemPosition, mSecPos,mNavigationPos);
            }
        }
		else if ((!TextUtils.isEmpty(newsItem.type) && newsItem.type.equalsIgnoreCase("mtype")) || (newsItem.nodes != null && !TextUtils.isEmpty(newsItem.nodes.getType()) && newsItem.nodes.getType().equalsIgnoreCase("mtype") && TextUtils.isEmpty(newsItem.applink))) {
			List<NewsItems> newsArr = new ArrayList<>();
			newsArr.add(newsItem);
			if (!TextUtils.isEmpty(newsArr.get(0).id)) {
				ContentProviderUtils.updateReadStatus(getActivity(), newsArr.get(0).id);
			}
			((HomeActivity)getActivity()).openDetailActivity(sectionName, navTitle, newsArr, newsItem, 0, mNavigationPos,mSecPos,false,false,false, mNavigationPos, false, true);
		} else {
			if(mDetailActiivtyListner!=null){

				//launching detail with navigation position
				if(!TextUtils.isEmpty(newsItem.id)){
					ContentProviderUtils.updateReadStatus(getActivity(), newsItem.id);
				}

				mDetailActiivtyListner.onLaunchTrendingDetail(sectionName, navTitle, newsList, newsItem, type, view, itemPosition, mNavigationPos, mSecPos, false,false,false,mSelectedDrawerPos, mNewsList, videoSlug);
			}
		}
		
	}

	
	/**
	 * An app link other than "-" goes to the one-plus-two detail; otherwise a 'video' type opens
	 * video detail and anything else the one-plus-two detail as well. Nothing happens without a
	 * detail listener.
	 */
	@Override
	public void onClickOfOnePlusTwo(String sectionName, List<NewsItems> newsList, NewsItems newsItem, String type, View view, int itemPosition, String videoSlug) {

		if(getActivity() != null && getActivity() instanceof BaseActivity){
			((BaseActivity)getActivity()).setInteractionCount();
		}
		if(mDetailActiivtyListner!=null){

			if (!TextUtils.isEmpty(newsItem.applink) && !"-".equalsIgnoreCase(newsItem.applink)) {
				mDetailActiivtyListner.onLaunchOnePlusTwoDetail(sectionName, newsList, newsItem, type, view, itemPosition, mNavigationPos, mSecPos, false,false,false,mSelectedDrawerPos, videoSlug);
			} else if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("video")) {
				openVideoDetail(newsList, itemPosition, mSecPos, mNavigationPos);
			} else {
				mDetailActiivtyListner.onLaunchOnePlusTwoDetail(sectionName, newsList, newsItem, type, view, itemPosition, mNavigationPos, mSecPos, false,false,false,mSelectedDrawerPos, videoSlug);
			}
		}
	}
	
	/**
	 * Forwards a short-video widget tap to the detail listener with this list's positions.
	 */
	@Override
	public void onClickOfShortsVideoWidget(String sectionName, List<NewsItems> newsList, NewsItems newsItem, String type, View view, int itemPosition) {

		if(getActivity() != null && getActivity() instanceof BaseActivity){
			((BaseActivity)getActivity()).setInteractionCount();
		}
		if(mDetailActiivtyListner!=null){
			mDetailActiivtyListner.onLaunchShortsDetail(sectionName, newsList, newsItem, type, view, itemPosition, mNavigationPos, mSecPos, false,false,false,mSelectedDrawerPos);
		}
	}
	
	/**
	 * Forwards a web story tap to the detail listener, adding the navigation title.
	 */
	@Override
	public void onClickOfWebStoryWidget(String sectionName, List<NewsItems> newsList, NewsItems newsItem, String type, View view, int itemPosition) {

		if(getActivity() != null && getActivity() instanceof BaseActivity){
			((BaseActivity)getActivity()).setInteractionCount();
		}
		if(mDetailActiivtyListner != null){
			mDetailActiivtyListner.onLaunchWebStoryDetail(sectionName, mNavTitle, newsList, newsItem, type, view, itemPosition, mNavigationPos, mSecPos, false,false,false, mSelectedDrawerPos);
		}
	}
    
	/**
	 * Copies the arguments into fields and sets up config-driven state. Top-level lists resolve
	 * the section, latest-story settings and which list ad kind is on; multi-tab lists may place
	 * ads into the items given through saveMultiTabList. It also prepares in-app search, strip
	 * ads, the rotation sensor, the language or location prompt, section analytics and the ids
	 * sent with events. The host must implement BaseFragment.GCMListener and be a BaseActivity.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//initilize listener
		if(getActivity()!=null){
			mGCMListener = (BaseFragment.GCMListener)getActivity();
		}
		//get argument and store in object.
		Bundle bundle = getArguments();
		if(bundle!=null){
			mFeedUrl = bundle.getString("url_string");
			mSecTitle = bundle.getString("section_name");
			mOrder = bundle.getString("order");
			mSelectedDrawerPos = bundle.getInt("current_drawer_pos");
			mSecPos = bundle.getInt("section_position");
			
			mNavigationPos = bundle.getInt("navigation_position");
			mType = bundle.getString("type");
			showTaboolaBottom = bundle.getBoolean("showtaboola");
			topAd = bundle.getString("ad_unit_id");
			topPubAdId = bundle.getString("pub_ad_unit_id");
			analyticsSection = bundle.getString("web_url");
			isHomePage = bundle.getBoolean("is_home_page", false);
			isFromMicroTab = bundle.getBoolean("is_from_micro_tab", false);
			promoUrl = bundle.getString("promo_url");
			promoHeight = bundle.getString("promo_height");

			if (TextUtils.isEmpty(analyticsSection)) {
				Section section = ConfigManager.getInstance().getSection(mSecPos, mNavigationPos);
				if (section != null && !TextUtils.isEmpty(section.getWebUrl())) {
					analyticsSection = section.getWebUrl();
				}
			}
			if(TextUtils.isEmpty(analyticsSection)){
				analyticsSection = ConfigManager.getInstance().getConfiguration().getWebUrl(mNavigationPos);
			}

			if (TextUtils.isEmpty(analyticsSection)) {
				analyticsSection = ConfigManager.getInstance().getDefaultWebUrl();
			}
			LogUtils.LOGD("WEB URL", " WEB URL =" + analyticsSection);
			
			if(ConfigManager.getInstance()!=null){
				if(ConfigManager.getInstance().getConfiguration()!=null){
					mNavTitle = ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPos);		
				}
			}
			isFromMultiTab=bundle.getBoolean("isFromMultiTab");
			isFromCardHp = bundle.getBoolean("isFromCardHp");
			isFromTabtastic = bundle.getBoolean("isFromTabtastic");
			Navigation mNavigationObj = ConfigManager.getInstance().getNavigation(mNavigationPos,getActivity()); 
			// A premium navigation marks the list premium, which drops Taboola and widget DFP ads
			// and switches to the spotlight colors.
			if (mNavigationObj!=null && mNavigationObj.getIsPremium()) {
				isFromPremiumSection = true;
			}
			if(isFromMultiTab){
				templateType=bundle.getString("key_template_type");
				// Ads go into the saved widget items only when ads are not halted, items exist and
				// none were added yet.
				if(!AdsRemoteConfig.adsLoadingHaltedBasedOnRemoteValue()
						&& mNewsList!=null && !mNewsList.isEmpty() && adCount == 0) {
					// DFP listing ads in story list widgets
					if (!TextUtils.isEmpty(templateType) && templateType.equalsIgnoreCase("storylist")
							&& !isFromPremiumSection) {
						if (!AdsRemoteConfig.adsLoadingHaltedBasedOnRemoteValue()) {
							Api listAdsObj = ConfigManager.getInstance().getCustomAdsObj("widget-listing-300x250");
							if (listAdsObj != null && listAdsObj.getAdsStatus().equalsIgnoreCase("1")) {
								// The first slot is startAt minus 1 and then every frequency rows;
								// e.g. startAt 2, frequency 5 gives 1, 6 and 11, each replacing a
								// 1005 marker at that slot if one is there.
								int adPos = listAdsObj.getStartAt() - 1;
								int adsFrequency = listAdsObj.getAdsFrequency();
								String url = listAdsObj.getUrl();
								String pubUrl = listAdsObj.getPubUrl();
								if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(pubUrl)) {
									String[] adUnitIds = url.split(",");
									String[] pubAdUnitIds = pubUrl.split(",");
									int adIndex = 0;
									for (int listPos = 0; listPos < mNewsList.size(); listPos++) {
										if (adIndex >= adUnitIds.length) {
											LogUtils.LOGE("DFP List Ads",
													"DFP List Ads Exhausted :" + adUnitIds.length + " counter : " + adIndex);
											break;
										}
										if (listPos == adPos) {
											LogUtils.LOGD("DFP List Ads",
													StringBuilderUtils.buildWithNumber(adIndex, "DFP List Ads pos & url :", " size  ")
															.append(adUnitIds[adIndex]).append(pubAdUnitIds[adIndex]).toString());
											String apsSlot = getResources().getString(R.string.aps_ron_300x250_btf);
											NewsItems adItem = TaboolaDFPAdsManager.getNewsInstance()
													.createNewsItemForDFPListAds(adUnitIds[adIndex], pubAdUnitIds[adIndex], apsSlot);
											if (adItem != null) {
												removeDfpPlaceholderAt(adPos);
												mNewsList.add(adPos, adItem);
												LogUtils.LOGE("DFP List Ads",
														"List Ads inserted in multitabstorylist at :" + adPos);
												adIndex++;
												adPos += adsFrequency;
											}
										}
									}
								}
							}
						}
					}

					// Same Taboola spacing as in populateNewsFromCursor, applied straight to
					// mNewsList.
					if (AdUtils.isTaboolaListWidgetEnabled() && !isFromPremiumSection) {
						synchronized (this) {
							if (mNewsList != null && !mNewsList.isEmpty()) {
								setAdRecurringPosition();
								while (mAdPosition < mNewsList.size()) {
									taboolaAdPos++;
									NewsItems adItem = TaboolaDFPAdsManager.getNewsInstance()
											.createTaboolaAdItem(taboolaAdPos, getContext());
									if (adItem == null) {
										break;
									}
									removeTaboolaPlaceholderAt(mAdPosition);
									mNewsList.add(mAdPosition, adItem);
									adCount++;
									mAdPosition += mAdFrequency;
								}
							}
						}
					}

				}
			}
			mMultiTabWidgetType = bundle.getString("multi_tab_widget_type");
			mMultiTabWidgetTitle = bundle.getString("multi_tab_widget_title");
			mMultiTabWidgetSecTitle = bundle.getString("multi_tab_widget_sec_name");
		}
		
		if (!isFromMultiTab) {
			if(ConfigManager.getInstance()!=null && ConfigManager.getInstance().getConfiguration()!=null){
				if(ConfigManager.getInstance().getSection(mSecPos,mNavigationPos)!=null){
					mSection = ConfigManager.getInstance().getSection(mSecPos,mNavigationPos);
					mSectionForAdsTitle = mSection.getTitle();
					Api api = ConfigManager.getInstance().getCustomApiObj("latestStoriesWidget");
					// Latest stories need both the section flag and the latestStoriesWidget
					// config; the poll interval comes from config.
					if (mSection != null && api != null && mSection.isLatestStoryEnabled()) {
						isLatestStoryEnabled = mSection.isLatestStoryEnabled();
						DisplayMetrics displayMetrics = new DisplayMetrics();
						getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
						latestStoryHeight = (displayMetrics.heightPixels * 2);
						refreshRate = ConfigManager.getInstance().getLatestStoryApiRefreshInterval();
					}
					GeneralUtils.logDebugWithBuilder(new StringBuilder("ADS TITLE :"), mSectionForAdsTitle,"NewsListFragment");
				}
			}
			
			// Halted ads switch off both list ad kinds whatever the remote flag says.
			if(AdsRemoteConfig.adsLoadingHaltedBasedOnRemoteValue()){
				mBottomBannerEnabled = false;
				mDFPAdsEnabled = false;
			}else{
				String enableBottomLoadingAd = AdUtils.getBannerDfpAdsStatusOnList();

				//If nothing is coming from Remote Config than neither DFP or Banner will be called.
				if (!TextUtils.isEmpty(enableBottomLoadingAd) && enableBottomLoadingAd.equalsIgnoreCase("1") && mSection != null) {
					mDFPAdsEnabled = true;
					mBottomBannerEnabled = false;
					
				} else if (!TextUtils.isEmpty(enableBottomLoadingAd) && enableBottomLoadingAd.equalsIgnoreCase("2")) {
					LogUtils.LOGD("NewsListFragment", "DFP List Ads : Banner enabled");
					mBottomBannerEnabled = true;
					mDFPAdsEnabled = false;
				} else {
					LogUtils.LOGD("NewsListFragment", "DFP List Ads : Both Disabled");
					mBottomBannerEnabled = false;
					mDFPAdsEnabled = false;
				}
				if(mDFPAdsEnabled)
				{
					//DFP Ad Configuration for List
					dfpAdsKey = ConfigManager.getInstance().getDfpAdsKey(mNavigationPos, mSection);
					dfpApiData = ConfigManager.getInstance().getCustomAdsObj(dfpAdsKey);
					if(dfpApiData!=null && !TextUtils.isEmpty(dfpApiData.getAdsStatus()))
					{
						if(TextUtils.equals(dfpApiData.getAdsStatus(), "1"))
						{
							mDFPAdsEnabled = true;
							dfpAdPosition = (dfpApiData.getStartAt())-1;
							setListDfpAdFrequency(dfpAdsKey);
							GeneralUtils.logDebugWithBuilder(new StringBuilder("DFP List Ads : DFP enabled "), dfpAdsKey, "NewsListFragment");
						}
						else
							mDFPAdsEnabled = false;
					}
					else
						mDFPAdsEnabled = false;
				}
			}

		}

		// The search view model is scoped to this fragment and receives the service made for the
		// activity.
		if (getActivity() != null) {
			service = SearchInAppsService.create(getActivity());
			model = new ViewModelProvider(this).get(SearchInAppsViewModel.class);
			model.setService(service);
		}
		//set listner for expand toolbar.
		if(getActivity()!=null && getActivity() instanceof BaseActivity && !isFromMultiTab){
			((BaseActivity)getActivity()).expandToolbar();
		}
		
		mISBannerAdIScalled = false;
		//set listner for back button if fragment use as base fragment in viewpager.
		if(getActivity()!=null){
			((BaseActivity)getActivity()).enableBackButton(false);
		}

		//initialization of top ads variable
		isTopAdsEnable = AdUtils.isStripAdsEnabled();
		if(isTopAdsEnable){
			mStripAdsId = AdUtils.getStripAdsId();
		}
        mIsLoading = true;

		// The 'iselection' value switches the rotation sensor: "1" looks up the rotation vector
		// sensor and sets ISGYRO_AVILBLE by whether it exists, any other non-empty value clears
		// it, and an empty value leaves it as it was. A NullPointerException on the way also
		// clears it.
		try{
			if (ConfigManager.getInstance() != null && !TextUtils.isEmpty(ConfigManager.getInstance().getCustomApiUrl("iselection"))) {
				if (ConfigManager.getInstance().getCustomApiUrl("iselection").equals("1")) {
					mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
					mRotationVector = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
					ISGYRO_AVILBLE = (mRotationVector != null);
				} else {
					ISGYRO_AVILBLE = false;
				}
			}
		}catch (NullPointerException e){
			e.printStackTrace();
			ISGYRO_AVILBLE = false;
		}
		AppUtilsKt.checkIfPopupNeedsToBeShown(requireContext());

		// A pending language switch comes first: a found language code opens the dialog and clears
		// the flag. Otherwise location permission is requested once the timer is done, the
		// location popup has not been shown and the app was launched at least 3 times.
		if(NdtvApplication.getApplication().isShowLocationSwitchPopup()){
			String lang = AppUtilsKt.getLanguageCodeToBeSwitched(requireContext());
			if(!TextUtils.isEmpty(lang)){
				((BaseActivity)requireActivity()).launchLanguageSwitchDialog(lang);
				NdtvApplication.getApplication().setShowLocationSwitchPopup(false);
			}
		}else if(NdtvApplication.getApplication().isPermissionTimerCompleted() && !NdtvApplication.getApplication().isLocationPopupShown()
				&& getContext()!= null && PreferencesManager.getInstance(getContext()).getTotalLaunchCount() >= 3) {
			((BaseActivity) requireActivity()).askLocationPermission();
		}
		// Home lists report 'home_listing' with the navigation title; other lists outside micro
		// tabs report 'news_listing' with the section title too. Multi-tab lists report nothing
		// here.
		if(!isFromMultiTab){
			if(isHomePage){
				MoEngageHelper.INSTANCE.trackMoEngageSectionEvents(getActivity(), "home_listing", mType, mNavTitle, "", "");
                SingularEventHandler.INSTANCE.singularSectionEvent(mNavTitle, mSecTitle,"");
			} else if(!isFromMicroTab){
                MoEngageHelper.INSTANCE.trackMoEngageSectionEvents(getActivity(), "news_listing", mType, mNavTitle, mSecTitle, "");
                SingularEventHandler.INSTANCE.singularSectionEvent(mNavTitle, mSecTitle,"");
            }
		}

		ppid = PreferencesManager.getInstance(getActivity()).getUniquePPID();
		VerifyOtpResponse authDetail = PreferencesManager.getInstance(getActivity()).getUserAuthDetail();
		if (authDetail != null) {
			if (authDetail.getUser() != null) {
				if (authDetail.getUser().getUserId() != null) {
					userId = authDetail.getUser().getUserId();
				}
			}
		}
	}
	
	/**
	 * Only logs the download.
	 */
	@Override
	public void onDFPAdDownloaded() {
		LogUtils.LOGD("DFP DOWNLOADED", "DFP DOWNLOADED");
	}

    /**
     * Releases what outlives one screen: clears the list and the shown ids, stops and releases the
     * media player if set, releases the shared infinite inline player, resets system bar colors,
     * removes the two listeners given to the activity, and drops the queue adapter and seen ids.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mNewsList != null) {
            mNewsList.clear();
        }
        pendingItems.clear();

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        InfiniteInlineHolder.Companion companion = InfiniteInlineHolder.Companion;
        if (companion.getInfiniteInlineVideoPlayer() != null) {
            companion.releaseInfinitePlayer();
            companion.setInfiniteInlineVideoPlayer(null);
        }

        if (getActivity() != null) {
            AppUtilsKt.clearSystemBarColors(getActivity());
        }

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).clearTopNavIconClickListener(topNavIconClickListener);
            ((BaseActivity) getActivity()).clearBeepsAudioCancelListener(beepsAudioCancelListener);
        }

        beepsQueueAdapter = null;
        beepsQueueSeenIds.clear();
    }

    @Override
    public void onInlineHeadlineClicked(String url, NewsItems newsItem) {
        // Passes the headline URL to the deep-link listener with no position, if a listener
        // exists.
        if (mDeeplinkListener != null) {
            mDeeplinkListener.onHandleDeepLink(newsItem, url, mNavigationPos, mSecPos, false, false, true, -1, null, -1,
                    false, false, false, null, null, "");
        }
    }

    /**
     * Handles a tap on a top-level row. Position -1 with a link is a deep link handled by the
     * activity. Rows with itemType 1005 or 1003 open the link as in-app content, custom rows with
     * a feed_url open it externally, and 'mtype' rows open a one-item detail. Rows with an app
     * link other than "-" go to the deep-link listener; others that are not webpage news open the
     * detail pager.
     */
    @Override
    public void onItemClicked(int position, String title, View view, String link) {
        AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setInteractionCount();
        }

        // Checked before any list access, since -1 is not a list index.
        if (position == -1 && !TextUtils.isEmpty(link)) {
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).onHandleDeepLink(null, link, mNavigationPos, mSecPos, false, false,
                        false, -1, null, -1, false, false, false, null, "", "");
            }
            return;
        }

        if (mNewsList.get(position).itemType == 1005) {
            showInAppContentBase(link);
            return;
        }
        if (mNewsList.get(position).itemType == 1003) {
            showInAppContentBase(link);
            return;
        }

        if (mNewsList != null && mNewsList.get(position).itemViewType != null
                && mNewsList.get(position).itemViewType.equalsIgnoreCase("custom")
                && !TextUtils.isEmpty(mNewsList.get(position).dataList)) {
            if (!TextUtils.isEmpty(mNewsList.get(position).id)) {
                ContentProviderUtils.updateReadStatus(getActivity(), mNewsList.get(position).id);
            }
            openExternalLinks(mNewsList.get(position).dataList);
            return;
        }

        if (mNewsList != null && !TextUtils.isEmpty(mNewsList.get(position).type)
                && mNewsList.get(position).type.equalsIgnoreCase("mtype")) {
            if (!TextUtils.isEmpty(mNewsList.get(position).id)) {
                ContentProviderUtils.updateReadStatus(getActivity(), mNewsList.get(position).id);
            }
            NewsItems newsItem = mNewsList.get(position);
            ArrayList<NewsItems> detailList = new ArrayList<>();
            detailList.add(newsItem);
            ((HomeActivity) getActivity()).openDetailActivity(newsItem.title, mNavTitle, detailList,
                    mNewsList.get(position), 0, mNavigationPos, mSecPos, false, false, false, mNavigationPos, false,
                    true);
            return;
        }

        try {
            // Re-read from the host on every tap; if the host does not implement the interface the
            // failure is logged and the previous value stays.
            mDetailActiivtyListner = (BaseFragment.OnAddDetailActivityListener) getActivity();
        } catch (ClassCastException ex) {
            LogUtils.LOGD(getClass().getName(), ex.getMessage());
        }

        if (!TextUtils.isEmpty(mNewsList.get(position).applink) && !mNewsList.get(position).applink.equals("-")) {
            if (mDeeplinkListener != null) {
                if (!TextUtils.isEmpty(mNewsList.get(position).id)) {
                    ContentProviderUtils.updateReadStatus(getActivity(), mNewsList.get(position).id);
                }
                String deeplinkCategory = ConfigManager.getInstance().getDeeplinkCategory(link);
                // A photo deep link clears mIsAlreadyLoaded, so the next onActivityCreated fetches
                // the feed again.
                if (!TextUtils.isEmpty(deeplinkCategory) && deeplinkCategory.equalsIgnoreCase("photo")) {
                    mIsAlreadyLoaded = false;
                }
                mDeeplinkListener.onHandleDeepLink(mNewsList.get(position), mNewsList.get(position).applink,
                        mNavigationPos, mSecPos, true, false, false, position, mNewsList.get(position).link, position,
                        false, false, false, null, null, "");
            }
        } else if ((mNewsList.get(position).itemViewType == null
                || TextUtils.isEmpty(mNewsList.get(position).contentType)
                || !mNewsList.get(position).contentType.equalsIgnoreCase("webpage_news"))
                && mDetailActiivtyListner != null) {
            // The detail pager skips "mtype" items
            ArrayList<NewsItems> detailList = new ArrayList<>(mNewsList);
            // Removal is done on the copy by object, so indexing mNewsList stays valid throughout
            // the loop.
            for (int index = 0; index < mNewsList.size(); index++) {
                if (!TextUtils.isEmpty(mNewsList.get(index).type)
                        && mNewsList.get(index).type.equalsIgnoreCase("mtype")) {
                    detailList.remove(mNewsList.get(index));
                }
            }
            boolean isVerticalNews = !TextUtils.isEmpty(mType) && mType.equalsIgnoreCase("verticalnews");
            mDetailActiivtyListner.onLaunchNewsDetail(detailList, title, view, position, mNavigationPos, mSecPos,
                    mSelectedDrawerPos, isVerticalNews);
        }
    }

    /**
     * Undoes what onResume set: reports the listing inactive, stores a recirculation source unless
     * the home pager is mid-swipe, resets bar colors, pauses videos, unregisters the sensor, stops
     * the latest-story poll and pauses the slider. The pause flag is set only while the activity
     * is still STARTED.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setNewsListingActive(false, isHomePage);
            ((BaseActivity) getActivity()).updateAudioStoryMenu();
        }

        Fragment parentFragment = getParentFragment();
        boolean isPagerSwipeInProgress = (parentFragment instanceof HomeFragment) && ((HomeFragment) parentFragment).isPagerSwipeInProgress();

        if (!isPagerSwipeInProgress) {
            // The source is the navigation title, or 'Home' or 'News Listing' when there is none.
            String lastNonRecirculationSource = isHomePage ? "Home" : "News Listing";
            String nextPreviousSource = !TextUtils.isEmpty(mNavTitle) ? mNavTitle : lastNonRecirculationSource;

            MarfeelAnalyticsHandler.INSTANCE.setPendingRecirculationSource(nextPreviousSource);
        }

        AppUtilsKt.clearSystemBarColors(getActivity());

        updateVideoPlayback(mRecyclerView, true);
        LogUtils.LOGD("CheckGA", "onPause " + mSecTitle + getActivity().getLifecycle().getCurrentState());
        mISBannerAdIScalled = false;
        if (getActivity() != null && getActivity().getLifecycle().getCurrentState().equals(Lifecycle.State.STARTED)) {
            isOnPauseCalled = true;
        }

        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }

        bIsViewVisible = false;
        SliderHolder.Companion.clearProgressbar();
        // A visible pill, with latest stories on, is left to a runnable posted 200 ms later; any
        // other pill is hidden now.
        if (isLatestStoryEnabled && mLatestStory != null && mLatestStory.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new BannerAdRetryRunnable(this, 3), 200);
        } else if (mLatestStory != null) {
            mLatestStory.setVisibility(View.GONE);
        }

        // Removing the callback and nulling the handler lets the next onResume schedule a fresh
        // poll.
        if (mLatestStoryHandler != null) {
            mLatestStoryHandler.removeCallbacks(mRunnable);
            mLatestStoryHandler = null;
        }

        if (mAdapter != null) {
            mAdapter.pauseSlider();
        }
    }

    /**
     * Runs when a feed download ends. A cancelled result shows a timeout dialog only if the
     * network is up, the fragment visible and the adapter empty; a result with totalCount other
     * than -1 stores that total, used to spot the last page. Either way the cached rows are read
     * and shown, so a failed download still shows what the database held.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        LogUtils.LOGD("Feed", "onReceiveResult for page " + mPageNum + " of " + mFeedUrl);
        if (isRefreshing()) {
            disableSwipeToRefresh();
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            hideHorizontalLoader();
            if (getActivity() != null && NetworkUtil.isInternetOn(getActivity())) {
                if (getActivity() != null && getActivity() instanceof BaseActivity && getUiVisibleHint() && mAdapter != null && mAdapter.getItemCount() == 0) {
                    ((BaseActivity) getActivity()).showNetworkDialogue(getString(R.string.network_timeout_msg));
                }
            }
            if (isRefreshing()) {
                disableSwipeToRefresh();
            }
        } else if (resultData != null && resultData.getInt("totalCount") != -1) {
            mTotalPageCount = resultData.getInt("totalCount");
        }

        try {
            bIsListLoading = false;
            // Falls back to the application context when the fragment is detached.
            populateNewsFromCursor(getCachedNewsCursor(getContext() != null ? getContext() : NdtvApplication.getApplication()));
            mIsLoading = false;
        } catch (IndexOutOfBoundsException ex) {
            LogUtils.LOGE("NewsListFragment", "Exception caught " + ex.getMessage());
        }
        mHandler = null;
    }

    /**
     * Pull to refresh. The merge set is replaced and the top banner allowed again even before the
     * network check; offline, only the swipe indicator stops. Otherwise every per-load counter
     * returns to its start (page 1, Taboola slot 0, pagination marks, DFP counter and slot startAt
     * minus 1, cursor row 0, ad count 0), the adapter is detached, shown ids forgotten, strip ads
     * retried and page 1 fetched; a visible pill is hidden and its time saved.
     */
    @Override
    public void onRefreshData() {
        mNewsHashSet = new LinkedHashSet<NewsItems>();
        isTopBannerAdded = false;

        if (!NetworkUtil.isInternetOn(getActivity())) {
            disableSwipeToRefresh();
            return;
        }

        isOnPauseCalled = false;
        sendToAnalytics(" - Pull to Refresh");
        mPageNum = 1;

        taboolaAdPos = 0;
        mHandler = null;
        prevPos = 0;
        lastFirstVisibleItem = -1;
        dfpAdCounter = 0;
        cursorItemCount = 0;
        lastDfpAdObject = null;
        if (dfpApiData != null)
            dfpAdPosition = dfpApiData.getStartAt() - 1;
        adCount = 0;

        // With the adapter detached, the next refreshNewsAdapter builds a new one.
        if (mNewsList != null && mAdapter != null) {
            mAdapter.clearNewsList(mNewsList);
            mAdapter.setTopAdVisibility(false);
            mRecyclerView.setAdapter(null);
        }
        pendingItems.clear();
        hideBannerIf();
        loadTopAds();
        setAdRecurringPosition();
        showHorizontalLoader();
        bIsListLoading = true;
        isPriorityWidgetFetched = false;
        isRecommendedWidgetAdded = false;
        if (!TextUtils.isEmpty(dfpAdsKey)) {
            setListDfpAdFrequency(dfpAdsKey);
        }
        if (!TextUtils.isEmpty(
                mFeedUrl)) {
            fetchFeed();
        }
        if (mLatestStoriesList != null && !mLatestStoriesList.isEmpty()) {
            mLatestStoriesList.clear();
        }
        if (mUpdatedLatestStoriesList != null && !mUpdatedLatestStoriesList.isEmpty()) {
            mUpdatedLatestStoriesList.clear();
        }
        if (mLatestStory != null && mLatestStory.getVisibility() == View.VISIBLE) {
            mLatestStory.setVisibility(View.GONE);
            latestStoryPosition = 0;
            PreferencesManager.getInstance(getActivity()).setLatestStoryPrevUpdateTime();
        }
    }

    /**
     * Runs each time the list becomes active. Tabtastic lists do nothing here; multi-tab lists
     * only redraw. Top-level lists register with the activity, apply colors (spotlight for
     * premium, the navigation's section color or defaults), adopt or hide the podcast player and
     * add list ads to a loaded list. They then start the sensor, the latest-story poll, screen
     * analytics, the login alert check and event-bus registration.
     */
    @Override
    public void onResume() {
        super.onResume();
        String defaultAnalyticsSection;
        if (isHomePage)
            defaultAnalyticsSection = "Home";
        else
            defaultAnalyticsSection = "News Listing";
        // Analytics screen names use the navigation title, or 'Home' or 'News Listing' when it is
        // empty.
        String currentScreenType = TextUtils.isEmpty(mNavTitle) ? defaultAnalyticsSection : mNavTitle;
        MarfeelAnalyticsHandler.INSTANCE.setCurrentScreenType(currentScreenType);
        MarfeelAnalyticsHandler.INSTANCE.setCurrentNavTitle(mNavTitle);
        ClarityAnalyticsHandler.INSTANCE.setCurrentScreenName(TextUtils.isEmpty(mNavTitle) ? "Home" : mNavTitle);

        LogUtils.LOGD("CheckGA", "onResume " + mSecTitle + isOnPauseCalled + getActivity().getLifecycle().getCurrentState());
        if (!isFromTabtastic) {
            if (isFromMultiTab) {
                if (mAdapter != null && mNewsList != null && mNewsList.size() > 0) {
                    mAdapter.notifyDataSetChanged();
                }
                return;
            }
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).setNewsListingActive(true, isHomePage);
                ((BaseActivity) getActivity()).setTopNavIconClickListener(topNavIconClickListener);

                ((BaseActivity) getActivity()).setBeepsAudioCancelListener(beepsAudioCancelListener);
                ((BaseActivity) getActivity()).updateAudioStoryMenu();
            }
            ApsContentUrl.setScreenContentUrl(analyticsSection);
            Navigation navigation = ConfigManager.getInstance().getNavigation(mNavigationPos, getActivity());
            if (isFromPremiumSection) {
                if (getActivity() != null && getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).setToolbarIconColorForSpotlight();
                }
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).setSpotlightSearchBar();
                }
                if (getActivity() != null) {
                    int spotlightColor = ConfigManager.getInstance().getSpotlightColor(getContext());
                    AppUtilsKt.setSystemBarColors(getActivity(), spotlightColor, spotlightColor);
                    if (getActivity().findViewById(android.R.id.content) != null)
                        getActivity().findViewById(android.R.id.content).setBackgroundColor(spotlightColor);
                }
            } else if (navigation != null && !TextUtils.isEmpty(navigation.getSectionbgcolor())) {
                if (getActivity() != null) {
                    if (!TextUtils.isEmpty(navigation.getSectionbgcolor())) {
                        int color = Color.parseColor(AppUtilsKt.getSectionBgColor(navigation));
                        AppUtilsKt.setSystemBarColors(getActivity(), color, color);
                        if (getActivity().findViewById(android.R.id.content) != null)
                            getActivity().findViewById(android.R.id.content).setBackgroundColor(color);
                        mRootLayout.setBackgroundColor(color);
                        ((HomeActivity) getActivity()).setToolbarSectionColor(AppUtilsKt.getSectionBgColor(navigation));
                    }

                }
            } else {
                if (getActivity() != null && getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).setDefaultColorToolbar();
                }
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).setNormalToolbar();
                }
                if (getActivity() != null)
                    if (getActivity().findViewById(android.R.id.content) != null)
                        getActivity().findViewById(android.R.id.content).setBackgroundColor(
                                ContextCompat.getColor(getActivity(), R.color.colorPrimary));

                mRootLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            }

            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) getActivity();
                if (activity.isPodcastActive()) {
                    activity.adoptPodcastPlayback();
                } else {
                    activity.hidePodcastPlayer();
                }
            }
            handleLogoTitleVisibility();
            bIsViewVisible = true;
            LogUtils.LOGD("NewsListFragment", " onResume");
            if (mNewsList != null && mNewsList.size() > 0) {
                // Ads are added only after the first populate, so resuming before any page exists
                // places none.
                if (withAdsBool) {
                    if (mDFPAdsEnabled) {
                        LogUtils.LOGD("NewsListFragment", "DFP List Ads load initiated ");
                        insertDfpListAds(mNewsList, true);
                    } else if (mBottomBannerEnabled) {
                        LogUtils.LOGD("NewsListFragment", "Banner Ads load initiated ");
                        loadBottomBannerAd();
                    }
                    if (!isFromPremiumSection)
                        insertDfpWidgetAds(mNewsList, true);
                }
            }
            // Insert Taboola ads into the existing list every mAdFrequency items
            if (mNewsList != null && !mNewsList.isEmpty()) {
                // Only when no ad was placed since the last refresh and no load is running, so a
                // resume does not add a second set of Taboola items.
                if (adCount==0){
                    if (withAdsBool) {
                        if (AdUtils.isTaboolaListWidgetEnabled()) {
                            if (!isFromPremiumSection) {
                                synchronized (this) {
                                    if (!mIsLoading) {
                                        if (mNewsList != null && !mNewsList.isEmpty()) {
                                            boolean result = false;
                                            while (mAdPosition < mNewsList.size()) {
                                                LogUtils.LOGD("Taboola", "existing list" + mSecTitle + mNewsList.get(mAdPosition).title + "Size:" + mNewsList.size());
                                                taboolaAdPos++;
                                                NewsItems taboolaAd = TaboolaDFPAdsManager.getNewsInstance().createTaboolaAdItem(taboolaAdPos, getContext());
                                                if (taboolaAd == null) {
                                                    break;
                                                }
                                                removeTaboolaPlaceholderAt(mAdPosition);
                                                mNewsList.add(mAdPosition, taboolaAd);
                                                LogUtils.LOGD("Taboola", "Ad inserted at position:" + mAdPosition);
                                                adCount++;
                                                mAdPosition += mAdFrequency;
                                                result = true;
                                            }
                                            if (result) {
                                                addTopBannerAndRefresh();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

            }
            // UI Updates
            UiUtil.hideProgressBar(mProgressBar);
            // The adapter's visibility is set only on the first visible resume after a stop.
            if (getUiVisibleHint() && !isFakeResume) {
                isFakeResume = true;
                if (null != mAdapter) {
                    mAdapter.setIsVisible(bIsViewVisible);
                }
            }
            if (!mBottomBannerEnabled && null != mAdUpdateListener) {
                LogUtils.LOGD("NewsListFragment", "Banner Ads hidden ");
                hideBannerIf();
            }
            if (null != getActivity()) {
                ((BaseActivity) getActivity()).enableBackButton(false);
            }
            new Handler().postDelayed(new BannerAdRetryRunnable(this, 0), 1000);
            if (isHomePage) {
                try {
                    // A video deleted elsewhere is removed from each 'Continue Watching' row,
                    // found by row title; the first matching child goes and the stored id is
                    // cleared, so later rows no longer match.
                    if (VideoFragment.Companion.isDeleted() && mNewsList != null) {
                        for (int i = 0; i < mNewsList.size(); i++) {
                            if (!TextUtils.isEmpty(mNewsList.get(i).getTitle()) && mNewsList.get(i).getTitle().equalsIgnoreCase("Continue Watching")) {
                                for (int j = 0; j < mNewsList.get(i).sublist.size(); j++) {
                                    if (VideoFragment.Companion.getSVideoId().equalsIgnoreCase(mNewsList.get(i).sublist.get(j).id)) {// Remove the deleted video from Continue Watching.
                                        mNewsList.get(i).sublist.remove(j);
                                        VideoFragment.Companion.setSVideoId("");
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    CrashlyticsHandler.Companion.getInstance().logCrash(ex.toString());
                }

            }
            if (null != mRotationVector && null != mSensorManager) {
                // The sampling period argument is in microseconds, so 2 * 1000 asks for updates
                // about every 2 ms.
                mSensorManager.registerListener(this, mRotationVector, 2 * 1000);
            }
            ConfigManager.getInstance().getCustomApiObj("sse");
            // Scheduled only when enabled, with a positive rate and no handler yet; onPause nulls
            // the handler, so each resume schedules once, the first run 5 seconds in. A pill
            // hidden by hideLatestStoryOnPause is shown again first.
            if (isLatestStoryEnabled && refreshRate > 0 && mLatestStoryHandler == null) {
                if (isLatestStoryHideOnPause && mLatestStory != null) {
                    mLatestStory.setVisibility(View.VISIBLE);
                    isLatestStoryHideOnPause = false;
                }
                if (null == mLatestStoryHandler)
                    mLatestStoryHandler = new Handler();
                mLatestStoryHandler.postDelayed(mRunnable = new ExceptionRunnable(this, 15), 5000);
            }
            new Handler(Looper.getMainLooper()).postDelayed(new BannerAdRetryRunnable(this, 1), 200);

            if (getActivity() != null && getActivity() instanceof BaseActivity)
                ((BaseActivity) getActivity()).slideUpBottomNavigation();

            // Sections without a tab list report the 'nav - section' screen name and a GA4 screen
            // view; sections with tabs report pageView instead.
            if (ConfigManager.getInstance().getSection(mSecPos, mNavigationPos) != null) {
                Section section = ConfigManager.getInstance().getSection(mSecPos, mNavigationPos);
                if (section != null && section.getTabList() == null) {
                    String secTitle = mNavTitle + " - " + mSecTitle;
                    MarfeelAnalyticsHandler.INSTANCE.trackScreen(secTitle, mRecyclerView, null);
                    MarfeelAnalyticsHandler.INSTANCE.trackPage(getActivity(), analyticsSection, mRecyclerView, null);
                    sendToAnalytics("");
                } else {
                    MarfeelAnalyticsHandler.INSTANCE.trackScreen(pageView, mRecyclerView, null);
                    MarfeelAnalyticsHandler.INSTANCE.trackPage(getActivity(), analyticsSection, mRecyclerView, null);
                }
            }

            if (isHideSubNav) {
                new Handler().postDelayed(new BannerAdRetryRunnable(this, 2), 100);
            }
            String oldDate = PreferencesManager.getInstance(getActivity()).getSavedDate();

            // No saved date, or saved date older than 7 days: check the login alert
            if (!TextUtils.isEmpty(oldDate)) {
                String newDate = TimeUtils.getTodaysDate();
                // More than 7 days is needed: a saved date 8 days old triggers the check, 7 days
                // does not. A missing date triggers it too.
                if (!TextUtils.isEmpty(newDate) && TimeUtils.getDaysBetweenDate(oldDate, newDate) > 7) {
                    if (getActivity() instanceof BaseActivity)
                        ((BaseActivity) getActivity()).checkCountForLoginAlert();
                }
            } else if (getActivity() instanceof BaseActivity)
                ((BaseActivity) getActivity()).checkCountForLoginAlert();
            isOnPauseCalled = false;
            // Registered here and removed in onStop, so popup events arrive only between those two
            // calls.
            EventBusFactory.getEventBus().register(this);
            if (mAdapter != null)
                mAdapter.resumeSlider();
        }
    }




    /**
     * Turns each rotation reading into orientation angles: the 16-value rotation matrix is
     * remapped to the X and Y axes and read into a five-slot array.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        event.sensor.getType();
        float[] rotationMatrix = new float[16];
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        float[] remappedR = new float[16];
        SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Y, remappedR);
        float[] orientations = new float[5];
        SensorManager.getOrientation(remappedR, orientations);
        if (null != mAdapter && null != mLayoutManager) {
            try {
                // Looks up each view holder; the results are not used
                for (int i = 0; i < mLayoutManager.getItemCount(); i++) {
                    mRecyclerView.findViewHolderForAdapterPosition(i);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Receives popup events from the shared event bus while registered and moves their handling
     * onto the UI thread; nothing runs without an activity.
     */
    @Subscribe()
    public void onShowPopupEvent(ShowPopupEvent event) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new TaskRunner(this, event, 27));
        }

    }


    /**
     * Sets the toolbar to the section color or defaults, cancels the feed download and both
     * requests, hides the banner, drops the bottom banner handler and any pending strip-ad retry,
     * releases inline video players and leaves the event bus; a second unregister only logs.
     */
    @Override
    public void onStop() {
        super.onStop();
        LogUtils.LOGD("NewsListFragment", " onStop");
        LogUtils.LOGD("CheckGA", "onStop " + mSecTitle);
        Navigation navigation = ConfigManager.getInstance().getNavigation(mNavigationPos, getActivity());
        if (getActivity() != null && getActivity() instanceof HomeActivity && navigation != null &&
                !TextUtils.isEmpty(navigation.getSectionbgcolor())) {
            ((HomeActivity) getActivity()).setToolbarSectionColor(AppUtilsKt.getSectionBgColor(navigation));
        } else {
            if (getActivity() != null && getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).setDefaultColorToolbar();
            }
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).setNormalToolbar();
            }
        }
        isFakeResume = false;
        if (null != mHandler) {
            mHandler.cancelRequest();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (latestStoryDisposable != null && !latestStoryDisposable.isDisposed()) {
            latestStoryDisposable.dispose();
        }
        // UI UPDATES
        hideBannerIf();
        mIsAdsCalled = false;
        if (null != mBottomAdsHandler) {
            mBottomAdsHandler = null;
        }
        if (mTopAdsHandler != null) {
            if (mTopAdsRunnable != null) {
                mTopAdsHandler.removeCallbacks(mTopAdsRunnable);
            }
            mTopAdsHandler = null;
            mTopAdsRunnable = null;
        }
        InlineCardVideoViewHolder.Companion.releaseCurrentPlayer();
        InfiniteInlineHolder.Companion.releaseInfinitePlayer();
        InfiniteInlineHolder.Companion.setInfiniteInlineVideoPlayer(null);
        try {
            EventBusFactory.getEventBus().unregister(this);
        } catch (IllegalArgumentException ex) {
            LogUtils.LOGD("NewsListFragment", "unregistering an unregister thread");
        }
    }

    /**
     * Only logs the download.
     */
    @Override
    public void onTaboolaAdsDownloaded() {
        LogUtils.LOGD("TABOOLA DOWNLOADED", "TABOOLA DOWNLOADED");
    }

    /**
     * Ties the audio state observer to the view lifecycle, sets bar and background colors and
     * window insets by list kind (premium, colored section, default), creates the result receiver
     * and scroll listener for top-level lists, and tunes the list with a 40-view cache and 20 dp
     * side spacing, e.g. 40 pixels on a density-2 screen.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        audioViewModel = new ViewModelProvider(this).get(CardListingViewModel.class);
        audioViewModel.getBeepsAudioState().observe(getViewLifecycleOwner(), new LiveDataObserverLambda(this, 6));
        if (getActivity() != null && getContext() != null) {
            AppUtilsKt.removeColoredStatusBar(ContextCompat.getColor(getContext(), R.color.background), getActivity());
        }
        Navigation navigation = ConfigManager.getInstance().getNavigation(mNavigationPos, getActivity());
        if (isFromPremiumSection) {
            if (getActivity() != null) {
                int color = ConfigManager.getInstance().getSpotlightColor(getContext());
                AppUtilsKt.setSystemBarColors(getActivity(), color, color);
                ViewCompat.setOnApplyWindowInsetsListener(getActivity().findViewById(android.R.id.content), new FragmentInsetsListener(this, 0));
                if (getActivity().findViewById(android.R.id.content) != null)
                    getActivity().findViewById(android.R.id.content).setBackgroundColor(ConfigManager.getInstance().getSpotlightColor(getContext()));
                mRootLayout.setBackgroundColor(ConfigManager.getInstance().getSpotlightColor(getContext()));
            }
        } else if (navigation != null && !TextUtils.isEmpty(navigation.getSectionbgcolor())) {
            if (getActivity() != null) {
                if (!TextUtils.isEmpty(navigation.getSectionbgcolor())) {
                    int color = Color.parseColor(AppUtilsKt.getSectionBgColor(navigation));
                    AppUtilsKt.setSystemBarColors(getActivity(), color, color);
                    mRootLayout.setBackgroundColor(color);
                    if (getActivity() != null) {
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).setToolbarSectionColor(AppUtilsKt.getSectionBgColor(navigation));
                        }
                        ViewCompat.setOnApplyWindowInsetsListener(getActivity().findViewById(android.R.id.content), new NavigationInsetsListener(navigation, 1));
                    }
                }
                if (((BaseActivity) getActivity()).mToolbar != null) {
                    ((BaseActivity) getActivity()).mToolbar.setBackgroundColor(Color.parseColor(AppUtilsKt.getSectionBgColor(navigation)));
                }
                ((BaseActivity) getActivity()).setTabsColor(AppUtilsKt.getSectionBgColor(navigation));
                if (getActivity().getWindow() != null)
                    getActivity().getWindow().setStatusBarColor(Color.parseColor(AppUtilsKt.getSectionBgColor(navigation)));
                if (((BaseActivity) getActivity()).linearLayoutToolbar != null) {
                    ((BaseActivity) getActivity()).linearLayoutToolbar.setBackgroundColor(Color.parseColor(AppUtilsKt.getSectionBgColor(navigation)));
                }
            }
        } else {
            if (getActivity() != null) {
                ViewCompat.setOnApplyWindowInsetsListener(getActivity().findViewById(android.R.id.content), new FragmentInsetsListener(this, 1));
                if (getActivity().findViewById(android.R.id.content) != null)
                    getActivity().findViewById(android.R.id.content).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));
            }
        }
        // Multi-tab lists get no receiver and no scroll listener; they show the items they were
        // given.
        if (!isFromMultiTab) {
            mReciever = new DetachableResultReceiver(new Handler());
            isFakeResume = false;
            this.mRecyclerView.addOnScrollListener(new ListingScrollListener(this));
        }
        if (this.mRecyclerView != null) {

            mRecyclerView.setItemViewCacheSize(40);
            mRecyclerView.setDrawingCacheEnabled(true);
            mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            int cardStartPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources().getDisplayMetrics());
            int cardEndPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources().getDisplayMetrics());
            //Add Margins Programmatically
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(new SpaceItemDecorator(cardEndPadding, cardStartPadding));
            }
        }
    }


    /**
     * Removes items already shown in this load, checked against pendingItems; children count as
     * story or webpage by node type or type, top-level items by type only. Seen top-level items
     * without children are removed. Seen children leave their parent unless the parent has no type
     * or is featured, oneplustwo, onepluslist, multitabs or multitabslivetv. With isNotPushToArray
     * false unseen keys are recorded, so a page-2 row with an id seen on page 1 is dropped. Works
     * in place and returns the same list.
     */
    public ArrayList<NewsItems> removeDuplicatesFromList(ArrayList<NewsItems> arrListTemp, boolean isNotPushToArray) {

        if (arrListTemp.isEmpty())
            return arrListTemp;

        // Story and webpage items are matched by identifier, all others by id
        try {
            for (int i = 0; i < arrListTemp.size(); i++) {
                List<NewsItems> arrSubList = arrListTemp.get(i).sublist;

                if ((arrSubList != null) && (arrListTemp.get(i).sublist.size() > 0)) {

                    List<NewsItems> arrTempList = arrListTemp.get(i).sublist;
                    for (int y = 0; y < arrTempList.size(); y++) {
                        if ((arrTempList.get(y).nodes != null &&
                                !TextUtils.isEmpty(arrTempList.get(y).nodes.getType()) &&
                                (arrTempList.get(y).nodes.getType().equalsIgnoreCase("webpage") ||
                                        arrTempList.get(y).nodes.getType().equalsIgnoreCase("story")))
                                ||
                                (!TextUtils.isEmpty(arrTempList.get(y).type) &&
                                        (arrTempList.get(y).type.equalsIgnoreCase("webpage") ||
                                                arrTempList.get(y).type.equalsIgnoreCase("story")))) {

                            if (!this.pendingItems.contains(arrTempList.get(y).identifier)) {
                                if (!isNotPushToArray && !TextUtils.isEmpty(arrTempList.get(y).identifier)) {
                                    this.pendingItems.add(arrTempList.get(y).identifier);
                                }
                                continue;
                            }
                            if (TextUtils.isEmpty(arrListTemp.get(i).type) ||
                                    arrListTemp.get(i).type.equalsIgnoreCase("featured") ||
                                    arrListTemp.get(i).type.equalsIgnoreCase("oneplustwo") ||
                                    arrListTemp.get(i).type.equalsIgnoreCase("onepluslist") ||
                                    arrListTemp.get(i).type.equalsIgnoreCase("multitabs") ||
                                    arrListTemp.get(i).type.equalsIgnoreCase("multitabslivetv")) {
                                continue;
                            }
                            arrTempList.remove(y);
                            y--;
                            // A parent left with no children is removed as well. Stepping i back
                            // keeps the outer loop on the next parent.
                            if (arrListTemp.get(i).sublist.isEmpty()) {
                                arrListTemp.remove(i);
                                i--;
                            }
                        } else {


                            if (!this.pendingItems.contains(arrTempList.get(y).id)) {
                                if (!isNotPushToArray && !TextUtils.isEmpty(arrTempList.get(y).id)) {
                                    this.pendingItems.add(arrTempList.get(y).id);
                                }
                                continue;
                            }

                            if (TextUtils.isEmpty(arrListTemp.get(i).type) ||
                                    arrListTemp.get(i).type.equalsIgnoreCase("featured") ||
                                    arrListTemp.get(i).type.equalsIgnoreCase("oneplustwo") ||
                                    arrListTemp.get(i).type.equalsIgnoreCase("onepluslist") ||
                                    arrListTemp.get(i).type.equalsIgnoreCase("multitabs") ||
                                    arrListTemp.get(i).type.equalsIgnoreCase("multitabslivetv")) {
                                continue;
                            }
                            arrTempList.remove(y);
                            y--;
                            if (arrListTemp.get(i).sublist.isEmpty()) {
                                arrListTemp.remove(i);
                                i--;
                            }
                        }
                    }
                } else {
                    if ((!TextUtils.isEmpty(arrListTemp.get(i).type) &&
                            (arrListTemp.get(i).type.equalsIgnoreCase("webpage") ||
                                    arrListTemp.get(i).type.equalsIgnoreCase("story")))) {

                        if (!this.pendingItems.contains(arrListTemp.get(i).identifier)) {
                            if (!isNotPushToArray && !TextUtils.isEmpty(arrListTemp.get(i).identifier)) {
                                this.pendingItems.add(arrListTemp.get(i).identifier);
                            }
                        } else {
                            arrListTemp.remove(i);
                            i--;
                        }
                    } else {
                        if (!this.pendingItems.contains(arrListTemp.get(i).id)) {
                            if (!isNotPushToArray && !TextUtils.isEmpty(arrListTemp.get(i).id)) {
                                this.pendingItems.add(arrListTemp.get(i).id);
                            }
                        } else {
                            arrListTemp.remove(i);
                            i--;
                        }

                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            CrashlyticsHandler.Companion.getInstance().logException(ex);
        }


        return arrListTemp;
    }

    /**
     * Appends the given items to mNewsList; newInstance calls it before the arguments are set.
     */
    public void saveMultiTabList(List<NewsItems> newsList) {
        if (newsList != null && !newsList.isEmpty()) {
            for (NewsItems item : newsList) {
                mNewsList.add(item);
            }
        }
    }

    /**
     * The screen name is 'nav - section' plus the suffix, e.g. ' - Pull to Refresh'; the pause
     * flag and analyticsSection go along.
     */
    public void sendToAnalytics(String pageView) {
        if (getActivity() != null) {
            pageView = mNavTitle + " - " + mSecTitle + pageView;
            LogUtils.LOGD("CheckGA", pageView + " =" + isOnPauseCalled);
            GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(getActivity(), pageView, "NewsListingFragment", mNavTitle, analyticsSection, isOnPauseCalled, analyticsSection);  //For GA4 Screen View
        }
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
    }

    /**
     * The edition menu shows only for lists created from the card home page.
     */
    @Override
    public boolean shouldShowEditionMenu() {
        return isFromCardHp;
    }

    /**
     * Hands mNewsList to the adapter again when one is attached.
     */
    public void startEnterTransition(int position) {
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            mAdapter.updateNewsList(mNewsList);
        }
    }

    /**
     * Builds a list for a multi-tab widget from items already in hand: no feed URL is stored, so
     * it does not download, and the items go into mNewsList before the arguments are set.
     */
    public static NewsListingFragment newInstance(List<NewsItems> sectionWidgetDta,
                                                  String sectionName, boolean isTaboolaEnabled, boolean multiTab, String key_template_type, final int mNavigationPos, final int mSectionPos, String multitabWType, String multitabWTitle, String multitabWSName, boolean isFromCardHp, boolean isFromTabtastic) {
        NewsListingFragment newsListFragment = new NewsListingFragment();
        Bundle arguments = new Bundle();
        arguments.putString("section_name", sectionName);
        arguments.putBoolean("showtaboola", isTaboolaEnabled);
        arguments.putBoolean("isFromMultiTab", multiTab);
        arguments.putBoolean("isFromCardHp", isFromCardHp);
        arguments.putBoolean("isFromTabtastic", isFromTabtastic);
        arguments.putInt("navigation_position", mNavigationPos);
        arguments.putInt("section_position", mSectionPos);
        arguments.putString("key_template_type", key_template_type);
        arguments.putString("multi_tab_widget_type", multitabWType);
        arguments.putString("multi_tab_widget_title", multitabWTitle);
        arguments.putString("multi_tab_widget_sec_name", multitabWSName);

        newsListFragment.saveMultiTabList(sectionWidgetDta);
        newsListFragment.setArguments(arguments);
        return newsListFragment;
    }


    /**
     * A URL containing 'closeoption' removes the promo widget from the merge set and rebuilds
     * mNewsList from the set; any other URL opens through loadWidgetWebkit.
     */
    @Override
    public void onItemClicked(String url) {
        if (this.getActivity() != null && this.getActivity() instanceof BaseActivity) {
            ((BaseActivity) this.getActivity()).setInteractionCount();
        }
        if (!TextUtils.isEmpty(url) && url.contains("closeoption")) {
            for (NewsItems item : mNewsHashSet
            ) {
                if (item != null && item.contentType.equalsIgnoreCase("promo_widget")) {
                    ((LinkedHashSet<NewsItems>) mNewsHashSet).remove(item);
                    break;
                }
            }

            mNewsList.clear();
            mNewsList.addAll((LinkedHashSet<NewsItems>) mNewsHashSet);
            if (mRecyclerView != null && mAdapter != null) {
                this.mRecyclerView.getRecycledViewPool().clear();
                mAdapter.notifyDataSetChanged();
            }
            return;
        }
        loadWidgetWebkit(url, mNavigationPos);
    }


    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    /**
     * The inline-link callbacks from here on have no action in this list.
     */
    @Override
    public void onNativeInlineLinkClicked(NewsItems newsItems) {

    }

    @Override
    public void onAlbumInlineLinkClicked(Albums mAlbum) {

    }

    @Override
    public void onVideoInlineLinkClicked(Videos mVdoChild) {

    }

    @Override
    public void onWapStoryLinkClicked(String wapStory) {

    }

    @Override
    public void onDeviceLinkClicked(String deviceId, String deviceType, NewsItems newsItems) {

    }

    @Override
    public void onEmbedLinkClicked(String url) {

    }

    @Override
    public void onDeeplinkStoryClicked(String deepLink) {

    }
}
