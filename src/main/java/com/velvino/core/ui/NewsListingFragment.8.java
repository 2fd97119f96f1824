package com.velvino.core.ui;

import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import com.google.common.eventbus.Subscribe;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.ApsContentUrl;
import com.velvino.core.analytics.ClarityAnalyticsHandler;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.io.DetachableResultReceiver;
import com.velvino.core.io.NewsFeedHandler;
import com.velvino.core.ui.adapters.InfiniteInlineHolder;
import com.velvino.core.ui.adapters.NewsListAdapter;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.EventBusFactory;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.ShowPopupEvent;
import com.velvino.core.utils.TimeUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.interfaces.EditionMenu;
import com.velvino.core.video.videoplayerutil.InlineCardVideoViewHolder;
import com.velvino.core.video.videoplayerutil.VideoFragment;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BannerAdRetryRunnable;
import unnamed.BeepsAudioCancelAdapter;
import unnamed.ClickDispatcher;
import unnamed.CommonHelpers;
import unnamed.ExceptionRunnable;
import unnamed.TaskRunner;

/**
 * This fragment shows one navigation section's news list. It places DFP, banner and Taboola ads
 * into that list and drives toolbar colours, analytics and the event bus across resume and stop.
 */
public class NewsListingFragment extends RecyclerViewFragment implements DetachableResultReceiver.Receiver, RecyclerViewFragment.ListItemClickListner,
        BaseFragment.OnClickOfNewsWidget, TaboolaDFPAdsManager.NewsListAdListener, SensorEventListener, RecyclerViewFragment.InLineClickListener, View.OnClickListener, BaseFragment.OnInlinelinkClickListner, BaseFragment.InlineLiveTVHeadlineClickListener, EditionMenu, BaseFragment.BeepsAudioClickListener {


    private final List<NewsItems> mNewsList = CommonHelpers.createSynchronizedList();
    public final ArrayList pendingItems;
    public String analyticsSection;
    private NewsListAdapter mAdapter;
    private NewsFeedHandler mHandler;
    private int mNavigationPos;
    private int mSecPos;


    public int adCount = 0;
    private long refreshRate;
    private boolean isLatestStoryEnabled;
    private Handler mLatestStoryHandler;
    private SensorManager mSensorManager;
    private Sensor mRotationVector;
    private boolean mDFPAdsEnabled;
    private Handler mBottomAdsHandler;
    private boolean bIsViewVisible;
    private Runnable mTopAdsRunnable;
    private String mNavTitle, mSecTitle;
    private Runnable mRunnable;
    /*
     * Reset to false when the fragment resumes.
     */
    private boolean isOnPauseCalled;
    private boolean mIsAdsCalled;
    private boolean isLatestStoryHideOnPause;
    private boolean mBottomBannerEnabled;
    private Disposable disposable;
    private int taboolaAdPos;
    private boolean isHomePage;
    private String pageView;
    private boolean isFakeResume;
    private Handler mTopAdsHandler;
    private boolean isFromPremiumSection;
    private boolean isHideSubNav;
    private boolean withAdsBool;
    private final View.OnClickListener topNavIconClickListener = new ClickDispatcher(this, 27);
    private final BaseActivity.BeepsAudioCancelListener beepsAudioCancelListener = new BeepsAudioCancelAdapter(this, 3);

    /**
     * Tabtastic hosts skip all resume work, and multi-tab hosts only redraw.
     */
    @Override
    public void onResume() {
        super.onResume();
        String defaultAnalyticsSection;
        if (isHomePage)
            defaultAnalyticsSection = "Home";
        else
            defaultAnalyticsSection = "News Listing";
        // An empty navigation title falls back to "Home" or "News Listing", depending on
        // isHomePage.
        String currentScreenType = TextUtils.isEmpty(mNavTitle) ? defaultAnalyticsSection : mNavTitle;
        MarfeelAnalyticsHandler.INSTANCE.setCurrentScreenType(currentScreenType);
        MarfeelAnalyticsHandler.INSTANCE.setCurrentNavTitle(mNavTitle);
        // Clarity falls back to "Home" even off the home page.
        ClarityAnalyticsHandler.INSTANCE.setCurrentScreenName(TextUtils.isEmpty(mNavTitle) ? "Home" : mNavTitle);

        LogUtils.LOGD("CheckGA", "onResume " + mSecTitle + isOnPauseCalled + getActivity().getLifecycle().getCurrentState());
        // The multi-tab path only redraws a non-empty list and returns early. It skips activity
        // listeners, colours, analytics, ads and event bus registration.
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
            // The analytics section name is passed as the screen content URL for ads.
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
                        // Color.parseColor throws IllegalArgumentException for a value it cannot
                        // parse, and nothing here catches it.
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
                if (withAdsBool) {
                    if (mDFPAdsEnabled) {
                        LogUtils.LOGD("NewsListFragment", "DFP List Ads load initiated ");
                        loadDfpListAds(mNewsList, true);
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
                // Taboola items are inserted only while adCount is still zero. Once this pass has
                // placed an ad, later resumes do not add a second set to the same list.
                if (adCount==0){
                    if (withAdsBool) {
                        if (AdUtils.isTaboolaListWidgetEnabled()) {
                            if (!isFromPremiumSection) {
                                // This holds the fragment's lock and skips the pass while
                                // mIsLoading is set, so the ads are not placed into a list that a
                                // load is still changing.
                                synchronized (this) {
                                    if (!mIsLoading) {
                                        if (mNewsList != null && !mNewsList.isEmpty()) {
                                            boolean result = false;
                                            // Each pass puts one Taboola item at mAdPosition and
                                            // moves mAdPosition on by mAdFrequency. Because the
                                            // size is read again on every pass, the loop also
                                            // reaches slots pushed later by earlier inserts. For
                                            // example, with mAdPosition 3 and mAdFrequency 5,
                                            // items go to indexes 3, 8, 13 and so on. The loop
                                            // stops once the index reaches the list size or no ad
                                            // item is returned.
                                            while (mAdPosition < mNewsList.size()) {
                                                LogUtils.LOGD("Taboola", "existing list" + mSecTitle + mNewsList.get(mAdPosition).title + "Size:" + mNewsList.size());
                                                // The counter goes up before the request, so the
                                                // first ad is asked for with 1. It also goes up when
                                                // the call returns null and ends the loop.
                                                taboolaAdPos++;
                                                NewsItems taboolaAd = TaboolaDFPAdsManager.getNewsInstance().createTaboolaAdItem(taboolaAdPos, getContext());
                                                if (taboolaAd == null) {
                                                    break;
                                                }
                                                // Whatever removeTaboolaPlaceholderAt drops at this
                                                // index is replaced by the ad in the same slot.
                                                removeTaboolaPlaceholderAt(mAdPosition);
                                                mNewsList.add(mAdPosition, taboolaAd);
                                                LogUtils.LOGD("Taboola", "Ad inserted at position:" + mAdPosition);
                                                adCount++;
                                                mAdPosition += mAdFrequency;
                                                result = true;
                                            }
                                            // The top banner is added and the list refreshed only
                                            // when at least one ad went in.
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
            // isFakeResume limits this to once per start; onStop sets it back to false.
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
                    // This removes the deleted video from every "Continue Watching" row. Any
                    // exception is logged to Crashlytics instead of failing onResume.
                    if (VideoFragment.Companion.isDeleted() && mNewsList != null) {
                        for (int i = 0; i < mNewsList.size(); i++) {
                            if (!TextUtils.isEmpty(mNewsList.get(i).getTitle()) && mNewsList.get(i).getTitle().equalsIgnoreCase("Continue Watching")) {
                                for (int j = 0; j < mNewsList.get(i).sublist.size(); j++) {
                                    if (VideoFragment.Companion.getSVideoId().equalsIgnoreCase(mNewsList.get(i).sublist.get(j).id)) {// Remove the deleted video from Continue Watching.
                                        mNewsList.get(i).sublist.remove(j);
                                        // The stored id is cleared after the first match, so the
                                        // removal happens once per deletion. The inner break stops
                                        // scanning that row after its index shifted.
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
                // The sampling period is given in microseconds, so 2 * 1000 asks for about one
                // event every 2 ms.
                mSensorManager.registerListener(this, mRotationVector, 2 * 1000);
            }
            ConfigManager.getInstance().getCustomApiObj("sse");
            // Scheduling happens only while no handler exists, so repeated resumes do not queue
            // the first run again. The first run comes 5000 ms after resume.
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

            if (ConfigManager.getInstance().getSection(mSecPos, mNavigationPos) != null) {
                Section section = ConfigManager.getInstance().getSection(mSecPos, mNavigationPos);
                // A section without a tab list is tracked as "navTitle - secTitle" and also sent
                // to analytics here. A tabbed section is tracked under pageView.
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
                // The alert check needs more than 7 days; exactly 7 does not trigger it. An empty
                // saved date triggers the check directly.
                if (!TextUtils.isEmpty(newDate) && TimeUtils.getDaysBetweenDate(oldDate, newDate) > 7) {
                    if (getActivity() instanceof BaseActivity)
                        ((BaseActivity) getActivity()).checkCountForLoginAlert();
                }
            } else if (getActivity() instanceof BaseActivity)
                ((BaseActivity) getActivity()).checkCountForLoginAlert();
            isOnPauseCalled = false;
            // This registration is paired with the unregister in onStop. Paths that return early
            // never register.
            EventBusFactory.getEventBus().register(this);
            if (mAdapter != null)
                mAdapter.resumeSlider();
        }
    }




    @Override
    public void onSensorChanged(SensorEvent event) {

        event.sensor.getType();
        // 16-element arrays give a 4x4 rotation matrix, which remapCoordinateSystem and
        // getOrientation both accept. Mapping AXIS_X and AXIS_Y onto themselves keeps the device
        // axes unchanged.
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


    @Subscribe()
    public void onShowPopupEvent(ShowPopupEvent event) {
        if (getActivity() != null) {
            // Guava's EventBus delivers on the posting thread, so the popup work is moved to the
            // UI thread, and only while attached to an activity.
            getActivity().runOnUiThread(new TaskRunner(this, event, 27));
        }

    }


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
            // Any feed request still in flight is cancelled so its result does not arrive after
            // the fragment stops.
            mHandler.cancelRequest();
        }
        // This disposes the Rx subscription once; a second stop finds it already disposed and
        // skips it.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // UI UPDATES
        hideBannerIf();
        // This clears the flag so ads can be requested again on the next start.
        mIsAdsCalled = false;
        if (null != mBottomAdsHandler) {
            mBottomAdsHandler = null;
        }
        // Pending top-ad callbacks are removed before the handler is dropped, so none run after
        // stop.
        if (mTopAdsHandler != null) {
            if (mTopAdsRunnable != null) {
                mTopAdsHandler.removeCallbacks(mTopAdsRunnable);
            }
            mTopAdsHandler = null;
            mTopAdsRunnable = null;
        }
        // Inline and infinite video players are released so playback does not continue off screen.
        InlineCardVideoViewHolder.Companion.releaseCurrentPlayer();
        InfiniteInlineHolder.Companion.releaseInfinitePlayer();
        InfiniteInlineHolder.Companion.setInfiniteInlineVideoPlayer(null);
        try {
            EventBusFactory.getEventBus().unregister(this);
        } catch (IllegalArgumentException ex) {
            LogUtils.LOGD("NewsListFragment", "unregistering an unregister thread");
        }
    }

    @Override
    public void onTaboolaAdsDownloaded() {
        LogUtils.LOGD("TABOOLA DOWNLOADED", "TABOOLA DOWNLOADED");
    }
}
