/*
 * Backs a RecyclerView that lists notifications mixed with ad rows. getItemViewType reads each
 * item's content-type string to pick a row kind, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills it. Plain notification rows get a time, header, title,
 * image and categories, greyed out when their id is in the read list kept by
 * NotificationBadgeManager. Taps on a notification row go to the ListItemClickListner and mark the
 * id read, while Taboola ad clicks come back through the AdsClickListner callbacks. The row
 * position serves both as the view tag used by clicks and as the stable item id.
 */
package com.velvino.core.hub.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.velvino.core.R;
import com.velvino.core.ads.dfp.AppInstallDfpAdHolder;
import com.velvino.core.ads.dfp.DfpListAdItemHolder;
import com.velvino.core.ads.dfp.NativeContentDFPItemHolder;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.taboola.TaboolaItemHolder;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.hub.dto.NotificationItem;
import com.velvino.core.io.NewsManager;
import com.velvino.core.io.viewmodel.NotificationBadgeManager;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.TimeUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import java.util.Date;
import java.util.List;

public class NotificationsHubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements TaboolaDFPAdsManager.AdsClickListner {
    /**
     * Row kind codes; an item whose content type matches no ad kind gets type 1.
     */
    public static final int TYPE_NOTIFICATION_WITH_IMAGE = 1;
    public static final int TYPE_TABOOLA_AD_ITEM = 2;
    public static final int TYPE_NATIVE_CONTENT_DFP_AD = 4;
    public static final int TYPE_APP_INSTALL_DFP_AD = 5;
    public static final int TYPE_DFP_LIST_AD_ITEM = 6;
    private static final String TAG = "NotificationsHubAdapter";
    private final Context mContext;
    private List<NotificationItem> mNotificationList;
    private RecyclerViewFragment.ListItemClickListner mItemClickListner;
    private String webUrl;
    private String mSecTitle;
    /**
     * Corner radius in pixels from round_corner_medium, cast down to int, passed to the image
     * loader for every thumbnail.
     */
    private int radius;

    public NotificationsHubAdapter(@NonNull Context mContext, List<NotificationItem> mNotificationList, RecyclerViewFragment.ListItemClickListner itemClickListner, String mSecTitle, String webUrl) {
        // Stable ids here are just positions (see getItemId).
        setHasStableIds(true);
        this.mNotificationList = mNotificationList;
        this.mContext = mContext;
        mItemClickListner = itemClickListner;
        this.mSecTitle = mSecTitle;
        this.webUrl = webUrl;
        this.radius = (int) mContext.getResources().getDimension(R.dimen.round_corner_medium);
    }

    /**
     * Joins category names into one string. With a comma-separated colour list, name i is wrapped
     * in a font tag using colour i, e.g. colours "red,blue" with [A, B] gives "<font
     * color=red>A</font> , <font color=blue>B</font>". An empty categories list yields an empty
     * string, which callers use to hide the category view. Callers check that the list is non-null
     * first.
     */
    public static String formatCategories(final String colorString, final List<String> categories) {
        StringBuilder strBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(colorString)) {

            String[] splitColor = colorString.split(",");
            for (int i = 0, length = categories.size(); i < length; i++) {
                try {
                    if (i > 0) {
                        strBuilder.append(" ");
                        strBuilder.append(", ");
                    }
                    strBuilder.append("<font color=");
                    strBuilder.append(splitColor[i]);
                    strBuilder.append(">");
                    strBuilder.append(categories.get(i));
                    strBuilder.append("</font>");
                } catch (Exception ex) {
                    if (i > 0) {
                        strBuilder.append("  ");
                    }
                    strBuilder.append("<font>");
                    strBuilder.append(categories.get(i));
                    strBuilder.append("</font>");
                }
            }
        } else {
            // Plain text path used when no colours are given: [A, B] gives "A , B".
            for (int i = 0, length = categories.size(); i < length; i++) {
                if (i > 0) {
                    strBuilder.append(" , ");
                }
                strBuilder.append(categories.get(i));
            }
        }
        return strBuilder.toString();
    }

    @Override
    public int getItemCount() {
        return mNotificationList != null ? mNotificationList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Content types are compared case-insensitively. For dfp_ad_item, the presence of a native
        // content ad selects the native content layout, and otherwise the app-install one. A null
        // content type or a position past the list end falls back to a notification row.
        if (mNotificationList != null && position < mNotificationList.size()) {
            if (mNotificationList.get(position).getContentType() != null && mNotificationList.get(position).getContentType().equalsIgnoreCase("taboola_ad_item")) {
                return TYPE_TABOOLA_AD_ITEM;
            } else if (mNotificationList.get(position).getContentType() != null && mNotificationList.get(position).getContentType().equalsIgnoreCase("dfp_ad_item")) {
                if (mNotificationList.get(position).getNativeContentAd() != null) {
                    return TYPE_NATIVE_CONTENT_DFP_AD;
                }
                return TYPE_APP_INSTALL_DFP_AD;
            } else if (mNotificationList.get(position).getContentType() != null && mNotificationList.get(position).getContentType().equalsIgnoreCase("dfp_list_ad_item")) {
                return TYPE_DFP_LIST_AD_ITEM;
            }
        }
        return TYPE_NOTIFICATION_WITH_IMAGE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the same item, so each cast below matches the holder that
        // onCreateViewHolder made for that type.
        switch (getItemViewType(position)) {

            case TYPE_NOTIFICATION_WITH_IMAGE:
                NotificationsHubAdapter.ImageViewHolder imageViewHolder = (NotificationsHubAdapter.ImageViewHolder) holder;
                View v = imageViewHolder.itemView;
                final RobotoBoldTextView headerTitle = imageViewHolder.headerTitle;
                final TextView timestamp = imageViewHolder.timestampText;
                // Stores the position as a tag so ImageViewHolder.onClick can find the item; it is
                // reset on every bind, so recycled views stay correct.
                v.setTag(position);
                NotificationItem notificationObject = mNotificationList.get(position);

                if (notificationObject != null) {

                    // The timestamp is hidden when the pub date can't be parsed to a Date.
                    Date pubDate = TimeUtils.getSearchNewsDate(notificationObject.getPubdate());
                    if (pubDate != null) {
                        long pubDateInLong = pubDate.getTime();
                        timestamp.setText(TimeUtils.getRelativeTime(mContext, pubDateInLong));
                        timestamp.setVisibility(View.VISIBLE);
                    } else {
                        timestamp.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(notificationObject.getAlert_header())) {
                        headerTitle.setVisibility(View.VISIBLE);
                        headerTitle.setText(notificationObject.getAlert_header());
                    } else {
                        headerTitle.setVisibility(View.GONE);
                    }


                    final TextView tvTitle = imageViewHolder.titleText;
                    final ImageView thumb = imageViewHolder.imageView;
                    final TextView tvCategory = imageViewHolder.categoryText;

                    tvTitle.setText(notificationObject.getTitle());

                    // Thumbnails load only when an image link exists; otherwise the image view is
                    // removed from layout.
                    if (!TextUtils.isEmpty(notificationObject.getImageLink())) {
                        thumb.setVisibility(View.VISIBLE);
                        NewsManager.getInstance().downloadImageGlide(thumb, notificationObject.getImageLink(), mContext, radius);
                    } else {
                        thumb.setVisibility(View.GONE);
                    }
                    // The read list decides the colour scheme. Read items use body_text_3
                    // everywhere and show categories without their colours, while unread items use
                    // body_text_1 or body_text_4 plus the item's own colour string.
                    List<String> readNotifications = NotificationBadgeManager.Companion.getReadNotificationsList(mContext);
                    // The category view starts hidden and is shown only when the formatted
                    // categories are non-empty.
                    tvCategory.setVisibility(View.GONE);
                    if (!readNotifications.isEmpty() && readNotifications.contains(notificationObject.getId())) {
                        tvCategory.setTextColor(UiUtil.getColorWrapper(mContext, R.color.body_text_3));
                        timestamp.setTextColor(UiUtil.getColorWrapper(mContext, R.color.body_text_3));
                        headerTitle.setTextColor(UiUtil.getColorWrapper(mContext, R.color.body_text_3));
                        tvTitle.setTextColor(UiUtil.getColorWrapper(mContext, R.color.body_text_3));
                        if (notificationObject.getCategory() != null) {
                            String categories = formatCategories("", notificationObject.getCategory());
                            if (!TextUtils.isEmpty(categories)) {
                                tvCategory.setText(UiUtil.getFromHtml(categories));
                                tvCategory.setVisibility(View.VISIBLE);
                                // Adds a separator after the relative time when both time and
                                // categories show. The timestamp text is set fresh earlier in
                                // every bind, so rebinding never stacks separators.
                                if (timestamp.getVisibility() == View.VISIBLE) {
                                    timestamp.setText(timestamp.getText() + " | ");
                                }
                            } else {
                                tvCategory.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        headerTitle.setTextColor(UiUtil.getColorWrapper(mContext, R.color.body_text_1));
                        tvTitle.setTextColor(UiUtil.getColorWrapper(mContext, R.color.body_text_1));
                        timestamp.setTextColor(UiUtil.getColorWrapper(mContext, R.color.body_text_4));
                        // Restores the layout's original category colours captured by the holder,
                        // undoing grey left over from a read-state bind on a recycled holder.
                        tvCategory.setTextColor(imageViewHolder.defaultCategoryColors);
                        if (notificationObject.getCategory() != null) {
                            List<String> categories1 = notificationObject.getCategory();
                            String categories = formatCategories(notificationObject.getColor(), categories1);
                            if (!TextUtils.isEmpty(categories)) {
                                tvCategory.setText(UiUtil.getFromHtml(categories));
                                tvCategory.setVisibility(View.VISIBLE);
                                if (timestamp.getVisibility() == View.VISIBLE) {
                                    timestamp.setText(timestamp.getText() + " | ");
                                }
                            }else {
                                tvCategory.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                break;
            case TYPE_TABOOLA_AD_ITEM:
                TaboolaItemHolder taboolaItemHolder = (TaboolaItemHolder) holder;
                // A new NewsItems carrying only the item's tblClassicPage is handed to the holder,
                // together with the item's Taboola ad position.
                NewsItems taboolaNewsItem = new NewsItems();
                taboolaNewsItem.tblClassicPage = mNotificationList.get(position).tblClassicPage;
                taboolaItemHolder.setClassicTaboolaAdsInList(mContext, taboolaItemHolder, mNotificationList.get(position).getTaboolaAdPos(), taboolaNewsItem, null, null);
                break;
            case TYPE_NATIVE_CONTENT_DFP_AD:
                NativeContentDFPItemHolder nativeContentDFPItemHolder = (NativeContentDFPItemHolder) holder;
                // DFP holders receive the whole list along with the item and its position.
                nativeContentDFPItemHolder.populateContentAdView(mNotificationList.get(position), position, mNotificationList);
                break;
            case TYPE_APP_INSTALL_DFP_AD:
                AppInstallDfpAdHolder appInstallDfpAdHolder = (AppInstallDfpAdHolder) holder;
                appInstallDfpAdHolder.populateAppInstallAdView(mNotificationList.get(position), position, mNotificationList);
                break;
            case TYPE_DFP_LIST_AD_ITEM:
                DfpListAdItemHolder dfpListAdItemHolder = (DfpListAdItemHolder) holder;
                // List ads are loaded from the item's DFP and PubMatic URLs each time the row
                // binds.
                dfpListAdItemHolder.loadDfpAdsInList(mContext, position, mNotificationList.get(position).getDfpListAdUrl(), mNotificationList.get(position).getPubMaticListAdUrl());
                break;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for a viewType outside the switch; only codes returned by getItemViewType are
        // expected here.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NOTIFICATION_WITH_IMAGE:
                holder = new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification_hub, parent, false));
                break;
            case TYPE_TABOOLA_AD_ITEM:
                holder = new TaboolaItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.taboola_ad_item, parent, false), this);
                break;
            case TYPE_NATIVE_CONTENT_DFP_AD:
                // The root of this layout must be a NativeAdView for the cast to hold, and the
                // same applies to the app-install layout below.
                NativeAdView nativeAdView =
                        (NativeAdView) LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.native_contnet_dfp_ad, parent, false);
                holder = new NativeContentDFPItemHolder(nativeAdView);
                break;
            case TYPE_APP_INSTALL_DFP_AD:

                NativeAdView appInstallAdView =
                        (NativeAdView) LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.app_install_dfp_ad, parent, false);
                holder = new AppInstallDfpAdHolder(appInstallAdView);
                break;

            case TYPE_DFP_LIST_AD_ITEM:
                View dfpListAd = LayoutInflater.from(parent.getContext()).inflate(R.layout.dfp_listing_ad, parent, false);
                holder = new DfpListAdItemHolder(dfpListAd);
                break;
        }


        return holder;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id stays with an item only while items don't move.
        return position;
    }

    /**
     * Taboola load results need no action in this list.
     */
    @Override
    public void onTaboolaAdFailedToLoad() {
    }

    @Override
    public void onTaboolaAdLoaded() {
    }


    @Override
    public void onDFBAdItemClicked(NativeCustomFormatAd drsNativeCustomFormatAd, String data) {
        // Forwards the click to the ad SDK with the given string; a null ad is ignored.
        if (drsNativeCustomFormatAd != null) {
            drsNativeCustomFormatAd.performClick(data);
        }
    }




    @Override
    public void onTaboolaAdClicked(int trackPosition, int position, String taboolaActionUrl) {
        try {
            // Picks the notification by trackPosition, not position. An out-of-range index throws,
            // is caught and printed, and the click is then dropped.
            if (mNotificationList != null && mNotificationList.size() > 0 && mNotificationList.get(trackPosition) != null) {
                if (mItemClickListner != null) {
                    // Passes a null view plus the Taboola action URL, whereas a row tap passes the
                    // view and a null URL.
                    mItemClickListner.onItemClicked(trackPosition, mNotificationList.get(trackPosition).getId(), null, taboolaActionUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Holds the views of one notification row and handles taps on it. As an inner class it reads
     * the adapter's list, context and click listener.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public final RobotoBoldTextView headerTitle;
        public final TextView titleText;
        public final TextView timestampText;
        public final TextView categoryText;
        public final ImageView imageView;
        private final ColorStateList defaultCategoryColors;

        public ImageViewHolder(View view) {
            super(view);
            headerTitle = (RobotoBoldTextView) view.findViewById(R.id.notification_header_title);
            titleText = (TextView) view.findViewById(R.id.notification_title_text);
            timestampText = (TextView) view.findViewById(R.id.notification_timestamp_text);
            categoryText = (TextView) view.findViewById(R.id.notification_category_text);
            // Captured before any bind recolours the text, so unread rows can restore the layout's
            // own colours.
            defaultCategoryColors = categoryText.getTextColors();
            imageView = (ImageView) view.findViewById(R.id.img_notification_hub);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // The position comes from the tag set in onBindViewHolder, not from the holder's
            // adapter position.
            int position = (int) v.getTag();
            LogUtils.LOGD("ImageViewHolder position :", String.valueOf(position));
            if (mItemClickListner != null && mNotificationList != null && mNotificationList.size() > 0) {
                mItemClickListner.onItemClicked(position, mNotificationList.get(position).getId(), v, null);
                // Marks the id read after notifying the listener. The row turns grey only on its
                // next bind, because nothing here asks for a rebind.
                NotificationBadgeManager.Companion.saveReadNotificationsId(mContext, mNotificationList.get(position).getId());
            }
        }
    }
}
