/*
 * Renders a list of NewsItems in a RecyclerView, mixing plain news rows with Taboola, DFP native,
 * DFP list and top-banner ad rows. getItemViewType turns each item's contentType string into a
 * view-type constant, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder works out the same type again to feed the item into that holder. News rows show
 * a title, an optional label badge, a subline (custom text or relative publish time) and an
 * optional thumbnail. Row clicks and Taboola ad clicks both go to the same ListItemClickListner,
 * with the row position as the index into the list.
 */
package com.velvino.core.deeplinking.adapter

import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.velvino.core.R
import com.velvino.core.ads.dfp.AppInstallDfpAdHolder
import com.velvino.core.ads.dfp.DfpListAdItemHolder
import com.velvino.core.ads.dfp.NativeContentDFPItemHolder
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.taboola.TaboolaItemHolder
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.NewsManager
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.LogUtils.LOGD
import com.velvino.core.utils.TimeUtils.getRelativeTime
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UiUtil.addSlugIcon
import com.velvino.core.utils.checkIsNewsItemOpinion
import com.velvino.core.utils.checkIsSpotlight
import com.velvino.core.utils.setRoundedBackground
import com.velvino.core.utils.setSpotlightIcon
import com.velvino.core.utils.setSpotlightPremiumIcon
import unnamed.TopAdsViewHolder

class CategoryDeeplinkAdapter(
    newsList: List<NewsItems>,
    private val mContext: Activity,
    private val mClickListener: RecyclerViewFragment.ListItemClickListner,
    mAuthorName: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TaboolaDFPAdsManager.AdsClickListner  {

    private val authorName: String?
    private val mNewsListItems: List<NewsItems>
    /**
     * Corner radius in pixels, read from a dimension resource in init and truncated to Int; it is
     * passed to the image loader for every news thumbnail.
     */
    private val radius : Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            // The adapter passes itself as the holder's listener, so Taboola clicks come back
            // through onTaboolaAdClicked below.
            TYPE_TABOOLA_AD_ITEM -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.taboola_ad_item, parent, false)
                TaboolaItemHolder(itemView, this)
            }

            // The cast needs the root of this layout to be a NativeAdView; any other root throws
            // ClassCastException here.
            TYPE_NATIVE_CONTENT_DFP_AD -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.native_contnet_dfp_ad, parent, false) as NativeAdView
                NativeContentDFPItemHolder(itemView)
            }

            TYPE_APP_INSTALL_DFP_AD -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.app_install_dfp_ad, parent, false) as NativeAdView
                AppInstallDfpAdHolder(itemView)
            }

            VIEW_TYPE_TOP_DFP -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.top_ads_dfp_layout, parent, false)
                TopAdsViewHolder(itemView)
            }

            TYPE_DFP_LIST_AD_ITEM -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.dfp_listing_ad, parent, false);
                DfpListAdItemHolder(itemView)
            }

            else -> {
                // Handles TYPE_NEWS and any view type not matched above.
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_search_list, parent, false)
                NewsListHolder(itemView)
            }
        }
    }

    override fun getItemCount(): Int {
        return mNewsListItems.size
    }

    /**
     * The id is the position, not anything in the item, so after an insertion or removal the later
     * rows get different ids even though stable ids are switched on.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The match ignores case, so "DFP_AD_ITEM" is treated like "dfp_ad_item". A null contentType,
     * an unknown value or a position past the end of the list falls through to TYPE_NEWS.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < mNewsListItems.size &&
            mNewsListItems[position].contentType != null) {
            val type = mNewsListItems[position].contentType
            when {
                type.equals("taboola_ad_item", ignoreCase = true) -> return TYPE_TABOOLA_AD_ITEM
                type.equals("3", ignoreCase = true) -> return VIEW_TYPE_TOP_DFP
                // One content type becomes two view types. For example, an item with
                // nativeContentAd set gives 3 (native content), and one without it gives 4 (app
                // install).
                type.equals("dfp_ad_item", ignoreCase = true) -> {
                    return if (mNewsListItems[position].nativeContentAd != null)
                        TYPE_NATIVE_CONTENT_DFP_AD
                    else
                        TYPE_APP_INSTALL_DFP_AD
                }
                type.equals("dfp_list_ad_item", ignoreCase = true) -> return TYPE_DFP_LIST_AD_ITEM
            }
        }
        return TYPE_NEWS
    }
    /**
     * Each branch casts the holder to the class that onCreateViewHolder built for the same view
     * type, so the two methods must change together or a cast will fail.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_TABOOLA_AD_ITEM) {
            val taboolaItemHolder = holder as TaboolaItemHolder
            // The Taboola slot index and the whole item are handed to the holder, and the last two
            // arguments are passed as null.
            taboolaItemHolder.setClassicTaboolaAdsInList(
                mContext, taboolaItemHolder,
                mNewsListItems[position].taboolaAdPosition, mNewsListItems[position], null, null
            )
        } else if (getItemViewType(position) == TYPE_NATIVE_CONTENT_DFP_AD) {
            val nativeContentHolder = holder as NativeContentDFPItemHolder?
            val item = mNewsListItems[position]
            nativeContentHolder!!.populateContentAdView(item, position)
        } else if (getItemViewType(position) == VIEW_TYPE_TOP_DFP) {
            val topAdDfpItemHolder = holder as TopAdsViewHolder
            // The top banner gets both the DFP ad URL and the PubMatic URL, and the holder decides
            // how to use them.
            val dfpTopAdUrl = mNewsListItems[position].displayAds
            val pubMaticTopAdUrl = mNewsListItems[position].pubMaticListAdUrl
            topAdDfpItemHolder.setAdData(dfpTopAdUrl, pubMaticTopAdUrl)
        } else if (getItemViewType(position) == TYPE_APP_INSTALL_DFP_AD) {
            val appInstallDfpAdHolder = holder as AppInstallDfpAdHolder?
            val item = mNewsListItems[position]
            appInstallDfpAdHolder!!.populateAppInstallAdView(item, position)
        } else if (getItemViewType(position) == TYPE_DFP_LIST_AD_ITEM) {
            val dfpListAdItemHolder = holder as DfpListAdItemHolder
            dfpListAdItemHolder.loadDfpAdsInList(
                mContext, position,
                mNewsListItems[position].dfpListAdUrl, mNewsListItems[position].pubMaticListAdUrl
            )
        } else {
            val mViewholder = holder as NewsListHolder
            // The position stored in the tag is what onClick later reads to find the item, so it
            // is refreshed on every bind.
            mViewholder.itemView.tag = position
            val mNews = mNewsListItems[position]
            setSpotlightIcon(mNewsListItems[position], mViewholder.mIconSpotlight)
            // An empty title leaves the text view as it was, with no reset.
            if (!TextUtils.isEmpty(mNews.title)) {
                mViewholder.mNewsTitle.text =
                    Html.fromHtml(mNews.title, Html.FROM_HTML_MODE_COMPACT)
            }
            var imageurl = ""
            // The web-stories icon is hidden first. Only the labelled branch below hands it to
            // addSlugIcon.
            mViewholder.ivWebStories.visibility = View.GONE
            // There are three cases: nodes with an stype, nodes without one, and no nodes at all.
            // Each case sets the subline and the visibility of the badge.
            if (mNews.nodes != null) {
                // Any exception in this block is caught and ignored, so the rest of the block is
                // skipped while the image steps after it still run. One example is
                // IllegalArgumentException from Color.parseColor when tc is not a colour string.
                try {
                    if (mNews.nodes!!.stype != null) {
                        // A non-empty stype.t shows the badge. Spotlight items show the fixed word
                        // SPOTLIGHT, and other items show t itself.
                        if (!TextUtils.isEmpty(mNews.nodes!!.stype!!.t)) {
                            mViewholder.llOpinionTextHolder.visibility = View.VISIBLE
                            mViewholder.llHolder.visibility = View.VISIBLE
                            mViewholder.newsOpinionTitle.visibility = View.VISIBLE
                            if (checkIsSpotlight(mNewsListItems[position])) {
                                mViewholder.newsOpinionTitle.text = "SPOTLIGHT"
                            } else {
                                mViewholder.newsOpinionTitle.text = mNews.nodes!!.stype!!.t
                            }
                            // The badge holder gets a rounded red background with a radius of 10.
                            setRoundedBackground(
                                mViewholder.llOpinionTextHolder, mContext,
                                Color.parseColor("#e21b22"), 10f
                            )
                            addSlugIcon(mNews.iType, mViewholder.ivWebStories)
                        } else {
                            mViewholder.llOpinionTextHolder.visibility = View.GONE
                            mViewholder.llHolder.visibility = View.GONE
                            mViewholder.newsOpinionTitle.text = ""
                            mViewholder.newsOpinionTitle.visibility = View.GONE
                        }
                        // A non-empty tb replaces the publish time as the subline. The colour
                        // changes only if tc is also set, otherwise the view keeps its current
                        // colour.
                        if (!TextUtils.isEmpty(mNews.nodes!!.stype!!.tb)) {
                            mViewholder.newsSubLine.text = mNews.nodes!!.stype!!.tb
                            if (!TextUtils.isEmpty(mNews.nodes!!.stype!!.tc)) {
                                mViewholder.newsSubLine.setTextColor(Color.parseColor(mNews.nodes!!.stype!!.tc))
                            }
                        } else {
                            // Fallback subline: the publish time shown as relative text in the
                            // dateline colour, or empty text when there is no date.
                            if (mNews.pubDatePublishDate != null) {
                                LOGD("Time :", getRelativeTime(mContext, mNews.pubDatePublishDate.time))
                                mViewholder.newsSubLine.setTextColor(
                                    UiUtil.getColorWrapper(
                                        mContext,
                                        R.color.news_listing_dateline
                                    )
                                )
                                mViewholder.newsSubLine.text =
                                    getRelativeTime(mContext, mNews.pubDatePublishDate.time)
                            } else {
                                mViewholder.newsSubLine.text = ""
                            }
                        }
                    } else {
                        // Nodes exist but have no stype, so the row shows the publish time and
                        // hides every badge view.
                        if (mNews.pubDatePublishDate != null) {
                            LOGD("Time :", getRelativeTime(mContext, mNews.pubDatePublishDate.time))
                            mViewholder.newsSubLine.setTextColor(
                                UiUtil.getColorWrapper(
                                    mContext,
                                    R.color.news_listing_dateline
                                )
                            )
                            mViewholder.newsSubLine.text =
                                getRelativeTime(mContext, mNews.pubDatePublishDate.time)
                        } else {
                            mViewholder.newsSubLine.text = ""
                        }
                        mViewholder.newsOpinionTitle.visibility = View.GONE
                        mViewholder.llOpinionTextHolder.visibility = View.GONE
                        mViewholder.llHolder.visibility = View.GONE
                    }
                } catch (E: Exception) {
                }
            } else {
                // Same as the branch above, for items with no nodes at all.
                if (mNews.pubDatePublishDate != null) {
                    LOGD("Time :", getRelativeTime(mContext, mNews.pubDatePublishDate.time))
                    mViewholder.newsSubLine.setTextColor(
                        UiUtil.getColorWrapper(
                            mContext,
                            R.color.news_listing_dateline
                        )
                    )
                    mViewholder.newsSubLine.text =
                        getRelativeTime(mContext, mNews.pubDatePublishDate.time)
                } else {
                    mViewholder.newsSubLine.text = ""
                }
                mViewholder.newsOpinionTitle.visibility = View.GONE
                mViewholder.llOpinionTextHolder.visibility = View.GONE
                mViewholder.llHolder.visibility = View.GONE
            }
            // Opinion items prefer story_image and other items prefer videourl, and both fall back
            // to thumb_image. A value of "-" counts as missing. For example, an opinion item with
            // story_image "-" and thumb_image "a.jpg" uses "a.jpg".
            if (checkIsNewsItemOpinion(mNews))
            {
                if(!TextUtils.isEmpty(mNews.story_image) && !mNews.story_image.equals("-", ignoreCase = true)) {
                    imageurl = mNews.story_image
                } else if (!TextUtils.isEmpty(mNews.thumb_image)
                    && !mNews.thumb_image.equals("-", ignoreCase = true)) {
                    imageurl = mNews.thumb_image
                }
            } else {
                if (!TextUtils.isEmpty(mNews.videourl) && !mNews.videourl.equals("-", ignoreCase = true)) {
                    imageurl = mNews.videourl
                } else if (!TextUtils.isEmpty(mNews.thumb_image) && !mNews.thumb_image.equals("-", ignoreCase = true)) {
                    imageurl = mNews.thumb_image
                }
            }
            // With a URL, the thumbnail card is shown and the image is loaded with the rounded
            // radius. Without one, the card is hidden and the title goes to
            // setSpotlightPremiumIcon instead.
            if (!TextUtils.isEmpty(imageurl)) {
                mViewholder.mThumbnailCard.visibility = View.VISIBLE
                NewsManager.getInstance().downloadImageGlide(mViewholder.mNewsThumb, imageurl, mContext, radius)
            } else {
                mViewholder.mThumbnailCard.visibility = View.GONE
                // Calling toString on the parsed HTML gives its plain text without markup.
                // textTitle stays "" when the title is empty.
                var textTitle: Any? = ""
                if (!TextUtils.isEmpty(mNews.title)) {
                    textTitle = Html.fromHtml(mNews.title, Html.FROM_HTML_MODE_COMPACT)
                }
                setSpotlightPremiumIcon(mContext, textTitle.toString(),
                    mViewholder.mNewsTitle,mNewsListItems[position] )
            }
        }
    }

    /**
     * Hands the clicked asset name to the custom-format ad so the ad SDK handles the click.
     */
    override fun onDFBAdItemClicked(customTemplateAd: NativeCustomFormatAd, content: String) {
        customTemplateAd.performClick(content)
    }

    /**
     * itemPos indexes mNewsListItems. An out-of-range index throws inside the try and is ignored,
     * so nothing is reported.
     */
    override fun onTaboolaAdClicked(itemPos: Int, adPos: Int, url: String) {
        try {
            if (mNewsListItems.isNotEmpty() &&
                mNewsListItems[itemPos] != null
            ) {
                // Reports the item's id with no view and the ad's URL in place of the item's link.
                mClickListener.onItemClicked(
                    itemPos,
                    mNewsListItems[itemPos].id, null, url
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The Taboola load callbacks have no effect in this adapter.
     */
    override fun onTaboolaAdLoaded() {
    }

    override fun onTaboolaAdFailedToLoad() {
    }

    /**
     * An inner class, so each holder can reach mNewsListItems and mClickListener of the adapter.
     */
    inner class NewsListHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener
    {
        var mNewsTitle: AppCompatTextView = itemView.findViewById(R.id.item_title)
        var newsSubLine: AppCompatTextView = itemView.findViewById(R.id.news_item_subline)
        var mNewsThumb: ImageView = itemView.findViewById(R.id.item_thumbnail)
        var newsOpinionTitle: TextView = itemView.findViewById(R.id.opinion_title)
        var llOpinionTextHolder: LinearLayout = itemView.findViewById(R.id.opinion_text_holder)
        var llHolder: LinearLayout = itemView.findViewById(R.id.llHolder)
        var ivWebStories: ImageView = itemView.findViewById(R.id.iv_web_stories)
        var mThumbnailCard: CardView = itemView.findViewById(R.id.card_view_thumbnail)
        var mIconSpotlight: ImageView = itemView.findViewById(R.id.icon_spotlight)

        // Reads the position that onBindViewHolder stored in the tag, then reports that item's id,
        // the clicked view and the item's link.
        override fun onClick(v: View) {
            val index = v.tag as Int
            mClickListener.onItemClicked(
                index,
                mNewsListItems[index].id, v, mNewsListItems[index].link
            )
        }

        // The whole row is the click target, so taps on any child without its own listener end up
        // here.
        init {
            itemView.setOnClickListener(this)
        }
    }

    /**
     * The values must stay distinct, because RecyclerView pools holders by view type.
     * VIEW_TYPE_TOP_DFP is private and the others are public.
     */
    companion object {
        private const val VIEW_TYPE_TOP_DFP = 5
        const val TYPE_NEWS = 1
        const val TYPE_TABOOLA_AD_ITEM = 2
        const val TYPE_NATIVE_CONTENT_DFP_AD = 3
        const val TYPE_APP_INSTALL_DFP_AD = 4
        const val TYPE_DFP_LIST_AD_ITEM = 6
    }

    /**
     * setHasStableIds runs here, before any observer is registered, because RecyclerView does not
     * allow changing it afterwards. The list is kept as given and never copied.
     */
    init {
        radius = mContext.resources.getDimension(R.dimen.round_corner_medium).toInt()
        setHasStableIds(true)
        mNewsListItems = newsList
        this.authorName = mAuthorName
    }
}
