/*
 * Shows a pull-to-refresh list of notification items, lets the user mark them read or jump to
 * notification settings through deep links, and mixes ad items into the list. Setup runs in three
 * steps: onCreate reads the arguments and picks the ad mode, onActivityCreated attaches the
 * adapter and starts the first load, and loadNotificationHub either requests the hub feed through
 * NotificationsCallback or first downloads the navigation list and retries from onResponse. Ad
 * insertion happens in three places: onTaboolaAdsDownloaded, onDFPAdDownloaded and
 * insertDfpListAds (called from onResume). All three write into mNotificationsList and then notify
 * mAdapter. The static accessors expose private state to the feed callback.
 */
package com.velvino.core.hub.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.hub.dto.NotificationItem;
import com.velvino.core.io.response.NotificationHub;
import com.velvino.core.io.viewmodel.NotificationBadgeManager;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogMessageBuilder2;
import unnamed.NotificationsCallback;

public class NotificationsHubFragment extends RecyclerViewFragment
        implements RecyclerViewFragment.ListItemClickListner, ApplicationConstants.BundleKeys,
        ApplicationConstants.NavigationType, TaboolaDFPAdsManager.NewsListAdListener, Response.ErrorListener,
        Response.Listener<Navigation> {
    /**
     * Log tag built from the class; getLogTag returns it so code outside the fragment can log
     * under the same tag.
     */
    private static final String TAG = LogUtils.makeLogTag(NotificationsHubFragment.class);
    private static final String TABOOLA_TAG = "Taboola";

    /**
     * Created in onActivityCreated only when the recycler view exists, so the methods that notify
     * it run only after that point.
     */
    private NotificationsHubAdapter mAdapter;
    /**
     * Single list that holds notifications and inserted ad items; it is cleared and refilled on
     * every load or refresh and is never reassigned.
     */
    private final List<NotificationItem> mNotificationsList = new ArrayList<>();
    private String mSectionTitle;
    private int mSectionPosition;
    private int mNavigationPos;
    private String webUrl;
    private String mNavTitle;
    private Section mSection;
    /**
     * Set true at the end of onResume and false in onPause; insertTaboolaAds checks it together
     * with the visible-hint flag.
     */
    private boolean bIsViewVisible;
    /**
     * Running index handed to createNotificationAdItem; it is pre-incremented, so the first item
     * asks for index 1, and onRefreshData resets it to 0.
     */
    private int taboolaAdPos;
    /**
     * Counts items added by insertTaboolaAds; resetNotifications sets it back to 0.
     */
    private int adCount;
    /**
     * Captured in onPrepareOptionsMenu; stays null until the first prepare, and
     * hideShowMarkAllReadMenu does nothing while it is null.
     */
    private Menu menu;
    /* DFP Ad Vars*/
    private boolean mDFPAdsEnabled;
    private boolean mBottomBannerEnabled;
    /**
     * Ad config chosen in onCreate; resetNotifications and insertDfpListAds read its start
     * position, frequency and URL lists.
     */
    private Api dfpApiData;
    /**
     * Number of ad URLs used so far; onResume inserts list ads only while it is 0, so one load
     * gets one insertion pass.
     */
    public int dfpListAdCounter = 0;
    /**
     * Zero-based slot of the next list ad, e.g. a configured start of 3 gives index 2; it advances
     * by the ad frequency after each insert.
     */
    public int dfpAdPosition = 0;
    private String mSectionForAdsTitle = "";
    private boolean isGAsent = false;
    /**
     * Set in onPause only while the activity is still STARTED, forwarded to the screen-view event
     * in sendToAnalytics, then cleared at the end of onResume.
     */
    private boolean isOnPauseCalled = false;
    private NotificationItem lastDfpAdObject;
    public static final int DEFAULT_VALUE = 0;

    public NotificationsHubFragment() {
        // Required empty public constructor
    }

    /**
     * These static accessors let NotificationsCallback reach private state of the fragment.
     */
    public static List<NotificationItem> getNotificationsList(NotificationsHubFragment fragment) {
        return fragment.mNotificationsList;
    }

    /**
     * Writes the page total that onDFPAdDownloaded later passes to the ad manager together with
     * mPageNum.
     */
    public static void setTotalPageCount(NotificationsHubFragment fragment, int totalPageCount) {
        fragment.mTotalPageCount = totalPageCount;
    }

    public static int getAdCount(NotificationsHubFragment fragment) {
        return fragment.adCount;
    }

    public static boolean isDfpAdsEnabled(NotificationsHubFragment fragment) {
        return fragment.mDFPAdsEnabled;
    }

    public static boolean isBottomBannerEnabled(NotificationsHubFragment fragment) {
        return fragment.mBottomBannerEnabled;
    }

    public static NotificationItem getLastDfpAdObject(NotificationsHubFragment fragment) {
        return fragment.lastDfpAdObject;
    }

    public static int getDfpAdFrequency(NotificationsHubFragment fragment) {
        return fragment.dfpAdFrequency;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static int getNavigationPos(NotificationsHubFragment fragment) {
        return fragment.mNavigationPos;
    }

    public static int getSectionPosition(NotificationsHubFragment fragment) {
        return fragment.mSectionPosition;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment NotificationsHubFragment.
     */
    public static Fragment newInstance(int position, String sectionTitle,
            int navigationPosition, String url) {
        // The bundle keys written here must match the keys onCreate reads back.
        Fragment fragment = new NotificationsHubFragment();
        Bundle args = new Bundle();
        args.putString("section_name", sectionTitle);
        args.putInt("section_position", position);
        args.putInt("navigation_position", navigationPosition);
        args.putString("web_url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns on pull-to-refresh; each swipe calls onRefreshData.
        enableSwipeToRefresh(true);

        if (mRecyclerView != null) {
            // The adapter is created before resetNotifications because that method clears and
            // notifies only when mAdapter is non-null.
            mAdapter = new NotificationsHubAdapter(getActivity(), mNotificationsList, this,
                    mSectionTitle, webUrl);
            mRecyclerView.setAdapter(mAdapter);
        }
        setAdRecurringPosition();
        resetNotifications();
        // Without a connection no request is sent, so the list stays empty until a refresh
        // succeeds.
        if (NetworkUtil.isInternetOn(getActivity())) {
            showHorizontalLoader();
            loadNotificationHub();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called.
        setHasOptionsMenu(true);
        // Opening the hub resets the stored badge count to 0.
        NotificationBadgeManager.Companion.updateNotificationCount(
                NdtvApplication.getApplication(), 0);
        ((BaseActivity) getActivity()).enableBackButton(false);

        Bundle extra = getArguments();
        if (extra != null) {
            mSectionTitle = extra.getString("section_name");
            mSectionPosition = extra.getInt("section_position");
            mNavigationPos = extra.getInt("navigation_position");
            webUrl = extra.getString("web_url");
        }
        // The navigation title is used as the activity title, as the analytics screen type and as
        // the recirculation source, falling back to "Alert" when it is empty.
        mNavTitle = ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPos);
        if (ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPos) != null) {
            mSection = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPos);
            mSectionForAdsTitle = mSection.getTitle();
            LogUtils.LOGD(TAG, "ADS TITLE :" + mSectionForAdsTitle);
            // The config-derived web URL is used only when no URL came in through the arguments.
            if (TextUtils.isEmpty(webUrl)) {
                Navigation menu = ConfigManager.getInstance().getNavigation(mNavigationPos);
                webUrl = ConfigManager.getInstance().getConfiguration().getWebUrl(mSection, menu);
            }
        }

        // Ad mode is chosen in order: a global off switch; then status "1" for list ads, which
        // also needs a section; then "2" for a bottom banner; anything else leaves both off. For
        // example, status "1" with a null section fails the first test, then fails "2", and ends
        // with both disabled.
        if (LogMessageBuilder2.shouldDisableAds()) {
            mBottomBannerEnabled = false;
            mDFPAdsEnabled = false;
        } else {
            String status = AdUtils.getBannerDfpAdsStatusOnList();
            if (!TextUtils.isEmpty(status)
                    && status.equalsIgnoreCase("1")
                    && mSection != null) {
                mDFPAdsEnabled = true;
                mBottomBannerEnabled = false;
                // Ad slot id fallback: the section's child id, then the navigation's parent id,
                // then a fixed default name.
                String childAdsId = mSection.getDfpAdsChildId();
                if (TextUtils.isEmpty(childAdsId)) {
                    Navigation navigation = ConfigManager.getInstance().getNavigation(mNavigationPos);
                    childAdsId = navigation.getDfpAdsParentId();
                    if (TextUtils.isEmpty(childAdsId)) {
                        childAdsId = "Default-listing-300x250";
                    }
                }
                dfpApiData = ConfigManager.getInstance().getCustomAdsObj(childAdsId);

                // List ads stay on only when the ad object exists and its status is exactly "1";
                // any other status, or a missing object, turns them off.
                if (dfpApiData != null
                        && !TextUtils.isEmpty(dfpApiData.getAdsStatus())) {
                    if (TextUtils.equals(dfpApiData.getAdsStatus(), "1")) {

                        // The configured start is one-based while list indices are zero-based.
                        dfpAdPosition = dfpApiData.getStartAt() - 1;
                        setListDfpAdFrequency(childAdsId);
                        LogUtils.LOGD(TAG, "DFP List Ads : DFP enabled " + childAdsId);
                    } else {
                        mDFPAdsEnabled = false;
                    }
                } else {
                    mDFPAdsEnabled = false;
                }

            } else if (!TextUtils.isEmpty(status)
                    && status.equalsIgnoreCase("2")) {
                //ENABLED BOTTOM BANNER!!
                LogUtils.LOGD(TAG, "DFP List Ads : Banner enabled");
                mBottomBannerEnabled = true;
                mDFPAdsEnabled = false;
            } else {
                LogUtils.LOGD(TAG, "DFP List Ads : Both Disabled");
                mBottomBannerEnabled = false;   //hide bottom Banner
                mDFPAdsEnabled = false;
            }
        }
    }

    /**
     * Downloads the navigation list; this class receives both the success and the failure
     * callback, and onResponse restarts loadNotificationHub. The progress bar is shown whenever a
     * connection exists, even if no download starts.
     */
    public void fetchSectionList() {
        if (NetworkUtil.isInternetOn(getActivity())) {
            mProgressBar.setVisibility(View.VISIBLE);
            if (ConfigManager.getInstance() != null) {
                Navigation navigationItem = ConfigManager.getInstance()
                        .getNavigation(mNavigationPos);
                // A download starts only when the navigation entry has a non-empty list URL.
                if (navigationItem != null && !TextUtils.isEmpty(navigationItem.getList())) {
                    showHorizontalLoader();
                    ConfigManager.getInstance().downloadSection(navigationItem.getList(), this, this);
                }
            }
        }
    }

    /**
     * Handles the OnClick event and check for action to perform.
     */
    @Override
    public void onItemClicked(int position, String action, View view, String externalLink) {
        // Counts the tap on the hosting activity before the item is handled.
        if (getActivity() != null && (getActivity() instanceof BaseActivity)) {
            ((BaseActivity) getActivity()).setInteractionCount();
        }
        MarfeelAnalyticsHandler marfeelAnalyticsHandler = MarfeelAnalyticsHandler.INSTANCE;
        marfeelAnalyticsHandler.setPendingRecirculationSource(!TextUtils.isEmpty(mNavTitle) ? mNavTitle : "Alert");
        // Items of type 1003 open the external link passed in. Other items need a title: with an
        // app link they go to the deep-link handler, and without one the title is passed to the
        // share click listener.
        if (mNotificationsList.get(position).getItemType() == 1003) {
            openExternalLinks(externalLink);
        } else {
            String newsTitle = mNotificationsList.get(position).getTitle();
            String applink = mNotificationsList.get(position).getApplink();
            if (!TextUtils.isEmpty(newsTitle)) {
                NewsItems newsItems = new NewsItems();
                newsItems.title = newsTitle;
                if (!TextUtils.isEmpty(applink)) {
                    if (mDeeplinkListener != null) {
                        // The title is wrapped in a NewsItems so the deep-link handler gets the
                        // headline along with the link and the current navigation and section
                        // positions.
                        mDeeplinkListener.onHandleDeepLink(newsItems, applink, mNavigationPos,
                                mSectionPosition,
                                false, true, false, position, null, -1, false,false,false,null,null,"");
                    }
                } else if (!TextUtils.isEmpty(newsTitle) && mListItemClkListner != null) {
                    mListItemClkListner.onNotificationHubShareClick(newsTitle);
                }
            }
        }
    }


    @Override
    public void onTaboolaAdsDownloaded() {
        // Ads are inserted only if the list widget is enabled and the next ad slot already falls
        // inside the list.
        if (AdUtils.isTaboolaListWidgetEnabled() && mAdPosition < mNotificationsList.size()) {
            insertTaboolaAds();
        }
    }

    @Override
    public void onDFPAdDownloaded() {
        // Skipped while a page is loading or the list is empty, because slots are counted against
        // the items already present.
        if (mIsLoading || mNotificationsList == null || mNotificationsList.size() <= 0) {
            return;
        }
        // Fills slots mAdPosition, mAdPosition + mAdFrequency, and so on, until the slot passes
        // the end of the list or the manager returns null. For example, with 8 items, a start of 2
        // and a frequency of 3, inserts happen at 2, 5 and 8, and the list grows to 11.
        while (mAdPosition < mNotificationsList.size()) {
            LogUtils.LOGD(TABOOLA_TAG, "existing list" + mNavTitle + mNotificationsList.get(mAdPosition).getTitle() + "Size:" + mNotificationsList.size());
            NotificationItem adItem = TaboolaDFPAdsManager.getNewsInstance().getAdItemFromNotificationList(getActivity(), mPageNum, mTotalPageCount, false);
            if (adItem == null) break;
            // An item of type 1003 or 1004 already in the slot is replaced; any other item is
            // pushed down one place.
            removeAdItemAt(mAdPosition);
            mNotificationsList.add(mAdPosition, adItem);
            LogUtils.LOGD(TABOOLA_TAG, "Ad inserted at position:" + mAdPosition);
            LogUtils.LOGD(TABOOLA_TAG, "Ad Inserted" + mNavTitle + mNotificationsList.get(mAdPosition).getTitle() + "Size:" + mNotificationsList.size());
            mAdPosition += mAdFrequency;
        }
        if (mRecyclerView != null) {
            // Dropping pooled views before the full notify forces every row to be bound to a fresh
            // view.
            mRecyclerView.getRecycledViewPool().clear();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        // A response that arrives after the fragment is detached is ignored.
        if (getActivity() == null) {
            return;
        }

        hideHorizontalLoader();
        if (getActivity() != null && (getActivity() instanceof BaseActivity)) {
            ((BaseActivity) getActivity())
                    .showNetworkDialogue(getString(R.string.download_failure_msg));
        }
    }

    @Override
    public void onResponse(Navigation menuItem) {
        if (getActivity() != null) {
            hideHorizontalLoader();
        }
        // A navigation with no sections is dropped, so no retry of loadNotificationHub follows.
        if (getActivity() == null || menuItem == null || menuItem.getSections() == null || menuItem.getSections().size() <= 0) {
            return;
        }
        // The downloaded navigation is saved first so the loadNotificationHub call below finds the
        // section's URL.
        ConfigManager.getInstance().updateConfigLocally(getActivity(), mNavigationPos, menuItem);
        loadNotificationHub();
    }

    @Override
    public void onRefreshData() {
        // A refresh restarts at page 1 and resets the ad index before the list is cleared and
        // reloaded.
        mPageNum = 1;
        taboolaAdPos = 0;
        if (NetworkUtil.isInternetOn(getActivity())) {
            resetNotifications();
            hideBannerIf();
            showHorizontalLoader();
            setAdRecurringPosition();

            if (NetworkUtil.isInternetOn(getActivity())) {
                showHorizontalLoader();
                loadNotificationHub();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MarfeelAnalyticsHandler marfeelAnalyticsHandler = MarfeelAnalyticsHandler.INSTANCE;
        // Records this screen as the recirculation source for whatever screen is opened next.
        marfeelAnalyticsHandler.setPendingRecirculationSource(!TextUtils.isEmpty(mNavTitle) ? mNavTitle : "Alert");
        bIsViewVisible = false;
        if (getActivity() != null &&
                getActivity().getLifecycle().getCurrentState().equals(Lifecycle.State.STARTED)) {
            isOnPauseCalled = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MarfeelAnalyticsHandler marfeelAnalyticsHandler = MarfeelAnalyticsHandler.INSTANCE;
        marfeelAnalyticsHandler.setCurrentScreenType(!TextUtils.isEmpty(mNavTitle) ? mNavTitle : "Alert");
        marfeelAnalyticsHandler.setCurrentNavTitle(mNavTitle);
        if (getActivity() != null && (getActivity() instanceof BaseActivity)) {
            if (!TextUtils.isEmpty(mNavTitle)) {
                getActivity().setTitle(mNavTitle);
            }

            // Rebuilding the menu leads to onPrepareOptionsMenu, which captures the menu reference
            // used to show or hide "mark all read".
            getActivity().invalidateOptionsMenu();
            if (!mNotificationsList.isEmpty()) {
                hideShowMarkAllReadMenu(isAllNotificationsMarkRead());
            }
        }
        if (!mNotificationsList.isEmpty()) {
            // List ads take priority over the banner; the banner is loaded only when list ads are
            // off and the fragment reports itself visible.
            if (mDFPAdsEnabled && dfpListAdCounter == 0) {
                LogUtils.LOGD(TAG, "DFP List Ads load initiated ");
                insertDfpListAds(mNotificationsList);
            } else if (mBottomBannerEnabled) {
                LogUtils.LOGD(TAG, "Banner Ads load initiated ");
                if (getUiVisibleHint()) { // Checking for UI visible to load ads
                    // The banner request runs 100 ms later on a Handler created here on the main
                    // thread.
                    new Handler().postDelayed(() -> {
                        loadBannerAd(mNavigationPos, mSectionPosition,
                                null, false, -1,
                                false, false, false);
                    }, 100);
                }
            }
        }


        bIsViewVisible = true;
        // sendToAnalytics runs before isOnPauseCalled is cleared, so the screen-view event still
        // sees the value set by the last pause.
        setAdRecurringPosition();
        sendToAnalytics();
        isOnPauseCalled = false;
        // Helps in hiding the pill on load
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).hideLatestStoryPill();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The banner is hidden whenever the fragment stops.
        hideBannerIf();
    }

    /**
     * Besides clearing the list, this puts ad bookkeeping back to its starting values so the next
     * load places ads from the configured start again.
     */
    public final void resetNotifications() {
        dfpListAdCounter = 0;
        adCount = 0;

        // Reset Dfp Ad position
        if (dfpApiData != null) {
            dfpAdPosition = dfpApiData.getStartAt() - 1;
        }

        // The list is cleared only once an adapter exists, so the adapter is never left out of
        // step with the data.
        if (mNotificationsList != null && mAdapter != null) {
            mNotificationsList.clear();
            if (mRecyclerView != null) {
                mRecyclerView.getRecycledViewPool().clear();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public final void loadNotificationHub() {
        // The section is read again on each call because onResponse may have just stored an
        // updated navigation.
        mSection = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPos);
        if (mSection != null && !TextUtils.isEmpty(mSection.url)) {
            NotificationHub notificationHub = new NotificationHub();
            // NotificationsCallback receives the fragment and reaches its private state through
            // the static accessors above.
            notificationHub.getNotificationHub(mSection.url, new NotificationsCallback(this));
        } else {
            hideHorizontalLoader();
            // With no section URL, the navigation list is fetched and this method runs again from
            // onResponse.
            fetchSectionList();
        }
    }

    public final void insertTaboolaAds() {
        // Returns only when both flags are false; either the resumed flag or the visible hint is
        // enough to continue.
        if (!bIsViewVisible && !getUiVisibleHint()) {
            return;
        }
        if (mNotificationsList == null || mNotificationsList.isEmpty()) {
            return;
        }
        // Uses the same slot walk as onDFPAdDownloaded: fill slots starting at mAdPosition, step
        // by mAdFrequency, and stop at the end of the list or on a null item.
        while (mAdPosition < mNotificationsList.size()) {
            taboolaAdPos++;
            NotificationItem adItem = TaboolaDFPAdsManager.getNewsInstance().
                    createNotificationAdItem(taboolaAdPos, getContext());
            if (adItem == null) break;
            removeAdItemAt(mAdPosition);
            mNotificationsList.add(mAdPosition, adItem);
            LogUtils.LOGD(TABOOLA_TAG, "Ad inserted at position:" + mAdPosition);
            adCount++;
            mAdPosition += mAdFrequency;
        }
        refreshAdapter();
    }

    /**
     * The parameter has the same name as the inherited field, so the field is not changed here.
     * Only an item of type 1003 or 1004 is removed, and an out-of-range index does nothing.
     */
    public final void removeAdItemAt(int mAdPosition) {
        if (mNotificationsList.size() > 0 && mAdPosition < mNotificationsList.size()) {
            NotificationItem item = mNotificationsList.get(mAdPosition);
            if (item.getItemType() == 1003 ||
                    item.getItemType() == 1004) {
                mNotificationsList.remove(mAdPosition);
            }
        }
    }

    public final void refreshAdapter() {
        if (mAdapter != null) {
            if (mRecyclerView != null) {
                mRecyclerView.getRecycledViewPool().clear();
            }
            mAdapter.notifyDataSetChanged();
            LogUtils.LOGD(TABOOLA_TAG, "notify called" + mSectionTitle + "List Count:" + mNotificationsList.size() + "Adapter Count:" + mAdapter.getItemCount());
        }
    }

    /**
     * The screen title joins the navigation and section titles, e.g. "Alerts" and "All" give
     * "Alerts - All". The activity is cast to BaseActivity without a type check.
     */
    public void sendToAnalytics() {
        if (getActivity() != null) {
            setGAsent(true);
            ((BaseActivity) getActivity()).enableBackButton(false);
            String screenTitle = mNavTitle + " - " + mSectionTitle;
            GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(getActivity(), screenTitle, "NotificationsHubFragment", mNavTitle, webUrl, isOnPauseCalled,webUrl);
            MarfeelAnalyticsHandler.INSTANCE.trackScreen(screenTitle,mRecyclerView ,null);
            MarfeelAnalyticsHandler.INSTANCE.trackPage(getActivity(),webUrl,mRecyclerView,null);
        }
    }

    /**
     * Called with mNotificationsList itself, so each insert makes the list longer while the loop
     * runs. Ad URLs and pub URLs are comma-separated lists taken in pairs by dfpListAdCounter, so
     * the pub list needs at least as many entries as the ad list.
     */
    public final void insertDfpListAds(List newsList) {
        if (dfpApiData != null && !TextUtils.isEmpty(dfpApiData.getUrl())) {
            LogUtils.LOGD(TAG, "DFP List Ads Section : " + mSectionForAdsTitle);
            int adsFreq = dfpApiData.getAdsFrequency();
            String adUrlsStr = dfpApiData.getUrl();
            String pubUrlStr = dfpApiData.getPubUrl();
            if (TextUtils.isEmpty(adUrlsStr) || TextUtils.isEmpty(pubUrlStr)) {
                return;
            }
            String[] adUrls = adUrlsStr.split(",");
            LogUtils.LOGD(TAG, "List Ads NewsList Size Before DFP:" + mNotificationsList.size());
            String[] pubUrlArray = pubUrlStr.split(",");
            // Trace with 10 items, start 3, frequency 5 and two URLs: insert at 2 (11 items, next
            // 7), insert at 7 (12 items, next 12), then the counter reaches 2 and the loop stops.
            for (int i = 0; i < newsList.size(); i++) {
                if (dfpListAdCounter >= adUrls.length) {
                    LogUtils.LOGE(TAG, "DFP List Ads Exhausted :" + adUrls.length + " counter : " + dfpListAdCounter);
                    break;
                }
                if (i == dfpAdPosition) {
                    LogUtils.LOGD(TAG, "DFP List Ads pos & url :" + dfpListAdCounter + " size  " + adUrls[dfpListAdCounter] + pubUrlArray[dfpListAdCounter]);
                    NotificationItem item = TaboolaDFPAdsManager.getNewsInstance().createNotificationItemForDFPListAds(adUrls[dfpListAdCounter],
                            pubUrlArray[dfpListAdCounter]);
                    if (item != null) {
                        lastDfpAdObject = item;
                        // Replace a placeholder item sitting at the ad slot
                        if (mNotificationsList.size() > 0 && dfpAdPosition < mNotificationsList.size()
                                && mNotificationsList.get(dfpAdPosition).getItemType() == 1005) {
                            mNotificationsList.remove(dfpAdPosition);
                            mAdapter.notifyItemRemoved(dfpAdPosition);
                        }
                        newsList.add(dfpAdPosition, item);
                        mAdapter.notifyItemInserted(dfpAdPosition);
                        LogUtils.LOGE(TAG, "List Ads inserted at :" + dfpAdPosition);
                        dfpListAdCounter = dfpListAdCounter + 1;
                        // The next slot is measured from the index where the ad was placed, so the
                        // frequency counts list positions that already include earlier ads.
                        dfpAdPosition += adsFreq;
                    }
                }
            }
        }
    }

    public void hideShowMarkAllReadMenu(boolean hideMenu) {
        if (menu != null) {
            // Hidden when every notification is read, shown otherwise.
            menu.findItem(R.id.menu_read_all).setVisible(!hideMenu);
        }
    }

    public boolean isAllNotificationsMarkRead() {
        if (getActivity() != null) {

            List<String> readNotificationList = NotificationBadgeManager.Companion.getReadNotificationsList(
                    getActivity());
            // Returns true only when the stored read list and the notifications list are both
            // non-empty and every item with an empty content type has its id in the read list.
            // Items with a content type are not checked, and an empty read list always gives
            // false.
            if (!readNotificationList.isEmpty() && !mNotificationsList.isEmpty()) {
                for (int i = 0; i < mNotificationsList.size(); i++) {
                    if ((TextUtils.isEmpty(mNotificationsList.get(i).getContentType())
                            && !readNotificationList.contains(mNotificationsList.get(i).getId()))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_notifications_hub, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Keeps this menu for hideShowMarkAllReadMenu, which onResume and the mark-all handler
        // also call.
        this.menu = menu;
        if (!mNotificationsList.isEmpty()) {
            hideShowMarkAllReadMenu(isAllNotificationsMarkRead());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_read_all) {
            if (getActivity() != null && !mNotificationsList.isEmpty()) {
                GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(getActivity(),
                        "top_navigation_click",
                        "element_title",
                        "Mark Read", "", "");
                // Saves the id of each item whose content type is empty or is not one of the three
                // ad types named here. It then redraws the rows and updates the menu.
                for (int i = 0; i < mNotificationsList.size(); i++) {
                    if (!TextUtils.isEmpty(mNotificationsList.get(i).getContentType())) {
                        if (!mNotificationsList.get(i).getContentType()
                                .equalsIgnoreCase(
                                        "taboola_ad_item")
                                && !mNotificationsList.get(i).getContentType()
                                .equalsIgnoreCase(
                                        "dfp_ad_item")
                                && !mNotificationsList.get(i).getContentType().equalsIgnoreCase(
                                "dfp_list_ad_item")) {
                            NotificationBadgeManager.Companion.saveReadNotificationsId(
                                    getActivity(), mNotificationsList.get(i).getId());
                        }
                    } else {
                        NotificationBadgeManager.Companion.saveReadNotificationsId(getActivity(),
                                mNotificationsList.get(i).getId());
                    }
                }
                refreshAdapter();
                if (getActivity() instanceof BaseActivity) {
                    boolean isUnReadCountZero = isAllNotificationsMarkRead();
                    hideShowMarkAllReadMenu(isUnReadCountZero);
                }

            }
        } else if (itemId == R.id.menu_settings) {
            GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(getActivity(),
                    "top_navigation_click",
                    "element_title",
                    "Notification Settings", "", "");
            // Prefers a navigation entry of type "notifications" and links to it by title. If
            // there is none, it links to the "settings" navigation with the first section of type
            // "notifications" as subcategory, or an empty subcategory when no such section exists.
            int alertsSettingsPos = ConfigManager.getInstance()
                    .getNavigationIndexBasedOnType("notifications");
            if (alertsSettingsPos >= 0) {
                String alertSettings = "ndtv://category=";
                if (ConfigManager.getInstance().getNavigation(alertsSettingsPos) != null &&
                        !TextUtils.isEmpty(ConfigManager.getInstance().getNavigation(alertsSettingsPos).title)) {
                    alertSettings = alertSettings + ConfigManager.getInstance()
                            .getNavigation(alertsSettingsPos).title;
                    if (mDeeplinkListener != null) {
                        mDeeplinkListener.onHandleDeepLink(null, alertSettings, mNavigationPos,
                                mSectionPosition,
                                false, true, false, -1, null, -1,false,false,false,null,null,"");
                    }
                }
            } else {
                // this will redirect user to settings menu
                int settingsMenuIndex = ConfigManager.getInstance()
                        .getNavigationIndexBasedOnType("settings");
                if (settingsMenuIndex >= 0 && ConfigManager.getInstance().getNavigation(settingsMenuIndex) != null &&
                        !TextUtils.isEmpty(ConfigManager.getInstance().getNavigation(settingsMenuIndex).title)) {
                    String settingsTitle = ConfigManager.getInstance().getNavigation(settingsMenuIndex).title;
                    List<Section> sectionList =
                            ConfigManager.getInstance().getNavigation(settingsMenuIndex).section;
                    String sectionTitle = "";
                    if (sectionList != null && !sectionList.isEmpty()) {
                        for (int j = 0; j < sectionList.size(); j++) {
                            if (!TextUtils.isEmpty(sectionList.get(j).type) &&
                                    sectionList.get(j).type.equalsIgnoreCase("notifications")) {
                                sectionTitle = sectionList.get(j).title;
                                break;
                            }
                        }
                    }
                    String settingsLink = "ndtv://category=" + settingsTitle + "&subcategory=" + sectionTitle;
                    if (mDeeplinkListener != null) {
                        mDeeplinkListener.onHandleDeepLink(null, settingsLink, mNavigationPos,
                                mSectionPosition,
                                false, true, false, -1, null, -1,false,false,false,null,null,"");
                    }
                }
            }
        }
        // Returns false for every item, including the two handled above.
        return false;
    }

    /**
     * Set to true at the start of sendToAnalytics whenever an activity is attached.
     */
    public void setGAsent(boolean GAsent) {
        isGAsent = GAsent;
    }

    public boolean isGAsent() {
        return isGAsent;
    }
}
