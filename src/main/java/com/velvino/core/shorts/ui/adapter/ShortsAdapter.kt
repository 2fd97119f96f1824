/*
 * Shows a list of NewsItems as short-video cards mixed with Taboola and DFP ad rows in a
 * RecyclerView. getItemViewType maps each item's contentType to a row kind. onCreateViewHolder
 * inflates the matching holder, and for video rows picks one of two layouts by isFromWidget.
 * onBindViewHolder then fills it. Tapping a video card logs a GA4 screen view and hands the whole
 * list plus the tapped position to the click listener. All rows read one synchronized list, which
 * updateNewsList refills in place before redrawing every row.
 */
package com.velvino.core.shorts.ui.adapter

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.velvino.core.R
import com.velvino.core.ads.dfp.DfpListAdItemHolder
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.TimeUtils
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.utils.setRoundedBackground
import com.velvino.core.views.StyledTextView
import android.graphics.drawable.Drawable
import android.util.Log
import java.util.Collections
import java.util.Objects

/**
 * Implements AdsClickListner so the adapter itself can be passed to PhotoVideoAdsItemHolder as its
 * ad callback.
 */
class ShortsAdapter(
    shortsVideoList: List<NewsItems>,
    private var mContext: Activity,
    private val mItemClickListener: BaseFragment.OnClickOfNewsWidget,
    private var mWidgetToolbarTitle: String?,
    private var isFromWidget: Boolean,
    private val mNavTitle: String?,
    private val mSecTitle: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TaboolaDFPAdsManager.AdsClickListner {
    private var mShortsVideoList: MutableList<NewsItems>? = null

    /**
     * The three view-type values only need to differ from one another; getItemViewType and
     * onCreateViewHolder must use the same constants.
     */
    private val VIEW_TYPE_TABOOLA = 16

    private val VIEW_TYPE_DFP_MID_AD = 17

    private val TYPE_SHORTS_VIDEO = 33
    private var isVisible: Boolean? = null

    init {
        // Collections.synchronizedList wraps the passed list rather than copying it, so later
        // clear/addAll calls change that same list object.
        mShortsVideoList = Collections.synchronizedList(shortsVideoList)
    }

    /**
     * Holder for the widget layout item_shorts_listing; findViewById yields null for any id the
     * inflated layout lacks, hence the nullable fields.
     */
    inner class ShortsViewHolder(itemView: View, var onShortsClickListener: BaseFragment.OnClickOfNewsWidget) :
        RecyclerView.ViewHolder(itemView) {
        var mRootLayout: CardView? = itemView.findViewById(R.id.cardViewShorts)
        var mImageView: ImageView? = itemView.findViewById(R.id.ivShorts)
        var parentLayout: RelativeLayout? = itemView.findViewById(R.id.parent_layout)
        var linearLayoutInfo: LinearLayout? = itemView.findViewById(R.id.linearLayoutInfo)
        var txtDuration: AppCompatTextView? = itemView.findViewById(R.id.txtDuration)
    }

    /**
     * Holder for the inner listing layout; binding always hides its title view.
     */
    inner class ShortsListViewHolder(
        itemView: View,
        var onShortsClickListener: BaseFragment.OnClickOfNewsWidget
    ) :
        RecyclerView.ViewHolder(itemView) {
        var shortsTitle: StyledTextView? = itemView.findViewById(R.id.txtTitle)
        var mRootLayout: CardView? = itemView.findViewById(R.id.cardViewShorts)
        var mImageView: ImageView? = itemView.findViewById(R.id.ivShorts)
        var linearLayoutInfo: LinearLayout? = itemView.findViewById(R.id.linearLayoutInfo)
        var txtDuration: AppCompatTextView? = itemView.findViewById(R.id.txtDuration)
    }


    /**
     * Builds the analytics label from the item's id, adding the media category when present: id
     * "123" and category "news" give "Vertical Video - news - 123", and with no category "Vertical
     * Video - 123".
     */
    fun openShortsVideo(pos: Int) {
        var label = "Vertical Video - ${mShortsVideoList!![pos].id}"
        if (!mShortsVideoList!![pos].getMediaCategory().isNullOrEmpty()) {
            label =
                ("Vertical Video - " + mShortsVideoList!![pos].getMediaCategory() + " - " + mShortsVideoList!![pos].id)
        }
        GA4AnalyticsHandler.pushGA4ScreenView(
            mContext,
            label,
            "ShortsAdapter",
            mShortsVideoList!![pos].title,
            mShortsVideoList!![pos].by_line,
            mShortsVideoList!![pos].pubDate,
            mShortsVideoList!![pos].id,
            mShortsVideoList!![pos].getMediaCategory(),
            mShortsVideoList!![pos].domain,
            false,
            mShortsVideoList!![pos].link
        )
        // Passes the full list together with the chosen item and its position, so the receiver
        // knows where the tapped video sits within the list.
        mItemClickListener.onClickOfShortsVideoWidget(
            mWidgetToolbarTitle,
            mShortsVideoList!!,
            mShortsVideoList!![pos],
            mShortsVideoList!![pos].widgetType,
            null,
            pos
        )
    }


    /**
     * The removal range uses the size captured before clear(), since afterwards it would be zero.
     * It describes this adapter's rows when the list given is the one returned by getShortsList().
     */
    fun clearNewsList(itemsList: MutableList<NewsItems>) {
        val size = itemsList.size
        itemsList.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        return if (mShortsVideoList != null) mShortsVideoList!!.size else 0
    }

    /**
     * contentType selects the row kind; any other value, including null, is treated as a video
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        val latestVideoModel = mShortsVideoList?.get(position)?.contentType
        if (latestVideoModel == "taboola_ad_bottom")
            return VIEW_TYPE_TABOOLA
        if (latestVideoModel == "dfp_list_ad_item")
            return VIEW_TYPE_DFP_MID_AD
        return TYPE_SHORTS_VIDEO
    }

    /**
     * Returns the live backing list, so changes made to it affect what the adapter shows.
     */
    fun getShortsList() = mShortsVideoList

    /**
     * Row ids are simply positions, so an id follows the slot rather than the item in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad rows hand the whole item and position to the Taboola holder, which does its own
        // loading.
        if (holder is PhotoVideoAdsItemHolder) {
            val videoNewsItems = mShortsVideoList!![position]
            holder.setTaboolaAds(mContext, videoNewsItems, position)
        } else if (holder is ShortsViewHolder) {
            val imageWidth: Int
            val displayWidth: Int = ApplicationUtils.getScreenWidth(holder.mImageView?.context!!)
            // The card is three fifths of the screen width, e.g. 1080 px gives 648 px, with a 6 dp
            // left margin and a height that wraps the content.
            imageWidth = 3 * displayWidth / 5
            val layoutParams =
                RelativeLayout.LayoutParams(imageWidth, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(
                ApplicationUtils.convertDpToPixel(6f, holder.mImageView?.context!!)
                    .toInt(),
                0, 0, 0
            )
            holder.parentLayout!!.layoutParams = layoutParams

            val imagePuth = mShortsVideoList!![position].getMediaThumbnail()
            val videoNewsTitle =
                Html.fromHtml(mShortsVideoList!![position].title, 0).toString()

            val imageView = holder.mImageView!!
            // With a null thumbnail no image request is made, and the row's image is cleared.
            if (imagePuth != null) {
                // Both listener methods return false, so Glide still applies its own handling: it
                // sets the drawable on success and uses its failure handling on error.
                Glide.with(mContext)
                    .load(imagePuth)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            Log.d("TAG", "Error loading image" + e?.causes)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(imageView) // Set the ImageView as the target
            } else {
                Glide.with(mContext).clear(imageView)
            }

            // The duration chip is shown only for a non-empty media_duration. Otherwise it is set
            // to GONE, which also hides a chip left over on a recycled row.
            if (!TextUtils.isEmpty(mShortsVideoList!![position].media_duration)) {
                holder.linearLayoutInfo?.visibility = View.VISIBLE
                holder.txtDuration?.text = TimeUtils.getVideoDuration(mShortsVideoList!![position].media_duration)
                holder.linearLayoutInfo?.setRoundedBackground(
                    mContext, ContextCompat.getColor(
                        mContext,
                        R.color.shorts_media_background
                    ), 10f
                )
            } else
                holder.linearLayoutInfo?.visibility = View.GONE

            // The click captures the position from bind time. It first sends a widget_click event
            // whose screen name joins the nav, section and toolbar titles, then opens the video.
            holder.mRootLayout?.setOnClickListener {
                it.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
                GA4AnalyticsHandler.ga4ClickEvent(
                    holder.mRootLayout!!.context,
                    "widget_click",
                    "screen_name",
                    "$mNavTitle - $mSecTitle - $mWidgetToolbarTitle",
                    "widget_title",
                    "shortvideo",
                    "widget_position",
                    "$position",
                    "",
                    ""
                )
                openShortsVideo(position)
            }

        } else if (holder is ShortsListViewHolder) {
            // Same image handling as the widget row: a null thumbnail clears the image instead of
            // loading one.
            val imagePuth = mShortsVideoList!![position].getMediaThumbnail()
            holder.shortsTitle?.visibility = View.GONE

            val imageView = holder.mImageView!!
            if (imagePuth != null) {
                Glide.with(mContext)
                    .load(imagePuth)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            Log.d("TAG", "Error loading image" + e?.causes)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(imageView) // Set the ImageView as the target
            } else {
                Glide.with(mContext).clear(imageView)
            }


            // Unlike the widget row, this row's click goes straight to openShortsVideo without the
            // widget_click event.
            holder.mRootLayout?.setOnClickListener { v -> openShortsVideo(position) }

            if (!TextUtils.isEmpty(mShortsVideoList!![position].media_duration)) {
                holder.linearLayoutInfo?.visibility = View.VISIBLE
                holder.txtDuration?.text = TimeUtils.getVideoDuration(mShortsVideoList!![position].media_duration)
                holder.linearLayoutInfo?.setRoundedBackground(
                    mContext, ContextCompat.getColor(
                        mContext,
                        R.color.shorts_media_background
                    ), 10f
                )
            } else
                holder.linearLayoutInfo?.visibility = View.GONE
        } else if (holder is DfpListAdItemHolder) {
            // Both ad URLs are read through safe calls, so the DFP holder may receive null for
            // either.
            val dfpAdUrl = mShortsVideoList?.get(position)?.getDfpListAdUrl()
            val pubMaticAdUrl = mShortsVideoList?.get(position)?.getPubMaticListAdUrl()
            holder.loadDfpAdsInList(
                mContext,
                position,
                dfpAdUrl,
                pubMaticAdUrl
            )
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_TABOOLA) {
            var view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.taboola_dfp_ads_in_photo_video_list, viewGroup, false)
            return PhotoVideoAdsItemHolder(view, this)
        } else if (viewType == VIEW_TYPE_DFP_MID_AD) {
            var view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.dfp_listing_ad, viewGroup, false)
            val vto: ViewTreeObserver = view.viewTreeObserver
            // On the first pre-draw, an ad row inside a staggered grid is made full-span and the
            // grid is asked to recompute span assignments. The listener then removes itself so
            // this runs once, and returns true so the frame still draws.
            vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val layoutParams = view.layoutParams
                    if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                        layoutParams.isFullSpan = true
                        view.layoutParams = layoutParams
                        val staggeredGridLayoutManager =
                            (viewGroup as RecyclerView).layoutManager as StaggeredGridLayoutManager?
                        staggeredGridLayoutManager?.invalidateSpanAssignments()
                    }
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
            return DfpListAdItemHolder(view)
        } else if (isFromWidget) {
            return ShortsViewHolder(
                Objects.requireNonNull(
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.item_shorts_listing,
                        viewGroup,
                        false
                    )
                ),
                mItemClickListener
            )
        } else {
            return ShortsListViewHolder(
                Objects.requireNonNull(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_short_listing_inner, viewGroup, false)
                ),
                mItemClickListener
            )
        }
    }

    /**
     * The adapter takes no action on Taboola load results or ad clicks.
     */
    override fun onTaboolaAdLoaded() {

    }

    override fun onTaboolaAdFailedToLoad() {

    }

    fun updateNewsList(itemsList: List<NewsItems>) {
        // Copying first keeps the new items even when itemsList is the adapter's own list, which
        // clear() would otherwise empty before addAll. Objects.requireNonNull throws on a null
        // argument.
        val selectedArr: MutableList<NewsItems> = ArrayList(Objects.requireNonNull(itemsList))
        mShortsVideoList!!.clear()
        mShortsVideoList?.removeAll(itemsList)
        mShortsVideoList?.addAll(selectedArr)
        // Clearing the copy after addAll leaves the backing list untouched, because addAll has
        // already placed the item references there.
        selectedArr.clear()
        // notifyDataSetChanged makes every row rebind, since no per-item change is worked out.
        this.notifyDataSetChanged()
    }


    override fun onTaboolaAdClicked(itemPos: Int, adPos: Int, url: String?) {

    }

    override fun onDFBAdItemClicked(customTemplateAd: NativeCustomFormatAd?, content: String?) {
    }
}
