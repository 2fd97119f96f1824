/*
 * Shows a list of NewsItems in a RecyclerView that mixes web-story cards with Taboola and DFP ad
 * slots. getItemViewType maps each item's contentType to one of three view-type constants,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder passes that
 * item's fields to the holder. Tapping a story card sends GA4 events and then hands the whole list
 * and the tapped item to the fragment's click listener. The backing list sits in a synchronized
 * wrapper, and updateNewsList and clearNewsList change the list they are given before notifying
 * the RecyclerView.
 */
package com.velvino.core.webstory.adapter

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.velvino.core.R
import com.velvino.core.ads.dfp.DfpListAdItemHolder
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.webstory.holder.WebStoriesHolder
import java.util.ArrayList
import java.util.Collections
import unnamed.concatThree
import unnamed.FloatRounder

class WebStoriesAdapter(
    webstoryList: List<NewsItems?>,
    context: Activity,
    private val mItemClickListener: BaseFragment.OnClickOfNewsWidget,
    private val mNavTitle: String?,
    activity: Context,
    private val mRecyclerView: RecyclerView,
    private val mSecTitle: String?,
    widgetTitle: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TaboolaDFPAdsManager.AdsClickListner {
    private var isVisible: Boolean? = null
    /**
     * These values are returned by getItemViewType and switched on in onCreateViewHolder; any
     * contentType other than the two ad strings, including a null item, maps to TYPE_WEB_STORIES.
     */
    private val VIEW_TYPE_TABOOLA = 16
    private val VIEW_TYPE_DFP_MID_AD = 17
    private val TYPE_WEB_STORIES = 29
    private var mContext: Activity = context
    private var mWebStoriesList: MutableList<NewsItems?>? = null
    private val mActivity: FragmentActivity
    private var mWidgetTitle: String? = null

    fun handleWebStoryClick(
        viewHolder: WebStoriesHolder,
        position: Int
    ) {
        // The widget_click event is sent only when a widget title exists; with nav "Home", section
        // "Latest" and widget "Stories" the label is "Home - Latest - Stories", and a null nav or
        // section title appears as the text "null".
        if (!TextUtils.isEmpty(mWidgetTitle)) {
            GA4AnalyticsHandler.ga4ClickEvent(
                viewHolder.rootView.context,
                "widget_click",
                "screen_name",
                (mNavTitle + " - " + mSecTitle + " - " + mWidgetTitle),
                "widget_title",
                "webstories",
                "widget_position",
                position.toString(),
                mWebStoriesList!![position]!!.domain,
                mWebStoriesList!![position]!!.link
            )
        }
        val newsItem: NewsItems = mWebStoriesList!![position]!!
        val screenName = "$mNavTitle".concatThree(" - ", "$mSecTitle")
        // The screen-view event reports the item's link, falling back to its device field when
        // link is null.
        GA4AnalyticsHandler.pushGA4ListScreenView(
            viewHolder.rootView.context,
            screenName,
            "WebStoriesAdapter",
            newsItem.link ?: newsItem.device,
            newsItem.domain,
            false,
            newsItem.link
        )
        // The full list goes along with the tapped item and its position, so the listener can open
        // the story among its neighbours.
        mItemClickListener.onClickOfWebStoryWidget(
            mWidgetTitle,
            mWebStoriesList!!,
            mWebStoriesList!![position],
            mWebStoriesList!![position]!!.widgetType,
            null,
            position
        )
    }

    /**
     * The size is read before clearing because notifyItemRangeRemoved needs the count of removed
     * rows; with 5 items it reports positions 0 to 4 as removed.
     */
    fun clearNewsList(widgetNewsList: MutableList<NewsItems?>) {
        val widgetListSize = widgetNewsList.size
        widgetNewsList.clear()
        notifyItemRangeRemoved(0, widgetListSize)
    }

    init {
        // Collections.synchronizedList wraps the caller's list rather than copying it, so every
        // edit made through this adapter writes through to that list.
        mWebStoriesList = Collections.synchronizedList(webstoryList)
        // The activity argument must be a FragmentActivity, or this cast throws
        // ClassCastException.
        mActivity = activity as FragmentActivity
        mWidgetTitle = widgetTitle
    }

    /**
     * Returns 0 while the list is null.
     */
    override fun getItemCount(): Int {
        var webstorySize = 0
        if (mWebStoriesList != null) {
            webstorySize = mWebStoriesList!!.size
        }
        return webstorySize
    }

    /**
     * The row id is the hashCode of the item's id field, so two items whose ids hash alike get the
     * same row id.
     */
    override fun getItemId(position: Int): Long {
        val mItemWidgetNewsList = mWebStoriesList!![position]
        val id = mItemWidgetNewsList!!.id
        return id.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val itemWidgetNewsList = mWebStoriesList?.get(position)
        val contentType = itemWidgetNewsList?.contentType
        return if (contentType == "taboola_ad_bottom") {
            VIEW_TYPE_TABOOLA
        } else if (contentType == "dfp_list_ad_item") {
            VIEW_TYPE_DFP_MID_AD
        } else {
            TYPE_WEB_STORIES
        }
    }

    fun getWebstoryList(): List<NewsItems?>? {
        return mWebStoriesList
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The Taboola ad holder receives the whole item and returns early, so no click listener is
        // attached to ad rows.
        if (viewHolder is PhotoVideoAdsItemHolder) {
            val newsItems: NewsItems = mWebStoriesList!![position]!!
            viewHolder.setTaboolaAds(mContext, newsItems, position)
            return
        } else if (viewHolder is WebStoriesHolder) {
            // The card width comes from the webstory_card_width_short dimension, passed through
            // FloatRounder.roundToInt.
            val cardWidth = FloatRounder.roundToInt(
                mContext.resources.getDimension(
                    R.dimen.webstory_card_width_short
                )
            )
            // The title is parsed as HTML and converted to plain text before it reaches the
            // holder.
            viewHolder.setRequiredData(
                mWebStoriesList!![position]!!.thumb_image,
                Html.fromHtml(mWebStoriesList!![position]!!.title, Html.FROM_HTML_MODE_LEGACY)
                    .toString(),
                mWebStoriesList!![position]!!.updatedAt,
                mWebStoriesList!![position]!!.link,
                mWebStoriesList!![position]!!.slides,
                cardWidth,
                this
            )
            // The listener is set again on each bind and captures the position from that bind.
            viewHolder.rootView.setOnClickListener { handleWebStoryClick(viewHolder, position) }
        } else if (viewHolder is DfpListAdItemHolder) {
            // The DFP and PubMatic URLs are read null-safely, so a missing item or URL reaches the
            // holder as null.
            viewHolder.loadDfpAdsInList(
                mContext, position,
                mWebStoriesList?.get(position)?.dfpListAdUrl,
                mWebStoriesList?.get(position)?.pubMaticListAdUrl
            )
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater: LayoutInflater
        val view: View
        when (i) {
            VIEW_TYPE_TABOOLA -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(
                    R.layout.taboola_dfp_ads_in_photo_video_list,
                    viewGroup,
                    false
                )
                viewHolder = PhotoVideoAdsItemHolder(view, this)
            }
            VIEW_TYPE_DFP_MID_AD -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.dfp_listing_ad, viewGroup, false)
                // A one-shot pre-draw hook: under a StaggeredGridLayoutManager it makes the ad
                // span all columns, then asks the manager to reassign spans so the neighbouring
                // cards reflow around it.
                view.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        val layoutParams = view.layoutParams
                        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                            layoutParams.isFullSpan = true
                            view.layoutParams = layoutParams

                            // The parent passed to onCreateViewHolder is the RecyclerView itself,
                            // which is why this cast is used to reach its layout manager.
                            val recyclerView = viewGroup as RecyclerView
                            val layoutManager =
                                recyclerView.layoutManager as StaggeredGridLayoutManager?
                            layoutManager?.invalidateSpanAssignments()
                        }
                        // The listener removes itself, so the span change runs only before the
                        // first draw of this view.
                        view.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                })
                viewHolder = DfpListAdItemHolder(view)
            }
            else -> {
                view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_web_stories_layout, viewGroup, false)
                // Every view type not matched above, including TYPE_WEB_STORIES, gets a web-story
                // card.
                viewHolder = WebStoriesHolder(mContext, view, mRecyclerView)
            }
        }
        return viewHolder
    }

    fun setIsVisible(visibility: Boolean) {
        isVisible = visibility
    }

    fun updateNewsList(widgetNewsList: List<NewsItems?>) {
        // The new items are copied first; if the caller passed the adapter's own backing list, the
        // clear below would otherwise erase the data before it could be added back.
        val widgetToBeUpdated: MutableList<NewsItems?> = ArrayList(widgetNewsList)
        mWebStoriesList!!.clear()
        mWebStoriesList!!.removeAll(widgetNewsList)
        mWebStoriesList!!.addAll(widgetToBeUpdated)
        widgetToBeUpdated.clear()
        // The whole list is redrawn, since no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun onDFBAdItemClicked(
        nativeCustomFormatAd: NativeCustomFormatAd?,
        s: String?
    ) {
    }

    override fun onTaboolaAdClicked(
        taboolaFootrPos: Int,
        newsPos: Int,
        deepLink: String?
    ) {
    }

    override fun onTaboolaAdLoaded() {}
    override fun onTaboolaAdFailedToLoad() {}
}
