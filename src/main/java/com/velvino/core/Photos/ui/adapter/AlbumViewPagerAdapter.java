/*
 * Binds a vertical list of photo entries for an album detail screen, mixing three row kinds chosen
 * by each Photos item's item type: photo content rows, a mid Taboola widget and a bottom ad row.
 * getItemViewType maps item types 1 and 3 to the two ad rows and every other value to content.
 * onCreateViewHolder inflates the layout for that type and onBindViewHolder fills it. Content rows
 * load the full image through Glide and, when tapped, hand its URL to the hosting Context if that
 * Context implements the full-photo listener. The mid widget reads its settings from ConfigManager
 * and reports clicks back through this adapter, which is registered as its event listener.
 */
package com.velvino.core.Photos.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.velvino.core.Photos.dto.PhotoFeedItem;
import com.velvino.core.Photos.dto.Photos;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.nativedetail.util.HtmlUiUtils;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.views.CircularView;
import com.velvino.core.views.HtmlTextview;
import com.cyratra.android.TaboolaWidget;
import com.cyratra.android.listeners.TaboolaEventListener;

import java.util.HashMap;
import java.util.List;

public class AlbumViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TaboolaEventListener, TaboolaDFPAdsManager.AdsClickListner {

    private static final String TAG = LogUtils.makeLogTag(AlbumViewPagerAdapter.class);
    private final Context mContext;
    /**
     * The list is kept by reference, not copied, so updatePhotoList clears and refills the
     * caller's own list.
     */
    private final List<Photos> mPhotoList;
    /**
     * May be null; onTaboolaAdClicked checks it before forwarding a click.
     */
    private RecyclerViewFragment.ListItemClickListner mItemClickListner;
    /**
     * Starts null and is set by openFullPhoto only when the Context implements the listener.
     */
    private BaseFragment.OnFullPhotoViewFragmentListener fullPhotoViewFragmentListener;
    /**
     * These view-type values are returned by getItemViewType and switched on when creating and
     * binding holders; mid and bottom happen to equal the item types 1 and 3 they come from.
     */
    private static final int TYPE_MID_TABOOLA_VIEW = 1;
    private static final int TYPE_CONTENT = 2;
    private static final int TYPE_BOTTOM_TABOOLA_VIEW = 3;
    private BaseFragment.OnInlinelinkClickListner mInlinelinkClickListner;


    /**
     * Only the context, the list and the two listeners are stored; the other arguments are not
     * kept.
     */
    public AlbumViewPagerAdapter(Context mContext, List<Photos> mPhotoList, boolean needToResetItemType,int currentApage,int totalpage,String PageType,RecyclerViewFragment.ListItemClickListner listItemClickListner,BaseFragment.OnInlinelinkClickListner onInlinelinkClickListner) {
        this.mContext = mContext;
        this.mPhotoList = mPhotoList;
        this.mItemClickListner = listItemClickListner;
        this.mInlinelinkClickListner = onInlinelinkClickListner;
    }

    /**
     * The Context is cast on every call; if the cast fails, the exception is swallowed and the
     * field keeps its earlier value, so a tap does nothing when the field was never set.
     */
    private void openFullPhoto(Photos photos, View view) {
            try {
                fullPhotoViewFragmentListener = (BaseFragment.OnFullPhotoViewFragmentListener) mContext;
            } catch (ClassCastException cce) {
                // Context does not handle full photo view
            }
            if (fullPhotoViewFragmentListener != null){
                fullPhotoViewFragmentListener.onClickOfPhoto(photos.getFullimage());
            }
    }


    /**
     * Applies a rounded-corner transform with radius 18 and shows the placeholder drawable until
     * the image arrives.
     */
    public final void loadImage(String str, ImageView imageView) {
        Glide.with(this.mContext).load(str).apply(new RequestOptions().transforms(new RoundedCorners(18)).placeholder(ContextCompat.getDrawable(this.mContext, R.drawable.ic_place_holder))).into(new DrawableImageViewTarget(imageView));
    }

    public final void setupMidTaboola(MidTaboolaViewHolder vHolder){
        Api configApiObj = ConfigManager.getInstance().getCustomAdsObj("taboola_mid_photo_widget");
        Log.d(TAG, "Taboola Mid pagetype : " + configApiObj.getPagetype());
        Log.d(TAG, "Taboola Mid mode :" + configApiObj.getMode());
        Log.d(TAG, "Taboola Mid placement :" + configApiObj.getTaboolaplacement());
        Log.d(TAG, "------------------------------------");

        // Only status "1" enables the widget; any other status hides both the wrapper layout and
        // the widget, so the row shows no content.
        if (configApiObj.getStatus().equalsIgnoreCase("1")) {
            // The page URL and view id come from the first photo in the list, with fixed defaults
            // when that value is empty.
            String pageUrl = mPhotoList != null && !TextUtils.isEmpty(mPhotoList.get(0).getLink()) ? mPhotoList.get(0).getLink() : "www.newsportal.example/photos";
            String pageID = mPhotoList != null && !TextUtils.isEmpty(mPhotoList.get(0).getId()) ? mPhotoList.get(0).getId() : "photos";
            TaboolaWidget taboolaWidget = vHolder.taboolaWidget;
            taboolaWidget.setPublisher(mContext.getString(R.string.publisher))
                         .setPageType(configApiObj.getPagetype())
                         .setPageUrl(pageUrl)
                         .setPlacement(configApiObj.getTaboolaplacement())
                         .setMode(configApiObj.getMode())
                         .setTargetType("mix")
                         .setViewId(pageID);

            // The same extra properties are set on the widget and also merged into the optional
            // page commands below, along with useOnlineTemplate.
            taboolaWidget.setExtraProperties(AdUtils.getTaboolaExtraProperties());

            // Registering this adapter routes the widget's clicks to onTaboolaAdClicked and
            // taboolaViewItemClickHandler.
            taboolaWidget.setTaboolaEventListener(this);

            HashMap<String, String> options = new HashMap<>();
            options.put("useOnlineTemplate", "true");
            options.putAll(AdUtils.getTaboolaExtraProperties());
            taboolaWidget.setOptionalPageCommands(options);

            // Content is fetched only after all settings are applied, and again on every bind of
            // this row.
            taboolaWidget.fetchContent();
        }else {
            vHolder.mainLayout.setVisibility(View.GONE);
            vHolder.taboolaWidget.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mPhotoList != null ? mPhotoList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With a null list, the content type is returned so no ad row is requested.
        if (mPhotoList == null || position > mPhotoList.size()) return TYPE_CONTENT;
        Photos photos = mPhotoList.get(position);
        // Item types 1 and 3 mark the mid and bottom Taboola slots
        switch (photos.getItemType()) {
            case 1:
                return TYPE_MID_TABOOLA_VIEW;

            case 3:
                return TYPE_BOTTOM_TABOOLA_VIEW;

            default:
                return TYPE_CONTENT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is read for every row type, but the ad rows use only the position.
        final Photos photos = mPhotoList.get(position);

        switch (getItemViewType(position)) {
            case TYPE_CONTENT:

                PhotoViewHolder photo_vHolder = (PhotoViewHolder) holder;

                // Visibility is set on both branches because holders are recycled, and a row would
                // otherwise keep a previous item's hidden or shown state.
                if (!TextUtils.isEmpty(photos.getTitle())) {

                    photo_vHolder.titleView.setVisibility(View.VISIBLE);
                    photo_vHolder.titleView.setLinkCliclListner(mInlinelinkClickListner);

                    photo_vHolder.titleView.setHtmlFromString(HtmlUiUtils.removeNdtvRelDivs(photos.getTitle()), mContext);
                }else {
                    photo_vHolder.titleView.setVisibility(View.GONE);
                }

                // When a source is present, the title is hidden after being set, so a row shows
                // the source or the title but not both.
                if (!TextUtils.isEmpty(photos.getSource())) {
                    photo_vHolder.sourceView.setVisibility(View.VISIBLE);
                    photo_vHolder.sourceView.setLinkCliclListner(mInlinelinkClickListner);
                    photo_vHolder.sourceView.setHtmlFromString(HtmlUiUtils.removeNdtvRelDivs(photos.getSource()),  mContext);
                    photo_vHolder.titleView.setVisibility(View.GONE);
                }else{
                    photo_vHolder.sourceView.setVisibility(View.GONE);
                }

                // The number badge appears only with a description, and its text is the item's
                // position as a string, so a position of 4 shows "4".
                if (!TextUtils.isEmpty(photos.getDescription())){
                    photo_vHolder.descriptionView.setVisibility(View.VISIBLE);
                    photo_vHolder.numberView.setVisibility(View.VISIBLE);
                    photo_vHolder.descriptionView.setLinkCliclListner(mInlinelinkClickListner);
                    photo_vHolder.descriptionView.setHtmlFromString(HtmlUiUtils.removeNdtvRelDivs(photos.getDescription()), mContext);
                    photo_vHolder.numberView.setCustomText(photos.getPosition()+"");
                }else {
                    photo_vHolder.descriptionView.setVisibility(View.GONE);
                    photo_vHolder.numberView.setVisibility(View.GONE);
                }

                // The full image URL, not a thumbnail, is loaded into the list row, and the same
                // URL is passed on when the row is tapped.
                loadImage(photos.getFullimage(), photo_vHolder.photoImage);
                // The listener is reattached on every bind so a recycled view opens the photo it
                // now shows.
                photo_vHolder.photoImage.setOnClickListener(view -> openFullPhoto(photos, view));

                break;

            case TYPE_MID_TABOOLA_VIEW:
                MidTaboolaViewHolder mTaboolaViewHolder = (MidTaboolaViewHolder) holder;
                setupMidTaboola(mTaboolaViewHolder);

                break;

            case TYPE_BOTTOM_TABOOLA_VIEW:
                PhotoVideoAdsItemHolder adViewHolder = (PhotoVideoAdsItemHolder) holder;
                // A new PhotoFeedItem is built on each bind with a fixed type key and item type
                // 1003, then passed to the holder with the row position.
                PhotoFeedItem taboolaWidgetDataItem = new PhotoFeedItem();
                taboolaWidgetDataItem.type = "taboola_bottom_photodetail_widget";
                taboolaWidgetDataItem.itemType = 1003;
                adViewHolder.setTaboolaAds(adViewHolder.itemView.getContext(), taboolaWidgetDataItem, position);

                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View photoview;
           switch (viewType) {

               case TYPE_MID_TABOOLA_VIEW:
                   photoview = LayoutInflater.from(mContext).inflate(R.layout.taboola_mid_widget, parent, false);
                   holder = new MidTaboolaViewHolder(photoview);
                   break;

               case TYPE_BOTTOM_TABOOLA_VIEW:
                   // This holder takes its inflater from the parent's context and receives this
                   // adapter as its ad click listener.
                   photoview = LayoutInflater.from(parent.getContext()).inflate(R.layout.taboola_dfp_ads_in_photo_video_list, parent, false);
                   holder = new PhotoVideoAdsItemHolder(photoview, this);
                   break;

                // The default case covers TYPE_CONTENT and any unexpected type, so content is the
                // fallback row.
                default:
                   photoview = LayoutInflater.from(mContext).inflate(R.layout.newphoto_vertical_list, parent, false);
                   holder = new PhotoViewHolder(photoview);
                   break;
        }
        return holder;
    }


    /**
     * Ad clicks reported by the bottom holder are received here, and no action is taken.
     */
    @Override
    public void onDFBAdItemClicked(NativeCustomFormatAd nativeCustomFormatAd, String adsName) {

    }


    /**
     * No action is taken when a widget finishes loading or fails to load, so a failed widget stays
     * as laid out.
     */
    @Override
    public void onTaboolaAdLoaded() {

    }

    @Override
    public void onTaboolaAdFailedToLoad() {

    }

    /**
     * Forwards the clicked item id and URL to the list click listener, passing null for the two
     * middle arguments.
     */
    @Override
    public void onTaboolaAdClicked(int itemId, int mode, String url) {
                if (null != mItemClickListner) {
                mItemClickListner.onItemClicked(itemId,null,  null, url);
                }
    }

    /**
     * Logs a tap event for the mid widget and returns false on every call.
     */
    @Override
    public boolean taboolaViewItemClickHandler(String s, boolean clicked) {
        GAAnalyticsHandler.INSTANCE.pushTapEventAction(mContext,"PhotosDetail_MidTaboolaAd", "click", "PhotosDetail_MidTaboolaAd","", "", "");
        return false;
    }

    @Override
    public void taboolaViewResizeHandler(TaboolaWidget taboolaWidget, int i) {

    }


    /**
     * Holds the views found in newphoto_vertical_list, so each bind skips the lookups.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public final ImageView photoImage;
        public final HtmlTextview titleView;
        public final HtmlTextview descriptionView;
        public final CircularView numberView;
        public final HtmlTextview sourceView;

        public PhotoViewHolder(final View view) {
            super(view);
            this.photoImage = (ImageView) view.findViewById(R.id.photo_img_view);
            this.titleView = (HtmlTextview) view.findViewById(R.id.photoTitle);
            this.descriptionView = (HtmlTextview) view.findViewById(R.id.photoDesc);
            this.numberView = (CircularView) view.findViewById(R.id.photoNumber);
            this.sourceView = (HtmlTextview) view.findViewById(R.id.photo_source);
        }
    }

    /**
     * mainLayout wraps the widget and is hidden together with it when the config status disables
     * the widget.
     */
    public class MidTaboolaViewHolder extends RecyclerView.ViewHolder{

        public final TaboolaWidget taboolaWidget;
        public final RelativeLayout mainLayout;

        public MidTaboolaViewHolder(final View view) {
            super(view);
           taboolaWidget = (TaboolaWidget) view.findViewById(R.id.taboola_midwidget);
           mainLayout = (RelativeLayout) view.findViewById(R.id.mid_taboola_main);
        }
    }

    /**
     * Replaces the contents in place and notifies that all rows changed, so every visible row
     * rebinds and a visible mid widget fetches again.
     */
    public void updatePhotoList(List<Photos> newPhotosList) {
        mPhotoList.clear();
        mPhotoList.addAll(newPhotosList);
        notifyDataSetChanged();
    }
}
