/*
 * Backs a RecyclerView list for a Live TV section that mixes video news rows with Taboola and DFP
 * ad rows. getItemViewType reads each item's contentType to pick a view type, onCreateViewHolder
 * builds the holder class for that type, and onBindViewHolder casts the holder back to that class
 * before binding it, so all three must agree on every type constant. Tapping a news row sends
 * screen views to GA, GA4 and ChartBeat, then passes the position to the fragment's listener.
 * Taboola ad clicks reach that same listener, together with the ad URL. The adapter is handed to
 * the Taboola holders as their click callback.
 */
package com.velvino.core.livetv.adapter

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.velvino.core.R
import com.velvino.core.ads.dfp.AppInstallDfpAdHolder
import com.velvino.core.ads.dfp.DfpListAdViewHolder
import com.velvino.core.ads.dfp.NativeContentDFPItemHolder
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.taboola.TaboolaItemHolder
import com.velvino.core.analytics.ChartBeatAnalyticsHandler
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ViewDfpListAdBinding
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.getPublishDate
import com.velvino.core.utils.UiUtil
import com.velvino.core.views.HtmlTextview
import com.velvino.core.views.fonts.RobotoRegularTextView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The dfpEnabled argument is accepted but never read in this class. The list, activity and
 * listener are kept for the adapter's whole life.
 */
class LiveTvSectionAdapter(newsList: List<NewsItems>, dfpEnabled: Boolean, activity: Activity, itemClickListener: BaseFragment.LiveTvItemClickListner) : RecyclerView.Adapter<RecyclerView.ViewHolder?>(),
    TaboolaDFPAdsManager.AdsClickListner {
    /**
     * The list is cast to ArrayList, so callers must pass one. Holders index into it by adapter
     * position.
     */
    private val mNewsListItems:List<NewsItems> = newsList as ArrayList<NewsItems>
    private val mContext: Activity = activity
    private val mClickListener: BaseFragment.LiveTvItemClickListner = itemClickListener

    /**
     * Row for an ordinary video item. The item's position is stored in the row view's tag at bind
     * time, and onClick reads it back from there.
     */
    inner class NewsListHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{
        var mNewsTitle: RobotoRegularTextView
        var mNewsThumb:ImageView
        var cardView: CardView
        var mDuration: RobotoRegularTextView

        /**
         * Reads the position from the tag set in bindNewsItem, so a click before the first bind
         * would fail the Int cast.
         */
        override fun onClick(view: View) {
            val pos = view.tag as Int
            // The GA label is "Video Detail - title - id", with " - identifier" appended only when
            // the identifier is non-empty.
            var analyticsData: String =
                "Video Detail" + " - " + mNewsListItems[pos].title + " - " + mNewsListItems[pos].id
            if (!TextUtils.isEmpty(mNewsListItems[pos].identifier)) {
                analyticsData += " - " + mNewsListItems[pos].identifier
            }
            // The GA4 key leaves out the title and identifier, so it stays the same when a title
            // is edited.
            var ga4AnalyticsKey= "Video Detail" + " - " + mNewsListItems[pos].id
            GAAnalyticsHandler.pushScreenView(mContext, analyticsData, "")
                GA4AnalyticsHandler.pushGA4ScreenView(mContext,
                    ga4AnalyticsKey, "LiveTvSectionAdapter",
                    mNewsListItems[pos].title, (mNewsListItems[pos].by_line),
                    (getPublishDate(mNewsListItems[pos])), mNewsListItems[pos].id,
                    mNewsListItems[pos].mediaCategory, mNewsListItems[pos].domain, false, mNewsListItems[pos].link)
            // ChartBeat is only told when the configuration has loaded, because the web link for
            // the item comes from it.
            if (ConfigManager.getInstance().configuration != null && mNewsListItems[pos] != null) {
                val htmlTextview = HtmlTextview(mContext)
                ChartBeatAnalyticsHandler.pushScreenView(
                    mContext, ConfigManager.getInstance().configuration.getWebLink(mNewsListItems[pos]),
                    (mNewsListItems[pos].title), mNewsListItems[pos].category,
                    htmlTextview.getAuthorList(mNewsListItems[pos].byLineHtml)
                )
            }
            // Analytics are pushed before the listener runs, and an empty URL marks this as a
            // plain item click rather than an ad click.
            mClickListener.onLiveTvItemClicked(pos, "")
            // Rebinds every visible row after the click.
            notifyDataSetChanged()
        }

        /**
         * Looks up the views once per holder, applies the dynamic font size, and makes the whole
         * row clickable.
         */
        init {
            mNewsTitle = itemView.findViewById(R.id.item_title) as RobotoRegularTextView
            mNewsThumb= itemView.findViewById(R.id.item_thumbnail) as ImageView
            cardView = itemView.findViewById(R.id.listing_layout) as CardView
            mDuration =
                itemView.findViewById(R.id.duration) as RobotoRegularTextView
            UiUtil.applyDynamicFontSize(mNewsTitle, mDuration)
            itemView.setOnClickListener(this)
        }
    }

    /**
     * getItemId returns the position itself, so each row's id is just its index.
     */
    init {
        setHasStableIds(true)
    }
    /**
     * Fills a news row: title rendered from HTML (blank when empty), a rounded thumbnail via Glide
     * with a placeholder, and a duration badge.
     */
    private fun bindNewsItem(holder: NewsListHolder, position: Int) {
        var pos = position
        // The position is stored here so NewsListHolder.onClick can look up the tapped item.
        holder.itemView.setTag(pos)
        val item = mNewsListItems[pos]
        if (!TextUtils.isEmpty(item.title))
            holder.mNewsTitle.text = Html.fromHtml(item.title, Html.FROM_HTML_MODE_COMPACT)
        else
            holder.mNewsTitle.text = ""
        // The placeholder shows while loading, and the thumbnail is drawn with corners rounded by
        // 18 pixels.
        Glide.with(mContext)
            .load(item.media_thumbnail)
            .apply(
                RequestOptions()
                    .placeholder(ContextCompat.getDrawable(mContext, R.drawable.ic_place_holder))
            )
            .apply(RequestOptions().transforms(RoundedCorners(18)))
            .into(holder.mNewsThumb as ImageView)
        // The duration view is hidden when there is no duration, so a recycled row does not keep
        // the previous item's value.
        if (!TextUtils.isEmpty(item.media_duration)) {
            holder.mDuration.visibility = View.VISIBLE
            holder.mDuration.setText(getVideoDuration(item.media_duration))
        } else {
            holder.mDuration.visibility = View.GONE
        }
    }

    /**
     * The non-null assertion throws if the item is null, so this is only called with an item from
     * the list.
     */
    fun bindTaboolaVideoAd(
        holder: PhotoVideoAdsItemHolder,
        newsItem: NewsItems?,
        position: Int
    ) {
        holder.setTaboolaAdsForVideosSection(mContext, newsItem, position, newsItem!!.url)
    }

    /**
     * An empty list gives 0 rows; otherwise there is one row per item, ads included.
     */
    override fun getItemCount(): Int {
        return if (mNewsListItems != null && !mNewsListItems.isEmpty()) {
            mNewsListItems.size
        } else 0
    }

    /**
     * Positions past the end of the list, or a null contentType, fall through to TYPE_NEWS.
     * Matching ignores case.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < mNewsListItems.size) {
            if (mNewsListItems[position].contentType != null) {
                if (mNewsListItems[position].contentType.equals(
                        "taboola_ad_item",
                        ignoreCase = true
                    )
                ) {
                    return TYPE_TABOOLA_AD_ITEM
                } else if (mNewsListItems[position].contentType.equals(
                        "taboola_ad_bottom",
                        ignoreCase = true
                    )
                ) {
                    return VIEW_TYPE_TABOOLA
                } else if (mNewsListItems[position].contentType.equals("3", ignoreCase = true)) {
                    // The contentType string "3" maps to VIEW_TYPE_TOP_DFP (5), not to
                    // TYPE_NATIVE_CONTENT_DFP_AD, whose value happens to be 3.
                    return VIEW_TYPE_TOP_DFP
                } else if (mNewsListItems[position].contentType.equals(
                        "dfp_ad_item",
                        ignoreCase = true
                    )
                ) {
                    // A "dfp_ad_item" with a loaded native content ad uses the content layout.
                    // Otherwise it falls back to the app-install layout.
                    return if (mNewsListItems[position].nativeContentAd != null) {
                        TYPE_NATIVE_CONTENT_DFP_AD
                    } else {
                        TYPE_APP_INSTALL_DFP_AD
                    }
                } else if (mNewsListItems[position].contentType.equals(
                        "dfp_list_ad_item",
                        ignoreCase = true
                    )
                ) {
                    return TYPE_DFP_LIST_AD_ITEM
                }
            }
        }
        // Any unrecognised contentType is bound as a regular video row.
        return TYPE_NEWS
    }

    // Formats a duration given in seconds as [h:]mm:ss
    fun getVideoDuration(media_duration: String?): String? {
        // Empty or null input skips parsing and returns "".
        if (!TextUtils.isEmpty(media_duration))
            try {
                // Pattern "s" reads the whole string as a number of seconds. Calendar then splits
                // that into fields.
                val sdf = SimpleDateFormat("s")
                val d = sdf.parse(media_duration)
                val cal = Calendar.getInstance()
                cal.time = d
                val mediaDuration = StringBuilder()
                // Calendar.HOUR is the 12-hour field, and the hour plus a colon is only written
                // when it is above zero.
                val hour = cal[Calendar.HOUR]
                if (hour > 0) mediaDuration.append(hour).append(":")
                val minute = cal[Calendar.MINUTE]
                // Minutes and seconds are zero-padded to two digits; for example, minute 1 and
                // second 5 give "01:05".
                if (minute < 10) mediaDuration.append("0")
                mediaDuration.append(minute).append(":")
                val second = cal[Calendar.SECOND]
                if (second < 10) mediaDuration.append("0")
                mediaDuration.append(second)
                return mediaDuration.toString()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        // Reached for empty input and after a ParseException, so callers get "" rather than null
        // in both cases.
        return ""
    }

    /**
     * Each branch casts the holder to the class onCreateViewHolder made for the same type, and ad
     * branches return early. A mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_TABOOLA_AD_ITEM) {
            (holder as TaboolaItemHolder).setTaboolaAdsInNewsList(
                mNewsListItems[position],
                position,
                mContext,
                "Live TV"
            )
            return
        }
        if (getItemViewType(position) == TYPE_NATIVE_CONTENT_DFP_AD) {
            val contentDFPItemHolder: NativeContentDFPItemHolder =
                holder as NativeContentDFPItemHolder
            contentDFPItemHolder.populateContentAdView(mNewsListItems[position], position)
            return
        }else if (getItemViewType(position) == VIEW_TYPE_TOP_DFP) {
            val dfpAdsViewHolder: DfpListAdViewHolder = holder as DfpListAdViewHolder
            val topdfpAdUnitId: String = mNewsListItems[position].dfpListAdUrl
            val topPubaticAdUnitId: String = mNewsListItems[position].pubMaticListAdUrl
            val topApsSlotId: String = mNewsListItems[position].apsSlotID
            // The holder also gets the previous row's type. Position 0 has no previous row, so its
            // own type is passed instead.
            dfpAdsViewHolder.setData(position, topdfpAdUnitId, topPubaticAdUnitId, topApsSlotId,
                previousViewType = if (position - 1 < 0) getItemViewType(position) else getItemViewType(position - 1))
            return
        } else if (getItemViewType(position) == TYPE_APP_INSTALL_DFP_AD) {
            val contentDFPAppInstallHolder: AppInstallDfpAdHolder =
                holder as AppInstallDfpAdHolder
            contentDFPAppInstallHolder.populateAppInstallAdView(mNewsListItems[position], position)
            return
        } else if (getItemViewType(position) == TYPE_DFP_LIST_AD_ITEM) {

        val dfpAdsViewHolder_bottom: DfpListAdViewHolder = holder as DfpListAdViewHolder
        val bottomDfpAdUnitId: String = mNewsListItems[position].dfpListAdUrl
        val bottomPubaticAdUnitId: String = mNewsListItems[position].pubMaticListAdUrl
        val bottomApsSlotId: String = mNewsListItems[position].apsSlotID
        // Bottom list ads bind exactly like the top DFP row, reading the DFP, PubMatic and APS
        // slot ids from the item.
        dfpAdsViewHolder_bottom.setData(
            position,
            bottomDfpAdUnitId,
            bottomPubaticAdUnitId,
            bottomApsSlotId,
            previousViewType = if (position - 1 < 0) getItemViewType(position) else getItemViewType(position - 1)
        )
            return
        } else if (getItemViewType(position) == VIEW_TYPE_TABOOLA) {
            // Last ad branch, so it needs no return before the news fallback.
            bindTaboolaVideoAd(holder as PhotoVideoAdsItemHolder, mNewsListItems[position], position)
        } else {
            // Every type not matched above is bound as a news row.
            bindNewsItem(holder as NewsListHolder, position)
        }
    }

    /**
     * Builds one holder per view type returned by getItemViewType, and the Taboola holders get
     * this adapter as their click callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TABOOLA_AD_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.taboola_ad_item, parent, false)
            TaboolaItemHolder(view,  this )
        }else if (viewType == TYPE_NATIVE_CONTENT_DFP_AD) {
            val adView: NativeAdView = LayoutInflater.from(parent.context)
                .inflate(R.layout.native_contnet_dfp_ad, parent, false) as NativeAdView
            NativeContentDFPItemHolder(adView)
        } else if (viewType == TYPE_APP_INSTALL_DFP_AD) {
            val adView: NativeAdView = LayoutInflater.from(parent.context)
                .inflate(R.layout.app_install_dfp_ad, parent, false) as NativeAdView
            AppInstallDfpAdHolder(adView)
        } else if (viewType == VIEW_TYPE_TOP_DFP) {
            // bound as a DfpListAdViewHolder in onBindViewHolder
            DfpListAdViewHolder(
                parent.context,
                ViewDfpListAdBinding.inflate(LayoutInflater.from(parent.context), parent, false), -1, false
            )
        } else if (viewType == TYPE_DFP_LIST_AD_ITEM) {
    // Built the same way as the top DFP holder. The -1 and false arguments are passed unchanged to
    // DfpListAdViewHolder.
    val dfpListAdViewHolder = DfpListAdViewHolder(
                parent.context,
                ViewDfpListAdBinding.inflate(LayoutInflater.from(parent.context), parent, false), -1, false
            )
    dfpListAdViewHolder
} else if (viewType == VIEW_TYPE_TABOOLA) {

    val inflate =
        LayoutInflater.from(parent.context).inflate(com.velvino.core.R.layout.taboola_dfp_ads_in_photo_video_list, parent, false)

    PhotoVideoAdsItemHolder(
        inflate,
        this@LiveTvSectionAdapter
    )
}else {
            val listItemView =
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_section, parent, false)
            NewsListHolder(listItemView)
        }
    }

    /**
     * Passes the click for the named asset straight to the DFP custom-format ad.
     */
    override fun onDFBAdItemClicked(customTemplateAd: NativeCustomFormatAd, content: String) {
        customTemplateAd.performClick(content)
    }

    override fun onTaboolaAdLoaded() {}

    override fun onTaboolaAdFailedToLoad() {
    }

    /**
     * Any exception, such as an itemPos outside the list, is caught and ignored, so a bad ad
     * position does nothing.
     */
    override fun onTaboolaAdClicked(itemPos: Int, adPos: Int, url: String) {
        try {
            // Only a non-empty list with an item at itemPos forwards the click, carrying the ad
            // URL to the listener.
            if (mNewsListItems != null && !mNewsListItems.isEmpty() && mNewsListItems[itemPos] != null) {
                mClickListener.onLiveTvItemClicked(itemPos, url)
            }
        }catch (e: Exception){

        }

    }

    /**
     * Ids equal positions, which pairs with setHasStableIds(true) in init.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Values 1 to 7 are shared by getItemViewType, onCreateViewHolder and onBindViewHolder, so
     * each must stay unique.
     */
    companion object {
        const val SHOW_MORE_VISIBLE_COUNT = 4
        const val SHOW_MORE_VISIBLE_COUNT_PREMIUM = 3
        const val TYPE_NEWS = 1
        const val TYPE_TABOOLA_AD_ITEM = 2
        const val TYPE_NATIVE_CONTENT_DFP_AD = 3
        const val TYPE_DFP_LIST_AD_ITEM = 6
        const val TYPE_APP_INSTALL_DFP_AD = 4
        const val VIEW_TYPE_TOP_DFP=5;
        const val VIEW_TYPE_TABOOLA=7
    }}
