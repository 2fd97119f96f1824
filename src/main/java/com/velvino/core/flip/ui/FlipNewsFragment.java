/*
 * Shows news beeps as horizontal cards that snap one at a time, filled from stored beeps in the
 * local database after each feed download finishes. onCreate reads the navigation position and
 * feed URL. onViewCreated creates mReceiver and the scroll listener. onActivityCreated then
 * registers this fragment on mReceiver and calls loadFeed, which starts a NewsFeedHandler
 * download. When the handler reports back through onReceiveResult, NewsBeepsLoadTask reads every
 * stored beep off the main thread, replaces mFlipNewsList and builds or refreshes the adapter.
 * Scrolling reports a card-view analytics event each time a new card settles, and clicks open a
 * story or start a share.
 */
package com.velvino.core.flip.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.util.FirebaseAnalyticsHelper;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.analytics.GTMHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.db.roomdatabase.EdataAppDatabase;
import com.velvino.core.db.roomdatabase.NewsBeepDao;
import com.velvino.core.db.roomdatabase.NewsBeepResponse;
import com.velvino.core.flip.adapter.FlipNewsAdapter;
import com.velvino.core.io.DetachableResultReceiver;
import com.velvino.core.io.NewsFeedHandler;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the news beeps as a list of snapping cards.
 */
public class FlipNewsFragment extends RecyclerViewFragment implements RecyclerViewFragment.ListItemClickListner, DetachableResultReceiver.Receiver {

    public static final String FLIP_NEWS_TAG = "flip_news";
    public static final String HIGHLIGHTS = "highlights";
    public static final String TAG = LogUtils.makeLogTag(FlipNewsFragment.class);
    @NonNull
    public List<NewsItems> mFlipNewsList = Collections.synchronizedList(new ArrayList<>());
    public DetachableResultReceiver mReceiver;
    @NonNull
    public int mCurrentNewsPos = 1;
    public int mNavPos;
    public int mSecPos;
    public String mSecTitle;
    @Nullable
    public BaseFragment.HighlightTitleListener mSectionTitleListener;
    public NewsFeedHandler newsFeedHandler;
    @Nullable
    public BaseActivity mActivity;
    @Nullable
    public String mStoryCategory;
    @Nullable
    public String mStoryId;
    @Nullable
    public String mStoryIdentifier;
    @Nullable
    public String mStoryLink;
    @Nullable
    public String mStoryTitle;
    public String mUrl;
    public FlipNewsAdapter mAdapter;
    /**
     * Set true in onStop and false in onStart.
     */
    public boolean bIsFragmentStopped;
    /**
     * Set by loadFeed; onActivityCreated checks it so a second download is not started when one
     * has already been requested.
     */
    public boolean mIsAlreadyLoaded;
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds; onItemClicked uses it to
     * debounce clicks.
     */
    public long mLastClickedTime = 0;
    public long mLoadFinishedTime = 0;
    /**
     * Position last reported by sendCardViewEvent; -1 means no card has been reported yet.
     */
    public int lastSentitemPos = -1;

    /**
     * Reads arguments from bundle
     */
    public final void readArguments() {
        // Requires arguments to be set and the navigation entry to have at least one section. The
        // feed URL always comes from the first section, whatever mSecPos is.
        Bundle bundle = getArguments();
        mNavPos = bundle.getInt("navigation_position");
        mSecPos = bundle.getInt("section_position");
        Navigation navigationObj = ConfigManager.getInstance().getNavigation(mNavPos);
        boolean bNotification = bundle.getBoolean("from_notification");
        mSecTitle = navigationObj.getTitle();
        mUrl = navigationObj.section.get(0).url;
    }

    public final int getLastSentItemPos() {
        return lastSentitemPos;
    }

    public final void setLastSentItemPosition(int lastSentitemPos) {
        this.lastSentitemPos = lastSentitemPos;
    }

    /**
     * Always hides the loader first, because this runs once data has arrived.
     */
    public final void setUpAdapter() {
        hideHorizontalLoader();
        // On the first call it clears the stored news beeps preference, attaches the snap helper
        // and creates the adapter. Later calls only push the new list into the existing adapter.
        // The snap helper must be attached only once, because attachToRecyclerView throws when the
        // RecyclerView already has an OnFlingListener.
        if (mRecyclerView != null && mRecyclerView.getAdapter() == null && getActivity() != null) {
            PreferencesManager.getInstance(getActivity()).setNewsBeeps("");
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(mRecyclerView);
            mAdapter = new FlipNewsAdapter(getActivity(), mFlipNewsList, this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.updateNewsBeepsList(mFlipNewsList);
        }
    }

    public final void attachScrollListener() {

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The scroll state changes several times during one swipe. Comparing against the
                // last sent position means a settled card is reported only once. For example,
                // swiping from card 0 to card 1 reports position 1 once it is fully visible, and
                // later state changes at position 1 send nothing. While no card is fully visible
                // the call returns -1, which is ignored.
                int currentItem = mLayoutManager.findLastCompletelyVisibleItemPosition();
                if (currentItem > -1 && currentItem != getLastSentItemPos()) {
                    sendCardViewEvent(currentItem);
                    setLastSentItemPosition(currentItem);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Highlights the bottom menu entry for this navigation position; any exception from the
     * activity is logged instead of propagated.
     */
    public final void updateBottomNav() {

        if (getActivity() != null && (getActivity()) instanceof BaseActivity) {
            try {
                LogUtils.LOGD("1234", "called");
                ((BaseActivity) getActivity()).updateBottomMenu(mNavPos);
            } catch (Exception e) {
                LogUtils.LOGD(TAG, e.toString());
            }
        }

    }

    /**
     * Restores the section title and shows the overflow menu again, which onAttach hid.
     */
    public final void refreshToolbar() {
        if (getActivity() != null) {
            setSectionTitle(mSecTitle);
            if (mActivity != null && getActivity() != null && !mActivity.isOverFlowMenuVisible()) {
                mActivity.showOverflowMenu(true);
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    public int getCurrentPosition() {
        return mCurrentNewsPos;
    }

    /**
     * Returns the identifier of the card at mCurrentNewsPos, or null when that position is past
     * the end of the list.
     */
    @Nullable
    public String getIdentifier() {

        if (mFlipNewsList != null && getCurrentPosition() < mFlipNewsList.size()) {
            String identifier = mFlipNewsList.get(getCurrentPosition()).identifier;
            return identifier;
        }
        return null;
    }

    @Nullable
    public Uri getScreenshotUri() {
        // Always returns null.
        getActivity();
        return null;
    }

    /**
     * This getter and the story getters below return the values captured by setCurrentStory; they
     * stay null until a share has been started.
     */
    @Nullable
    public String getNewsItemLink() {
        return mStoryLink;
    }

    public String getNewsItemTitle() {
        return mStoryTitle;
    }

    @Nullable
    public String getNewsItemId() {
        return mStoryId;
    }

    @Nullable
    public String getNewsItemIdentifier() {
        return mStoryIdentifier;
    }

    @Nullable
    public String getNewsItemCategory() {
        return mStoryCategory;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // mReceiver was created in onViewCreated, which runs before this callback, so it is
        // non-null here.
        super.onActivityCreated(savedInstanceState);
        mReceiver.setReceiver(this);
        // Loading always restarts from page 1.
        mPageNum = 1;
        // When the adapter and data survive, for example on return from a detail page, the
        // existing list is re-bound instead of downloaded again.
        if (mAdapter != null && mFlipNewsList.size() > 0) {
            LogUtils.LOGD(TAG, "Back press from detail page, do not refresh data ");
            setUpAdapter();
        } else {
            LogUtils.LOGD(TAG, "Fresh launch refresh data ");
            showHorizontalLoader();
            loadFeed(mReceiver, mUrl, mPageNum);
        }
        //If list is already loaded, do not refresh again
        if (!mIsAlreadyLoaded) {
            showHorizontalLoader();
            bIsListLoading = true;
            loadFeed(mReceiver, mUrl, mPageNum);
        }
        enableSwipeToRefresh(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 with RESULT_OK shows the share success message.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001)
            Toast.makeText(getActivity(), R.string.share_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAttach(@Nullable Context context) {
        super.onAttach(context);
        // The host activity must also implement both listener interfaces, or the casts below
        // throw. The overflow menu stays hidden until refreshToolbar shows it in onResume.
        if (context != null && context instanceof BaseActivity) {
            BaseFragment.WapLinkClickedListener mWapLinkListener = (BaseFragment.WapLinkClickedListener) context;
            mSectionTitleListener = (BaseFragment.HighlightTitleListener) context;
            mActivity = (BaseActivity) context;
            mActivity.showOverflowMenu(false);
            mActivity.invalidateOptionsMenu();
        }
        ((BaseActivity) getActivity()).hideIMBannerAd();
        // Reports again the card last sent by the scroll listener; on a first attach the list is
        // still empty, so sendCardViewEvent sends nothing.
        sendCardViewEvent(getLastSentItemPos());
    }

    @Override
    public boolean getUserVisibleHint() {

        return super.getUserVisibleHint();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before any view exists. Swipe to refresh stays disabled until
        // onActivityCreated enables it.
        readArguments();
        mIsLoading = true;
        disableSwipeToRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.flip_layout, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mAdapter != null && getActivity() != null && (getActivity()) instanceof BaseActivity) {

            //Show Bottom Menu
            ((BaseActivity) getActivity()).showBottomMenu();
        }
    }

    @Override
    public void onItemClicked(int position, String type, View view, String itemID) {

        if (getActivity() != null) {

            // Clicks less than 1000 ms after the last accepted click are ignored. For example,
            // with an accepted click at 5000, a click at 5600 is dropped and one at 6100 is
            // accepted. Dropped clicks do not reset the timer.
            if (SystemClock.elapsedRealtime() - mLastClickedTime < 1000L) {
                return;
            }
            mLastClickedTime = SystemClock.elapsedRealtime();

            // Headline, image and any other view open the story. Share needs a connection.
            switch (view.getId()) {
                case R.id.headline:
                    openNewsItem(position);
                    break;
                case R.id.story_img_view:
                    openNewsItem(position);
                    break;
                case R.id.share_container:
                    if (NetworkUtil.isInternetOn(getActivity())) {
                        // The current story is set before sharing, so the story getters return
                        // this card's data while the share runs.
                        setCurrentStory(position);
                        ((BaseActivity) getActivity()).startSocialShare();
                    } else {
                        Toast.makeText(getActivity(), R.string.feature_disabled_alert, Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    openNewsItem(position);
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((BaseActivity) getActivity()).getToolbarTitle();
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {

        // resultCode is not checked, so every result, success or not, triggers a database read.
        // The displayed list therefore always comes from the database, not directly from the
        // download.
        hideHorizontalLoader();
        new NewsBeepsLoadTask().execute();
        bIsListLoading = false;
    }

    @Override
    public void onRefreshData() {

        // Online, the list is cleared and page 1 is downloaded again. Offline, swipe to refresh is
        // turned off.
        if (NetworkUtil.isInternetOn(getActivity())) {
            sendToAnalytics(" - Pull to Refresh");
            mPageNum = 1;
            if (mFlipNewsList != null && mFlipNewsList.size() > 0) {
                mFlipNewsList.clear();
            }
            hideBannerIf();
            showHorizontalLoader();
            bIsListLoading = true;
            loadFeed(mReceiver, mUrl, mPageNum);
        } else {
            //Internet Offline, disable pull to refresh
            disableSwipeToRefresh();
        }
    }

    @Override
    public void onResume() {

        // Each time the fragment is shown, it expands the toolbar, hides the banner ad, syncs the
        // bottom menu and toolbar, and sends a plain screen view.
        super.onResume();

        //Restore Toolbar
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).expandToolbar();
        ((BaseActivity) getActivity()).hideIMBannerAd();
        updateBottomNav();
        refreshToolbar();
        sendToAnalytics("");
    }

    @Override
    public void onStart() {
        super.onStart();
        bIsFragmentStopped = false;

    }

    @Override
    public void onStop() {
        super.onStop();
        bIsFragmentStopped = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mReceiver = new DetachableResultReceiver(new Handler());
        attachScrollListener();
    }

    /**
     * The suffix is appended to the screen name. For example, a pull to refresh sends "News Beeps
     * - News Beeps - Pull to Refresh". The Firebase event is named after the section title.
     */
    public final void sendToAnalytics(String title) {
        if (getActivity() != null) {

            GAHandler.getInstance(getActivity()).SendScreenView("News Beeps - News Beeps" + title);
            GTMHandler.pushNonArticleScreenValue(getActivity(),
                    "News Beeps - News Beeps" + title);
            Bundle analyticsBundle = new Bundle();
            analyticsBundle.putString("title", mSecTitle);
            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("News Beeps - " + mSecTitle, analyticsBundle);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Also records visibility in the fragment's own flag.
        bIsViewVisible = isVisibleToUser;
    }

    public final void openNewsItem(int pos) {
        String strDeepLink = null;
        String strFeedLink = null;
        boolean isDecoded = false;

        // Positions outside the list are ignored.
        if (mFlipNewsList != null && pos < mFlipNewsList.size() && pos >= 0) {
            NewsItems newsItem = mFlipNewsList.get(pos);
            strDeepLink = newsItem.deeplink;
            String strDefaultLink = newsItem.description;
            strFeedLink = newsItem.link;

            if (mSectionTitleListener != null) {
                mSectionTitleListener.saveSectionTitle(mSecTitle);
            }

            // Online, the story opens only when a deep link is present and a listener exists;
            // otherwise the click does nothing. Offline, the description field decides whether the
            // offline view or a toast is shown.
            if (NetworkUtil.isInternetOn(getActivity())) {
                LogUtils.LOGD(TAG, "Online Mode: construct native url");
                if (!TextUtils.isEmpty(strDeepLink) && mDeeplinkListener != null) {
                    mDeeplinkListener.onHandleDeepLink(newsItem,
                            strDeepLink,
                            mNavPos, mSecPos,
                            true,
                            false,
                            false, -1,
                            strFeedLink, -1,
                            false,
                            isDecoded,
                            false,
                            null, null, ""
                    );
                }

            } else {
                LogUtils.LOGD(TAG, "Offline Mode: display description,if non-empty");
                if (strDefaultLink != null) {
                    if (mDeeplinkListener != null) {
                        mDeeplinkListener.onHandleNewsBeepsInOffline(newsItem, mNavPos,
                                mSecPos, true);
                    }
                } else {
                    Toast.makeText(getActivity(), "This feature not available in Offline Mode", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    public final void setCurrentStory(int position) {

        // Item type 1002 is skipped
        if (position < mFlipNewsList.size() && position >= 0 && mFlipNewsList.get(position).itemType != 1002) {
            mCurrentNewsPos = position;
            mStoryLink = mFlipNewsList.get(mCurrentNewsPos).link;
            mStoryTitle = mFlipNewsList.get(mCurrentNewsPos).getTitle();
            mStoryCategory = mFlipNewsList.get(mCurrentNewsPos).category;
            mStoryId = mFlipNewsList.get(mCurrentNewsPos).id;
            mStoryIdentifier = mFlipNewsList.get(mCurrentNewsPos).identifier;
        }
    }

    /**
     * The label uses a 1-based card number. For example, position 2 with title "X" and identifier
     * "a1" gives "Card - 3 - X - a1". The current time is sent as the event value. Any non-empty
     * list requires position to be a valid index.
     */
    public final void sendCardViewEvent(int position) {

        Long tsLong = System.currentTimeMillis();
        if (mFlipNewsList.size() > 0) {
            String strLabel = "Card - " + (position + 1) + " - " + mFlipNewsList.get(position).title + " - " + mFlipNewsList.get(position).identifier;
            GAHandler.getInstance(getActivity()).SendEvent("News Beeps", "View ", strLabel, tsLong);
            GTMHandler.pushScreenEvent(getActivity(), "News Beeps", "View ", strLabel, tsLong);
        }
    }

    /**
     * Creates a new NewsFeedHandler and starts downloading the beeps feed
     */
    public final void loadFeed(DetachableResultReceiver mReceiver, String mFeedUrl, int mPageNum) {

        // Marks loading before the request starts, and replaces any previous handler. The handler
        // posts its result to the given receiver, which leads to onReceiveResult.
        mIsLoading = true;
        mIsAlreadyLoaded = true;
        LogUtils.LOGD(TAG, mSecTitle);
        newsFeedHandler = new NewsFeedHandler(mReceiver, getActivity(), mFeedUrl, mPageNum, true, mSecTitle, 0);
        newsFeedHandler.downloadBeepsFeed();
    }

    /**
     * Set the title of action bar and invalidate it
     */
    public final void setSectionTitle(String title) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setTitleAndInvalidate(title);
        }
    }

    /**
     * AsyncTask that loads the stored news beeps from the database
     */
    public class NewsBeepsLoadTask extends AsyncTask<String, String, NewsBeepResponse> {

        /**
         * Runs off the main thread and opens a writable database if it is not yet open. Returns
         * every stored beep, or null when the query returns nothing.
         */
        @Override
        public NewsBeepResponse doInBackground(String... params) {
            //Fetch the content from database
            EdataAppDatabase dataAppDatabase = EdataAppDatabase.getDatabase(NdtvApplication.getApplication());
            NewsBeepDao edataDao = dataAppDatabase.newsBeepDao();
            if (!dataAppDatabase.isOpen()) {
                dataAppDatabase.getOpenHelper().getWritableDatabase();
            }
            NewsBeepResponse newsBeepResponse = edataDao.getAllNewsBeep();
            if (newsBeepResponse != null) {
                System.out.println("Else beeps data response 1:" + newsBeepResponse.results.size());
            }
            return newsBeepResponse;
        }

        /**
         * A null response returns early, so mIsLoading and the handler reference are left
         * unchanged.
         */
        @Override
        public void onPostExecute(NewsBeepResponse response) {

            if (response == null)
                return;

            mFlipNewsList = response.results;
            // The UI is only rebuilt during a refresh or for page 1. A null list, or a fragment no
            // longer attached, hides the overflow menu instead. An empty list leaves the current
            // adapter as it is.
            if (isRefreshing() || mPageNum == 1) {
                if (mFlipNewsList == null || getActivity() == null) {
                    if (mActivity != null) {
                        mActivity.showOverflowMenu(false);
                    }
                } else {
                    if (mFlipNewsList.size() > 0)
                        setUpAdapter();
                }

            }
            // Swipe to refresh is disabled after every completed load; onActivityCreated turns it
            // back on the next time it runs.
            disableSwipeToRefresh();
            mIsLoading = false;
            newsFeedHandler = null;
        }
    }
}
