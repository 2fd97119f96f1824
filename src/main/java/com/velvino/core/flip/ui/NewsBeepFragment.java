/*
 * Shows a section's stories as a swiped pager of cards. onViewCreated reads the navigation and
 * section indices, takes the feed URL from the navigation's first section and calls
 * beginDataFetch, which starts the shimmer and a NewsFeedHandler download. The result returns
 * through the DetachableResultReceiver to onReceiveResult, which runs a FeedResultTask, and the
 * static helpers expose the list, shimmer and adapter setup to code outside the class. Card taps
 * arrive in onNewsItemClicked, while page changes, resume and taps feed trackStoryEvent. While
 * shown the fragment hides the toolbar, bottom menu and banner ad, and onDestroyView and onDetach
 * restore the menu and toolbar.
 */
package com.velvino.core.flip.ui;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.velvino.core.R;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.flip.adapter.NewsBeepsPagerAdapter;
import com.velvino.core.flip.utils.NewsBeepClickListener;
import com.velvino.core.io.DetachableResultReceiver;
import com.velvino.core.io.NewsFeedHandler;
import com.velvino.core.shimmer.ShimmerFrameLayout;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.pagerutils.CircleIndicator2;
import me.relex.circleindicator.Config;
import com.velvino.core.utils.pagerutils.CubeTransformer;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedResultTask;

/**
 * Fragment class implements utility to display NewsBeeps stories
 *
 */
public class NewsBeepFragment extends BaseFragment implements DetachableResultReceiver.Receiver, ViewPager.OnPageChangeListener, NewsBeepClickListener {

    private static final String TAG = NewsBeepFragment.class.getSimpleName();
    private ViewPager mViewPager;
    private NewsFeedHandler newsFeedHandler;
    private DetachableResultReceiver mReceiver;
    private NewsBeepsPagerAdapter adapter;
    private String mUrl;
    private List<NewsItems> newsList;
    private boolean isSwipeEnabled;
    private ShimmerFrameLayout shimmerLayout;
    private String webUrl;
    private String mSecTitle;
    private int mNavPos;
    private int mSecPos;
    private CircleIndicator2 indicator;
    /**
     * Index of the page last reported by onPageSelected. Taps on the card and on the side strips
     * act on this index.
     */
    private int mCurrentPos;
    private BaseActivity mActivity;
    /**
     * Card last opened from this pager. findSelectedPosition falls back to it when no item id
     * matches.
     */
    private int mClickedPos = 0;
    /**
     * Starts at -1, which matches none of the ViewPager scroll states, so the first state change
     * never counts as a drag followed by a settle.
     */
    private int previousState = -1;
    private boolean userScrollChange = false;
    private String mSelectedItemId;
    /**
     * True from an onPause that ran while the activity was still STARTED until the end of the next
     * onResume. trackStoryEvent passes it on to the GA4 screen view.
     */
    private boolean isOnPauseCalled;
    /**
     * Set when a card is opened and cleared on the next onResume.
     */
    private boolean mIsBackFromDetail;
    @Nullable
    private String mStoryId, mStoryIdentifier, mStoryTitle, mStoryLink, mStoryCategory;

    /**
     * These static accessors give code outside the class access to fields that are otherwise
     * private.
     */
    public static boolean isOnPauseCalled(NewsBeepFragment fragment) {
        return fragment.isOnPauseCalled;
    }

    public static boolean isBackFromDetail(NewsBeepFragment fragment) {
        return fragment.mIsBackFromDetail;
    }

    public static List<NewsItems> getNewsList(NewsBeepFragment fragment) {
        return fragment.newsList;
    }

    public static void enableSwipe(NewsBeepFragment fragment) {
        fragment.isSwipeEnabled = true;
    }

    public static void clearFeedHandler(NewsBeepFragment fragment) {
        fragment.newsFeedHandler = null;
    }

    public static void setNewsList(NewsBeepFragment fragment, List<NewsItems> newsList) {
        fragment.newsList = newsList;
    }

    public static String getLogTag() {
        return TAG;
    }

    public int getCurrentItemPosition() {
        return this.mCurrentPos;
    }

    @Nullable
    public String getNewsItemId() {
        return mStoryId;
    }

    @Nullable
    public String getNewsItemCategory() {
        return mStoryCategory;
    }

    @Nullable
    public String getNewsItemIdentifier() {
        return mStoryIdentifier;
    }

    public String getNewsItemTitle() {
        return mStoryTitle;
    }

    @Nullable
    public String getNewsItemLink() {
        return mStoryLink;
    }

    @Nullable
    public Uri getScreenshotUri() {
        getActivity();
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is set only for a BaseActivity host. When it stays null, every chrome call
        // elsewhere in the fragment is skipped.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            mActivity.showOverflowMenu(false);
            mActivity.invalidateOptionsMenu();
            mActivity.hideIMBannerAd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_beep_default, container, false);
        // A fresh empty list on every view creation. Until it is replaced, position lookups fall
        // back to mClickedPos.
        newsList = new ArrayList<>();
        // Set up the ViewPager with the cube page transformer.
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        mViewPager.setPageTransformer(false, new CubeTransformer());
        shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        indicator = (CircleIndicator2) view.findViewById(R.id.indicator);
        // Converts dp to px and rounds to the nearest pixel. For example, 8 dp at density 2.625 is
        // 21.0 px, plus 0.5 gives 21. The indicator is therefore a bar 8 dp wide and 2 dp high.
        int radius = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()) + 0.5f);
        int stroke = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()) + 0.5f);
        int margin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()) + 0.5f);

        Config config = new Config.Builder()
                .width(radius)
                .height(stroke)
                .margin(margin)
                .animator(R.animator.indicator_animator)
                .animatorReverse(R.animator.indicator_animator_reverse)
                .drawable(R.drawable.selected_indicator_square)
                .drawableUnselected(R.drawable.unselected_indicator_square)
                .build();
        indicator.initialize(config);
        indicator.setViewPager(mViewPager);

        // setOnClickListener marks the root clickable even with a null listener, so taps on empty
        // areas are consumed here and do not reach the views underneath.
        view.setOnClickListener(null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skipped while the activity is finishing, because there is no chrome left to restore.
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.showBottomMenu();
            mActivity.showToolBar();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.showBottomMenu();
            mActivity.showToolBar();
        }
    }

    @Override
    public void onNewsItemClicked(View view, String mStoryId, String mStoryLink) {
        // Handle the interaction events and statistics here
        if (getActivity() == null) {
            return;
        }

        if (view.getId() == R.id.iv_close) {
            if (null != mActivity && getActivity() != null && !getActivity().isFinishing()) {
                mActivity.onBackPressed();
            }
        } else if (view.getId() == R.id.storyDetailContainer) {
            // This is tracked before the bounds check below. trackStoryEvent does its own range
            // check, so an out-of-range index only sends nothing.
            trackStoryEvent(view, mCurrentPos, isOnPauseCalled);
            int clickedItemPostion = mCurrentPos;

            if (newsList == null || clickedItemPostion >= newsList.size() || clickedItemPostion < 0) {
                return;
            }
            NewsItems newsListItem = newsList.get(clickedItemPostion);
            String deepLinkKey = newsListItem.deeplink;
            String description = newsListItem.description;
            String deepLinkUrlInOffline = newsListItem.link;
            // Both values are recorded before the detail opens, so the next onResume knows it is a
            // return and findSelectedPosition can fall back to this card.
            mIsBackFromDetail = true;
            mClickedPos = clickedItemPostion;
            // Online, a card opens only when it has a non-empty deeplink and a deep-link listener
            // is set. Offline, a null description shows a toast, while an empty description still
            // opens the offline view.
            if (NetworkUtil.isInternetOn(getActivity())) {
                LogUtils.LOGD(TAG, "Online Mode: construct native url");

                if (!TextUtils.isEmpty(deepLinkKey) && mDeeplinkListener != null) {
                    mDeeplinkListener.onHandleDeepLink(newsListItem,deepLinkKey, mNavPos, mSecPos, true, false, false, -1,deepLinkUrlInOffline, -1,false, false, false, null, null, "");
                }
            } else {
                LogUtils.LOGD(TAG, "Offline Mode: display description,if non-empty");
                if (description == null) {
                    UiUtil.showToastS(getString(R.string.feature_disabled_alert));
                } else {
                    if (mDeeplinkListener != null) {
                        mDeeplinkListener.onHandleNewsBeepsInOffline(newsListItem, mNavPos, mSecPos, true);
                    }
                }
            }
        } else if (view.getId() == R.id.viewLeft) {

            // ViewPager clamps the target into range, so a left tap on the first card or a right
            // tap on the last card leaves the page where it is. The tap then only counts as an
            // interaction in trackStoryEvent.
            mViewPager.setCurrentItem(mCurrentPos - 1, true);
            trackStoryEvent(view, mCurrentPos, isOnPauseCalled);
        } else if (view.getId() == R.id.viewRight) {

            mViewPager.setCurrentItem(mCurrentPos + 1, true);
            trackStoryEvent(view, mCurrentPos, isOnPauseCalled);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // userScrollChange is true from the moment a drag is released into settling until the
        // pager comes to rest.
        if (previousState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING) {
            userScrollChange = true;

        } else if (previousState == ViewPager.SCROLL_STATE_SETTLING && state == ViewPager.SCROLL_STATE_IDLE) {
            userScrollChange = false;
        }
        previousState = state;
    }

    @Override
    public void onPageSelected(int index) {

        // Mark only the selected item as notified
        try {
            // Only the selected item is marked as notified and every other item is cleared. For
            // example, index 2 in a list of four leaves only the third item flagged.
            if (index != -1) {
                for (int i = 0; i < newsList.size(); i++) {
                    newsList.get(i).setNotified((i == index));
                }
            }
            mSelectedItemId = newsList.get(index).id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCurrentPos = index;
        // Any page selection, including one caused by a side-strip tap, makes the screen view
        // below also send a swipe event and count an interaction.
        isSwipeEnabled = true;
        trackStoryEvent(null, findSelectedPosition(), isOnPauseCalled);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set only when the activity's lifecycle reports STARTED at the moment this
        // runs.
        if (getActivity() != null && getActivity().getLifecycle().getCurrentState().equals(Lifecycle.State.STARTED))
            isOnPauseCalled = true;
        AppUtilsKt.resetAppBarHeight(getActivity(), false);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // The result code and data are not read here; the task receives only this fragment and 2.
        new FeedResultTask(this, 2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mActivity && !mActivity.isFinishing()) {
            mActivity.hideIMBannerAd();
            mActivity.hideToolBar();
            mActivity.hideBottomMenu();
            mActivity.hideStickyFromToolBar();
            if (getActivity() != null) {
                try {
                    // Swipe is turned off so a resume sends a screen view without a swipe event.
                    // isOnPauseCalled is read here before it is cleared further down, so this
                    // order must be kept.
                    isSwipeEnabled = false;
                    trackStoryEvent(null, findSelectedPosition(), isOnPauseCalled);
                } catch (Exception e){
                    e.printStackTrace();
                }
                mIsBackFromDetail = false;
            }
        }
        AppUtilsKt.resetAppBarHeight(getActivity(), true);
        isOnPauseCalled = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mNavPos = bundle.getInt("navigation_position");
            mSecPos = bundle.getInt("section_position");
            // mUrl comes only from the first section. Without a navigation or sections it stays
            // null and is still passed to the feed handler.
            Navigation navigation = ConfigManager.getInstance().getNavigation(mNavPos);
            boolean fromNotification = bundle.getBoolean("from_notification");
            if (navigation != null) {
                mSecTitle = navigation.getTitle();
                if (navigation.section != null && !navigation.section.isEmpty()) {
                    mUrl = navigation.section.get(0).url;
                }
            }
            // The default applies both when the key is absent and when it holds an empty string.
            webUrl = bundle.getString("web_url", ConfigManager.getInstance().getDefaultWebUrl());
            if (TextUtils.isEmpty(webUrl)) {
                webUrl = ConfigManager.getInstance().getDefaultWebUrl();
            }
            MarfeelAnalyticsHandler.INSTANCE.trackScreen(mSecTitle);
        }
        // The receiver must exist before beginDataFetch, because the feed handler is built with
        // it. Its Handler posts results to the thread running onViewCreated.
        mReceiver = new DetachableResultReceiver(new Handler());
        mReceiver.setReceiver(this);
        beginDataFetch();
    }

    private void beginDataFetch() {
        if (shimmerLayout != null) {
            shimmerLayout.startShimmer();
            shimmerLayout.setVisibility(View.VISIBLE);
        }
        newsFeedHandler = new NewsFeedHandler(mReceiver,getActivity(), mUrl, 1, true, mSecTitle, 0);
        newsFeedHandler.downloadBeepsFeed();
    }

    public static void hideShimmer(NewsBeepFragment fragment) {
        if (fragment.shimmerLayout != null) {
            fragment.shimmerLayout.stopShimmer();
            fragment.shimmerLayout.setVisibility(View.GONE);
        }
    }

    public static void setupPagerAdapter(NewsBeepFragment fragment) {
        // The adapter is given the current newsList object, so the list must be in place before
        // this is called.
        fragment.adapter = new NewsBeepsPagerAdapter(fragment.getChildFragmentManager(), fragment.newsList, fragment, fragment.mNavPos, fragment.mSecPos);
        fragment.mViewPager.setAdapter(fragment.adapter);
        fragment.indicator.setViewPager(fragment.mViewPager);
        fragment.adapter.notifyDataSetChanged();
        // The page listener is added only after the adapter is set. Selections made before that
        // point are not tracked.
        fragment.mViewPager.addOnPageChangeListener(fragment);
    }

    /**
     * Returns the first index whose id matches mSelectedItemId, ignoring case; for example, "B" in
     * ids [a, b, c] gives 1. With a null list, a null id or no match it returns mClickedPos.
     */
    public final int findSelectedPosition() {
        if (newsList == null) {
            return mClickedPos;
        }
        for (int i = 0; i < newsList.size(); i++) {
            if (mSelectedItemId != null && mSelectedItemId.equalsIgnoreCase(newsList.get(i).id)) {
                return i;
            }
        }
        return mClickedPos;
    }

    /**
     * A null view means a screen view, and a swipe event is added when isSwipeEnabled is set. A
     * non-null view only counts an interaction, and only for the left and right strips.
     */
    public final void trackStoryEvent(View view, int position, boolean isNewsBeepOnResumeCalled) {
        // A position outside the list (it reloaded with fewer items) or a null element returns
        // early.
        if (newsList == null || position < 0 || position >= newsList.size() || newsList.get(position) == null) {
            return;
        }
        String mTitle = newsList.get(position).title;
        String identifier = newsList.get(position).identifier;
        String itemId = newsList.get(position).id;
        // The section screen is sent to Marfeel on every call that passes the range check,
        // including tap-only calls.
        MarfeelAnalyticsHandler.INSTANCE.trackScreen(mSecTitle);
        if (view == null) {
            // Screen view; a swipe event is also sent when the page was changed by swiping
            GA4AnalyticsHandler.INSTANCE.pushGA4ScreenView(mActivity, mSecTitle, TAG, newsList.get(position).title, newsList.get(position).by_line, AppUtilsKt.getPublishDate(newsList.get(position)), newsList.get(position).id, newsList.get(position).category, newsList.get(position).domain, isNewsBeepOnResumeCalled, newsList.get(position).link);

            String publishDate = AppUtilsKt.getPublishDate(newsList.get(position));

            if (isSwipeEnabled) {
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).setInteractionCount();
                }
                GA4AnalyticsHandler.INSTANCE.swipeStoryEvent(mActivity, "story_swipe_next", newsList.get(position).title, "News Beeps", publishDate, newsList.get(position).id, newsList.get(position).by_line, newsList.get(position).domain, newsList.get(position).link);
            }
        } else {
            int vId = view.getId();
            if ((vId == R.id.viewLeft || vId == R.id.viewRight)
                    && getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).setInteractionCount();
            }
        }
    }
}
