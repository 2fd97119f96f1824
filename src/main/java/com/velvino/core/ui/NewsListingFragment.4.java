package com.velvino.core.ui;

import android.content.Context;
import android.database.Cursor;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.ApsContentUrl;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.db.NewsDatabase;
import com.velvino.core.io.DetachableResultReceiver;
import com.velvino.core.io.NewsFeedHandler;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.utils.interfaces.EditionMenu;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import unnamed.BannerAdRetryRunnable;
import unnamed.CallbackAdapter;
import unnamed.ChildAttachStateListener;
import unnamed.CommonHelpers;
import unnamed.GeneralUtils;
import unnamed.LogMessageBuilder2;

public class NewsListingFragment extends RecyclerViewFragment implements DetachableResultReceiver.Receiver,
        RecyclerViewFragment.ListItemClickListner, BaseFragment.OnClickOfNewsWidget, TaboolaDFPAdsManager.NewsListAdListener,
        SensorEventListener, RecyclerViewFragment.InLineClickListener, View.OnClickListener, BaseFragment.OnInlinelinkClickListner,
        BaseFragment.InlineLiveTVHeadlineClickListener, EditionMenu, BaseFragment.BeepsAudioClickListener {
    protected String mFeedUrl;
    private Section mSection;
    private NewsFeedHandler mHandler;
    private int mSecPos;
    private int mNavigationPos;
    private String mSecTitle;
    private String mNavTitle;
    private Api dfpApiData;
    /**
     * The main list of items based on which the list is shown
     */
    private final List<NewsItems> mNewsList = CommonHelpers.createSynchronizedList();
    private LinkedHashSet<NewsItems> mNewsHashSet = new LinkedHashSet<>();
    private boolean mDFPAdsEnabled;
    private boolean mBottomBannerEnabled;
    private Handler mBottomAdsHandler;
    private int mCountBottomAds = 1;
    public String analyticsSection;
    private String mSectionForAdsTitle = "";
    private boolean mISBannerAdIScalled = false;
    private DetachableResultReceiver mReciever;

    public int adCount = 0;

    public int dfpAdCounter;
    public int dfpAdPosition;
    private String topAd;
    private NewsItems lastDfpAdObject;
    private boolean bIsViewVisible;
    private boolean isHideSubNav;
    private boolean mIsAlreadyLoaded;

    public final ArrayList<NewsItems> getAudioStoryItems() {
        Api api = ConfigManager.getInstance() != null?ConfigManager.getInstance().getCustomApiObj("audiostory"): null;

        ArrayList<String> unsupportedAudioBeepsArray = new ArrayList<>();
        if (api != null && !TextUtils.isEmpty(api.getUnsupportedAudioBeeps())) {
            String unsupportedAudioBeeps = api.getUnsupportedAudioBeeps();
            // The unsupported list is comma-separated. Entries are trimmed and lowercased, and
            // empty ones are dropped.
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
            // A container and its children are checked on their own, so both can be added. Only
            // one level of sublist is searched, and null items are skipped.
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

    public final Cursor getCachedNewsCursor(Context context) {
        Cursor c = null;
        try {
            // The caller owns the returned cursor and must close it. On any query failure, this
            // returns null after logging.
            c = NewsDatabase.getInstance(context).getReadableDatabase()
                    .rawQuery("SELECT * FROM NewsItems where section=?", new String[]{mNavTitle + mSecTitle});
        }catch (Exception ex){
            CrashlyticsHandler.Companion.getInstance().logException(ex);
        }
        return c;
    }



    public final void applyVerticalLayout() {
        // Only the first entry of the first item's sublist decides whether the vertical layout
        // applies.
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

                        // Swipe and tabs are turned off only when the fragment in R.id.container
                        // is a HomeFragment.
                        if (currentFragment instanceof HomeFragment) {
                            ((HomeFragment) currentFragment).disablePagerSwipe();
                            ((HomeFragment) currentFragment).hideTabLayout();
                        }
                    }
                }
            }
        }
    }

    public final void insertTaboolaStoryAds(List<NewsItems> storylist) {
        if (!AdUtils.isTaboolaStoryListWidgetEnabled() || isFromPremiumSection) return;
        Api taboola = ConfigManager.getInstance().getCustomAdsObj("taboola-latestpill-listing");
        int startAt = 4;
        int frequency = 4;
        if (taboola != null) {
            // Config values replace the defaults only when they are above zero.
            if (taboola.getStartAt() > 0) {
                startAt = taboola.getStartAt();
            }
            if (taboola.getAdsFrequency() > 0) {
                frequency = taboola.getAdsFrequency();
            }
        }
        // Positions count ads already inserted. With the default 4/4 and 10 stories, ads land at
        // index 4 and then at 8: four stories, an ad, three stories, an ad. When the list reaches
        // 12 the loop stops.
        for (int k = startAt; k < storylist.size(); k += frequency) {
            // The counter is raised before the ad is created, so it stays advanced even when
            // creation returns null and the loop stops.
            taboolaAdPos++;
            NewsItems taboolaAdItem = TaboolaDFPAdsManager.getNewsInstance().createTaboolaAdItem(taboolaAdPos, getContext());
            if (taboolaAdItem == null) break;
            removeAdPlaceholderAt(k, storylist);
            storylist.add(k, taboolaAdItem);
            LogUtils.LOGD("Taboola", "Ad inserted at position storylist:" + k);
        }
    }

    public final void insertDfpListAds(List<NewsItems> newList, boolean isRefreshAdapter) {
        if (dfpApiData == null || TextUtils.isEmpty(dfpApiData.getUrl())) return;
        GeneralUtils.logDebugWithBuilder(new StringBuilder("DFP List Ads Section : "), mSectionForAdsTitle, "NewsListFragment");
        int frequency = dfpApiData.getAdsFrequency();
        String url = dfpApiData.getUrl();
        String pubUrl = dfpApiData.getPubUrl();
        // Both lists are needed because each ad pairs one URL with the pub URL at the same index.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pubUrl)) return;
        boolean adAdded = false;
        String[] dfpUrls = url.split(",");
        String[] dfpPubUrls = pubUrl.split(",");
        for (int i = 0; i < newList.size(); i++) {
            // dfpAdCounter and dfpAdPosition are fields and keep their values across pages. Once
            // every configured URL has been used, no more list ads are added for this fragment.
            // dfpPubUrls is read at the same index, so it needs at least as many entries as
            // dfpUrls.
            if (dfpAdCounter >= dfpUrls.length) {
                LogUtils.LOGE("DFP List Ads", "DFP List Ads Exhausted :" + dfpUrls.length + " counter : " + dfpAdCounter);
                break;
            }
            if (i == dfpAdPosition) {
                GeneralUtils.logDebugWithBuilder(new StringBuilder("DFP List Ads pos & url :").append(dfpAdCounter)
                        .append(" size  ").append(dfpUrls[dfpAdCounter]), dfpPubUrls[dfpAdCounter], "DFP List Ads");
                // Slots before startAt take the ATF size string, later ones take BTF.
                String adSize = dfpAdPosition < dfpApiData.getStartAt() ? getResources().getString(R.string.aps_ron_300x250_atf) : getResources().getString(R.string.aps_ron_300x250_btf);
                NewsItems dfpAdsItem = TaboolaDFPAdsManager.getNewsInstance().createNewsItemForDFPListAds(dfpUrls[dfpAdCounter], dfpPubUrls[dfpAdCounter], adSize);
                if (dfpAdsItem != null) {
                    lastDfpAdObject = dfpAdsItem;
                    removeDfpPlaceholderAt(dfpAdPosition);
                    newList.add(dfpAdPosition, dfpAdsItem);
                    LogUtils.LOGE("DFP List Ads", "List Ads inserted at :" + dfpAdPosition);
                    dfpAdCounter++;
                    adCount++;
                    // Inserting at i shifts the current item to i + 1. The next slot is frequency
                    // further on in the grown list. For example, position 3 with frequency 5 gives
                    // ads at 3, 8 and 13.
                    dfpAdPosition += frequency;
                    adAdded = true;
                }
            }
        }
        if (adAdded && isRefreshAdapter) addTopBannerAndRefresh();
    }

    public final void insertDfpWidgetAds(List<NewsItems> newItemList, boolean isRefreshAdapter) {
        if (LogMessageBuilder2.x()) return;
        boolean adAdded = false;
        for (int i = 0; i < newItemList.size(); i++) {
            if (newItemList.get(i).sublist.isEmpty() || TextUtils.isEmpty(newItemList.get(i).type)) continue;
            if (!newItemList.get(i).type.equalsIgnoreCase("storylist") && !newItemList.get(i).type.equalsIgnoreCase("numberlist")) continue;
            List<NewsItems> childListItem = newItemList.get(i).sublist;
            Api api = ConfigManager.getInstance().getCustomAdsObj("widget-listing-300x250");
            // This return ends the whole method, not just this container.
            if (api == null || !api.getAdsStatus().equalsIgnoreCase("1")) return;
            // startAt is 1-based and is made 0-based here. For example, startAt 3 with frequency 4
            // puts ads at indexes 2, 6, 10 and so on, until the URL list runs out.
            int startFrom = api.getStartAt() - 1;
            int frequency = api.getAdsFrequency();
            String url = api.getUrl();
            String pubUrl = api.getPubUrl();
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pubUrl)) return;
            String[] dfpUrls = url.split(",");
            String[] dfpPubUrls = pubUrl.split(",");
            for (int j = 0; j < childListItem.size(); j++) removeMarkerItemAt(j, childListItem);
            // The ad counter restarts for every container, so each storylist or numberlist takes
            // ads from the first configured URL onward.
            int iteratorAd = 0;
            for (int k = 0; k < childListItem.size(); k++) {
                if (iteratorAd >= dfpUrls.length) {
                    LogUtils.LOGE("DFP List Ads", "DFPwidget Ads Exhausted :" + dfpUrls.length + " counter : " + iteratorAd);
                    break;
                }
                // Each 1003 item met before the target pushes the target one slot further, so
                // those items do not count toward the configured position.
                if (childListItem.get(k).itemType == 1003) startFrom++;
                if (k != startFrom) continue;
                LogUtils.LOGD("DFP List Ads", "DFPwidget Ads pos & url :" + iteratorAd + " size  " + dfpUrls[iteratorAd] + dfpPubUrls[iteratorAd]);
                // getResources needs the fragment to be attached, so the slot is skipped without
                // an activity.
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

    public final void addNdtvBotItem() {
        // The bot item appears only on the first section and never in multi-tab screens.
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
        // This is a substring test on the raw sections string, so a title that appears inside any
        // listed entry also matches.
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

    public final void updateNewsList(ArrayList<NewsItems> newsList) {
        insertContinueWatching(newsList);
        NewsItems newsItemForBanner = AppUtilsKt.getNewsItemForTopBanner(mSecPos, mNavigationPos);
        // The top banner item is added at most once per fragment. It goes into the set before the
        // page items so that it comes first.
        if (!isTopBannerAdded && newsItemForBanner != null) {
            mNewsHashSet.add(newsItemForBanner);
            isTopBannerAdded = true;
        }
        mNewsList.addAll(newsList);
        addPromoWidget();
        insertRecommendedWidget();
        // The merge goes through the LinkedHashSet so the list ends up in first-seen order with
        // duplicates (by equals) dropped. An item already kept from an earlier page stays where it
        // was, and only new items go on the end. The set lives across calls, so each page adds to
        // it rather than replacing it.
        mNewsHashSet.addAll(mNewsList);
        mNewsList.clear();
        mNewsList.addAll(mNewsHashSet);
        // This must run after the list is rebuilt from the set. The bot item is never kept at
        // index 0 by the set: on the next page it comes back from the set after the older items,
        // so addNdtvBotItem removes it and puts it first again.
        addNdtvBotItem();
    }

    public final void populateNewsFromCursor(Cursor cursor) {
        // A null cursor returns before the loader is hidden and before any listeners are attached.
        if (cursor == null) {
            return;
        }
        LogUtils.LOGD("NewsListFragment", "1. Actual Custor Count:" + cursor.getCount());
        LogUtils.LOGD("NewsListFragment", "4. Actual Ad  Count:" + adCount);
        LogUtils.LOGD("NewsListFragment", "----------------------------------------------------");
        final ArrayList<NewsItems> adapterNewsItem = buildNewsItems(cursor);
        LogUtils.LOGD("NewsListFragment", "Adapter News List Size before :" + adapterNewsItem.size());
        ArrayList<NewsItems> newsFeedItemsList = adapterNewsItem;
        if (!adapterNewsItem.isEmpty()) {
            newsFeedItemsList = removeDuplicatesFromList(adapterNewsItem,false);
        }
        LogUtils.LOGE("NewsListFragment", "Adapter News List Size after:" + newsFeedItemsList.size());
        // Subscribed users get the merged list with no ads of any kind.
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            updateNewsList(newsFeedItemsList);
        } else {
            // In this branch, ads go into mNewsList after the merge. In the other branch, they go
            // into the page list before updateNewsList, so the set treats them as new items of
            // that page.
            if (showTaboolaBottom) {
                updateNewsList(newsFeedItemsList);
                List<NewsItems> newItemList = mNewsList;
                synchronized (this) {
                    if (mDFPAdsEnabled && getFragmentUiVisibleHint()) {
                        LogUtils.LOGD("NewsListFragment", "DFP List Ads load initiated ");
                        insertDfpListAds(newItemList, false);
                    } else if (mBottomBannerEnabled && getFragmentUiVisibleHint()) {
                        LogUtils.LOGD("NewsListFragment", "Banner Ads load initiated ");
                        loadBottomBannerAd();
                    }
                }
                insertDfpWidgetAds(mNewsList, false);
                // Using the current size as the position appends the bottom widget at the end of
                // the list.
                int adPosition = mNewsList.size();
                String taboolaFeedId = AdUtils.getTaboolaFeedId(mSection);
                NewsItems taboolaItem = null;
                if (!TextUtils.isEmpty(taboolaFeedId)) {
                    taboolaItem = new NewsItems();
                    taboolaItem.type = taboolaFeedId;
                    taboolaItem.contentType = "taboola_ad_bottom";
                    taboolaItem.itemType = 1003;
                }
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
                            if (AdUtils.isTaboolaListWidgetEnabled() && getFragmentUiVisibleHint() && !isFromPremiumSection) {
                                setAdRecurringPosition();
                                // mAdPosition and mAdFrequency come from setAdRecurringPosition.
                                // The loop ends at the end of the page list or at the first ad
                                // that cannot be created.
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
                    // The bottom widget is added only on the last page. For example, with a page
                    // size of 20 and a total of 45, page 3 gives 60 > 45.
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

    public final void loadBottomBannerAd() {
        // A banner is requested only while the fragment is visible and no top ad is set.
        if (getUiVisibleHint() && TextUtils.isEmpty(topAd)) {
            mISBannerAdIScalled = true;
            if (mNewsList != null && mNewsList.size() > 0) {
                mBottomAdsHandler = null;
                loadBannerAd(mNavigationPos, mSecPos, "www.velvino.com/news", false, -1, false, false, false);
                ApsContentUrl.setScreenContentUrl(analyticsSection);
                // Once the banner is requested, the retry backoff resets, so a later empty list
                // starts again at 1 second.
                mCountBottomAds = 1;

            } else {

                // Retry later while the list is still empty, with a growing delay
                if (mCountBottomAds < 5) {
                    mBottomAdsHandler = new Handler();
                    // Retries happen only while the list is empty. The post-increment gives delays
                    // of 1, 2, 3 and 4 seconds, then stops after four tries.
                    mBottomAdsHandler.postDelayed(new BannerAdRetryRunnable(this, 4), mCountBottomAds++ * 1000L);
                }

            }
        }
    }

    public final void removeTaboolaPlaceholderAt(int adPosition) {
        if (mNewsList != null && mNewsList.size() > 0 && adPosition < mNewsList.size()) {
            int adItemType = mNewsList.get(adPosition).itemType;
            // Only 1003 and 1004 placeholders are removed. Any other item type, or an index
            // outside the list, leaves the list unchanged.
            if (adItemType == 1003
                    || adItemType == 1004 ) {
                mNewsList.remove(adPosition);
            }
        }
    }

    public final void removeDfpPlaceholderAt(int adPosition) {
        if (mNewsList != null && mNewsList.size() > 0 && adPosition < mNewsList.size()) {
            int adItemType = mNewsList.get(adPosition).itemType;
            // Only a 1005 placeholder is removed at this index.
            if (adItemType == 1005) {
                mNewsList.remove(adPosition);
            }
        }
    }

    public final void fetchFeed() {
        
        if(getActivity() !=null) {

            // On page 1, when the section has a priority widget that has not been fetched yet, the
            // match request goes out instead of the feed.
            if (mSection != null && mSection.isPrioirtyWidgetenabled() && mPageNum == 1 && !isPriorityWidgetFetched) {
                ApiService apiService =  RetrofitInstance.getRetrofitInstance().create(ApiService.class);
                apiService.getMatchesDetail(mSection.getMatchUrl()).enqueue(new CallbackAdapter(this, 0));
            } else {

                mIsLoading = true;
                mIsAlreadyLoaded = true;
                // The cache key mNavTitle + mSecTitle must match the section value queried in
                // getCachedNewsCursor, or cached rows will not be found.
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

    private boolean withAdsBool;
    private boolean showTaboolaBottom;
    private int taboolaAdPos;
    private boolean isPriorityWidgetFetched;
    public final ArrayList itemsList;
    private boolean isFromPremiumSection;
    private boolean isTopBannerAdded;

}
