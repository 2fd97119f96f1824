package com.velvino.core.ui;
import android.app.Activity;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.DetachableResultReceiver;
import com.velvino.core.io.NewsFeedHandler;
import com.velvino.core.provider.util.ContentProviderUtils;
import com.velvino.core.ui.adapters.BeepsAudioListAdapter;
import com.velvino.core.ui.adapters.InfiniteInlineHolder;
import com.velvino.core.ui.adapters.NewsListAdapter;
import com.velvino.core.ui.adapters.SliderHolder;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.interfaces.EditionMenu;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.BannerAdRetryRunnable;
import unnamed.BeepsAudioCancelAdapter;
import unnamed.ClickDispatcher;
import unnamed.CommonHelpers;

/**
 * News list screen that receives feed results through DetachableResultReceiver and handles item,
 * inline-link, widget and beeps audio clicks.
 */
public class NewsListingFragment extends RecyclerViewFragment implements
        DetachableResultReceiver.Receiver, RecyclerViewFragment.ListItemClickListner, BaseFragment.OnClickOfNewsWidget,
        TaboolaDFPAdsManager.NewsListAdListener,
        SensorEventListener, RecyclerViewFragment.InLineClickListener,
        View.OnClickListener, BaseFragment.OnInlinelinkClickListner, BaseFragment.InlineLiveTVHeadlineClickListener,
        EditionMenu, BaseFragment.BeepsAudioClickListener {

    private final Set<String> beepsQueueSeenIds = new HashSet<>();
    // Routes top navigation icon clicks back to this fragment
    private final View.OnClickListener topNavIconClickListener = new ClickDispatcher(this, 27);
    /**
     * Must stay the same instance for the fragment's life, because onDestroy clears it from the
     * activity by reference, along with topNavIconClickListener.
     */
    private final BaseActivity.BeepsAudioCancelListener beepsAudioCancelListener = new BeepsAudioCancelAdapter(this, 3);
    public final ArrayList pendingItems;
    protected String mFeedUrl;
    private NewsListAdapter mAdapter;
    private NewsFeedHandler mHandler;
    private String mNavTitle;
    private int mNavigationPos;
    private int mSecPos;
    private int mSelectedDrawerPos;
    private String mSecTitle;
    private boolean bIsViewVisible;
    private boolean mIsAlreadyLoaded;
    private final List<NewsItems> mNewsList = CommonHelpers.createSynchronizedList();
    /**
     * Keeps insertion order, and is replaced with a new set at the start of every pull-to-refresh,
     * even an offline one.
     */
    private LinkedHashSet<NewsItems> mNewsHashSet = new LinkedHashSet<NewsItems>();
    private Handler mLatestStoryHandler;
    private ArrayList<NewsItems> mLatestStoriesList;
    private ArrayList<NewsItems> mUpdatedLatestStoriesList;
    private boolean isLatestStoryEnabled;
    private String mType;

    private boolean mISBannerAdIScalled = false;
    private int taboolaAdPos;
    public int adCount = 0;

    private boolean isTopBannerAdded;
    private MediaPlayer mediaPlayer;
    private boolean isRecommendedWidgetAdded;

    //DFP value from config server
    private boolean isPriorityWidgetFetched;
    private String dfpAdsKey;
    public int dfpAdCounter;
    public int dfpAdPosition;
    private int cursorItemCount;
    private NewsItems lastDfpAdObject;

    public int latestStoryPosition;
    private Api dfpApiData;
    private boolean isOnPauseCalled;
    private boolean isHomePage;
    private SensorManager mSensorManager;
    private int lastFirstVisibleItem;
    private int prevPos;
    private BeepsAudioListAdapter beepsQueueAdapter;
    private Runnable mRunnable;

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
        if (mDeeplinkListener != null) {
            mDeeplinkListener.onHandleDeepLink(newsItem, url, mNavigationPos, mSecPos, false, false, true, -1, null, -1,
                    false, false, false, null, null, "");
        }
    }

    @Override
    public void onItemClicked(int position, String title, View view, String link) {
        AppUtilsKt.setAndUpdateHaptics(view, 6);

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setInteractionCount();
        }

        // A position of -1 means there is no list item, only a link, so it is routed through the
        // activity and returns before mNewsList is indexed.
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

        // If the activity does not implement the listener, the cast throws and is logged, and the
        // field keeps whatever it held before.
        try {
            mDetailActiivtyListner = (BaseFragment.OnAddDetailActivityListener) getActivity();
        } catch (ClassCastException ex) {
            LogUtils.LOGD(getClass().getName(), ex.getMessage());
        }

        // An applink of "-" counts as no applink, so the item falls through to the detail screen
        // branch.
        if (!TextUtils.isEmpty(mNewsList.get(position).applink) && !mNewsList.get(position).applink.equals("-")) {
            if (mDeeplinkListener != null) {
                if (!TextUtils.isEmpty(mNewsList.get(position).id)) {
                    ContentProviderUtils.updateReadStatus(getActivity(), mNewsList.get(position).id);
                }
                String deeplinkCategory = ConfigManager.getInstance().getDeeplinkCategory(link);
                // The already-loaded flag is cleared only for deep links whose category is
                // "photo".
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

    @Override
    public void onPause() {
        super.onPause();

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setNewsListingActive(false, isHomePage);
            ((BaseActivity) getActivity()).updateAudioStoryMenu();
        }

        Fragment parentFragment = getParentFragment();
        // While the parent HomeFragment is mid-swipe, the pending recirculation source is left
        // unchanged.
        boolean isPagerSwipeInProgress = (parentFragment instanceof HomeFragment) && ((HomeFragment) parentFragment).isPagerSwipeInProgress();

        if (!isPagerSwipeInProgress) {
            String lastNonRecirculationSource = isHomePage ? "Home" : "News Listing";
            // The nav title wins, and "Home" or "News Listing" is used only when it is empty.
            String nextPreviousSource = !TextUtils.isEmpty(mNavTitle) ? mNavTitle : lastNonRecirculationSource;

            MarfeelAnalyticsHandler.INSTANCE.setPendingRecirculationSource(nextPreviousSource);
        }

        AppUtilsKt.clearSystemBarColors(getActivity());

        updateVideoPlayback(mRecyclerView, true);
        LogUtils.LOGD("CheckGA", "onPause " + mSecTitle + getActivity().getLifecycle().getCurrentState());
        mISBannerAdIScalled = false;
        // Set only if the activity's lifecycle reports STARTED at this point. Pull-to-refresh
        // resets it to false.
        if (getActivity() != null && getActivity().getLifecycle().getCurrentState().equals(Lifecycle.State.STARTED)) {
            isOnPauseCalled = true;
        }

        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }

        bIsViewVisible = false;
        SliderHolder.Companion.clearProgressbar();
        // A visible latest-story banner is left showing and a task is posted 200 ms later.
        // Otherwise the banner is hidden at once.
        if (isLatestStoryEnabled && mLatestStory != null && mLatestStory.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new BannerAdRetryRunnable(this, 3), 200);
        } else if (mLatestStory != null) {
            mLatestStory.setVisibility(View.GONE);
        }

        // Pending latest-story updates are cancelled and the handler is dropped, so anything
        // posting later must create a new one.
        if (mLatestStoryHandler != null) {
            mLatestStoryHandler.removeCallbacks(mRunnable);
            mLatestStoryHandler = null;
        }

        if (mAdapter != null) {
            mAdapter.pauseSlider();
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        LogUtils.LOGD("Feed", "onReceiveResult for page " + mPageNum + " of " + mFeedUrl);
        // Swipe-to-refresh stops on any result, whether success or cancel.
        if (isRefreshing()) {
            disableSwipeToRefresh();
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            hideHorizontalLoader();
            if (getActivity() != null && NetworkUtil.isInternetOn(getActivity())) {
                // The timeout dialog appears only when online, visible to the user and the adapter
                // is empty. Offline failures and lists that already hold items stay silent.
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
            // The list is rebuilt from the cached cursor even after a cancelled fetch, so cached
            // items still show. The application context is used when the fragment is detached.
            populateNewsFromCursor(getCachedNewsCursor(getContext() != null ? getContext() : NdtvApplication.getApplication()));
            mIsLoading = false;
        } catch (IndexOutOfBoundsException ex) {
            LogUtils.LOGE("NewsListFragment", "Exception caught " + ex.getMessage());
        }
        // The feed handler is dropped after each result.
        mHandler = null;
    }

    @Override
    public void onRefreshData() {
        // These two resets run before the network check, so an offline refresh still clears the
        // dedupe set and the top-banner flag.
        mNewsHashSet = new LinkedHashSet<NewsItems>();
        isTopBannerAdded = false;

        // When offline, only the spinner stops. The list, page number and ad counters are kept.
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

        if (mNewsList != null && mAdapter != null) {
            mAdapter.clearNewsList(mNewsList);
            mAdapter.setTopAdVisibility(false);
            // The adapter is detached from the RecyclerView after its list is cleared.
            mRecyclerView.setAdapter(null);
        }
        pendingItems.clear();
        hideBannerIf();
        loadTopAds();
        setAdRecurringPosition();
        showHorizontalLoader();
        // Marked as loading before fetchFeed so the list is treated as in progress until
        // onReceiveResult clears the flag.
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
        // Position reset and the stored update time apply only when the latest-story banner was
        // visible.
        if (mLatestStory != null && mLatestStory.getVisibility() == View.VISIBLE) {
            mLatestStory.setVisibility(View.GONE);
            latestStoryPosition = 0;
            PreferencesManager.getInstance(getActivity()).setLatestStoryPrevUpdateTime();
        }
    }
}
