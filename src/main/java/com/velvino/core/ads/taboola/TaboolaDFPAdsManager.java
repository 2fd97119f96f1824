/*
 * Keeps a cache of Google Mobile Ads native ads for news and notification lists, and builds
 * placeholder list items that mark where Taboola or DFP ads go. requestDFPAds loads one native ad
 * through an AdLoader whose NativeAdLoadListener is given this manager, the remaining count, the
 * context and the list kind. addDFPAd wraps each loaded ad, appends it to the matching cache,
 * requests the next ad while the count stays above zero and notifies the registered
 * NewsListAdListener. The getAdItemFrom methods hand out cached ads first-in first-out and ask for
 * three more once the cache empties while content remains. Item kinds are marked by contentType
 * and itemType: 1003 Taboola, 1004 loaded DFP ad, 1005 URL-based DFP list ad.
 */
package com.velvino.core.ads.taboola;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.velvino.core.Photos.dto.PhotoFeedItem;
import com.velvino.core.ads.dto.TaboolaItemList;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.hub.dto.NotificationItem;
import com.velvino.core.livetv.dto.Program;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.video.dto.VideoItem;
import com.cyratra.android.TBLClassicPage;
import com.cyratra.android.Taboola;
import com.cyratra.android.tblnative.TBLNativeUnit;
import com.cyratra.android.tblnative.TBLPlacement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.MidDetailDfpAdListener;
import unnamed.NativeAdLoadListener;

public class TaboolaDFPAdsManager {
    private static final String TABOOLA_TAG = "taboolaAds";
    /**
     * Shared instance handed out by getNewsInstance; the constructor stays public, so other
     * instances with their own caches can also exist.
     */
    private static TaboolaDFPAdsManager sTaboolaDFPAdsManager;
    private TBLNativeUnit nativeRequest;
    private TBLPlacement mPlacement;
    /**
     * First-in first-out cache of wrapped native ads for news lists, created lazily by addDFPAd
     * and consumed by getAdItemFromNewsList.
     */
    private List<NewsItems> mDfpAdsNewsList;
    /**
     * Notification-list counterpart of mDfpAdsNewsList, consumed by getAdItemFromNotificationList.
     */
    private List<NotificationItem> mDfpAdsNotiList;
    /**
     * Only one listener is kept; setAdCallbackListner replaces any earlier one, and addDFPAd skips
     * the callback while it is null.
     */
    private NewsListAdListener mAdListener;
    private final String mSession = "init";
    /**
     * Starts as "init" and changes only through setTaboolaNewsListSession.
     */
    private String mNewsListSession = mSession;

    public TaboolaDFPAdsManager() {
        //no-op
    }

    public static TaboolaDFPAdsManager getNewsInstance() {
        // Locking on the class makes the null check and creation atomic, so concurrent first calls
        // get the same instance.
        synchronized (TaboolaDFPAdsManager.class) {
            if (sTaboolaDFPAdsManager == null) {
                sTaboolaDFPAdsManager = new TaboolaDFPAdsManager();
            }
            return sTaboolaDFPAdsManager;
        }
    }

    /**
     * Static and handed the manager explicitly; adCount is the number of ads still wanted,
     * including this one.
     */
    public static void addDFPAd(TaboolaDFPAdsManager instance,
                                NativeAd nativeContentAd,
                                int adCount,
                                Context context,
                                boolean isNewsList) {

        if (isNewsList) {
            if (instance.mDfpAdsNewsList == null) {
                instance.mDfpAdsNewsList = new ArrayList<>();
            }
            NewsItems adfpAd = instance.createDFPAdItem(nativeContentAd);
            instance.mDfpAdsNewsList.add(adfpAd);
        } else {
            if (instance.mDfpAdsNotiList == null) {
                instance.mDfpAdsNotiList = new ArrayList<>();
            }
            NotificationItem adfpAd = instance.createDFPAdItemInHub(nativeContentAd);
            instance.mDfpAdsNotiList.add(adfpAd);
        }
        // The pre-decrement drives a chain of single-ad requests. Starting from 3, this ad leaves
        // 2 and asks for another with 2; the next leaves 1 and asks with 1; the last reaches 0 and
        // stops, giving up to three ads. Follow-ups pass isInitialRequest false, so the cache is
        // not cleared between them.
        if (--adCount > 0) {
            instance.requestDFPAds(context, adCount, false, isNewsList);
        }

        // The listener is told about every ad, including ones that also started a further request.
        if (instance.mAdListener != null) {
            instance.mAdListener.onDFPAdDownloaded();
        }
    }

    /**
     * Builds a classic page from the "taboola-listing" config and returns null when that config is
     * missing, which leaves tblClassicPage null on items built by createNotificationAdItem and
     * createTaboolaAdItem.
     */
    public static TBLClassicPage createTaboolaListPage(Context context) {
        Api CustomAdsObj = ConfigManager.getInstance().getCustomAdsObj("taboola-listing");
        if (CustomAdsObj == null) {
            return null;
        }
        Log.d(TABOOLA_TAG, "Taboola List pagetype : " + CustomAdsObj.getPagetype());
        Log.d(TABOOLA_TAG, "Taboola List mode :" + CustomAdsObj.getMode());
        // The page URL is a fixed string, while the page type comes from the config.
        TBLClassicPage page = Taboola.getClassicPage("http://www.newsportal.example/news/", CustomAdsObj.getPagetype());
        page.setPublisher(AppUtilsKt.getTaboolaPublisherId(context));
        // Extra properties are copied into a new map before being set on the page.
        HashMap<String, String> extraProperties = new HashMap<>();
        extraProperties.putAll(AdUtils.getTaboolaExtraProperties());
        page.setPageExtraProperties(extraProperties);
        return page;
    }

    public void clearPlacement()
    {
        mPlacement = null;
    }

    /**
     * Wraps a loaded native ad as a news row with content type dfp_ad_item and item type 1004;
     * returns null when there is no ad.
     */
    public NewsItems createDFPAdItem(NativeAd nativeContentAd) {
        if (nativeContentAd!= null) {
            NewsItems dfpItem = new NewsItems();
            dfpItem.contentType = "dfp_ad_item";
            dfpItem.itemType = 1004;
            dfpItem.nativeContentAd = nativeContentAd;
            return dfpItem;
        }
        return null;

    }

    /**
     * Notification-list counterpart of createDFPAdItem, using setters for the same 1004 marking.
     */
    public NotificationItem createDFPAdItemInHub(NativeAd nativeContentAd) {
        if (nativeContentAd!= null) {
            NotificationItem dfpItem = new NotificationItem();
            dfpItem.setContentType("dfp_ad_item");
            dfpItem.setItemType(1004);
            dfpItem.setNativeContentAd(nativeContentAd);
            return dfpItem;
        }
        return null;

    }

    /**
     * Makes a 1005 row that holds ad unit URLs instead of a loaded ad; TextUtils.isEmpty treats
     * null and "" alike, so both return null. The second URL and the slot id are stored as given,
     * even if empty.
     */
    public NewsItems createNewsItemForDFPListAds(String dfpListAdUrl, String pubMaticListAdUrl, String apsSlotID) {
        if (!TextUtils.isEmpty(dfpListAdUrl)) {
            NewsItems dfpItem = new NewsItems();
            dfpItem.contentType = "dfp_list_ad_item";
            dfpItem.itemType = 1005;
            dfpItem.dfpListAdUrl = dfpListAdUrl;
            dfpItem.pubMaticListAdUrl = pubMaticListAdUrl;
            dfpItem.apsSlotID = apsSlotID;
            return dfpItem;
        }
        return null;

    }

    /**
     * Same as createNewsItemForDFPListAds for notification rows, which take no slot id.
     */
    public NotificationItem createNotificationItemForDFPListAds(String dfpListAdUrl, String pubMaticListAdUrl) {
        if (!TextUtils.isEmpty(dfpListAdUrl)) {
            NotificationItem dfpItem = new NotificationItem();
            dfpItem.setContentType("dfp_list_ad_item");
            dfpItem.setItemType(1005);
            dfpItem.setDfpListAdUrl(dfpListAdUrl);
            dfpItem.setPubMaticListAdUrl(pubMaticListAdUrl);
            return dfpItem;
        }
        return null;

    }

    /**
     * Photo feed version; type is set to "photo", which PhotoVideoAdsItemHolder uses as its config
     * key.
     */
    public PhotoFeedItem createPhotoFeedItemForDFPListAds(String dfpListAdUrl, String pubMaticListAdUrl, String apsSlotID) {
        if (!TextUtils.isEmpty(dfpListAdUrl)) {
            PhotoFeedItem dfpItem = new PhotoFeedItem();
            dfpItem.type = "photo";
            dfpItem.contentType = "dfp_list_ad_item";
            dfpItem.itemType = 1005;
            dfpItem.dfpListAdUrl = dfpListAdUrl;
            dfpItem.pubMaticListAdUrl = pubMaticListAdUrl;
            dfpItem.apsSlotID = apsSlotID;
            return dfpItem;
        }
        return null;

    }

    public Program createUpcomingProgramItemForDFPListAds(String dfpListAdUrl, String pubMaticListAdUrl) {
        if (!TextUtils.isEmpty(dfpListAdUrl)) {
            // Every other constructor argument is an empty string or null; the content type and
            // the 1005 item type mark it as a DFP list ad, as in the other factories.
            return new Program("", "", "", "", "", "", "",
                null, "",
                "dfp_list_ad_item", 1005, "", dfpListAdUrl,
                pubMaticListAdUrl, "","");
        }
        return null;

    }
    /**
     * Video feed version; type is set to "video".
     */
    public VideoItem createVideoFeedItemForDFPListAds(String dfpListAdUrl, String pubMaticListAdUrl, String apsSlotID) {
        if (!TextUtils.isEmpty(dfpListAdUrl)) {
            VideoItem dfpItem = new VideoItem();
            dfpItem.type = "video";
            dfpItem.contentType = "dfp_list_ad_item";
            dfpItem.itemType = 1005;
            dfpItem.dfpListAdUrl = dfpListAdUrl;
            dfpItem.pubMaticListAdUrl = pubMaticListAdUrl;
            dfpItem.apsSlotID = apsSlotID;
            return dfpItem;
        }
        return null;

    }


    
    public void sendDFPAdSuccessEventToGA(Context context) {

    }

    public void sendTaboolaAdSuccessEventToGA(Context context,String widgetId) {

    }

    /**
     * Builds a 1003 Taboola notification row at position pos; its page may be null, as explained
     * at createTaboolaListPage.
     */
    public NotificationItem createNotificationAdItem(int pos, Context context) {

        NotificationItem tAdsItem = new NotificationItem();
        tAdsItem.setContentType("taboola_ad_item");
        tAdsItem.setTaboolaAdPos(pos);
        tAdsItem.setItemType(1003);
        tAdsItem.tblClassicPage = createTaboolaListPage(context);
        return tAdsItem;
    }

    /**
     * News-list version of createNotificationAdItem, storing the position in taboolaAdPosition.
     */
    public NewsItems createTaboolaAdItem(int pos, Context context) {

        NewsItems tAdsItem = new NewsItems();
        tAdsItem.contentType = "taboola_ad_item";
        tAdsItem.itemType = 1003;
        tAdsItem.taboolaAdPosition = pos;
        tAdsItem.tblClassicPage = createTaboolaListPage(context);
        return tAdsItem;
    }

    /**
     * Like createTaboolaAdItem but with the config passed in; a null config yields a 1003 item
     * whose tblClassicPage is null.
     */
    public NewsItems createTaboolaListAdItem(int pos, Context context, Api CustomAdsObj) {

        NewsItems tAdsItem = new NewsItems();
        tAdsItem.contentType = "taboola_ad_item";
        tAdsItem.itemType = 1003;
        tAdsItem.taboolaAdPosition = pos;
        TBLClassicPage page = null;

        if (CustomAdsObj != null) {
            Log.d(TABOOLA_TAG, "Taboola List pagetype : " + CustomAdsObj.getPagetype());
            Log.d(TABOOLA_TAG, "Taboola List mode :" + CustomAdsObj.getMode());
            page = Taboola.getClassicPage("http://www.newsportal.example/news/", CustomAdsObj.getPagetype());
            page.setPublisher(AppUtilsKt.getTaboolaPublisherId(context));
            HashMap<String, String> extraProperties = new HashMap<>();
            extraProperties.putAll(AdUtils.getTaboolaExtraProperties());
            page.setPageExtraProperties(extraProperties);
        }
        tAdsItem.tblClassicPage = page;
        return tAdsItem;
    }

    /**
     * Returns and removes the oldest cached news ad, or null when the cache is missing or empty;
     * it never waits for a load in progress.
     */
    public NewsItems getAdItemFromNewsList(Context context, int pageNumber, int totalPages, boolean isNewsList) {
        if (mDfpAdsNewsList != null && mDfpAdsNewsList.size() > 0) {
            NewsItems adfpAd = mDfpAdsNewsList.get(0);
            mDfpAdsNewsList.remove(0);
            LogUtils.LOGD(TABOOLA_TAG, "Size:" + mDfpAdsNewsList.size());
            if (mDfpAdsNewsList.size() == 0) {
                // Refills only when the cache has just emptied and more content remains. With a
                // page size of 10, pageNumber 2 and totalPages 35, 20 < 35, so three more ads are
                // requested; with totalPages 20 nothing is requested.
                if (UrlUtils.getDefaultPageSize() * pageNumber < totalPages) {
                    LogUtils.LOGD(TABOOLA_TAG, "ad count =1, request for next 3 ads");
                    // request more ads once the cached ones are used up and more pages remain
                    requestDFPAds(context, 3, false, isNewsList);
                }
            }
            return adfpAd;
        }
        return null;
    }

    /**
     * Notification counterpart of getAdItemFromNewsList with the same refill rule; isNewsList is
     * forwarded to requestDFPAds.
     */
    public NotificationItem getAdItemFromNotificationList(Context context, int pageNumber, int totalPages, boolean isNewsList) {
        if (mDfpAdsNotiList != null && mDfpAdsNotiList.size() > 0) {
            NotificationItem adfpAd = mDfpAdsNotiList.get(0);
            mDfpAdsNotiList.remove(0);
            LogUtils.LOGD(TABOOLA_TAG, "Size:" + mDfpAdsNotiList.size());
            if (mDfpAdsNotiList.size() == 0) {
                if (UrlUtils.getDefaultPageSize() * pageNumber < totalPages) {
                    LogUtils.LOGD(TABOOLA_TAG, "ad count =1, request for next 3 ads");
                    // request more ads once the cached ones are used up and more pages remain
                    requestDFPAds(context, 3, false, isNewsList);
                }
            }
            return adfpAd;
        }
        return null;
    }

    public String getTaboolaNewsListSessionId() {
        return mNewsListSession;
    }

    /**
     * An initial request clears only the cache of the chosen list kind before loading; later
     * requests keep what is cached. Each call loads a single native ad, and count travels with the
     * listener for the chain in addDFPAd.
     */
    public void requestDFPAds(Context ctxt, int count, boolean isInitialRequest, boolean isNewsList) {

        if (isInitialRequest) {
            if (isNewsList) {
                if (mDfpAdsNewsList != null) {
                    mDfpAdsNewsList.clear();
                    LogUtils.LOGD(TABOOLA_TAG, "New Request, ads list cleared");
                }
            } else {
                if (mDfpAdsNotiList != null) {
                    mDfpAdsNotiList.clear();
                    LogUtils.LOGD(TABOOLA_TAG, "New Request, ads list cleared");
                }
            }

        }

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        // The ad unit id comes from AdUtils.getDFPListId(), and MidDetailDfpAdListener is
        // constructed with null.
        AdLoader adLoader = new AdLoader.Builder(ctxt, AdUtils.getDFPListId())
                .forNativeAd(new NativeAdLoadListener(TaboolaDFPAdsManager.this, count, ctxt, isNewsList))
                .withAdListener(new MidDetailDfpAdListener(null))
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        AdManagerAdRequest.Builder adManagerBuilder = new AdManagerAdRequest.Builder();
        // The publisher-provided id is attached only when the stored preference enables it.
        if (PreferencesManager.getInstance(ctxt).getIsPPIDEnabled()) {
            adManagerBuilder.setPublisherProvidedId(PreferencesManager.getInstance(ctxt).getUniquePPID());
        }

        // Every request carries the app version under the custom targeting key SDK.
        adManagerBuilder.addCustomTargeting("SDK", ApplicationUtils.getAppVersionName());
        adLoader.loadAd(adManagerBuilder.build());

    }

    public void setAdCallbackListner(NewsListAdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * Replaces the value returned by getTaboolaNewsListSessionId; it is stored as given, null
     * included.
     */
    public void setTaboolaNewsListSession(String session) {
        this.mNewsListSession = session;
    }

    /**
     * Callbacks for ad rows; PhotoVideoAdsItemHolder keeps one as clickListner.
     */
    public interface AdsClickListner {
        void onTaboolaAdClicked(int pos, int loaderpos, String convertedURL);

        void onTaboolaAdLoaded();

        void onTaboolaAdFailedToLoad();

        void onDFBAdItemClicked(NativeCustomFormatAd ad, String s);
    }

    public interface TaboolaAdsListner {

        void onTaboolaAdsDownloaded(List<TaboolaItemList> results);
    }

    /**
     * Registered through setAdCallbackListner; addDFPAd calls onDFPAdDownloaded once per cached
     * ad.
     */
    public interface NewsListAdListener {

        void onTaboolaAdsDownloaded();

        void onDFPAdDownloaded();
    }
}
