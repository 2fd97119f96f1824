/*
 * RecyclerView view holder that binds a Google native ad into a NativeAdView row, from either a
 * NotificationItem or a NewsItems entry. The constructor looks up the thumbnail and title views by
 * ID once. Each populate method fills those views from the item's app-install ad, registers them
 * with the NativeAdView and attaches the ad. It then sends a success event once per item, guarded
 * by a flag stored on the item.
 */
package com.velvino.core.ads.dfp;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.hub.dto.NotificationItem;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import java.util.List;

public class AppInstallDfpAdHolder extends RecyclerView.ViewHolder {
    private final NativeAdView appInstallAdView;
    public ImageView dFPThumbImg;
    public RobotoRegularTextView adTitle;

    public AppInstallDfpAdHolder(NativeAdView itemView) {
        super(itemView);
        appInstallAdView = itemView;
//        AppInstallAdView in layout file with these IDs
        dFPThumbImg = (ImageView) appInstallAdView.findViewById(R.id.item_thumbnail);
        adTitle = (RobotoRegularTextView) appInstallAdView.findViewById(R.id.item_title);

    }

    public void populateAppInstallAdView(NotificationItem notificationItem, int position, List<NotificationItem> notificationItems) {
        // Stores the adapter position on the row view so later handlers can read it back.
        itemView.setTag(position);
//        This is to bind your native dfpContentAd variables with xml in custom dfpContentAd view
        adTitle.setText(notificationItem.getAppInstallAd().getHeadline()); //assigning headline to textView

        appInstallAdView.setHeadlineView(adTitle);
        // Takes only the ad's first image, so the ad must carry at least one. On an empty image
        // list, get(0) throws.
        this.dFPThumbImg.setImageDrawable(notificationItem.getAppInstallAd().getImages().get(0).getDrawable());
        appInstallAdView.setImageView(dFPThumbImg);
        // The whole row is registered as the call-to-action view, so a tap anywhere on it is
        // handled as an ad click.
        appInstallAdView.setCallToActionView(itemView);
        notificationItem.getAppInstallAd().getCallToAction();
        // The ad is attached after the headline, image and call-to-action views are registered, so
        // the NativeAdView already knows its asset views when it binds.
        appInstallAdView.setNativeAd(notificationItem.getAppInstallAd());
        // The flag lives on the item rather than the holder. Rebinding the same item during
        // scrolling therefore does not send the event again, while a recycled holder showing a new
        // item does.
        if (!notificationItem.getEventSent()) {
            TaboolaDFPAdsManager
                    .getNewsInstance()
                    .sendDFPAdSuccessEventToGA(itemView.getContext());
            notificationItem.setEventSent(true);
            LogUtils.LOGD("Taboola", "GA event Sent for positon" + position + "title:" + notificationItem.getAppInstallAd().getHeadline());
        }
    }

    /**
     * Same binding steps as the NotificationItem overload. It reads the ad and the sent flag as
     * public fields of NewsItems.
     */
    public void populateAppInstallAdView(NewsItems newsItem, int position) {
        itemView.setTag(position);
//        This is to bind your native dfpContentAd variables with xml in custom dfpContentAd view
        adTitle.setText(newsItem.appInstallAd.getHeadline()); //assigning headline to textView

        appInstallAdView.setHeadlineView(adTitle);
        this.dFPThumbImg.setImageDrawable(newsItem.appInstallAd.getImages().get(0).getDrawable());
        appInstallAdView.setImageView(dFPThumbImg);
        appInstallAdView.setCallToActionView(itemView);
        newsItem.appInstallAd.getCallToAction();
        appInstallAdView.setNativeAd(newsItem.appInstallAd);
        if (!newsItem.eventSent) {
            TaboolaDFPAdsManager
                    .getNewsInstance()
                    .sendDFPAdSuccessEventToGA(itemView.getContext());
            newsItem.eventSent = true;
            LogUtils.LOGD("Taboola", "GA event Sent for positon" + position + "title:" + newsItem.appInstallAd.getHeadline());
        }
    }
}
