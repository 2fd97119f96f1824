/*
 * Turns a list of NewsItems into search-result rows for a RecyclerView, with six row layouts
 * chosen per item from its contentType string and, for one ad type, from whether a native ad
 * object is attached. getItemViewType picks the type, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder works out the type again for the same position and hands
 * the item to that holder. Plain news rows are filled here with title, read state, a style tag, a
 * subline and a thumbnail. Row clicks and ad clicks both read the shared item list and report
 * through the listener given to the constructor.
 */
package com.velvino.core.search.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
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
import com.velvino.core.config.model.Node;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.updatechecker.ReadStatus;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.TimeUtils;
import com.velvino.core.utils.UiUtil;

import java.util.List;

import unnamed.TopAdsViewHolder;

/**
 * The adapter is also the ad click listener: it passes itself to the holder built for
 * TYPE_TABOOLA_AD_ITEM rows, so those rows' ad callbacks come back to the methods below.
 */
public class NewsListingSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TaboolaDFPAdsManager.AdsClickListner {


    /**
     * View-type codes returned by getItemViewType. Each value picks one layout in
     * onCreateViewHolder, so all six, including the private values 5 and 6 declared apart from
     * these, must stay distinct.
     */
    public static final int TYPE_NEWS = 1;
    public static final int TYPE_TABOOLA_AD_ITEM = 2;
    public static final int TYPE_NATIVE_CONTENT_DFP_AD = 3;
    public static final int TYPE_APP_INSTALL_DFP_AD = 4;
    private static final int TYPE_DFP_LIST_AD_ITEM = 6;

    /**
     * The activity is used for resources, read-status lookups, image loading and ad binding.
     */
    private final Activity mContext;
    /**
     * May be null, in which case the adapter reports zero rows. updateNewsList stores the
     * reference it is given in place of this one.
     */
    private List<NewsItems> mNewsListItems;

    private final RecyclerViewFragment.ListItemClickListner mClickListener;

    private static final int VIEW_TYPE_TOP_DFP = 5;
    /**
     * Thumbnail corner radius in pixels: the round_corner_medium dimension, truncated to int, used
     * for every image loaded into a news row.
     */
    public final int roundCornerRadius;

    public NewsListingSearchAdapter(List<NewsItems> newsListItems, Activity mContext, RecyclerViewFragment.ListItemClickListner mClickListener) {
        setHasStableIds(false);
        this.mNewsListItems = newsListItems;
        this.mContext = mContext;
        this.mClickListener = mClickListener;
        roundCornerRadius = (int) mContext.getResources().getDimension(R.dimen.round_corner_medium);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return (mNewsListItems != null) ? mNewsListItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list, a position past the end or an item with no contentType all fall back to
        // TYPE_NEWS. Example: "dfp_ad_item" with nativeContentAd set gives 3 and without it gives
        // 4; an unmatched string such as "article" gives 1.
        if (mNewsListItems != null && position < mNewsListItems.size() && mNewsListItems.get(position).contentType != null) {
            switch (mNewsListItems.get(position).contentType) {
                case "taboola_ad_item":
                    return TYPE_TABOOLA_AD_ITEM;
                case "dfp_ad_item":
                    if (mNewsListItems.get(position).nativeContentAd != null) {
                        return TYPE_NATIVE_CONTENT_DFP_AD;
                    }
                    return TYPE_APP_INSTALL_DFP_AD;
                case "3":
                    return VIEW_TYPE_TOP_DFP;
                case "dfp_list_ad_item":
                    return TYPE_DFP_LIST_AD_ITEM;
                default:
                    return TYPE_NEWS;
            }
        }
        else {
            return TYPE_NEWS;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch must build the holder class that onBindViewHolder casts to for the same
        // type, or binding throws ClassCastException.
        if (viewType == TYPE_TABOOLA_AD_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.taboola_ad_item, parent, false);
            return new TaboolaItemHolder(itemView, this);
        } else if (viewType == TYPE_NATIVE_CONTENT_DFP_AD) {
            // The root of this layout must be a NativeAdView, or the cast throws when the row is
            // inflated.
            NativeAdView itemView = (NativeAdView) LayoutInflater.from(parent.getContext()).inflate(R.layout.native_contnet_dfp_ad, parent, false);
            return new NativeContentDFPItemHolder(itemView);
        } else if (viewType == VIEW_TYPE_TOP_DFP) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_ads_dfp_layout, parent, false);
            return new TopAdsViewHolder(itemView);
        }
        else if(viewType == TYPE_APP_INSTALL_DFP_AD){
            // Same rule as above: the root of app_install_dfp_ad must be a NativeAdView.
            NativeAdView itemView = (NativeAdView) LayoutInflater.from(parent.getContext()).inflate(R.layout.app_install_dfp_ad, parent, false);
            return new AppInstallDfpAdHolder(itemView);
        }
        else if(viewType == TYPE_DFP_LIST_AD_ITEM){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dfp_listing_ad, parent, false);
            return new DfpListAdItemHolder(itemView);
        }
        else {
            // TYPE_NEWS and any code with no branch above get the plain search row.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_list, parent, false);
            return new NewsListHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is worked out again from the current list rather than read from the holder. The
        // item at this position must therefore still have the type the holder was built for, or
        // the cast fails.
        if (getItemViewType(position) == TYPE_TABOOLA_AD_ITEM) {
            TaboolaItemHolder taboolaItemHolder = (TaboolaItemHolder) holder;
            taboolaItemHolder.setClassicTaboolaAdsInList(mContext, taboolaItemHolder,
                    mNewsListItems.get(position).taboolaAdPosition,
                    mNewsListItems.get(position), null, null);
        } else if (getItemViewType(position) == TYPE_NATIVE_CONTENT_DFP_AD) {
            NativeContentDFPItemHolder nativeContentDFPItemHolder = (NativeContentDFPItemHolder) holder;
            nativeContentDFPItemHolder.populateContentAdView(mNewsListItems.get(position), position);
        } else if (getItemViewType(position) == VIEW_TYPE_TOP_DFP) {
            TopAdsViewHolder topAdsDfpHolder = (TopAdsViewHolder) holder;
            topAdsDfpHolder.setAdData(mNewsListItems.get(position).displayAds,mNewsListItems.get(position).getPubMaticListAdUrl());
        }
        else if(getItemViewType(position) == TYPE_APP_INSTALL_DFP_AD){
            AppInstallDfpAdHolder appInstallDfpAdHolder = (AppInstallDfpAdHolder) holder;
            appInstallDfpAdHolder.populateAppInstallAdView(mNewsListItems.get(position),position);
        }
        else if(getItemViewType(position) == TYPE_DFP_LIST_AD_ITEM){
            DfpListAdItemHolder dfpListAdItemHolder = (DfpListAdItemHolder) holder;
           // The row's ad is loaded from the item's two list-ad URLs, along with the activity and
           // the row position.
           dfpListAdItemHolder.loadDfpAdsInList(mContext,position,mNewsListItems.get(position).getDfpListAdUrl(),mNewsListItems.get(position).getPubMaticListAdUrl());
        }
        else {
            NewsListHolder newsListHolder = (NewsListHolder) holder;
            // The position is saved as the row's tag so that NewsListHolder.onClick can find the
            // item. It is written on every bind because a recycled row can be bound to a different
            // position.
            newsListHolder.itemView.setTag(position);
            NewsItems newsItem = mNewsListItems.get(position);
            //set spotlight icon
            if(newsListHolder.mIconSpotlight != null)
                AppUtilsKt.setSpotlightIcon(mNewsListItems.get(position),newsListHolder.mIconSpotlight);
            // Show Title
            if (!android.text.TextUtils.isEmpty(newsItem.getTitle())) {
                // An empty title clears whatever text the recycled row already shows.
                newsListHolder.mNewsTitle.setText(Html.fromHtml(newsItem.getTitle()));
            } else {
                newsListHolder.mNewsTitle.setText("");
            }
            //update for read status
            new ReadStatus(mContext).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    newsListHolder.mNewsTitle,
                    mNewsListItems.get(position).id,
                    newsListHolder.newsSubLine,
                    null);

            // Every branch below sets the tag views and the subline explicitly, because a recycled
            // row may still show the previous item's tag or date.
            Node node = newsItem.nodes;
            if (node != null) {
                // Errors from the style data, for example a Tc value that Color.parseColor
                // rejects, are caught below.
                try {
                    if (node.getStype() != null) {
                        // The tag box appears only when T has text. This holds for spotlight items
                        // too, which then show a fixed label in place of T.
                        if (!TextUtils.isEmpty(node.getStype().getT())) {
                            newsListHolder.llOpinionTextHolder.setVisibility(View.VISIBLE);
                            newsListHolder.llHold.setVisibility(View.VISIBLE);
                            newsListHolder.newsOpinionTitle.setVisibility(View.VISIBLE);
                            if (AppUtilsKt.checkIsSpotlight(newsItem)) {
                                newsListHolder.newsOpinionTitle.setText("SPOTLIGHT");
                            } else {
                                newsListHolder.newsOpinionTitle.setText(node.getStype().getT());
                            }
                            // The tag background always uses the fixed colour #e21b22 with a
                            // radius argument of 10, whatever the style data says.
                            AppUtilsKt.setRoundedBackground(newsListHolder.llOpinionTextHolder, mContext, Color.parseColor("#e21b22"), 10);
                            UiUtil.addSlugIcon(newsItem.iType,newsListHolder.ivWebStories);
                        } else {
                            newsListHolder.llOpinionTextHolder.setVisibility(View.GONE);
                            newsListHolder.llHold.setVisibility(View.GONE);
                            newsListHolder.newsOpinionTitle.setText("");
                            newsListHolder.newsOpinionTitle.setVisibility(View.GONE);
                        }
                        // Subline order: the Tb text, coloured by Tc if given; else the relative
                        // publish time; else hidden. Example: Tb "Live" with an empty Tc shows
                        // "Live" in the news_listing_dateline colour.
                        if (!TextUtils.isEmpty(node.getStype().getTb())) {
                            newsListHolder.newsSubLine.setVisibility(View.VISIBLE);
                            newsListHolder.newsSubLine.setText(node.getStype().getTb());
                            if (!TextUtils.isEmpty(node.getStype().getTc())) {
                                newsListHolder.newsSubLine.setTextColor(Color.parseColor(node.getStype().getTc()));
                            } else {
                                newsListHolder.newsSubLine.setTextColor(UiUtil.getColorWrapper(mContext, R.color.news_listing_dateline));
                            }
                        } else if (newsItem.getPubDatePublishDate() != null) {
                            newsListHolder.newsSubLine.setVisibility(View.VISIBLE);
                            // The relative time string is built twice, once for the debug log and
                            // once for the subline text.
                            LogUtils.LOGD("Time :", TimeUtils.getRelativeTime(mContext, newsItem.getPubDatePublishDate().getTime()));
                            newsListHolder.newsSubLine.setTextColor(UiUtil.getColorWrapper(mContext, R.color.news_listing_dateline));
                            newsListHolder.newsSubLine.setText(TimeUtils.getRelativeTime(mContext, newsItem.getPubDatePublishDate().getTime()));
                        } else {
                            newsListHolder.newsSubLine.setText("");
                            newsListHolder.newsSubLine.setVisibility(View.GONE);
                        }
                    } else {
                        // Without a style object the row shows only the publish-time subline, and
                        // all tag views are hidden.
                        if (newsItem.getPubDatePublishDate() != null) {
                            newsListHolder.newsSubLine.setVisibility(View.VISIBLE);
                            LogUtils.LOGD("Time :", TimeUtils.getRelativeTime(mContext, newsItem.getPubDatePublishDate().getTime()));
                            newsListHolder.newsSubLine.setTextColor(UiUtil.getColorWrapper(mContext, R.color.news_listing_dateline));
                            newsListHolder.newsSubLine.setText(TimeUtils.getRelativeTime(mContext, newsItem.getPubDatePublishDate().getTime()));
                        } else {
                            newsListHolder.newsSubLine.setText("");
                            newsListHolder.newsSubLine.setVisibility(View.GONE);
                        }
                        newsListHolder.newsOpinionTitle.setVisibility(View.GONE);
                        newsListHolder.llOpinionTextHolder.setVisibility(View.GONE);
                        newsListHolder.llHold.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // a malformed style node leaves the row partly styled
                }
            } else {
                // With no node at all the row gets the same result as a node without a style
                // object: time subline only, tag views hidden.
                if (newsItem.getPubDatePublishDate() != null) {
                    newsListHolder.newsSubLine.setVisibility(View.VISIBLE);
                    LogUtils.LOGD("Time :", TimeUtils.getRelativeTime(mContext, newsItem.getPubDatePublishDate().getTime()));
                    newsListHolder.newsSubLine.setTextColor(UiUtil.getColorWrapper(mContext, R.color.news_listing_dateline));
                    newsListHolder.newsSubLine.setText(TimeUtils.getRelativeTime(mContext, newsItem.getPubDatePublishDate().getTime()));
                } else {
                    newsListHolder.newsSubLine.setText("");
                    newsListHolder.newsSubLine.setVisibility(View.GONE);
                }
                newsListHolder.newsOpinionTitle.setVisibility(View.GONE);
                newsListHolder.llOpinionTextHolder.setVisibility(View.GONE);
                newsListHolder.llHold.setVisibility(View.GONE);
            }

            // Show Thumbnail
            String thumb_url;

            // Thumbnail source order. Opinion items use story_image, or else thumb_image with no
            // further check. Other items use videourl, then thumb_image. A value of "-" counts as
            // absent. Example: a non-opinion item with videourl "-" and a set thumb_image shows
            // thumb_image.
            if (AppUtilsKt.checkIsNewsItemOpinion(newsItem)) {
                if (!TextUtils.isEmpty(mNewsListItems.get(position).story_image) && !mNewsListItems.get(position).story_image.equalsIgnoreCase("-")) {
                    thumb_url = mNewsListItems.get(position).story_image;
                } else {
                    thumb_url = mNewsListItems.get(position).thumb_image;
                }
            } else if (!TextUtils.isEmpty(mNewsListItems.get(position).videourl) && !mNewsListItems.get(position).videourl.equalsIgnoreCase("-")) {
                thumb_url = mNewsListItems.get(position).videourl;
            } else if (!TextUtils.isEmpty(mNewsListItems.get(position).thumb_image) && !mNewsListItems.get(position).thumb_image.equalsIgnoreCase("-")) {
                thumb_url = mNewsListItems.get(position).thumb_image;
            } else {
                thumb_url = "";
            }

            // With a URL, the card is shown and the image is loaded with the rounded corner
            // radius. Without one, the card is hidden and setSpotlightPremiumIcon gets the title
            // as plain text, produced by running it through Html.fromHtml.
            if (!TextUtils.isEmpty(thumb_url)) {
                newsListHolder.mThumbnailCard.setVisibility(View.VISIBLE);
                NewsManager.getInstance().downloadImageGlide(newsListHolder.mNewsThumb, thumb_url, mContext, roundCornerRadius);

            } else {
                newsListHolder.mThumbnailCard.setVisibility(View.GONE);
                String name = String.valueOf(Html.fromHtml(mNewsListItems.get(position).title));
                AppUtilsKt.setSpotlightPremiumIcon(mContext, name, newsListHolder.mNewsTitle, mNewsListItems.get(position));
            }


        }

    }

    /**
     * Returns the row index. Stable ids are off in the constructor, so rows are not matched by it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onDFBAdItemClicked(NativeCustomFormatAd nativeCustomFormatAd, String path) {
        // A null ad is ignored; otherwise path is passed to performClick as the name of the
        // clicked asset.
        if (nativeCustomFormatAd != null) {
            nativeCustomFormatAd.performClick(path);
        }
    }

    /**
     * The adapter takes no action when ads load or fail to load; only clicks are handled.
     */
    @Override
    public void onTaboolaAdLoaded() {

    }

    @Override
    public void onTaboolaAdFailedToLoad() {

    }

    @Override
    public void onTaboolaAdClicked(int clickPosition, int TaboolaViewAllClick, String redirectLinkTaboolaAd) {
        // The ad click is sent on as an item click at clickPosition, carrying the ad's redirect
        // link instead of the item's own link and no view. A position outside the list throws
        // inside the try, and that error is only printed.
        try {
            if (mNewsListItems != null && mNewsListItems.size() > 0 && mNewsListItems.get(clickPosition) != null) {
                if (mClickListener != null)
                    mClickListener.onItemClicked(clickPosition, mNewsListItems.get(clickPosition).id, null, redirectLinkTaboolaAd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Looks up a news row's views once per inflated row and handles clicks on the row. As an inner
     * class, it reads the adapter's current list and listener at the moment of the click.
     */
    public class NewsListHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public ImageView mNewsThumb;
        public AppCompatTextView mNewsTitle;
        public AppCompatTextView newsSubLine;
        public TextView newsOpinionTitle;
        public LinearLayout llOpinionTextHolder;
        public LinearLayout llHold;
        public ImageView ivWebStories,mIconSpotlight;
        public CardView mThumbnailCard;

        public NewsListHolder(View itemView) {
            super(itemView);
            mNewsThumb = (ImageView) itemView.findViewById(R.id.item_thumbnail);
            mNewsTitle = (AppCompatTextView) itemView.findViewById(R.id.item_title);
            newsSubLine = (AppCompatTextView) itemView.findViewById(R.id.news_item_subline);
            newsOpinionTitle = (TextView) itemView.findViewById(R.id.opinion_title);
            llOpinionTextHolder = (LinearLayout) itemView.findViewById(R.id.opinion_text_holder);
            llHold = (LinearLayout) itemView.findViewById(R.id.llHolder);
            ivWebStories = (ImageView) itemView.findViewById(R.id.iv_web_stories);
            // findViewById gives null when the layout has no such view, which is why binding
            // checks this field before using it.
            mIconSpotlight = itemView.findViewById(R.id.icon_spotlight);
            mThumbnailCard = itemView.findViewById(R.id.card_view_thumbnail);
            // The whole row is the click target. onClick depends on the tag that onBindViewHolder
            // sets.
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // The index comes from the tag written at the last bind of this row, so it follows the
            // row's latest position.
            int position = (int) view.getTag();

            if (mClickListener != null) {
                String itemTypeCheck = "news";
                if (mNewsListItems.get(position)
                        .itemType == 1003) {
                    itemTypeCheck = "video";
                }
                else if (!TextUtils.isEmpty(mNewsListItems.get(position).type)) {
                    itemTypeCheck = mNewsListItems.get(position).type.trim().toLowerCase();
                }
                // Row clicks pass the row view and the item's own link, while ad clicks pass no
                // view and the ad's redirect link.
                mClickListener.onItemClicked(
                        position,
                        mNewsListItems.get(position).id,
                        view,
                        mNewsListItems.get(position).link
                );
            }
        }
    }

    /**
     * Stores the new list and redraws every row. Passing null shows an empty list, since
     * getItemCount then returns zero.
     */
    public void updateNewsList(List<NewsItems> newsListItems ) {
        this.mNewsListItems = newsListItems;
        notifyDataSetChanged();
    }


}
