/*
 * Binds a list of news items into story rows, Taboola ad rows and DFP list ad rows for a
 * RecyclerView widget. getItemViewType maps each item's contentType to one of three view types,
 * and onCreateViewHolder inflates the matching holder. onBindViewHolder then hands ad items to
 * their own holders, or fills a CustomViewHolder's title, image or video, slug, byline, separator
 * and colours. Story-row colours come from the parent widget item and from the navigation entry at
 * navPosition. Read items are recoloured after an asynchronous database lookup tracked per title
 * view in readStatusJobs. Story clicks mark the item read and go to the trending listener, while
 * Taboola clicks go to the list item listener.
 */
package com.velvino.core.ui.adapters

import kotlinx.coroutines.withContext
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.gson.Gson
import com.velvino.core.R
import com.velvino.core.ads.dfp.DfpListAdViewHolder
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.taboola.TaboolaItemHolder
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Node
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ViewDfpListAdBinding
import com.velvino.core.io.NewsManager
import com.velvino.core.provider.util.ContentProviderUtils
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.GifMpFourUtil
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.TimeUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.checkIsNewsItemOpinion
import com.velvino.core.utils.checkIsSpotlight
import com.velvino.core.utils.getBgColorForWidget
import com.velvino.core.utils.getGradientColorForWidget
import com.velvino.core.utils.getSectionFontColor
import com.velvino.core.utils.getTextColorForWidget
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.utils.setRoundedBackground
import com.velvino.core.utils.setSpotlightIcon
import com.velvino.core.utils.setSpotlightPremiumIcon
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.fromJson
import com.velvino.core.database.NewsReadUnreadDatabase

/**
 * Every adapter position indexes mDataList directly. parentItem supplies the widget title, text
 * colour and background colours checked on every story row, and navPosition selects the navigation
 * entry used for section colours and ad setup.
 */
class StoryListWidgetAdapter(
    dataList: List<NewsItems>,
    morelink: String?,
    mDiscoverWidgetClickListener: BaseFragment.OnTrendingItemClickListner,
    val mActivity: FragmentActivity,
    widgetType: String?,
    val mSecTitle: String?,
    val mItemClickListner: RecyclerViewFragment.ListItemClickListner,
    private val parentItem: NewsItems,
    val isFromLatest: Boolean? = false,
    val navPosition: Int,
    private val isHomePage: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TaboolaDFPAdsManager.AdsClickListner {

    private val mOnDiscoverWidgetItemClickListener: BaseFragment.OnTrendingItemClickListner?
    val mContext: Context
    /**
     * init always assigns the constructor list, so getItemCount and onBindViewHolder read it with
     * !!.
     */
    val mDataList: List<NewsItems>?
    private val mMoreLink: String?
    private val mWidgetType: String?
    private val radius: Int
    /**
     * Maps each bound title view to its pending read-status lookup, so a rebind of a recycled
     * holder can cancel the earlier lookup before it colours the reused view.
     */
    private val readStatusJobs = mutableMapOf<TextView, Job>()

    init {
        mContext = mActivity
        mDataList = dataList
        mMoreLink = morelink
        mOnDiscoverWidgetItemClickListener = mDiscoverWidgetClickListener
        mWidgetType = widgetType
        // Converts the dimension to pixels and truncates it to Int; it is the corner radius for
        // every Glide image load in this adapter.
        radius = mActivity.resources.getDimension(R.dimen.round_corner_medium).toInt()
    }

    override fun getItemCount(): Int {
        return mDataList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Maps contentType to a view type: "taboola_ad_item" gives 2, "dfp_list_ad_item" gives 3,
        // and a null or any other value gives 1, the story row.
        if (mDataList?.get(position)?.contentType != null) {
            return if (mDataList[position].contentType == "taboola_ad_item") {
                TYPE_TABOOLA_AD_ITEM
            } else if (mDataList?.get(position)?.contentType != null) {
                if (mDataList[position].contentType == "dfp_list_ad_item") {
                    TYPE_DFP_LIST_AD_ITEM
                } else {
                    TYPE_STORY_LIST
                }
            } else {
                TYPE_STORY_LIST
            }
        } else {
            return TYPE_STORY_LIST
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The whole item is read once here for the click handler and the DFP fields, while the
        // story branch re-reads mDataList[position] for each field.
        val item: NewsItems = mDataList!![position]

        if (getItemViewType(position) == TYPE_TABOOLA_AD_ITEM) {
            // The Taboola branch looks up the navigation entry with the context overload, unlike
            // the story branch further down.
            val navigationItem = ConfigManager.getInstance()
                .getNavigation(navPosition, mContext)
            val taboolaItemHolder = holder as TaboolaItemHolder
            taboolaItemHolder.setClassicTaboolaAdsInList(
                mContext,
                taboolaItemHolder,
                mDataList!![position].taboolaAdPosition,
                mDataList[position],
                parentItem,
                navigationItem
            )
        } else if (getItemViewType(position) == TYPE_DFP_LIST_AD_ITEM) {
            val viewHolder = holder as DfpListAdViewHolder
            val dfpListAdUrl = item.dfpListAdUrl
            val pubMaticListAdUrl = item.pubMaticListAdUrl
            val apsSlotID = item.apsSlotID
            // The last argument is the view type of the row above, or TYPE_STORY_LIST for position
            // 0. It lets the ad holder know what precedes it.
            viewHolder.setData(
                position,
                dfpListAdUrl,
                pubMaticListAdUrl,
                apsSlotID,
                false,
                if (position > 0) getItemViewType(position - 1) else TYPE_STORY_LIST
            )
        } else {
            val viewHolder = holder as CustomViewHolder
            // The lambda captures this bind's item and position, and handleItemClick reports that
            // captured position rather than the holder's current adapter position.
            viewHolder.mContainer.setOnClickListener(
                Listenerhandle@ { v ->
                    handleItemClick(item, this, position, v)
                }
            )

            // The comparison is case-sensitive, and a null type equals nothing, so it falls to the
            // branch that hides the spotlight icon.
            if (mDataList[position].type.equals("story", false)) {
                if (viewHolder.mIconSpotlight != null) {
                    setSpotlightIcon(mDataList[position], viewHolder.mIconSpotlight)
                }
            } else {
                if (viewHolder.mIconSpotlight != null) {
                    viewHolder.mIconSpotlight.visibility = View.GONE
                }
            }

            // Only the first row of a titled widget gets the extra top margin taken from
            // margin_10. It is set on the row's own MarginLayoutParams, which must be the layout
            // params type of the inflated row.
            if (position == 0 && !TextUtils.isEmpty(parentItem.title)) {
                val itemView = viewHolder.itemView
                val params = itemView.layoutParams
                val marginParams = params as ViewGroup.MarginLayoutParams
                marginParams.topMargin = mContext.resources
                    .getDimensionPixelSize(R.dimen.margin_10)
                itemView.setLayoutParams(marginParams)
            }
            // Holders are recycled, so media views are hidden first, the title layout is shown,
            // and each branch below shows only what it needs.
            if (viewHolder.mIvWebStories != null) viewHolder.mIvWebStories.visibility =
                View.GONE
            viewHolder.thumbVideoLayout.visibility = View.GONE
            viewHolder.mStoryImage.visibility = View.GONE
            viewHolder.mMainTitleLayout.visibility = View.VISIBLE

            // Video items use mediaThumbnail, and all others use thumb_image. A null type counts
            // as not video.
            val thumbnailImage: String?
            if (mDataList[position].type?.equals("video", ignoreCase = true) == true) {
                thumbnailImage = mDataList[position].mediaThumbnail
            } else {
                thumbnailImage = mDataList[position].thumb_image
            }
            // If getFromHtml yields null, the title is set to an empty string rather than left
            // holding the text of a recycled row.
            viewHolder.mStoryTitle.text = UiUtil.getFromHtml(mDataList[position].title) ?: ""
            // A non-empty widget text colour must be a string Color.parseColor accepts. Otherwise
            // the colours captured from the layout at inflation are restored, undoing colours left
            // by earlier binds.
            val textColor = getTextColorForWidget(parentItem, mActivity)
            if (!TextUtils.isEmpty(textColor)) {
                viewHolder.mStoryTitle.setTextColor(Color.parseColor(textColor))
            } else {
                viewHolder.mStoryTitle.setTextColor(viewHolder.mStoryTitleColors)
            }

            // An item whose videourl contains ".mp4" or ".m3u8" takes the video path. When offline
            // nothing is loaded, and the thumbnail branch is skipped for that item.
            if (!TextUtils.isEmpty(mDataList[position].videourl)
                && (mDataList[position].videourl.contains(".mp4")
                        || mDataList[position].videourl.contains(".m3u8"))
            ) {
                if (NetworkUtil.isInternetOn(mContext)) {
                    GifMpFourUtil.createVideoPlayer(
                        mDataList[position].videourl,
                        mDataList[position].thumb_image,
                        viewHolder.mStoryImage,
                        viewHolder.thumbVideoLayout
                    )
                }
            } else if (!TextUtils.isEmpty(thumbnailImage)) {
                viewHolder.mStoryImage.visibility = View.VISIBLE
                NewsManager.getInstance().downloadImageGlide(
                    viewHolder.mStoryImage,
                    thumbnailImage,
                    mActivity,
                    radius
                )
            } else {
                // With no video and no thumbnail, the title layout is hidden and the title view is
                // handed to setSpotlightPremiumIcon with the HTML-decoded title text.
                viewHolder.mMainTitleLayout.visibility = View.GONE
                setSpotlightPremiumIcon(
                    mContext, "" + UiUtil.getFromHtml(
                        mDataList[position].title
                    ), viewHolder.mStoryTitle, mDataList[position]
                )
            }
            // Opinion items then load story_image into the same image view, replacing any
            // thumbnail requested above when story_image is non-empty.
            if (checkIsNewsItemOpinion(mDataList[position])) {
                val thumbnail = mDataList[position].story_image
                if (!TextUtils.isEmpty(thumbnail)) {
                    viewHolder.mStoryImage.visibility = View.VISIBLE
                    NewsManager.getInstance().downloadImageGlide(
                        viewHolder.mStoryImage,
                        thumbnail,
                        mActivity,
                        radius
                    )
                }
            }

            val itemTemp: NewsItems = mDataList[position]
            val topOpNewv: TextView = viewHolder.mOpinionSlugTop
            if (itemTemp.nodes != null) {
                // Converts nodes to a Node by serialising it with Gson and parsing the JSON back,
                // so only fields Node declares are available. The byline block below repeats this
                // conversion.
                val stypeNode: Node? =
                    fromJson(Node::class.java, Gson().toJson(itemTemp.nodes)) as Node?
                if (stypeNode != null && stypeNode.stype != null) {
                    viewHolder.llOpinionTextHolder.visibility = View.VISIBLE
                    topOpNewv.visibility = View.VISIBLE

                    // The slug shows only when stype.t is non-empty. Spotlight items show the
                    // fixed text "SPOTLIGHT" instead of t, and the holder gets a red rounded
                    // background and an icon chosen by iType.
                    if (!TextUtils.isEmpty(stypeNode.stype!!.t)) {
                        viewHolder.llOpinionTextHolder.visibility = View.VISIBLE
                        viewHolder.mIvWebStories.visibility = View.VISIBLE
                        if (checkIsSpotlight(itemTemp)) {
                            topOpNewv.text = "SPOTLIGHT"
                        } else {
                            topOpNewv.text = if (stypeNode.stype?.t != null) stypeNode.stype?.t else ""
                        }
                        setRoundedBackground(
                            viewHolder.llOpinionTextHolder,
                            mContext,
                            Color.parseColor("#e21b22"),
                            10F
                        )
                        UiUtil.addSlugIcon(itemTemp.iType, viewHolder.mIvWebStories)
                    } else {
                        viewHolder.llOpinionTextHolder.visibility = View.GONE
                        viewHolder.mIvWebStories.visibility = View.GONE
                    }
                } else {
                    // Without a usable stype, all three slug views are hidden so a recycled holder
                    // does not keep a slug from another item.
                    topOpNewv.visibility = View.GONE
                    viewHolder.mIvWebStories.visibility = View.GONE
                    viewHolder.llOpinionTextHolder.visibility = View.GONE
                }
            } else {
                topOpNewv.visibility = View.GONE
                viewHolder.mIvWebStories.visibility = View.GONE
                viewHolder.llOpinionTextHolder.visibility = View.GONE
            }

            // Games widgets never show a byline. Every other widget shows one unless no text can
            // be produced, in which case it is emptied and hidden.
            if (!TextUtils.isEmpty(mWidgetType) && mWidgetType == "games") {
                viewHolder.mByLineTitle.visibility = View.GONE
            } else {
                viewHolder.mByLineTitle.visibility = View.VISIBLE
                val item = mDataList[position]
                val bytlineTextView = viewHolder.mByLineTitle

                if (item.nodes != null) {
                    val stypeNode: Node? =
                        fromJson(Node::class.java, Gson().toJson(item.nodes)) as Node?
                    if (stypeNode != null && stypeNode.stype != null) {
                        bytlineTextView.visibility = View.VISIBLE

                        // A non-empty stype.tb replaces the date. stype.tc, when non-empty, must
                        // parse as a colour. With no tb, the byline falls back to the same
                        // relative publish time used below.
                        if (!TextUtils.isEmpty(stypeNode.stype!!.tb)) {
                            bytlineTextView.text = stypeNode.stype!!.tb
                            if (!TextUtils.isEmpty(stypeNode.stype!!.tc)) {
                                bytlineTextView.setTextColor(Color.parseColor(stypeNode.stype!!.tc))
                            }
                        } else {
                            // The relative time is computed from pubDatePublishDate's epoch
                            // milliseconds and is drawn in the dateline colour. Without a date,
                            // the byline is cleared and hidden.
                            if (item.pubDatePublishDate != null) {
                                bytlineTextView.setTextColor(
                                    UiUtil.getColorWrapper(
                                        mActivity,
                                        R.color.news_listing_dateline
                                    )
                                )
                                bytlineTextView.text = TimeUtils.getRelativeTime(
                                    mActivity,
                                    item.pubDatePublishDate.time
                                )
                            } else {
                                bytlineTextView.text = ""
                                bytlineTextView.visibility = View.GONE
                            }
                        }
                    } else {
                        // The byline falls back to the relative publish time when stype is
                        // missing.
                        if (item.pubDatePublishDate != null) {
                            bytlineTextView.setTextColor(
                                UiUtil.getColorWrapper(
                                    mActivity,
                                    R.color.news_listing_dateline
                                )
                            )
                            bytlineTextView.text = TimeUtils.getRelativeTime(
                                mActivity,
                                item.pubDatePublishDate.time
                            )
                        } else {
                            bytlineTextView.text = ""
                            bytlineTextView.visibility = View.GONE
                        }
                    }
                } else {
                    // The byline uses the relative publish time when the item has no nodes at all.
                    if (item.pubDatePublishDate != null) {
                        bytlineTextView.setTextColor(
                            UiUtil.getColorWrapper(
                                mActivity,
                                R.color.news_listing_dateline
                            )
                        )
                        bytlineTextView.text = TimeUtils.getRelativeTime(
                            mActivity,
                            item.pubDatePublishDate.time
                        )
                    } else {
                        bytlineTextView.text = ""
                        bytlineTextView.visibility = View.GONE
                    }
                }
            }

            // The play-type indicator shows for "livetv" and "video" types in any letter case and
            // is hidden for all other types, including null.
            if (mDataList[position].type.equals(
                    "livetv",
                    true
                )
                || mDataList[position].type.equals(
                    "video",
                    true
                )
            ) {
                viewHolder.mWidgetIndication.visibility = View.VISIBLE
            } else {
                viewHolder.mWidgetIndication.visibility = View.GONE
            }
            // A web story ("mtype" in any case) shows the card. With a thumbnail, the main image
            // is hidden and the same URL is loaded into both the blurred foreground and background
            // image views.
            if (!TextUtils.isEmpty(mDataList[position].type) &&
                mDataList[position].type.equals("mtype", true)
            ) {
                viewHolder.cardView.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(thumbnailImage)) {
                    viewHolder.mStoryImage.visibility = View.GONE
                    viewHolder.webStoriesFrameLayout.visibility = View.VISIBLE
                    viewHolder.itemThumbnailWebStoriesBlur.visibility = View.VISIBLE
                    viewHolder.itemThumbnailWebStoriesBlurBackground.visibility = View.VISIBLE
                    NewsManager.getInstance().downloadImageGlide(
                        viewHolder.itemThumbnailWebStoriesBlurBackground, thumbnailImage,
                        mActivity, radius
                    )
                    NewsManager.getInstance().downloadImageGlide(
                        viewHolder.itemThumbnailWebStoriesBlur, thumbnailImage,
                        mActivity, radius
                    )
                } else {
                    viewHolder.mMainTitleLayout.visibility = View.GONE

                    setSpotlightPremiumIcon(
                        mContext,
                        (UiUtil.getFromHtml(mDataList[position].title) ?: "").toString(),
                        viewHolder.mStoryTitle,
                        mDataList[position]
                    )
                }
            } else {
                // Every non-web-story item ends with the main image visible, even when the video
                // or no-thumbnail branches above left it hidden.
                viewHolder.cardView.visibility = View.GONE
                viewHolder.mStoryImage.visibility = View.VISIBLE
                viewHolder.webStoriesFrameLayout.visibility = View.GONE
                viewHolder.itemThumbnailWebStoriesBlur.visibility = View.GONE
                viewHolder.itemThumbnailWebStoriesBlurBackground.visibility = View.GONE
            }

            val bgColor = getBgColorForWidget(parentItem, mContext)
            val bgGradientColor = getGradientColorForWidget(parentItem, mContext)
            // isSolidBg is true when the widget has no background colour, and isGradientBg is true
            // when it has no gradient colour.
            val isSolidBg = TextUtils.isEmpty(bgColor)
            val isGradientBg = TextUtils.isEmpty(bgGradientColor)

            // With a widget background colour the separator is hidden (last item keeps its space)
            if (position == mDataList.size - 1) {
                // Traced: for the last row, isFromLatest true gives GONE, a widget background
                // colour gives INVISIBLE, and no background colour gives VISIBLE.
                viewHolder.mViewSeparator.visibility =
                    if (isFromLatest == true) View.GONE else if (!isSolidBg && !isGradientBg) View.INVISIBLE else if (!isSolidBg) View.INVISIBLE else View.VISIBLE
            } else {
                // Every other row is GONE when the widget has a background colour and VISIBLE when
                // it has none. In both checks only bgColor decides the result, whatever the
                // gradient value.
                viewHolder.mViewSeparator.visibility =
                    if (!isSolidBg && !isGradientBg) {
                        if (position != mDataList.size - 1) View.GONE else View.INVISIBLE
                    } else if (!isSolidBg) {
                        if (position != mDataList.size - 1) View.GONE else View.INVISIBLE
                    } else View.VISIBLE
            }

            val navigationItem = ConfigManager.getInstance()
                .getNavigation(navPosition)

            // isFromLatest defaults to false and must not be null here, because of the !!.
            if (!isFromLatest!!) {
                if (navigationItem != null) {
                    // A section with both background and font colours styles the title and divider
                    // from the navigation entry and skips the read-status lookup entirely. Every
                    // other path recolours the title only if the story has been read.
                    if (!TextUtils.isEmpty(navigationItem.sectionbgcolor) && !TextUtils.isEmpty(
                            navigationItem.sectionfontcolor
                        )
                    ) {
                        viewHolder.mStoryTitle.setTextColor(
                            Color.parseColor(
                                getSectionFontColor(navigationItem)
                            )
                        )
                        viewHolder.mViewSeparator.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.section_bg_divider_color
                            )
                        )
                    } else {
                        updateReadStatus(
                            mContext, viewHolder.mStoryTitle, viewHolder.mByLineTitle, null,
                            mDataList[position].id, textColor, bgColor
                        )
                    }
                } else {
                    updateReadStatus(
                        mContext, viewHolder.mStoryTitle, viewHolder.mByLineTitle, null,
                        mDataList[position].id, textColor, bgColor
                    )
                }
            } else {
                updateReadStatus(
                    mContext, viewHolder.mStoryTitle, viewHolder.mByLineTitle, null, mDataList[position].id, textColor, bgColor
                )
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // The item id is just the position, so ids change whenever the list is reordered.
        return (position.toLong())
    }

    /**
     * The DFP branch returns straight from the function. The other two branches give the when's
     * value, which is then returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DFP_LIST_AD_ITEM -> {
                return DfpListAdViewHolder(
                    mContext,
                    Objects.requireNonNull(
                        ViewDfpListAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ),
                    navPosition, isHomePage
                )
            }

            TYPE_TABOOLA_AD_ITEM -> {
                val itemTaboola = LayoutInflater.from(parent.context).inflate(
                    R.layout.taboola_ad_item_story_list, parent, false
                )
                // The adapter itself is passed as the holder's click listener, so Taboola clicks
                // arrive at onTaboolaAdClicked below.
                TaboolaItemHolder(itemTaboola, this)
            }
            else -> {
                val item = LayoutInflater.from(parent.context).inflate(
                    R.layout.story_list_item, parent, false
                )
                CustomViewHolder(Objects.requireNonNull(item))
            }
        }
    }

    /**
     * Views are looked up once per inflated row and reused across binds. findViewById returns null
     * for an id missing from the layout, which is why the icon views are null-checked in places.
     */
    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val mContainer =
            itemView.findViewById<ViewGroup>(R.id.listing_layout)
        internal val mStoryImage =
            itemView.findViewById<ImageView>(R.id.item_thumbnail)
        internal val mStoryTitle =
            itemView.findViewById<TextView>(R.id.item_title)
        /**
         * Captures the layout's default title colours at inflation, so binds without a widget text
         * colour can restore them on a recycled row.
         */
        internal val mStoryTitleColors = mStoryTitle.textColors
        internal val mOpinionSlugTop =
            itemView.findViewById<TextView>(R.id.news_item_opinion)
        internal val mByLineTitle =
            itemView.findViewById<TextView>(R.id.news_item_subline)
        internal val mWidgetIndication =
            itemView.findViewById<ImageView>(R.id.widget_type_indicator)
        internal val mMainTitleLayout =
            itemView.findViewById<FrameLayout>(R.id.main_title_layout)
        internal val mIvWebStories =
            itemView.findViewById<ImageView>(R.id.iv_web_stories)
        internal val llOpinionTextHolder = itemView.findViewById<LinearLayout>(R.id.llIcon)
        internal val cardView = itemView.findViewById<CardView>(R.id.card_view)
        internal val itemThumbnailWebStoriesBlur = itemView.findViewById<ImageView>(
            R.id.news_widget_image
        )

        internal val itemThumbnailWebStoriesBlurBackground = itemView.findViewById<ImageView>(
            R.id.news_widget_image_background
        )
        internal val webStoriesFrameLayout = itemView.findViewById<FrameLayout>(
            R.id.webStoriesFrameLayout
        )
        internal val thumbVideoLayout =
            itemView.findViewById<PlayerView>(R.id.thumb_video_layout)
        internal val mIconSpotlight =
            itemView.findViewById<ImageView>(R.id.icon_spotlight)
        internal val mViewSeparator: View =
            itemView.findViewById(R.id.view_separator)
    }

    /**
     * Returns the same list the adapter binds from, not a copy.
     */
    fun getDiscoverDataList(): List<NewsItems>? {
        return mDataList
    }

    override fun onTaboolaAdFailedToLoad() {
    }

    override fun onTaboolaAdLoaded() {
    }

    override fun onDFBAdItemClicked(customTemplateAd: NativeCustomFormatAd?, content: String?) {
        // When an ad is present, content must be non-null or the !! throws.
        customTemplateAd?.performClick(content!!)
    }

    /**
     * itemPos indexes mDataList. An out-of-range position throws inside the try, and the exception
     * is only printed, so no click is reported.
     */
    override fun onTaboolaAdClicked(itemPos: Int, adPos: Int, url: String?) {
        try {
            if (mDataList != null && mDataList.isNotEmpty() && mDataList[itemPos] != null) {
                if (mItemClickListner != null) {
                    mItemClickListner.onItemClicked(itemPos, mDataList[itemPos].id, null, url)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Cancels any lookup still pending for this title view, starts a new one on the main
     * dispatcher, and runs the database query on the IO dispatcher. When the job completes, read
     * stories are recoloured, while unread stories keep whatever colours the bind already set.
     */
    fun updateReadStatus(
        mContext: Context,
        title: TextView?,
        subTitle: TextView?,
        opinionTitle: TextView?,
        itemId: String?,
        textColor: String?,
        bgColorOfParent: String? = ""
    ) {
        // The completion handler reads this captured variable. A cancelled job leaves it false, so
        // cancellation clears the map entry but recolours nothing.
        var isReadPost = false
        title?.let { readStatusJobs.remove(it)?.cancel() }
        val job: Job = GlobalScope.launch(Dispatchers.Main) {
            isReadPost = withContext(Dispatchers.IO) {
                NewsReadUnreadDatabase.getInstance(mContext).isReadStoryExist(itemId)
            }
        }
        // The job is stored only when title is non-null, so lookups with a null title cannot be
        // cancelled by a later rebind.
        title?.let { readStatusJobs[it] = job }
        job.invokeOnCompletion {
            // The identity check removes the entry only if it still holds this job. If a newer
            // lookup has already replaced it, the newer entry is kept.
            if (title != null && readStatusJobs[title] === job) readStatusJobs.remove(title)
            val readColor = ContextCompat.getColor(mContext, R.color.dark_brownishred_one)
            if (isReadPost) {
                // The literal string "null" counts as no colour, so read titles then fall back to
                // dark_brownishred_one. Any other non-empty value must parse as a colour.
                if (!TextUtils.isEmpty(textColor) && !textColor.equals("null")) {
                    title?.setTextColor(Color.parseColor(textColor))
                } else {
                    title?.setTextColor(readColor)
                }
                // The title background is set only for read stories whose parent widget has a
                // colour; it is never reset otherwise.
                if (!TextUtils.isEmpty(bgColorOfParent) && !bgColorOfParent.equals("null")) {
                    title?.setBackgroundColor(Color.parseColor(bgColorOfParent))
                }
                subTitle?.setTextColor(readColor)
                opinionTitle?.setTextColor(readColor)
            }
        }
    }

    companion object {
        /**
         * These constants are the only values getItemViewType returns and onCreateViewHolder
         * switches on.
         */
        private val TYPE_STORY_LIST: Int = 1
        private val TYPE_TABOOLA_AD_ITEM: Int = 2
        private val TYPE_DFP_LIST_AD_ITEM: Int = 3

        /**
         * Gives haptic feedback first, then marks the story read through the content provider when
         * it has an id, and finally reports the bound position to the trending listener with a
         * null second argument.
         */
        private fun handleItemClick(mItem: NewsItems, outerClass: StoryListWidgetAdapter, position: Int, view: View) {
            setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK)

            if (!TextUtils.isEmpty(mItem.id)) {
                ContentProviderUtils.updateReadStatus(outerClass.mContext, mItem.id)
            }
            if (outerClass.mOnDiscoverWidgetItemClickListener != null) {
                outerClass.mOnDiscoverWidgetItemClickListener.onTrendingItemClciked(
                    position,
                    null
                )
            }
        }
    }
}
