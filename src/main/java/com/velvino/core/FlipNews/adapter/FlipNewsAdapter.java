/*
 * Binds news items to paged flip views, one page per item, where each item's itemType picks what
 * the page shows: a news story, a front page, a last page or a native ad page. getView inflates or
 * reuses a page and its FlipViewHolder. setData then shows one of the holder's containers and
 * hides the others before filling it. Story pages get an image, a title, highlights and a "page of
 * total" counter measured against a separate server list. Ad pages first show a fallback image and
 * then swap in a native content ad when its download returns, with a per-holder token in adRequest
 * tying each callback to the latest bind of that view.
 */
package com.velvino.core.FlipNews.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.velvino.core.FlipNews.utils.HighLightsTextUtil;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.utility.AdUtils;
import com.velvino.core.ads.utility.NativeAdManager;
import com.velvino.core.common.util.BaseArrayAdapter;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.common.util.views.HtmlTextview;
import com.velvino.core.common.util.views.ScaledNetworkImageView;
import com.velvino.core.common.util.views.StyledTextView;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.ui.NewsListingFragment;
import com.velvino.core.ui.widgets.BaseFragment;
import com.velvino.core.utils.LogUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Two lists are kept: mNewsList is what the pager pages through, including inserted front, last
 * and ad pages, while mOriginalNewsList holds the server stories and is only used to number story
 * pages.
 */
public class FlipNewsAdapter extends BaseArrayAdapter<NewsItems> {

    private static final String LOG_TAG = "FlipNewsAdapter";
    private Context mContext;
    private View.OnClickListener mClickListener;
    private BaseFragment.NewsLinkClikListener mLinkClickListner;
    private LayoutInflater mInflator;
    private ImageLoader mImageLoader;
    private List<NewsItems> mNewsList;
    private List<NewsItems> mOriginalNewsList;
    /**
     * Ads keyed by swipe position, filled by callers through saveAdInMap; the map is created here
     * and never reassigned, so in this class it is never null.
     */
    private HashMap<Integer, NativeContentAd> mAdMap = new HashMap<>();
    /**
     * Read once when the adapter is built and passed to every native ad download this adapter
     * starts.
     */
    private final String swipeAdUrl = AdUtils.getNewsBeepsSwipeAdsUrl();

    /**
     * newsItems is handed to the base adapter and also kept as mNewsList, while newsItemsFrmServer
     * is kept only for page numbering and totals.
     */
    public FlipNewsAdapter(Context context, List<NewsItems> newsItems, BaseFragment.NewsLinkClikListener listener, View.OnClickListener clickLisner, List<NewsItems> newsItemsFrmServer) {
        super(context, 0, newsItems);
        mContext = context;
        mLinkClickListner = listener;
        mNewsList = newsItems;
        mClickListener = clickLisner;
        mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mImageLoader = VolleyRequestQueue.getInstance(context).getImageLoader();
        mOriginalNewsList = newsItemsFrmServer;
    }

    @Override
    public int getCount() {
        // Counts every page, inserted front, last and ad pages included; a null list gives zero
        // pages.
        int flipListCount = mNewsList != null ? mNewsList.size() : 0;

        return flipListCount;
    }

    /**
     * Number of server stories only, used as the total in the page counter: with 10 stories plus
     * front, last and one ad page inserted, getCount is 13 while this returns 10.
     */
    public int getActualCount() {
        int actualCount = mOriginalNewsList != null ? mOriginalNewsList.size() : 0;

        return actualCount;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever items are inserted or removed before
        // them.
        return position;
    }

    @Override
    public View getView(int position, View flipItem, ViewGroup parent) {

        FlipViewHolder flipViewHolder;

        // Only a freshly inflated page builds a holder; recycled pages reuse the holder stored in
        // their tag, so all findViewById lookups happen once per view.
        if (flipItem == null) {
            flipItem = mInflator.inflate(R.layout.flip_view_item, parent, false);
            flipViewHolder = new FlipViewHolder();
            flipViewHolder.newsContainer = (LinearLayout) flipItem.findViewById(R.id.news_container);
            flipViewHolder.storyImgView = (ScaledNetworkImageView) flipItem.findViewById(R.id.story_img_view);
            flipViewHolder.title = (HtmlTextview) flipItem.findViewById(R.id.headline);
            flipViewHolder.descContainer = (LinearLayout) flipItem.findViewById(R.id.description_container);
            flipViewHolder.adContainer = (RelativeLayout) flipItem.findViewById(R.id.ad_container);
            flipViewHolder.magazineAdContainer = (FrameLayout) flipItem.findViewById(R.id.adView);
            flipViewHolder.ndtvAdView = (NetworkImageView) flipItem.findViewById(R.id.ndtv_adView);
            flipViewHolder.loader = (ProgressBar) flipItem.findViewById(R.id.loader);
            // Tints the loading spinner with the theme's primary color.
            flipViewHolder.loader.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(flipItem.getContext(), R.color.theme_primary), PorterDuff.Mode.SRC_IN);
            flipViewHolder.flipNextText = (StyledTextView) flipItem.findViewById(R.id.flip_next_text);
            flipViewHolder.flipFrontPage = (LinearLayout) flipItem.findViewById(R.id.flip_front);
            flipViewHolder.flipLastPage = (LinearLayout) flipItem.findViewById(R.id.flip_last);
            // The native ad layout is inflated without a parent and kept in the holder;
            // setNativeAdData attaches it to magazineAdContainer only when an ad has arrived.
            flipViewHolder.mNativeAdsContainer = mInflator.inflate(R.layout.photo_detail_native_ad_layout, null);
            flipViewHolder.mNavieAdView = flipViewHolder.mNativeAdsContainer.findViewById(R.id.photo_detail_native_ad_content);
            flipViewHolder.mAdTitle = (TextView) flipViewHolder.mNavieAdView.findViewById(R.id.adTitle);
            flipViewHolder.adDescription = (TextView) flipViewHolder.mNavieAdView.findViewById(R.id.adDescription);
            flipViewHolder.magazineAdMainContainer = (RelativeLayout) flipViewHolder.adContainer.findViewById(R.id.magazine_ad_container);
            flipViewHolder.adsTag = (TextView) flipViewHolder.mNativeAdsContainer.findViewById(R.id.ad_tag);
            // These colors are applied once per created view, so recycled pages keep them without
            // resetting on each bind.
            flipViewHolder.mNavieAdView.setBackgroundColor(Color.WHITE);
            flipViewHolder.mAdTitle.setTextColor(Color.BLACK);
            flipViewHolder.adDescription.setTextColor(Color.BLACK);
            flipViewHolder.adDescription.setBackgroundColor(Color.WHITE);
            flipItem.setTag(flipViewHolder);
        } else {
            flipViewHolder = (FlipViewHolder) flipItem.getTag();
        }

        // Positions outside the current list are not bound, so the returned view keeps whatever it
        // last showed.
        if ((position < getCount()) && position >= 0)
            setData(getItem(position), flipViewHolder, position);

        return flipItem;
    }

    private void setData(NewsItems flipNews, FlipViewHolder flipViewHolder, int position) {
        // Clearing the token before any branch means a native ad download still pending for this
        // view is ignored once the view is rebound, whatever type the new item has.
        flipViewHolder.adRequest = null;
        // 1002 routes to an ad page, 1001 to the front page, 9009 to the last page, and any other
        // type is drawn as a story.
        if (flipNews.itemType == 1002) {
            loadMagazineAd(flipViewHolder, position);
        } else if (flipNews.itemType == 1001) {
            loadFrontPage(flipViewHolder);
        } else if (flipNews.itemType == 9009) {
            loadLastPage(flipViewHolder);
        } else {
            setFlipNews(flipNews, flipViewHolder, position);
        }
    }

    private void setFlipNews(NewsItems flipNews, FlipViewHolder flipViewHolder, int position) {

        // Highlight views from the previous bind are removed first, otherwise a recycled page
        // would stack old and new highlights.
        flipViewHolder.descContainer.removeAllViews();
        // Every page type hides the containers of the other types, because a recycled view may
        // have last shown any of them.
        hideAdContainer(flipViewHolder.adContainer);
        hideFrontContainer(flipViewHolder.flipFrontPage);
        hideLastContainer(flipViewHolder.flipLastPage);
        showNewsContainer(flipViewHolder.newsContainer);

        // The story just before the last page shows "N of N": with 13 pages and 10 server stories,
        // position 11 reads "10 of 10". Position 1 is excluded, so in a three-page list that story
        // is numbered by showFlipNextText instead.
        if ((position == (getCount() - 2) && (position != 1))) {
            if (position == (getCount() - 2)) {
                showFlipNewsLastText(flipViewHolder.flipNextText, getActualCount());
            } else {
                hideFlipNextText(flipViewHolder.flipNextText);
            }
        } else {
            // The number comes from the story's index in the server list plus one; a story missing
            // from that list gets index -1 and reads "0 of N".
            showFlipNextText(flipViewHolder.flipNextText, getItem(position));
        }

        if (mImageLoader != null) {
            // story_image is preferred and thumb_image is used when it is null or empty; both
            // branches tag the view with its position for the shared click listener.
            if (TextUtils.isEmpty(flipNews.story_image)) {
                flipViewHolder.storyImgView.setImageUrl(flipNews.thumb_image, mImageLoader);
                flipViewHolder.storyImgView.setOnClickListener(mClickListener);
                flipViewHolder.storyImgView.setTag(position);
            } else {
                flipViewHolder.storyImgView.setImageUrl(flipNews.story_image, mImageLoader);
                flipViewHolder.storyImgView.setOnClickListener(mClickListener);
                flipViewHolder.storyImgView.setTag(position);
            }
        }
        flipViewHolder.title.setText(flipNews.getTitle());
        // Title, image and description all carry the position as tag, so mClickListener can tell
        // which story was tapped.
        flipViewHolder.title.setTag(position);
        flipViewHolder.title.setOnClickListener(mClickListener);

        // HighLightsTextUtil receives the highlights with black text, both listeners and the
        // position, and renders them into descContainer.
        HighLightsTextUtil.printShortNews(mContext, flipViewHolder.descContainer, flipNews.highlights, mContext.getResources().getColor(R.color.black), mLinkClickListner, mClickListener, position);
        flipViewHolder.descContainer.setOnClickListener(mClickListener);
        flipViewHolder.descContainer.setTag(position);
    }

    /**
     * The loader is shown here, but requestNativeAd hides it again as soon as the fallback image
     * has been set up, when the page has a fallback view.
     */
    private void loadMagazineAd(FlipViewHolder mFlipViewHolder, int position) {
        hideNewsContainer(mFlipViewHolder.newsContainer);
        hideFlipNextText(mFlipViewHolder.flipNextText);
        hideFrontContainer(mFlipViewHolder.flipFrontPage);
        hideLastContainer(mFlipViewHolder.flipLastPage);
        showAdContainer(mFlipViewHolder.adContainer);
        removePreviousAdViews(mFlipViewHolder.magazineAdContainer);
        showLoader(mFlipViewHolder.loader);
        showSwipeAds(mFlipViewHolder, position);
    }

    private void showSwipeAds(final FlipViewHolder mFlipViewHolder, final int position) {
        // Without the ad frame there is nowhere to place a native ad, so no download is started.
        if (mFlipViewHolder.magazineAdContainer != null) {
            requestNativeAd(mFlipViewHolder, position);
        }
    }

    /**
     * Shows the fallback image at the URL from AdUtils, loaded through the application's own image
     * loader, and makes it clickable with the position as tag.
     */
    private void loadNdtvAd(NetworkImageView adView, int position) {
        String imageUrl = AdUtils.getNdtvAdFallbackImageUrl();
        LogUtils.LOGD(LOG_TAG, imageUrl);
        com.velvino.core.common.util.util.ImageLoader imageLoader = NdtvApplication.getInstance().getmImageLoader();
        // If the loader or the URL is missing, the fallback view is neither loaded nor made
        // visible.
        if (imageLoader != null && imageUrl != null) {
            // The placeholder color is what the view shows until the image has loaded.
            adView.setDefaultImageResId(R.color.swipe_ad_placeholder);
            adView.setImageUrl(imageUrl, imageLoader);
            adView.setTag(position);
            adView.setOnClickListener(mClickListener);
            showNdtvAdView(adView);
        }
    }

    private void removePreviousAdViews(FrameLayout magazineAdContainer) {

        if (magazineAdContainer != null) {
            magazineAdContainer.removeAllViews();
        }
    }

    private void showLoader(ProgressBar mProgressBar) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoader(ProgressBar mProgressBar) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void showNdtvAdView(NetworkImageView mNdtvAdView) {
        if (mNdtvAdView != null) {
            mNdtvAdView.setVisibility(View.VISIBLE);
        }
    }

    private void hideNdtvAdView(NetworkImageView mNdtvAdView) {
        if (mNdtvAdView != null) {
            mNdtvAdView.setVisibility(View.GONE);
        }
    }

    private void hideNewsContainer(LinearLayout newsContainer) {
        if (newsContainer != null) {
            newsContainer.setVisibility(View.GONE);
        }
    }

    private void showNewsContainer(LinearLayout newsContainer) {
        if (newsContainer != null) {
            newsContainer.setVisibility(View.VISIBLE);
        }
    }

    private void hideAdContainer(RelativeLayout adContainer) {
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
    }

    private void showAdContainer(RelativeLayout adContainer) {
        if (adContainer != null) {
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    private void hideFlipNextText(StyledTextView flipNextText) {
        if (flipNextText != null) {
            flipNextText.setVisibility(View.GONE);
        }
    }

    private void showFlipNextText(StyledTextView flipNextText, NewsItems flipNews) {
        if (flipNextText != null) {
            int nextPageNo = mOriginalNewsList.indexOf(flipNews);
            nextPageNo = nextPageNo + 1;
            flipNextText.setVisibility(View.VISIBLE);
            flipNextText.setText(nextPageNo + " of " + getActualCount());
        }
    }
    private void showFlipNewsLastText(StyledTextView flipNextText, int nextPageNo) {
        if (flipNextText != null) {
            flipNextText.setVisibility(View.VISIBLE);
            flipNextText.setText(nextPageNo + " of " + getActualCount());
        }
    }

    private void loadFrontPage(FlipViewHolder mFlipViewHolder) {
        hideNewsContainer(mFlipViewHolder.newsContainer);
        hideFlipNextText(mFlipViewHolder.flipNextText);
        hideAdContainer(mFlipViewHolder.adContainer);
        hideLastContainer(mFlipViewHolder.flipLastPage);
        showFrontContainer(mFlipViewHolder.flipFrontPage);
    }

    private void loadLastPage(FlipViewHolder mFlipViewHolder) {
        hideNewsContainer(mFlipViewHolder.newsContainer);
        hideFlipNextText(mFlipViewHolder.flipNextText);
        hideAdContainer(mFlipViewHolder.adContainer);
        hideFrontContainer(mFlipViewHolder.flipFrontPage);
        showLastContainer(mFlipViewHolder.flipLastPage);
    }

    private void hideFrontContainer(LinearLayout frontContainer) {
        if (frontContainer != null) {
            frontContainer.setVisibility(View.GONE);
        }
    }

    private void showFrontContainer(LinearLayout frontContainer) {
        if (frontContainer != null) {
            frontContainer.setVisibility(View.VISIBLE);
        }
    }

    private void hideLastContainer(LinearLayout lastContainer) {
        if (lastContainer != null) {
            lastContainer.setVisibility(View.GONE);
        }
    }

    private void showLastContainer(LinearLayout lastContainer) {
        if (lastContainer != null) {
            lastContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A second ad saved for the same position replaces the first.
     */
    public void saveAdInMap(Integer swipePosition, NativeContentAd nativeAd) {
        if (mAdMap != null) {
            mAdMap.put(swipePosition, nativeAd);

        }
    }

    public void clearAdMap() {
        if (mAdMap != null) {
            mAdMap.clear();
        }
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers act on the adapter's own
     * map.
     */
    public HashMap<Integer, NativeContentAd> getAdMap() {
        if (mAdMap != null) {
            return mAdMap;
        }
        return null;
    }

    /**
     * Holds the views of one flip page; created in getView and stored in the page's tag so
     * recycled pages skip the lookups.
     */
    public static class FlipViewHolder {
        public PublisherAdView publisherAdView;
        public LinearLayout newsContainer;
        public ScaledNetworkImageView storyImgView;
        public HtmlTextview title;
        public LinearLayout descContainer;
        public RelativeLayout adContainer;
        public FrameLayout magazineAdContainer;
        public NetworkImageView ndtvAdView;
        public ProgressBar loader;
        public StyledTextView flipNextText;
        public LinearLayout flipFrontPage;
        public LinearLayout flipLastPage;
        public View mNativeAdsContainer;
        public View mNavieAdView;
        public TextView mAdTitle;
        public TextView adDescription;
        public TextView adsTag;
        public RelativeLayout magazineAdMainContainer;
        /**
         * Token for the latest native ad request; setData clears it and requestNativeAd replaces
         * it, so an older callback finds a different object here and does nothing.
         */
        public Object adRequest;
    }

    /**
     * Fills the detached native ad layout with the ad's headline, body and first image and
     * registers each asset view with the NativeContentAdView. It then hands over the ad and places
     * the layout into the ad frame.
     */
    private void setNativeAdData(final NativeContentAd adsNativeContentAd, final FlipViewHolder holder) {
        if (adsNativeContentAd != null) {
            holder.adsTag.setVisibility(View.VISIBLE);
            // mNavieAdView is cast to NativeContentAdView below, so the ad layout's content view
            // must be of that type.
            ImageView adIconImage = (ImageView) holder.mNavieAdView.findViewById(R.id.adThumbImage);
            if (holder.mAdTitle != null) {
                holder.mAdTitle.setText(adsNativeContentAd.getHeadline());
            }
            ((NativeContentAdView) holder.mNavieAdView).setHeadlineView(holder.mAdTitle);
            if (holder.adDescription != null) {
                holder.adDescription.setText(adsNativeContentAd.getBody());
            }
            ((NativeContentAdView) holder.mNavieAdView).setBodyView(holder.adDescription);

            // Only the first image is used; with no images the image view keeps its previous
            // drawable and is not registered.
            List<NativeAd.Image> images = adsNativeContentAd.getImages();
            if (images != null && images.size() > 0) {
                if (adIconImage != null) {
                    adIconImage.setImageDrawable(images.get(0).getDrawable());
                }
                ((NativeContentAdView) holder.mNavieAdView).setImageView(adIconImage);
            }
            // The expanded state is one stored preference shared by all ad pages: expanded shows
            // the whole body, collapsed shows three lines ending in an ellipsis.
            boolean isExpanded = PreferencesManager.getInstance(mContext).getIsExpanded("is_expanded");
            if (isExpanded) {
                holder.adDescription.setMaxLines(Integer.MAX_VALUE);
                holder.adDescription.setEllipsize(null);
            } else {
                holder.adDescription.setMaxLines(3);
                holder.adDescription.setEllipsize(TextUtils.TruncateAt.END);
            }

            // Each tap flips both the visible state and the stored flag, so the new choice also
            // applies to every ad page bound later.
            holder.adDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isExpanded = PreferencesManager.getInstance(mContext).getIsExpanded("is_expanded");
                    if (!isExpanded) {
                        holder.adDescription.setMaxLines(Integer.MAX_VALUE);
                        holder.adDescription.setEllipsize(null);
                        PreferencesManager.getInstance(mContext).setIsExpanded("is_expanded", true);
                    } else {
                        holder.adDescription.setMaxLines(3);
                        holder.adDescription.setEllipsize(TextUtils.TruncateAt.END);
                        PreferencesManager.getInstance(mContext).setIsExpanded("is_expanded", false);
                    }
                }
            });
            ((NativeContentAdView) holder.mNavieAdView).setNativeAd(adsNativeContentAd);
            hideLoader(holder.loader);
            // Any earlier content is removed before the ad layout is added, and the frame hidden
            // by requestNativeAd becomes visible again.
            if (holder.magazineAdContainer != null) {
                holder.magazineAdContainer.setVisibility(View.VISIBLE);
                holder.magazineAdContainer.removeAllViews();
                holder.magazineAdContainer.addView(holder.mNativeAdsContainer);

            }

        }
    }
    private void requestNativeAd(final FlipViewHolder flipViewHolder, final int position) {
        // The ad frame stays hidden and empty until a native ad arrives, so a recycled page does
        // not show an old ad meanwhile.
        if (flipViewHolder.magazineAdContainer != null) {
            flipViewHolder.magazineAdContainer.setVisibility(View.GONE);
            flipViewHolder.magazineAdContainer.removeAllViews();
        }
        // The fallback image is shown at once, so the page has content while the native ad
        // downloads.
        if (flipViewHolder.ndtvAdView != null) {
            loadNdtvAd(flipViewHolder.ndtvAdView, position);
            hideLoader(flipViewHolder.loader);
        }
        // Every bind of an ad row starts a fresh download; mAdMap is not consulted here. The
        // callback writes into the holder only if the row has not been rebound since the request.
        final Object request = new Object();
        flipViewHolder.adRequest = request;
        NativeAdManager.getNewInstance().downloadNativeAd(mContext, new NewsListingFragment.NativeAdListener() {
            @Override
            public void onAdLoadSuccess(NativeContentAd aNativeContentAd) {
                // A null ad or a token from an older bind leaves the page unchanged, so the
                // fallback image stays in place.
                if (aNativeContentAd != null && flipViewHolder.adRequest == request) {
                    hideLoader(flipViewHolder.loader);
                    hideNdtvAdView(flipViewHolder.ndtvAdView);
                    setNativeAdData(aNativeContentAd, flipViewHolder);
                }
            }
        }, swipeAdUrl);
    }
}
