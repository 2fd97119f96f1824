/*
 * Binds a Taboola classic unit into one RecyclerView row for a news item, program, photo or video.
 * Each setTaboolaAds-style method tags the row with its list position. Only when the device is
 * online does it set the publisher, call loadTaboolaFeed with the item's type, enable scroll
 * interception and fetch content. loadTaboolaFeed uses that type as the key into ConfigManager's
 * custom ad config; when the feed is enabled there, it attaches the widget to a classic page with
 * the holder's single listener. resetCardHeight is a separate static helper that returns the ad
 * card to wrap-content height.
 */
package com.velvino.core.ads.taboola;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.Photos.dto.PhotoFeedItem;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.livetv.dto.Program;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.video.dto.VideoItem;
import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.Taboola;
import com.cyratra.android.listeners.TBLClassicListener;
import com.cyratra.android.utils.TBLSdkDetailsHelper;

/**
 * View holder class to hold the views inside the native ads list layout item
 */
public class PhotoVideoAdsItemHolder extends RecyclerView.ViewHolder {
    private final String TAG = "PhotoVideoAdsItemHolder";
    /**
     * Public so callers can reach the unit directly; loadTaboolaFeed resizes it to the display
     * height and attaches it to a page.
     */
    public TBLClassicUnit taboolaWidget;
    public TaboolaDFPAdsManager.AdsClickListner clickListner;
    private final RelativeLayout cardView;
    public ProgressBar loader;
    private final LinearLayout dfpWidget;
    /**
     * Created once per holder in the constructor, so every page this row's widget is added to
     * reports to the same PhotoVideoTaboolaListener built with this holder and its view.
     */
    private final TBLClassicListener tblClassicListener;


    private int identifierTAboolaPhotoVideo;

    public PhotoVideoAdsItemHolder(View view, TaboolaDFPAdsManager.AdsClickListner clickListner) {
        super(view);
        this.clickListner = clickListner;
        taboolaWidget = view.findViewById(R.id.taboola_widget);
        dfpWidget = view.findViewById(R.id.dfp_layout);
        loader = view.findViewById(R.id.loader);
        cardView = view.findViewById(R.id.ads_holder);
        tblClassicListener = new PhotoVideoTaboolaListener(PhotoVideoAdsItemHolder.this, view);
    }

    /**
     * Puts the ads_holder card back to WRAP_CONTENT height and does nothing when the layout has no
     * ads_holder view; only the card is null-checked, so a null holder still throws.
     */
    public static void resetCardHeight(PhotoVideoAdsItemHolder holder) {
        if (holder.cardView != null) {
            ViewGroup.LayoutParams layoutParams = holder.cardView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.cardView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Writes a debug log line for each ad setup; feedType must be non-null because
     * equalsIgnoreCase is called on it, so an item with a null type throws here before any ad
     * setup happens.
     */
    public static void logPhotoWidgetCall(String feedType) {
        LogUtils.LOGD("TSDKS", "Photos Bottom Widget called");
        if (feedType.equalsIgnoreCase("photo")) {
        }
    }

    /**
     * Sets the ads in the native view item
     *
     * @param context      - Activity context
     * @param newsItem     - News items for which ads is displayed
     * @param listingAdPos - Position of the current item in the list
     */

    public void setTaboolaAds(Context context,
                              NewsItems newsItem,
                              int listingAdPos) {
        // The row is tagged with its position before the network check, so the tag is set even
        // when nothing is fetched offline.
        itemView.setTag(listingAdPos);
        // When offline, the widget is left exactly as it was and no request is made.
        if (NetworkUtil.isInternetOn(context)) {
            logPhotoWidgetCall(newsItem.type);
            // The publisher is set first and fetchContent is called last, so the publisher, page
            // attachment and scroll setting are all in place before content is requested.
            taboolaWidget.setPublisherName(AppUtilsKt.getTaboolaPublisherId(context));
            loadTaboolaFeed(newsItem.type);
            taboolaWidget.setInterceptScroll(true);
            taboolaWidget.fetchContent();
        }
    }

    /**
     * Same sequence as the NewsItems overload, keyed by the program's getType().
     */
    public void setTaboolaAds(Context context,
                              Program program,
                              int listingAdPos) {
        itemView.setTag(listingAdPos);
        if (NetworkUtil.isInternetOn(context)) {
            logPhotoWidgetCall(program.getType());
            taboolaWidget.setPublisherName(AppUtilsKt.getTaboolaPublisherId(context));
            loadTaboolaFeed(program.getType());
            taboolaWidget.setInterceptScroll(true);
            taboolaWidget.fetchContent();
        }
    }

    /**
     * Videos-section variant; both branches of the sectionId check pass newsItem.type, so the feed
     * config is chosen by the item type whether or not sectionId is empty.
     */
    public void setTaboolaAdsForVideosSection(Context context,
                                              NewsItems newsItem,
                                              int listingAdPos, String sectionId) {


        itemView.setTag(listingAdPos);
        if (NetworkUtil.isInternetOn(context)) {
            logPhotoWidgetCall(newsItem.type);
            taboolaWidget.setPublisherName(AppUtilsKt.getTaboolaPublisherId(context));

            if (TextUtils.isEmpty(sectionId)) {
                loadTaboolaFeed(newsItem.type);
            } else {
                loadTaboolaFeed(newsItem.type);
            }

            taboolaWidget.setInterceptScroll(true);
            taboolaWidget.fetchContent();
        }
    }

    /**
     * Program-section variant with the same steps as setTaboolaAds(Context, Program, int).
     */
    public void setTaboolaAdsForProgramsSection(Context context,
                                                Program newsItem,
                                                int listingAdPos) {
        itemView.setTag(listingAdPos);
        if (NetworkUtil.isInternetOn(context)) {
            logPhotoWidgetCall(newsItem.getType());
            taboolaWidget.setPublisherName(AppUtilsKt.getTaboolaPublisherId(context));
            loadTaboolaFeed(newsItem.getType());
            taboolaWidget.setInterceptScroll(true);
            taboolaWidget.fetchContent();
        }
    }

    /**
     * Photo feed rows; ad items made by createPhotoFeedItemForDFPListAds carry type "photo", which
     * becomes the config key in loadTaboolaFeed.
     */
    public void setTaboolaAds(Context context,
                              PhotoFeedItem photoFeedItem,
                              int listingAdPos) {
        itemView.setTag(listingAdPos);
        if (NetworkUtil.isInternetOn(context)) {
            logPhotoWidgetCall(photoFeedItem.type);
            taboolaWidget.setPublisherName(AppUtilsKt.getTaboolaPublisherId(context));
            loadTaboolaFeed(photoFeedItem.type);
            taboolaWidget.setInterceptScroll(true);
            taboolaWidget.fetchContent();
        }
    }

    /**
     * Video feed rows; items from createVideoFeedItemForDFPListAds carry type "video" as their
     * config key.
     */
    public void setTaboolaAds(Context context,
                              VideoItem videoFeedItem,
                              int listingAdPos) {
        itemView.setTag(listingAdPos);
        if (NetworkUtil.isInternetOn(context)) {
            logPhotoWidgetCall(videoFeedItem.type);
            taboolaWidget.setPublisherName(AppUtilsKt.getTaboolaPublisherId(context));
            loadTaboolaFeed(videoFeedItem.type);
            taboolaWidget.setInterceptScroll(true);
            taboolaWidget.fetchContent();
        }
    }

    /**
     * Looks up the custom ad Api for the given key; every caller here passes an item type such as
     * "photo" or "video" as the key. Nothing is attached when AdUtils.isTaboolaFeedEnabled rejects
     * that config.
     */
    public final void loadTaboolaFeed(String sectionId) {

        Api api = ConfigManager.getInstance().getCustomAdsObj(sectionId);
        if (AdUtils.isTaboolaFeedEnabled(api)) {

            LogUtils.LOGD("PhotoVideoAdsItemHolder", "Taboola Feed section id : " + sectionId + " type = " + api.getType());

            LogUtils.LOGD("PhotoVideoAdsItemHolder", "Taboola Feed pagetype : " + api.getPagetype() + " placement = " + api.getTaboolaplacement() + " pageUrl = " + api.getPageurl());

            // Extra properties are set on the unit before it is added to the page, so they are
            // part of its setup.
            taboolaWidget.setUnitExtraProperties(AdUtils.getTaboolaExtraProperties());
            // The widget is sized to the full display height reported by TBLSdkDetailsHelper; the
            // existing layout params object is changed in place.
            taboolaWidget.getLayoutParams().height = TBLSdkDetailsHelper.getDisplayHeight(taboolaWidget.getContext());
            // The page is looked up by the config's page URL and page type. The unit is added with
            // the config's placement and mode, the fixed value 2 and the holder's shared listener.
            Taboola.getClassicPage(api.getPageurl(), api.getPagetype())
                    .addUnitToPage(taboolaWidget, api.getTaboolaplacement(), api.getMode(), 2, tblClassicListener);
        }

    }


}
