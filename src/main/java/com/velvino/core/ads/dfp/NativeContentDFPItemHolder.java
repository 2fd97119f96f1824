/*
 * RecyclerView view holder that binds a Google native ad into a NativeAdView row, from a
 * NotificationItem's native content ad or a NewsItems entry's nativeContentAd field. It finds the
 * thumbnail and title views once, in the constructor. Each populate method sets the headline and
 * first image, registers those views and the whole row with the NativeAdView, and attaches the ad.
 * A success event is sent at most once per item, guarded by the item's sent flag.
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

public class NativeContentDFPItemHolder extends RecyclerView.ViewHolder {
    private NativeAdView contentAdView;
    public ImageView dFPThumbImg;
    public RobotoRegularTextView adTitle;

    public NativeContentDFPItemHolder(NativeAdView itemView) {
        super(itemView);
        contentAdView = itemView;
//        ContentAdView in layout file with these IDs
        dFPThumbImg = (ImageView) contentAdView.findViewById(R.id.item_thumbnail);
        adTitle = (RobotoRegularTextView) contentAdView.findViewById(R.id.item_title);

    }

    public void populateContentAdView(NotificationItem notificationItem, int position, List<NotificationItem> notificationItems) {
        // Stores the adapter position on the row view so later handlers can read it back.
        itemView.setTag(position);
//        This is to bind your native dfpContentAd variables with xml in custom dfpContentAd view
        adTitle.setText(notificationItem.getNativeContentAd().getHeadline()); //assigning headline to textView

        contentAdView.setHeadlineView(adTitle);
        // Uses only the first image, so the content ad must have at least one. get(0) on an empty
        // list throws.
        this.dFPThumbImg.setImageDrawable(notificationItem.getNativeContentAd().getImages().get(0).getDrawable());
        contentAdView.setImageView(dFPThumbImg);
        // Registering the whole row as the call-to-action view makes a tap anywhere on the row
        // count as an ad click.
        contentAdView.setCallToActionView(itemView);
        notificationItem.getNativeContentAd().getCallToAction();
        // Attached after the asset views are registered, so the NativeAdView binds with the
        // headline, image and row already known.
        contentAdView.setNativeAd(notificationItem.getNativeContentAd());
        // The sent flag is stored on the item, so rebinding the same item on scroll does not
        // repeat the event, while a recycled holder with a new item sends it once.
        if (!notificationItem.getEventSent()) {
            TaboolaDFPAdsManager
                    .getNewsInstance()
                    .sendDFPAdSuccessEventToGA(itemView.getContext());
            notificationItem.setEventSent(true);
            LogUtils.LOGD("Taboola", "GA event Sent for positon" + position + "title:" + notificationItem.getNativeContentAd().getHeadline());
        }
    }

    /**
     * Same steps as the NotificationItem overload, reading the ad and the flag as public fields of
     * NewsItems.
     */
    public void populateContentAdView(NewsItems newsItem, int position) {
        itemView.setTag(position);

        adTitle.setText(newsItem.nativeContentAd.getHeadline());
        contentAdView.setHeadlineView(adTitle);
        this.dFPThumbImg.setImageDrawable(newsItem.nativeContentAd.getImages().get(0).getDrawable());
        contentAdView.setImageView(dFPThumbImg);
        contentAdView.setCallToActionView(itemView);
        newsItem.nativeContentAd.getCallToAction();
        contentAdView.setNativeAd(newsItem.nativeContentAd);
        if (!newsItem.eventSent) {
            TaboolaDFPAdsManager
                    .getNewsInstance()
                    .sendDFPAdSuccessEventToGA(itemView.getContext());
            newsItem.eventSent = true;
            LogUtils.LOGD("Taboola", "GA event Sent for positon" + position + "title:" + newsItem.nativeContentAd.getHeadline());
        }
    }
}
