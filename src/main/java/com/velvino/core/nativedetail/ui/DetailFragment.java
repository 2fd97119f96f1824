/*
 * Shows news stories in a swipeable pager and keeps the host activity's title, status bar and page
 * indicator in step with the story on screen. onCreate reads the launch arguments, works out the
 * section title from the config, and fills mNewsList from NewsManager's current list by filtering
 * and flattening grouped items. onActivityCreated wraps that same list in a DetailPagerAdapter,
 * opens the pager on the selected story and attaches a DetailPageChangeListener. Static helpers
 * that take the fragment as an argument let other classes read and change its private swipe, page
 * and interstitial counters. The current-item getters index mNewsList with mCurItemPos, which
 * changes only through setCurrentPosition.
 */
package com.velvino.core.nativedetail.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.InterstitialAdHelper;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.io.NewsManager;
import com.velvino.core.nativedetail.ui.adapter.DetailPagerAdapter;
import com.velvino.core.provider.util.ContentProviderUtils;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.DeeplinkingNewsDetailFragment;
import com.velvino.core.ui.NewsDetailWebFragment;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.views.NdtvViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLogger;
import unnamed.DetailInterstitialListener;
import unnamed.DetailPageChangeListener;

public class DetailFragment extends BaseFragment {

    /**
     * Final because onActivityCreated hands this same instance to DetailPagerAdapter, so onCreate
     * fills it in place with add, clear and addAll instead of replacing it.
     */
    private final List<NewsItems> mNewsList = new ArrayList<>();
    public boolean isPortraitStory = false;
    public boolean isPagingEnabled = true;
    public NdtvViewPager mPager;
    protected DetailPagerAdapter mAdapter;
    protected BannerAdFragment.AdListener mAdUpdateListener;
    private final String TAG_DETAIL = "DetailFragment";
    /**
     * Toolbar title for the section, worked out once in onCreate and read by setToolBarTitle and
     * updateActivityTitle. An empty value gives a blank title.
     */
    private String secTitle = "";
    private boolean isAnyWidget = false;
    private String mWidgetTitle = "";
    private int mPageCount;
    /**
     * Pager position of the current story, set only through setCurrentPosition. Each current-item
     * getter checks that it is below the list size before indexing.
     */
    private int mCurItemPos;
    private int mSwipteCount;
    /**
     * Starting position from the arguments, used as the fallback when the selected id is not found
     * in mNewsList.
     */
    private int mClcikedPos;
    /**
     * viewPosition of the last item passed to updateSelectedItem.
     */
    private int mCurViewPos;
    private boolean mFromSearch;
    private boolean mFromNotificationHub;
    private String mSelectedItemId;
    private String mNavTitle = "";
    private int mNavPos;
    private int mSecPos;
    private Boolean bIsFromByLine = false;
    private String mTitle = "";
    private TabLayout tab_layout;
    private FrameLayout indicatorLayout;
    /**
     * Set to true only in onActivityCreated, when there is more than one story and the host is a
     * Detailactiivity. showIndicator checks it, so rotating back to portrait cannot show the
     * indicator for a single story.
     */
    private boolean isIndicatorVisible;
    private boolean mFromGcm;
    private boolean mIsFromAuthorPage;
    /**
     * Starts true and is cleared only through clearFirstCall.
     */
    private boolean firstCall = true;
    private boolean isPagerSwipeInProgress = false;
    /**
     * Set in onAttach from the stories interstitial frequency minus two, floored at zero. For
     * example, a frequency of 5 gives 3 and a frequency of 1 gives 0.
     */
    private int adLoadCount = 0;
    private boolean mInterstitialAdLoaded;
    private int initAdsCount = 0;
    private boolean isInterstitialInitialized;
    /**
     * Fetched once at construction. sendStoryReadPercentageGA checks each story's template against
     * it to decide whether to report read percentage.
     */
    private List<String> mTemplateList;
    /**
     * Position passed to the previous sendStoryReadPercentageGA call, used to tell which way the
     * user swiped.
     */
    private int prevPos = 0;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. Launch
     * data therefore comes from the arguments bundle rather than from constructor parameters.
     */
    public DetailFragment() {
        mTemplateList = UrlUtils.getTemplateList();
    }

    // Accessors used by the pager and interstitial listeners
    public static int getAdLoadCount(DetailFragment fragment) {
        return fragment.adLoadCount;
    }

    public static boolean isFirstCall(DetailFragment fragment) {
        return fragment.firstCall;
    }

    public static int getInitAdsCount(DetailFragment fragment) {
        return fragment.initAdsCount;
    }

    public static boolean isInterstitialInitialized(DetailFragment fragment) {
        return fragment.isInterstitialInitialized;
    }

    public static List<NewsItems> getNewsList(DetailFragment fragment) {
        return fragment.mNewsList;
    }

    public static int getPageCount(DetailFragment fragment) {
        return fragment.mPageCount;
    }

    public static int getSwipeCount(DetailFragment fragment) {
        return fragment.mSwipteCount;
    }

    public static void clearFirstCall(DetailFragment fragment) {
        fragment.firstCall = false;
    }

    public static void setInitAdsCount(DetailFragment fragment, int initAdsCount) {
        fragment.initAdsCount = initAdsCount;
    }

    public static void markInterstitialInitialized(DetailFragment fragment) {
        fragment.isInterstitialInitialized = true;
    }

    public static void setPagerSwipeInProgress(DetailFragment fragment, boolean isPagerSwipeInProgress) {
        fragment.isPagerSwipeInProgress = isPagerSwipeInProgress;
    }

    public static void setInterstitialAdLoaded(DetailFragment fragment, boolean mInterstitialAdLoaded) {
        fragment.mInterstitialAdLoaded = mInterstitialAdLoaded;
    }

    public static void setPageCount(DetailFragment fragment, int mPageCount) {
        fragment.mPageCount = mPageCount;
    }

    public static void setSwipeCount(DetailFragment fragment, int mSwipteCount) {
        fragment.mSwipteCount = mSwipteCount;
    }

    /**
     * Runs in three stages that must stay in this order: read the arguments, work out secTitle,
     * then build mNewsList. Every exit path, including both early returns, resets the
     * back-from-comment preference flag.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fetch data from argument
        if (getArguments() != null) {
            mSelectedItemId = getArguments().getString("newsitem_id");
            mClcikedPos = getArguments().getInt("starting position");
            mFromSearch = getArguments().getBoolean("bool_frm_search");
            mFromNotificationHub = getArguments().getBoolean("from_notification");
            mIsFromAuthorPage = getArguments().getBoolean("author_detail", false);
            mFromGcm = getArguments().getBoolean("from_gcm");
            mNavPos = getArguments().getInt("navigation_position");
            mSecPos = getArguments().getInt("section_position");
            isPortraitStory = getArguments().getBoolean("is_portrait_story", false);
            isAnyWidget = getArguments().getBoolean("trending", false);
            mWidgetTitle = getArguments().getString("widget_title", "");
            mNavTitle = getArguments().getString("nav_title", "");
            bIsFromByLine = getArguments().getBoolean("from_by_line", false);
            mTitle = getArguments().getString("title", "");
        }
        // Title precedence is the widget's navigation title first, then a blank title for a
        // by-line entry with no title, then a config lookup. If ConfigManager has no instance,
        // secTitle stays empty.
        if (isAnyWidget && mNavTitle != null && !TextUtils.isEmpty(mNavTitle)) {
            secTitle = mNavTitle;
        } else if (bIsFromByLine && TextUtils.isEmpty(mTitle)) {
            secTitle = "";
        } else if (ConfigManager.getInstance() != null) {
            Section sec = ConfigManager.getInstance().getSection(mSecPos, mNavPos);

            if (sec != null) {
                // When the config says to show the navigation title for this section, the
                // navigation's title is used instead of the section's.
                if (ConfigManager.getInstance().isShowNavigationTitle(mSecPos, mNavPos)) {
                    Navigation nav = ConfigManager.getInstance().getNavigation(mNavPos);
                    if (nav != null) {
                        secTitle = nav.title;
                    } else {
                        secTitle = "";
                    }

                } else {

                    Navigation nav = ConfigManager.getInstance().getNavigation(mNavPos);
                    if (nav != null) {
                        List<Section> listSection = nav.getSections();
                        // The filtered-section path runs only when the regular home page switch is
                        // off, the navigation has a feed URL and the section list is non-empty.
                        // Otherwise the section's own title is used.
                        if (listSection != null
                                && !PreferencesManager.getInstance(getActivity()).isSwitchToRegularHomePage()
                                && !listSection.isEmpty() && !TextUtils.isEmpty(nav.getFeedUrl())) {
                            // Walks backwards so that removing an entry does not shift indexes
                            // that have not been visited yet. It drops sections with an empty or
                            // "0" top-nav value and sections that have tabs.
                            for (int i = listSection.size() - 1; i >= 0; i--) {
                                if (TextUtils.isEmpty(listSection.get(i).getTopNav())) {
                                    listSection.remove(i);
                                } else if (!TextUtils.isEmpty(listSection.get(i).getTopNav()) && listSection.get(i).getTopNav().equals("0")) {
                                    listSection.remove(i);
                                } else if (listSection.get(i).getTabList() != null && !listSection.get(i).getTabList().isEmpty()) {
                                    listSection.remove(i);
                                }
                            }
                            // mSecPos indexes the filtered list, not the original one. For
                            // example, sections A, B and C where only B has top-nav "0" filter to
                            // A and C, so an mSecPos of 1 gives C's title.
                            secTitle = listSection.get(mSecPos).title;
                        } else {
                            secTitle = sec.getTitle();
                        }
                    } else {
                        secTitle = sec.getTitle();
                    }
                    // Title-casing applies only on this branch, not to navigation or widget
                    // titles.
                    if (!TextUtils.isEmpty(secTitle)) {
                        secTitle = UiUtil.toTitleCase(secTitle);
                    }
                }
            } else {
                secTitle = "";
            }
        }


        if (getArguments() != null) {
            // Reads NewsManager's shared list. Items taken from it are the same objects, and the
            // filter below writes their viewPosition field.
            List<NewsItems> listTemp = NewsManager.getInstance().getNewsList();
            List<NewsItems> listNews = new ArrayList<>();
            int index = -1;

            if (listTemp != null) {
                // check if selected item is a spotlight; if so, show only that item
                if (!TextUtils.isEmpty(mSelectedItemId)) {
                    for (int i = 0; i < listTemp.size(); i++) {
                        if (mSelectedItemId != null && mSelectedItemId.equalsIgnoreCase(listTemp.get(i).id)) {
                            index = i;
                            break;
                        } else {
                            index = -1;
                        }
                    }
                    if (index != -1) {
                        if (AppUtilsKt.checkIsSpotlight(listTemp.get(index))) {
                            secTitle = "";
                            mNewsList.add(listTemp.get(index));
                            PreferencesManager.getInstance(getActivity()).setIsBackFromCommentList("back_from_comment", false);
                            return;
                        }
                    }
                }


                // Second pass looks inside the sublists of "sliderspecial" items. A match makes
                // that sub-item the only page, keeps secTitle as it is and returns.
                if (!TextUtils.isEmpty(mSelectedItemId)) {
                    for (int i = 0; i < listTemp.size(); i++) {
                        if (!TextUtils.isEmpty(listTemp.get(i).type)) {
                            if ("sliderspecial".equalsIgnoreCase(listTemp.get(i).type)) {
                                if (listTemp.get(i).sublist != null && !listTemp.get(i).sublist.isEmpty()) {
                                    for (int j = 0; j < listTemp.get(i).sublist.size(); j++) {
                                        if (mSelectedItemId != null && !TextUtils.isEmpty(listTemp.get(i).sublist.get(j).id)
                                                && mSelectedItemId.equalsIgnoreCase(listTemp.get(i).sublist.get(j).id)) {
                                            mNewsList.add(listTemp.get(i).sublist.get(j));
                                            PreferencesManager.getInstance(getActivity()).setIsBackFromCommentList("back_from_comment", false);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                Log.d(TAG, "Size----- before filter" + listTemp.size());

                for (int i = 0; i < listTemp.size(); i++) {

                    // check if searched object is an individual story
                    if (mFromSearch) {
                        if (listTemp.get(i).contentType == null) {
                            listTemp.get(i).viewPosition = i;
                            if (listTemp.get(i) != null) {
                                if (!AppUtilsKt.checkIsSpotlight(listTemp.get(i))) {
                                    mNewsList.add(listTemp.get(i));
                                }
                            }
                        }
                    } else {
                        // if individual web url home content, treat it as web url object
                        if (listTemp.get(i).type != null && ((listTemp.get(i).type.contains("story")
                                || (listTemp.get(i).type.equalsIgnoreCase("storylist")))
                                || listTemp.get(i).type.equalsIgnoreCase("breakingWidget")
                                || (listTemp.get(i).nodeType != null && listTemp.get(i).nodeType.contains("story")))) {
                            if (!TextUtils.isEmpty(listTemp.get(i).applink)) {
                                if (listTemp.get(i).applink.equalsIgnoreCase("-")) {
                                    // check for story type and check if its grouped item
                                    if (!"spotlight".equalsIgnoreCase(listTemp.get(i).template)) {
                                        // Spotlight-template items are skipped. For a grouped
                                        // item, each sublist entry whose nodes text or type
                                        // contains "story" and whose template is not spotlight is
                                        // added, and its own viewPosition is left untouched.
                                        List<NewsItems> sublist = listTemp.get(i).sublist;
                                        if (sublist != null && sublist.size() > 0) {
                                            for (int j = 0; j < sublist.size(); j++) {
                                                if ((sublist.get(j).nodes != null && (sublist.get(j).nodes.toString().contains("story")))
                                                        || (sublist.get(j).type != null && sublist.get(j).type.contains("story"))) {
                                                    if (!"spotlight".equalsIgnoreCase(sublist.get(j).template)) {
                                                        listNews.add(sublist.get(j));
                                                    }
                                                }
                                            }
                                        } else {
                                            // ensure stories with no sublists does not have color code as background, if not, take it as individual web url object
                                            if (TextUtils.isEmpty(listTemp.get(i).big_image) || ("big_image".equalsIgnoreCase(listTemp.get(i).contentType))) {
                                                listTemp.get(i).viewPosition = i;
                                                listNews.add(listTemp.get(i));
                                            }
                                        }
                                        // listNews keeps growing across iterations, so copying it
                                        // each time leaves mNewsList equal to everything gathered
                                        // so far. If no item reaches this point, mNewsList stays
                                        // empty.
                                        mNewsList.clear();
                                        mNewsList.addAll(listNews);
                                    }
                                }
                            } else {
                                // check for story type and check if its grouped item
                                if (!"spotlight".equalsIgnoreCase(listTemp.get(i).template)) {
                                    List<NewsItems> sublist = listTemp.get(i).sublist;
                                    if (sublist != null && sublist.size() > 0) {
                                        for (int j = 0; j < sublist.size(); j++) {
                                            if ((sublist.get(j).nodes != null && (sublist.get(j).nodes.toString().contains("story")))
                                                    || (sublist.get(j).type != null && sublist.get(j).type.contains("story"))) {
                                                if (!"spotlight".equalsIgnoreCase(sublist.get(j).template)) {
                                                    listNews.add(sublist.get(j));
                                                }
                                            }
                                        }
                                    } else {
                                        // ensure stories with no sublists does not have color code as background, if not, take it as individual web url object
                                        if (TextUtils.isEmpty(listTemp.get(i).big_image) || ("big_image".equalsIgnoreCase(listTemp.get(i).contentType))) {
                                            listTemp.get(i).viewPosition = i;
                                            listNews.add(listTemp.get(i));
                                        }
                                    }
                                    mNewsList.clear();
                                    mNewsList.addAll(listNews);
                                }
                            }
                        }
                    }
                }
                Log.d(TAG, "Size----- after filter" + mNewsList.size());
                // mAdapter is assigned only in onActivityCreated, which follows onCreate. This
                // refresh therefore runs only if an adapter already exists, and it then moves the
                // pager to the selected story.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                    mPager.setCurrentItem(findSelectedItemIndex());
                }
            }
        }
        // reset the back-from-comment flag
        PreferencesManager.getInstance(getActivity()).setIsBackFromCommentList("back_from_comment", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.LOGD(TAG_DETAIL, "onResume");

        // Feed the title to the toolbar
        setToolBarTitle();

        int color;
        if (getContext() != null && getActivity() != null) {
            color = ContextCompat.getColor(getContext(), android.R.color.black);
            AppUtilsKt.setColoredStatusBar(color, getActivity());
        }

        if(getActivity()!=null && getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).hideLangLogo();
        }
    }

    /**
     * Method to find the index position of selected item, falling back to the clicked position
     *
     * @return int index position of selected item
     */
    public final int findSelectedItemIndex() {
        int index = -1;
        for (int i = 0; i < mNewsList.size(); i++) {
            if (mSelectedItemId != null && mSelectedItemId.equalsIgnoreCase(mNewsList.get(i).id)) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return mClcikedPos;
        }
        return index;
    }

    /**
     * Methods to update current item position for detail page change listener
     *
     * @param pos int item position in going to swipe
     */
    public void setCurrentPosition(int pos) {
        mCurItemPos = pos;
    }

    /**
     * Method to return the fragment position in array list according to ViewPager object
     *
     * @return int current item position in array list according to ViewPager object
     */
    public int getCurrentItemPostion() {
        return mCurItemPos;
    }

    /**
     * Method to return the current fragment onbject for its details
     *
     * @return Fragment current object
     */
    public Fragment getCurrentFragment() {
        if (mAdapter != null && mPager != null && isAdded())
            return getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.detail_viewpager + ":" + mPager.getCurrentItem());

        return null;
    }

    /**
     * Method to return the fragment object at the given pager position.
     *
     * @return Fragment object at the given position
     */
    public Fragment getPrevFragment(int curItem) {
        if (mAdapter != null && mPager != null && isAdded())
            return getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.detail_viewpager + ":" + curItem);

        return null;
    }

    /**
     * Hooks for subclasses; no-op here
     */
    public void enablePagerSwipe() {

    }

    public void disablePagerSwipe() {

    }

    public boolean isPagerSwipeInProgress() {
        return isPagerSwipeInProgress;
    }

    /**
     * Method to return the title for article details page
     *
     * @return String title for present article
     */
    public String getTitle() {
        if (mAdapter != null && mNewsList != null && mNewsList.size() > 0 && getCurrentItemPostion() < mNewsList.size()) {
            if (!TextUtils.isEmpty(mNewsList.get(getCurrentItemPostion()).title)) {
                return mNewsList.get(getCurrentItemPostion()).title;
            } else {
                return mNewsList.get(getCurrentItemPostion()).full_title;
            }
        }

        return null;
    }

    /**
     * Method to return the news item id for article details page
     *
     * @return String news item id under present article
     */
    public String getNewsItemID() {
        // Same guard as getTitle: null until the adapter exists or when the current position is
        // outside the list.
        if (mAdapter != null && mNewsList != null && mNewsList.size() > 0 && getCurrentItemPostion() < mNewsList.size()) {
            return mNewsList.get(getCurrentItemPostion()).id;
        }
        return null;
    }

    /**
     * Method to return the news item type for article details page
     *
     * @return String news item type under present article
     */
    public String getNewsItemType() {
        if (mAdapter != null && mNewsList != null && mNewsList.size() > 0 && getCurrentItemPostion() < mNewsList.size()) {
            return mNewsList.get(getCurrentItemPostion()).identifier;
        }
        return null;
    }

    /**
     * Method to return the share content link for the article details
     *
     * @return String URL of current article
     */
    public String getShareContentLink() {
        // Returns the current story's link field, or null under the same guard as the other
        // current-item getters.
        if (mAdapter != null && mNewsList != null && mNewsList.size() > 0 && getCurrentItemPostion() < mNewsList.size()) {
            return mNewsList.get(getCurrentItemPostion()).link;
        }
        return null;
    }

    /**
     * Method to return current news item object information
     *
     * @return NewsItem object of news item information under present article
     */
    public NewsItems getNewsItem() {
        // Reads the application-wide static item rather than mNewsList, so the result does not
        // depend on the pager position.
        if (NdtvApplication.newsItemsTemp != null)
            return NdtvApplication.newsItemsTemp;

        return null;
    }

    /**
     * Method to return current news item object information
     *
     * @return NewsItem object of news item information under present article
     */
    public NewsItems getCurrentSelectedNewsItem() {
        // Returns the list entry itself rather than a copy, so changes to it show up in the
        // pager's data.
        if (mAdapter != null && mNewsList != null && mNewsList.size() > 0 && getCurrentItemPostion() < mNewsList.size()) {
            return mNewsList.get(getCurrentItemPostion());
        }

        return null;
    }

    /**
     * Method to return the news item category for article details page
     *
     * @return String news item category under present article
     */
    public String getNewsCategory() {
        if (mAdapter != null && mNewsList != null && mNewsList.size() > 0 && getCurrentItemPostion() < mNewsList.size()) {
            return mNewsList.get(getCurrentItemPostion()).category;
        }

        return null;
    }

    /**
     * Method to return the view position counter for every article in detail page
     *
     * @return int view count of every news item in detail page
     */
    public int getCurrentViewPostion() {
        return mCurViewPos;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            mAdUpdateListener = (BannerAdFragment.AdListener) activity;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // adLoadCount is set only when stories interstitials are enabled; otherwise it keeps its
        // earlier value, zero on a new instance.
        if (AdUtils.isStoriesInterstitialAdsEnabled()) {
            adLoadCount = AdUtils.getStoriesInterstitialAdsFrequency() - 2;
            if (adLoadCount <= 0) {
                adLoadCount = 0;
            }
        }

    }

    /**
     * Method to hide the page indicator
     */
    public void hideIndicator() {
        if (indicatorLayout != null)
            indicatorLayout.setVisibility(View.GONE);
    }

    /**
     * Method to initialize and load the detail interstitial AD
     */
    public static void initInterstitialAd(DetailFragment fragment) {
        String interstitial_id = AdUtils.getStoriesInterstitialUrl();
        String interstitial_pub_id = AdUtils.getStoriesInterstitialPubUnitUrl();
        AdLogger.log("Detail Interstitial Id: ", interstitial_id, " , ", interstitial_pub_id, fragment.TAG);
        LogUtils.LOGD(fragment.TAG, "Interstitial Ad initialized");

        InterstitialAdHelper.getInstanceForDetail().initPOBInterstitial(fragment.requireActivity(),
                interstitial_id,
                interstitial_pub_id,
                false,
                new DetailInterstitialListener(fragment));
        InterstitialAdHelper.getInstanceForDetail().loadPOBInterstitialAd(fragment.getActivity(), false);
        fragment.isInterstitialInitialized = true;
    }

    /**
     * Method to know whether the item at the given position is an AD or not
     *
     * @return boolean when the item is an ad
     */
    public static boolean isAdAtPosition(DetailFragment fragment, int position) {
        if (fragment.mAdapter == null || (fragment.mNewsList == null || fragment.mNewsList.size() <= 0) || position >= fragment.mNewsList.size() || (fragment.mNewsList.get(position).itemType != 1001))
            return false;
        else {
            return true;
        }
    }

    /**
     * Method to update activity title and icons when current item is ad
     *
     * @param isEnabled is used to notify the status
     */
    public static void updateActivityTitle(DetailFragment fragment, boolean isEnabled) {
        if (fragment.getActivity() == null)
            return;

        if (fragment.mFromSearch) {
            fragment.getActivity().setTitle("");
            return;
        }

        if (isEnabled) {
            fragment.getActivity().setTitle(fragment.getResources().getString(R.string.swipe_ads_title));
        } else {
            if (fragment.bIsFromByLine && TextUtils.isEmpty(fragment.mTitle)) {
                fragment.getActivity().setTitle("");
            } else if (!TextUtils.isEmpty(fragment.secTitle)) {
                fragment.getActivity().setTitle(fragment.secTitle);
            } else {
                fragment.getActivity().setTitle("");
            }
        }
    }

    /**
     * Updates the view position, read status and assist content for the selected item
     *
     * @param index int item current position in Viewpager
     */
    public static void updateSelectedItem(DetailFragment fragment, int index) {
        if (fragment.mNewsList != null && fragment.mNewsList.size() > 0 && index < fragment.mNewsList.size()) {

            fragment.mCurViewPos = fragment.mNewsList.get(index).viewPosition;

            if (!TextUtils.isEmpty(fragment.mNewsList.get(index).id)) {
                ContentProviderUtils.updateReadStatus(fragment.getActivity(), fragment.mNewsList.get(index).id);
            }
            if (fragment.getActivity() instanceof Detailactiivity) {
                ((Detailactiivity) fragment.getActivity()).setAssistContent(fragment.mNewsList.get(index).link, fragment.mNewsList.get(index).title);
            }
        }
    }

    /**
     * Called when the fragment is no longer in use.  This is called
     * after {@link #onStop()} and before {@link #onDetach()}.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setmFromNotificationHub(mFromNotificationHub);
        }
        if (getContext() != null && getActivity() != null) {
            AppUtilsKt.removeColoredStatusBar(ContextCompat.getColor(getContext(), R.color.background), getActivity());
        }
        LogUtils.LOGD(TAG_DETAIL, "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.LOGD(TAG_DETAIL, "onDetach");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.LOGD(TAG_DETAIL, "onStop");

        if (mIsFromAuthorPage && getCurrentFragment() == null) {
            hideIndicator();
        }

    }


    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // combines application wide font scale change with system change
        inflater = inflater.cloneInContext(((BaseActivity)requireActivity()).getSystemScaledContext());
        View layout = inflater.inflate(R.layout.fragment_detail, container, false);
        mPager = (NdtvViewPager) layout.findViewById(R.id.detail_viewpager);
        if (getActivity() != null) {
            // The tab layout and indicator belong to the activity's layout, not this fragment's.
            // The indicator starts hidden until onActivityCreated decides whether to show it.
            tab_layout = getActivity().findViewById(R.id.tab_layout);
            indicatorLayout = (FrameLayout) getActivity().findViewById(R.id.indicatorLayout);
            hideIndicator();
        }

        return layout;
    }

    /**
     * Null before onCreateView has found the pager, in which case the call has no effect.
     */
    public void setViewPagerStatus(Boolean enabled) {
        if (mPager != null) {
            mPager.setPagingEnabled(enabled);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mAdapter = new DetailPagerAdapter(mWidgetTitle, getChildFragmentManager(), mNewsList, mNavPos, mSecPos,
                mFromSearch, mFromNotificationHub, getActivity(), mFromGcm, true);
        mPager.setAdapter(mAdapter);
        int index = findSelectedItemIndex();
        setCurrentPosition(index);
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            // findSelectedItemIndex may return the unchecked clicked position, so the size check
            // guards the lookup before the selected id is handed to the activity.
            if (!mNewsList.isEmpty() && mNewsList.size() > index) {
                ((BaseActivity) getActivity()).setSelectedNewsId(mNewsList.get(index).id);
            }
        }

        mPager.setCurrentItem(index, false);

        // The page indicator is wired only when there is more than one story and the host is a
        // Detailactiivity.
        if (tab_layout != null && mNewsList.size() > 1 && getActivity() instanceof Detailactiivity) {
            isIndicatorVisible = true;
            showIndicator();
            tab_layout.setupWithViewPager(mPager);
        }

        // Added after the initial setCurrentItem, so the opening jump does not reach the page
        // change listener.
        mPager.addOnPageChangeListener(new DetailPageChangeListener(this));
    }

    public void showIndicator() {

        if (indicatorLayout != null && isIndicatorVisible) {
            indicatorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Search results and an empty secTitle both give a blank toolbar title.
     */
    public void setToolBarTitle() {

        if (getActivity() != null && !mFromSearch && !TextUtils.isEmpty(secTitle)) {
            getActivity().setTitle(secTitle);
        } else if (getActivity() != null) {
            getActivity().setTitle("");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // When in landscape mode
            hideIndicator();
        } else {
            // When in portrait mode
            showIndicator();
        }

    }

    /**
     * Works out the page just left from the swipe direction and asks that page to report how much
     * of the story was read.
     */
    public void sendStoryReadPercentageGA(int position) {

        try {
            int currentItem = 0;
            // A forward swipe means the previous page is position - 1, and a backward swipe means
            // it is position + 1. For example, prevPos 2 and position 3 give 2, and prevPos 3 and
            // position 2 give 3. With prevPos 0 and position 0 the result stays 0.
            if (prevPos < position) {
                currentItem = position - 1;
            } else if (prevPos > 0) {
                currentItem = position + 1;
            }
            prevPos = position;
            if (mNewsList.size() > 0 && currentItem < mNewsList.size()) {

                // Null items and items whose itemType is 1001 produce no report.
                if (mNewsList.get(currentItem) == null || mNewsList.get(currentItem).itemType == 1001) {
                    return;
                }
                // A story whose template is in mTemplateList reports unless the template is
                // "opinion" or "cheat-sheet". A story whose template is empty or not listed
                // reports only if it has a description.
                if (mTemplateList != null && !TextUtils.isEmpty(mNewsList.get(currentItem).template) && mTemplateList.contains(mNewsList.get(currentItem).template)) {
                    if (!(TextUtils.isEmpty(mNewsList.get(currentItem).template) || mNewsList.get(currentItem).template.equalsIgnoreCase("opinion") || mNewsList.get(currentItem).template.equalsIgnoreCase("cheat-sheet"))) {
                        // Only the three page types checked here can report; any other page type,
                        // or a missing page, is passed over.
                        Fragment fragment_continuous1 = getPrevFragment(currentItem);
                        if (fragment_continuous1 instanceof NativeDetailFragment) {
                            ((NativeDetailFragment) fragment_continuous1).sendStoryReadPercentageToGA();
                        } else if (fragment_continuous1 instanceof NewsDetailWebFragment) {
                            ((NewsDetailWebFragment) fragment_continuous1).sendStoryReadPercentageToGA();
                        } else if (fragment_continuous1 instanceof DeeplinkingNewsDetailFragment) {
                            ((DeeplinkingNewsDetailFragment) fragment_continuous1).sendStoryReadPercentageToGA();
                        }
                    }
                } else if (!TextUtils.isEmpty(mNewsList.get(currentItem).description)) {
                    Fragment fragment_continuous_1 = getPrevFragment(currentItem);
                    if (fragment_continuous_1 instanceof NativeDetailFragment) {
                        ((NativeDetailFragment) fragment_continuous_1).sendStoryReadPercentageToGA();
                    } else if (fragment_continuous_1 instanceof NewsDetailWebFragment) {
                        ((NewsDetailWebFragment) fragment_continuous_1).sendStoryReadPercentageToGA();
                    } else if (fragment_continuous_1 instanceof DeeplinkingNewsDetailFragment) {
                        ((DeeplinkingNewsDetailFragment) fragment_continuous_1).sendStoryReadPercentageToGA();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception raised while reporting is printed and swallowed, so a failed report
            // does not stop the swipe.
            e.printStackTrace();
        }
    }

}
