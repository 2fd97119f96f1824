/*
 * Adapts a list of PhotoFeedItem entries into RecyclerView rows of five kinds: photo tiles, a top
 * DFP ad, DFP list ads, web pages and Taboola ads. getItemViewType picks the kind from each item's
 * itemType and contentType, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder recomputes the kind and fills that holder. Photo rows load their thumbnail
 * through Glide and, on Android 12 and later, also show a blurred copy behind it. The Context
 * passed in is cast to the inline link and deep link listeners, which are then handed to web page
 * rows.
 */
package com.velvino.core.Photos.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.velvino.core.NdtvApplication
import com.velvino.core.Photos.dto.PhotoFeedItem
import com.velvino.core.R
import com.velvino.core.ads.dfp.DfpListAdViewHolder
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager.AdsClickListner
import com.velvino.core.databinding.ViewDfpListAdBinding
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface
import com.velvino.core.ui.BaseFragment.OnNativeInlineLinkListener
import com.velvino.core.ui.BlurUtils
import com.velvino.core.ui.RecyclerViewFragment.ListItemClickListner
import com.velvino.core.ui.adapters.WebPageHolder
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.trackWidget
import unnamed.TopDetailAdViewHolder

/**
 * PhotoListAdapter is an adapter class extending a [RecyclerView.Adapter]
 * It inflates a given layout on the basis of the viewType
 * (photo, top DFP ad, DFP list ad, web page or Taboola ad)
 */
class PhotoListAdapter(
    private val mPhotoItemList: List<PhotoFeedItem>?,
    private val mSecTitle: String?,
    private val mContext: Context?,
    private val mItemClickListner: ListItemClickListner?,
    private val navPosition: Int,
    private val mSecPos: Int,
    private val mNavTitle: String?,
    private val activity: FragmentActivity?,
    private val mRecyclerView: RecyclerView,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdsClickListner {

    var mInLineLinkInterface: OnNativeInlineLinkListener? = null
    var mDeeplinkListener: OnDeepLinkingInterface? = null

    /**
     * Row ids come from getItemId, which returns the position. A non-null Context must implement
     * both listener interfaces for these casts to succeed, while a null Context leaves both
     * listeners null.
     */
    init {
        setHasStableIds(true)
        mInLineLinkInterface = mContext as OnNativeInlineLinkListener?
        mDeeplinkListener = mContext as OnDeepLinkingInterface?
    }

    /**
     * getItemViewType returns these codes and onCreateViewHolder matches them. VIEW_TYPE_WEB_PAGE
     * is the only one visible outside the class.
     */
    companion object {
        private const val VIEW_TYPE_PHOTO = 0
        private const val VIEW_TYPE_TABOOLA = 1
        private const val VIEW_TYPE_TOP_DFP = 2
        private const val TYPE_DFP_LIST_AD_ITEM = 3
        const val VIEW_TYPE_WEB_PAGE = 4
    }

    /**
     * The load and DFP click callbacks required by AdsClickListner do nothing here; only
     * onTaboolaAdClicked acts.
     */
    override fun onTaboolaAdLoaded() {
    }

    override fun onDFBAdItemClicked(customTemplateAd: NativeCustomFormatAd, content: String) {

    }

    /**
     * Loads the URL as a Bitmap so that the same decoded image can fill both views. Because the
     * target is a CustomViewTarget bound to newsImage, Glide replaces the earlier request when a
     * recycled row loads into the same view.
     */
    fun downloadImage(context: Context, newsImage: ImageView, blurImageView : ImageView,imageThumbUrl: String?) {

        Glide.with(context)
            .asBitmap()
            .load(imageThumbUrl)
            .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_place_holder))
            .into(object : CustomViewTarget<ImageView, Bitmap>(newsImage) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val myAppIcon = resource
                    newsImage.setImageBitmap(myAppIcon)
                    // The blurred copy is drawn only on Android 12 (S) and later, matching the S
                    // check in onBindViewHolder that makes the blur view visible.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        blurImageView.setImageBitmap(resource)
                        BlurUtils.applyBlur(blurImageView, 100f)
                    }
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    // The bitmap is freed now, so no view may keep showing it.
                    newsImage.setImageDrawable(placeholder)
                    blurImageView.setImageDrawable(null)
                }

                // On failure neither view is changed, so both keep whatever they already show.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

            })
    }

    override fun onTaboolaAdFailedToLoad() {
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return mPhotoItemList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // The checks run in order, and the first match wins. For example, an item with itemType 2
        // and contentType "webpage_news" becomes a photo row. The "dfp_list_ad_item" match is
        // exact, while "webpage_news" ignores case. Anything left over becomes a Taboola row,
        // including items whose itemType was set to 1003 during binding.
        return if (mPhotoItemList!!.get(position).itemType == 2) {
            VIEW_TYPE_PHOTO
        } else if (mPhotoItemList!!.get(position).itemType == 3) {
            VIEW_TYPE_TOP_DFP
        } else if (mPhotoItemList.get(position).contentType == "dfp_list_ad_item") {
            TYPE_DFP_LIST_AD_ITEM
        } else if (mPhotoItemList.get(position).contentType.isNullOrEmpty().not() &&
            mPhotoItemList.get(position).contentType.equals("webpage_news", true)) {
            VIEW_TYPE_WEB_PAGE
        } else VIEW_TYPE_TABOOLA

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The kind is worked out again from the position, so it always agrees with the holder that
        // onCreateViewHolder built for that type.
        val viewHolder = getItemViewType(position)

        if (viewHolder == VIEW_TYPE_PHOTO) {
            // PhotoListHolder.onClick reads this tag back to find which item was tapped.
            holder.itemView.tag = position
            val photoListHolder = holder as PhotoListHolder
            val feeditem = mPhotoItemList!!.get(position)

            photoListHolder.title.text = UiUtil.getFromHtml(feeditem.title).toString()

            if (feeditem.count != null) {
                // The count is trimmed only for the comparison. For example " 1 " becomes 1 and
                // uses the singular string, but the label shows the untrimmed value. A value that
                // is not numeric takes the plural string.
                val count = feeditem.count.toString().trim { it <= ' ' }
                if (count.toIntOrNull() == 1) {
                    photoListHolder.noOfImage.text = feeditem.count
                        .toString() + " " + mContext?.getString(R.string.total_image)
                } else {
                    photoListHolder.noOfImage.text = feeditem.count
                        .toString() + " " + mContext?.getString(R.string.total_images)
                }
            }

            // Load the thumbnail and its blurred background with Glide
            val imageProviderContext: Context
            // Falls back to the application context when the adapter was given no Context.
            imageProviderContext = mContext ?: NdtvApplication.getApplication()
            downloadImage(
                imageProviderContext,
                photoListHolder.image,
                photoListHolder.reverseImageView,
                feeditem.imageUrl
            )
            // Below S this block is skipped, so the blur view's visibility and the text colours
            // stay as the layout defines them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                photoListHolder.reverseImageView.visibility = View.VISIBLE
                photoListHolder.title.setTextColor(
                    ContextCompat.getColor(
                        photoListHolder.title.context,
                        R.color.text_black_color
                    )
                )
                photoListHolder.noOfImage.setTextColor(
                    ContextCompat.getColor(
                        photoListHolder.title.context,
                        R.color.text_black_color
                    )
                )
            }
        } else if (viewHolder == VIEW_TYPE_TOP_DFP) {
            val dfpAdsHolder = holder as TopDetailAdViewHolder
            // displayAds falls back to an empty string, but pubMaticListAdUrl is forced non-null
            // with !! and throws if the item or the field is null.
            dfpAdsHolder.loadAds(mPhotoItemList?.get(position)?.displayAds ?: "", mPhotoItemList?.get(position)?.pubMaticListAdUrl!!)
        } else if (viewHolder == TYPE_DFP_LIST_AD_ITEM) {
            val dfpListAdViewHolder = holder as DfpListAdViewHolder
            // The last argument is the view type of the row above. The first row passes 0, which
            // is the same value as VIEW_TYPE_PHOTO.
            dfpListAdViewHolder.setData(
                position,
                mPhotoItemList?.get(position)?.dfpListAdUrl ?: "",
                mPhotoItemList?.get(position)?.pubMaticListAdUrl ?: "",
                mPhotoItemList?.get(position)?.apsSlotID ?: "",
                false,
                if (position > 0) getItemViewType(position - 1) else 0
            )
        }
        else if (viewHolder == VIEW_TYPE_WEB_PAGE) {
            // trackWidget runs on every bind of a web row, including rebinds after scrolling.
            trackWidget(mContext, mPhotoItemList?.get(position))
            // This local shadows the holder parameter, and the same instance is then passed back
            // into its own setup methods.
            val holder = holder as WebPageHolder
            holder.setUpWebPageAndLoadData(
                holder,
                position,
                mInLineLinkInterface,
                null,
                null,
                mPhotoItemList?.get(position)
            )
            holder.setWebPageContent(
                holder,
                position,
                null,
                false,
                null,
                mPhotoItemList?.get(position)
            )
        }
        else {
            // Setting itemType to 1003 changes the shared item itself but not its row kind,
            // because getItemViewType tests itemType only for 2 and 3.
            mPhotoItemList!!.get(position).itemType = 1003
            val taboolaDFPAdsItemHolder = holder as PhotoVideoAdsItemHolder
            val newsItem = mPhotoItemList.get(position)
            taboolaDFPAdsItemHolder.setTaboolaAds(mContext, newsItem, position)
        }
    }

    /**
     * Each kind inflates its own layout without attaching it to the parent, which RecyclerView
     * requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType === VIEW_TYPE_PHOTO) {
            val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.photo_list_item, parent, false)
            return PhotoListHolder(v)
        } else if (viewType === VIEW_TYPE_TOP_DFP) {
            val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.top_ads_dfp_layout, parent, false)
            return TopDetailAdViewHolder((v))
        } else if (viewType === TYPE_DFP_LIST_AD_ITEM) {
            // Unlike the other branches, this one inflates from mContext!! rather than
            // parent.context, so it needs a non-null adapter Context.
            val view = ViewDfpListAdBinding.inflate(LayoutInflater.from(mContext!!), parent, false)
            return DfpListAdViewHolder(parent.context, view, navPosition, false)
        }
        else if ( viewType == VIEW_TYPE_WEB_PAGE ) {
            val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.webpage_layout, parent, false)
            // The web page holder receives the list view, the Context, the activity, both
            // listeners and the navigation and section positions and titles that were given to the
            // adapter.
            return WebPageHolder(
                v,
                false,
                mRecyclerView,
                mContext,
                activity,
                false,
                mItemClickListner,
                mDeeplinkListener,
                navPosition,
                mSecPos,
                mNavTitle,
                mSecTitle,
                false,
                false
            )
        }

        else {
            val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.taboola_dfp_ads_in_photo_video_list, parent, false)
            // The adapter passes itself as the AdsClickListner, so Taboola clicks come back to
            // onTaboolaAdClicked.
            return PhotoVideoAdsItemHolder(v, this)
        }

    }

    /**
     * Holds the photo row's views and acts as the click listener for the whole row.
     */
    inner class PhotoListHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        internal var title: AppCompatTextView
        internal var noOfImage: AppCompatTextView
        internal var image: ImageView
        internal var reverseImageView : ImageView

        init {
            title = itemView.findViewById(R.id.item_title)
            noOfImage = itemView.findViewById(R.id.no_of_photos_tv)
            image = itemView.findViewById(R.id.item_thumbnail)
            reverseImageView = itemView.findViewById(R.id.reverseImageView)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val pos = v.tag as Int
            // The tag holds the position from the last bind. Positions outside the current list
            // are ignored, and otherwise the listener receives the position and the item's id.
            if (mItemClickListner != null && pos >= 0 && pos < mPhotoItemList!!.size) {
                mItemClickListner.onItemClicked(
                    pos,
                    mPhotoItemList.get(pos).id,
                    null, null
                )
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // Because the id is the position, a given id always maps to the same slot rather than to
        // the same item when the list changes.
        return position.toLong()
    }

    override fun onTaboolaAdClicked(itemPos: Int, adPos: Int, url: String) {
        // Taboola clicks reach the same item listener with an empty id and the ad URL as the
        // fourth argument, while adPos is not passed on.
        mItemClickListner?.onItemClicked(itemPos, "", null, url)
    }

}
