/*
 * Renders a mixed list of VideoItem entries as video rows, top DFP ads, DFP list ads, web-page
 * widgets or Taboola/DFP ad rows in a RecyclerView. getItemViewType picks a row kind from each
 * item's itemType and contentType, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder works out the kind again and casts the holder to fill it. Video row clicks read
 * the position tag set during binding and pass the item id to the ListItemClickListner. Taboola ad
 * clicks come back through the AdsClickListner callbacks and go to the same listener.
 */
package com.velvino.core.video.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.velvino.core.R;
import com.velvino.core.ads.dfp.DfpListAdViewHolder;
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.databinding.ViewDfpListAdBinding;
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.ui.adapters.WebPageHolder;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.video.dto.VideoItem;

import java.util.List;

import unnamed.ThumbnailBitmapTarget;
import unnamed.TopAdsViewHolder;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TaboolaDFPAdsManager.AdsClickListner {

    /**
     * onBindViewHolder compares against the literals 0, 2, 3 and 4 rather than these names, so
     * changing a value here means changing the matching literal there too.
     */
    private static final int VIEW_TYPE_VIDEO = 0;
    private static final int VIEW_TYPE_TABOOLA = 1;
    private static final int VIEW_TYPE_TOP_DFP = 2;
    private static final int VIEW_TYPE_DFP_LIST_AD = 3;
    private static final int VIEW_TYPE_WEB_PAGE = 4;
    /**
     * The caller's list is stored as passed, and every position used by the adapter indexes
     * straight into it.
     */
    protected List<VideoItem> mVideosList;
    protected RecyclerViewFragment.ListItemClickListner mListener;
    private final Context mContext;
    /**
     * Navigation and section positions are only handed on to the DFP list ad and web-page holders.
     */
    private int navPos, mSecPos;
    private Section mSection;
    private Navigation mNavigation;
    private FragmentActivity mActivity;
    /**
     * Read once in the constructor; each stays null when its Navigation or Section is null, and
     * both go to WebPageHolder.
     */
    private String mNavTitle, mSecTitle;
    private final BaseFragment.OnNativeInlineLinkListener mInLineLinkInterface;
    private OnDeepLinkingInterface mDeeplinkListener;
    private RecyclerView mRecyclerView;

    /**
     * The context is cast to both OnNativeInlineLinkListener and OnDeepLinkingInterface, so a
     * context that implements neither fails here with a ClassCastException.
     */
    public VideoListAdapter(List<VideoItem> items, RecyclerViewFragment.ListItemClickListner listener, Context context, int navpos, int secPos, Section section, Navigation nav, RecyclerView recyclerView, FragmentActivity activity) {
        // Stable ids are on, and getItemId returns the position itself, so an item's id is its
        // index in the list.
        setHasStableIds(true);
        this.mVideosList = items;
        this.mListener = listener;
        this.mContext = context;
        this.mInLineLinkInterface = (BaseFragment.OnNativeInlineLinkListener) mContext;
        this.mDeeplinkListener = (OnDeepLinkingInterface)context;
        this.navPos = navpos;
        this.mSecPos = secPos;
        this.mSection = section;
        this.mNavigation = nav;
        this.mActivity = activity;
        if (this.mNavigation != null) {
            mNavTitle = this.mNavigation.getTitle();
        }
        if (mSection != null) {
            mSecTitle = this.mSection.getTitle();
        }
        mRecyclerView = recyclerView;
    }

    /**
     * An inner (non-static) class, so its click handler can read the adapter's mListener and
     * mVideosList directly.
     */
    public class VideoItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView mImageThumb;
        private final ImageView reverseImageView;
        private final AppCompatTextView mVideoTitle;
        private final AppCompatTextView mVideoDuration;
        private final LinearLayout videoRow;

        public VideoItemHolder(View itemView) {
            super(itemView);
            this.videoRow = (LinearLayout) itemView.findViewById(R.id.video_row);
            this.mImageThumb = (ImageView) itemView.findViewById(R.id.video_thumb);
            this.reverseImageView = (ImageView) itemView.findViewById(R.id.reverseImageView);
            this.mVideoTitle = (AppCompatTextView) itemView.findViewById(R.id.video_title);
            this.mVideoDuration = (AppCompatTextView) itemView.findViewById(R.id.video_duration);
            // Only the row container listens, so the tag that onClick reads must be set on that
            // same view.
            videoRow.setOnClickListener(this);
        }

        /**
         * These static accessors take the holder explicitly and return its cached views for
         * onBindViewHolder.
         */
        public static ImageView getImageThumb(VideoItemHolder holder) {
            return holder.mImageThumb;
        }

        public static AppCompatTextView getVideoDuration(VideoItemHolder holder) {
            return holder.mVideoDuration;
        }

        public static AppCompatTextView getVideoTitle(VideoItemHolder holder) {
            return holder.mVideoTitle;
        }

        public static ImageView getReverseImageView(VideoItemHolder holder) {
            return holder.reverseImageView;
        }

        public static LinearLayout getVideoRow(VideoItemHolder holder) {
            return holder.videoRow;
        }

        @Override
        public void onClick(View v) {
            // A null listener, a null list or an empty list turns the click into nothing.
            if (mListener != null && mVideosList != null && mVideosList.size() > 0) {
                // The tag is the adapter position boxed as an Integer during binding, so a row
                // that was never bound would have no tag.
                final int position = ((Integer) v.getTag()).intValue();
                // The fourth argument is null for video rows, while Taboola clicks pass a URL in
                // that slot instead.
                mListener.onItemClicked(position, mVideosList.get(position).id, v,null);
            }
        }
    }

    /**
     * Glide loads the URL as a bitmap into a ThumbnailBitmapTarget that gets both image views. The
     * placeholder drawable comes from the adapter's own context field, not from the parameter.
     */
    public void downloadImage(Context mContext, final ImageView imageView, final ImageView reverseImageView, String url) {
        Glide
                .with(mContext)
                .asBitmap()
                .load(url)
                .placeholder(ContextCompat.getDrawable(this.mContext, R.drawable.ic_place_holder))
                .into(new ThumbnailBitmapTarget(imageView, reverseImageView));
    }

    @Override
    public int getItemCount() {
        // mVideosList is used here without a null check, unlike in onClick.
        return mVideosList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order, so itemType 1 wins over any contentType, and both contentType
        // tests come before itemType 3. For example, itemType 3 with contentType "webpage_news"
        // gives VIEW_TYPE_WEB_PAGE. Anything that matches none of them becomes VIEW_TYPE_TABOOLA.
        if (mVideosList.get(position).itemType == 1) {
            return VIEW_TYPE_VIDEO;
        } else if (mVideosList.get(position).contentType != null && mVideosList.get(position).contentType.equalsIgnoreCase("dfp_list_ad_item")) {
            return VIEW_TYPE_DFP_LIST_AD;
       }else if (mVideosList.get(position).contentType != null && mVideosList.get(position).contentType.equalsIgnoreCase("webpage_news")) {
            return VIEW_TYPE_WEB_PAGE;
        }else if (mVideosList.get(position).itemType == 3) {
            return VIEW_TYPE_TOP_DFP;
        } else {
            return VIEW_TYPE_TABOOLA;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch calls getItemViewType again, so the cast below matches the holder that
        // onCreateViewHolder built for that same type.
        if (getItemViewType(position) == 0) {
            VideoItemHolder vholder = (VideoItemHolder) holder;
            // Stores the position that VideoItemHolder.onClick later reads back.
            VideoItemHolder.getVideoRow(vholder).setTag(Integer.valueOf(position));
            VideoItem item = mVideosList.get(position);
            downloadImage(mContext, VideoItemHolder.getImageThumb(vholder), VideoItemHolder.getReverseImageView(vholder), item.media_fullImage);
            // On API 31 (Android 12) and above, the reverse image is shown and the title and
            // duration turn black. On lower versions this branch does not touch those views.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VideoItemHolder.getReverseImageView(vholder).setVisibility(View.VISIBLE);
                VideoItemHolder.getVideoTitle(vholder).setTextColor(ContextCompat.getColor(mContext, R.color.text_black_color));
                VideoItemHolder.getVideoDuration(vholder).setTextColor(ContextCompat.getColor(mContext, R.color.text_black_color));
            }
            // The title may contain HTML markup, so it is converted to styled text before it is
            // shown.
            VideoItemHolder.getVideoTitle(vholder).setText(UiUtil.getFromHtml(item.getVideoTitle()));
            VideoItemHolder.getVideoDuration(vholder).setText((item.getVideoDuration()));
        } else if(getItemViewType(position) == 2) {
            TopAdsViewHolder mTopAdsViewHolder = (TopAdsViewHolder) holder;
            // The top ad holder gets the item's display-ads data together with its PubMatic
            // list-ad URL.
            mTopAdsViewHolder.setAdData(mVideosList.get(position).displayAds, mVideosList.get(position).getPubMaticListAdUrl());
        }else if (getItemViewType(position) == 3) {
            DfpListAdViewHolder mDfpViewHolder = (DfpListAdViewHolder) holder;
            // The view type of the row above is looked up; a DFP list ad at position 0 has none.
            mDfpViewHolder.setData(position,mVideosList.get(position).getDfpListAdUrl(),mVideosList.get(position).getPubMaticListAdUrl(),mVideosList.get(position).apsSlotID,false,position > 0 ? getItemViewType(position-1) : 0);
        }  else if (getItemViewType(position) == 4) {
            // Tracking runs on every bind, so a row that is bound again after scrolling reports
            // the widget again.
            AppUtilsKt.trackWidget(mContext, mVideosList.get(position));
            WebPageHolder webpageHolder = (WebPageHolder) holder;
            // Setup runs before the content call, and both get the same holder, position and item.
            webpageHolder.setUpWebPageAndLoadData(webpageHolder, position, mInLineLinkInterface,null, mVideosList.get(position),null);
            webpageHolder.setWebPageContent(webpageHolder, position,null, false, mVideosList.get(position),null);
        }else {
            // The fallback covers VIEW_TYPE_TABOOLA and any other value getItemViewType might
            // return.
            PhotoVideoAdsItemHolder taboolaholder = (PhotoVideoAdsItemHolder) holder;
            VideoItem item = mVideosList.get(position);
            taboolaholder.setTaboolaAds(mContext, item, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_VIDEO) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videos_list, parent, false);
            VideoItemHolder holder = new VideoItemHolder(itemView);
            return holder;
        }
        if (viewType == VIEW_TYPE_TOP_DFP) {
            View topAdsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_ads_dfp_layout, parent, false);
            return new TopAdsViewHolder(topAdsView);
        }else if (viewType == VIEW_TYPE_DFP_LIST_AD) {
            // Unlike the other branches, this one inflates through view binding with the adapter's
            // context instead of the parent's context.
            return new DfpListAdViewHolder(mContext, ViewDfpListAdBinding.inflate(LayoutInflater.from(mContext), parent, false), navPos, false);
        }else if (viewType == VIEW_TYPE_WEB_PAGE) {
            View webpageview = LayoutInflater.from(parent.getContext()).inflate(R.layout.webpage_layout, parent, false);
            return new WebPageHolder(webpageview, false, mRecyclerView, mContext, mActivity, false, mListener, mDeeplinkListener, navPos, mSecPos, mNavTitle, mSecTitle, false,false);
        } else {
            View taboolaview = LayoutInflater.from(parent.getContext()).inflate(R.layout.taboola_dfp_ads_in_photo_video_list, parent, false);
            // Passes this adapter as the AdsClickListner, so Taboola clicks in this row come back
            // to onTaboolaAdClicked.
            return new PhotoVideoAdsItemHolder(taboolaview,this);
        }
    }

    /**
     * DFP ad clicks and Taboola load success or failure are not acted on by this adapter.
     */
    @Override
    public void onDFBAdItemClicked(NativeCustomFormatAd nativeCustomFormatAd, String id) {

    }

    @Override
    public void onTaboolaAdLoaded() {

    }

    @Override
    public void onTaboolaAdFailedToLoad() {

    }

    /**
     * The view type goes in the listener's position argument, and the id and view are null, so the
     * listener can tell ad clicks apart by the null id and the non-null url.
     */
    @Override
    public void onTaboolaAdClicked(int viewtype, int action, String url) {
        if (mListener!= null)
            mListener.onItemClicked(viewtype, null, null, url);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, which stable ids rely on.
        return position;
    }
}
