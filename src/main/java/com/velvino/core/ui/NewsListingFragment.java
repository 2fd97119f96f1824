package com.velvino.core.ui;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

import unnamed.LatestStoriesConsumer;
import unnamed.CastingFunction;
import unnamed.ErrorLogConsumer;
import unnamed.CommonHelpers;
import unnamed.ClickDispatcher;

public class NewsListingFragment extends RecyclerViewFragment implements DetachableResultReceiver.Receiver,
        RecyclerViewFragment.ListItemClickListner, BaseFragment.OnClickOfNewsWidget,
        TaboolaDFPAdsManager.NewsListAdListener, SensorEventListener, RecyclerViewFragment.InLineClickListener,
        View.OnClickListener, BaseFragment.OnInlinelinkClickListner, BaseFragment.InlineLiveTVHeadlineClickListener,
        EditionMenu, BaseFragment.BeepsAudioClickListener {

    private static final String TAG = "NewsListFragment";
    private final Type MAP_TYPE = new MapTypeToken().getType();

    public String analyticsSection;
    public String promoUrl;
    public String promoHeight;
    private Handler mTopAdsHandler;
    private Runnable mTopAdsRunnable;
    private NewsListAdapter mAdapter;
    private DetachableResultReceiver mReciever;
    private String pageView;
    private Handler mLatestStoryHandler;
    private Runnable mRunnable;
    private Disposable disposable;
    private final List<NewsItems> mNewsList = CommonHelpers.createSynchronizedList();
    private LinkedHashSet<NewsItems> mNewsHashSet = new LinkedHashSet<>();
    private Section mSection;
    private boolean showTaboolaBottom;
    private int mNavigationPos;
    private String mNavTitle;
    private int mSecPos;
    private String mSecTitle;
    private String mMultiTabWidgetType;
    private String mMultiTabWidgetTitle;
    private String mMultiTabWidgetSecTitle;
    private int mSelectedDrawerPos;
    private String mType;
    private String dfpAdsKey;
    private Api dfpApiData;

    private boolean bIsViewVisible;
    private boolean isRecommededFeedLoaded;
    private ArrayList<NewsItems> mRecommendedList;
    private String topPubAdId;
    private int mCountBottomAds = 1;
    private int mCountTopAds = 1;
    private String mSectionForAdsTitle = "";
    private boolean mISBannerAdIScalled = false;
    private boolean mIsAdsCalled;
    private Handler mBottomAdsHandler;
    private String topAd;
    private boolean mDFPAdsEnabled;
    private boolean mBottomBannerEnabled;
    private boolean isTopBannerAdded;
    private boolean withAdsBool;
    protected String mStripAdsId;
    private NewsItems mNewsTopAdView = null;
    private int taboolaAdPos;
    private String templateType;
    public int adCount = 0;
    private final boolean isDtypeAnimOn = true;
    public int dfpAdCounter = 0;
    public int dfpAdPosition = 0;
    private boolean isPriorityWidgetFetched = false;
    private final ArrayList<NewsItems> priorityWidget = new ArrayList<>();
    private boolean isFromMicroTab;
    /**
     * Default only; loadLatestStories replaces it with the configured maximum before building the
     * URL.
     */
    private int latest_story_max_item_count = 25;
    private boolean isLatestStoryEnabled;
    public int latestStoryPosition = 0;
    public int latestStoryHeight = 0;
    private boolean isLatestStoryHideOnPause = false;
    private NewsItems mLatestStoryNewsItem;
    private ArrayList<NewsItems> mLatestStoriesList, mUpdatedLatestStoriesList;
    public final ArrayList pendingItems = new ArrayList();
    private boolean isOnPauseCalled = false;
    private boolean isFakeResume;
    private long refreshRate;
    private boolean isHomePage = false;
    private int cursorItemCount = 0;
    private boolean isFromPremiumSection = false;
    private boolean mIsAlreadyLoaded;
    private NewsFeedHandler mHandler;
    private int recommendedWidgetPos = -1;
    private boolean isRecommendedWidgetAdded;
    private final int currentPlaying = -1;
    private int lastFirstVisibleItem = -1;
    private int prevPos = 0;
    private boolean isVideoPauseOrStop;
    private String ppid = null;
    private String userId = null;
    private SensorManager mSensorManager = null;
    private Sensor mRotationVector = null;

    protected String mFeedUrl;
    protected boolean isTopAdsEnable;
    private static final String TABOOLA_TAG = "Taboola";
    private static final String DFP_TAG = "DFP List Ads";
    protected String mOrder;
    private boolean isPromoAdded;
    private static final String AD_BANNER_CONTENT_URL = "www.newsportal.example/news";
    private NewsItems lastDfpAdObject;

    private BaseFragment.GCMListener mGCMListener;

    private BeepsAudioListAdapter beepsQueueAdapter;
    private CardListingViewModel audioViewModel;
    private final Set<String> beepsQueueSeenIds = new HashSet<>();
    private SearchInAppsService service;
    private SearchInAppsViewModel model;
    private MediaPlayer mediaPlayer;
    private boolean isHideSubNav;

    public NewsListingFragment() {
    }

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
     * The hosts are stored on the activity before the audio URL is built with the selected voice
     * id. Without a view model only the hosts are set. Unit.INSTANCE is returned so this can serve
     * as a Kotlin callback.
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

    private final View.OnClickListener topNavIconClickListener = new ClickDispatcher(this, 27);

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
            // The request runs on the IO scheduler and results arrive on the main thread, where
            // the consumers can touch views.
            newsListingFragment.disposable = RetrofitInstance.getRetrofitInstance().create(ApiService.class).getLatestStories(latestStoryApiUrl)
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
     * Top ads are requested only while mISBannerAdIScalled is false.
     */
    public static void loadBannerAdsIfNeeded(NewsListingFragment newsListingFragment) {
        if (!newsListingFragment.mISBannerAdIScalled)
            newsListingFragment.loadTopAds();
    }

    /**
     * Only currently attached children are visited. Top-level NewsListHolder, OnePlusTwo and
     * Featured holders are paused only when stopOnly is true, and otherwise left as they are.
     * Nested trending and background widget children are played or paused by visibility whatever
     * stopOnly is. Breaking widget children are only ever paused here, never started.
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
     * Stories are ruled out first, so a story whose template is "breaking" is never treated as a
     * breaking widget. The type and template matches ignore case.
     */
    public static boolean isBreakingWidget(NewsItems item) {
        if (isStoryItem(item)) return false;
        String type = item.type;
        String template = item.template;
        return (type != null && (type.equalsIgnoreCase("pococard") || type.equalsIgnoreCase("breakingWidget") || type.equalsIgnoreCase("vertical") || type.equalsIgnoreCase("collage"))
                || (template != null && template.equalsIgnoreCase("breaking")));
    }

    /**
     * A story needs both a "story" type, taken from the item or from its nodes and matched
     * case-sensitively, and an id that parses as an int. A null, empty, non-numeric or
     * out-of-int-range id such as "2147483648" makes parseInt throw, so the item is not a story.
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
     * Template and iType are trimmed and lowercased before lookup, so list entries must be
     * lowercase with no surrounding spaces to match. A match on either field is enough, because &&
     * binds tighter than ||.
     */
    public static boolean matchesTemplateList(NewsItems item, ArrayList<String> list) {
        String t = item.template != null ? item.template.trim().toLowerCase() : null;
        String i = item.iType != null ? item.iType.trim().toLowerCase() : null;
        return !TextUtils.isEmpty(t) && list.contains(t)
                || !TextUtils.isEmpty(i) && list.contains(i);
    }

    /**
     * A view counts only if at least 60% of its height is inside its global visible rect. A view
     * with no on-screen part (getGlobalVisibleRect false) is never mostly visible.
     */
    public static boolean isViewMostlyVisible(View view) {
        Rect rect = new Rect();
        boolean isPartiallyVisible = view.getGlobalVisibleRect(rect);
        if (isPartiallyVisible) {
            int totalHeight = view.getHeight();
            int visibleHeight = rect.height();
            // Worked example: a 400px-tall view with 250px on screen gives 62.5%, which passes;
            // 200px gives 50%, which fails. The float cast keeps the fraction from being truncated
            // to 0 by integer division.
            float percentOfViewVisible = (float) visibleHeight * 1.0f / totalHeight * 100;
            return percentOfViewVisible >= 60;
        } else {
            return false;
        }
    }

    /**
     * A null list, an empty list or an index at or past the end does nothing. The item at index is
     * removed only if its itemType is 1003 or 1004; any other item stays.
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
     * Same guards as removeAdPlaceholderAt, but only an item of itemType 1005 is removed.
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
     * Null or empty results leave both the previous list and the loaded flag unchanged. The old
     * list object is emptied before the field is repointed, so any other holder of that list sees
     * it empty. The cast expects getResults to return an ArrayList at runtime.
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
     * States are ignored when the fragment is not attached to a BaseActivity. Ready passes the
     * response to the player only if the view model still holds an item, but it always stops the
     * loading indicator.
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

        // Writing null back means the same state is not handled twice. A null state, including the
        // one written here, falls through every branch and skips this reset.
        if (state != null) {
            fragment.audioViewModel.getBeepsAudioState().setValue(null);
        }
    }

    public static void stopBeepsAudio(NewsListingFragment fragment) {
        if (fragment.audioViewModel != null) {
            fragment.audioViewModel.cancelBeepsAudio();
        }
    }

    /**
     * Unlike hideLatestStory, this hides without animation and without updating the stored time.
     * It sets a flag recording that the hide came from pausing.
     */
    public static void hideLatestStoryOnPause(NewsListingFragment newsListingFragment) {
        newsListingFragment.mLatestStory.setVisibility(View.GONE);
        newsListingFragment.isLatestStoryHideOnPause = true;
    }

    /**
     * The cast to WrapContentLinearLayoutManager throws if another layout manager is set.
     */
    public static void trackCardPagination(NewsListingFragment newsListingFragment, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (WrapContentLinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();

            // Only process if position has changed since last scroll event
            if (firstVisibleItemPos != newsListingFragment.lastFirstVisibleItem) {
                newsListingFragment.lastFirstVisibleItem = firstVisibleItemPos;

                // An event fires only when the first visible position moves forward onto 20, 40,
                // 60 or 80 beyond the last reported milestone. prevPos is never lowered here, so
                // reaching 20, scrolling back to 5 and returning to 20 sends nothing more.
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
     * The bundle keys differ from the parameter names: nitem goes to "section_position", pageId to
     * "order", explorePos to "navigation_position", titleSub to "type", position to
     * "current_drawer_pos" and mStripAdsId to "web_url". showTaboola goes to "showtaboola", and
     * the two ad keys go to "ad_unit_id" and "pub_ad_unit_id".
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
        // The promo keys are written only when the section has a non-empty promo URL, so otherwise
        // they are absent from the arguments. The promo height is copied even if empty.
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
}
