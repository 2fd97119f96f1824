/*
 * Shows one big-announcement widget inside a RecyclerView row: a Compose header, a page-snapping
 * list of announcements and a bottom button. setBigAnnouncementWidget stores the NewsItems,
 * colours the container and sets the header content. Rendering that header starts a main-thread
 * loop that fetches the item's dataList every autoRefreshInterval and rebuilds the list adapter
 * through bindAnnouncements. Title taps and the bottom button go through the activity's
 * onHandleDeepLink, and the share icon captures this row as a screenshot. The runnable reposts
 * itself, so polling continues until stopRefreshing is called.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.BigAnnouncementModel
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.response.ElectionApiCall
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.compose.WidgetHeader
import com.velvino.core.ui.compose.toComposeColor
import com.velvino.core.utils.getBgColorForWidget
import com.velvino.core.utils.getSectionBgColor
import com.velvino.core.utils.getSectionFontColor
import com.velvino.core.utils.getStoryBgColor
import com.velvino.core.utils.getStoryExcerptColor
import com.velvino.core.utils.getStoryHeaderColor
import com.velvino.core.utils.getWidgetLogo
import com.velvino.core.utils.ScreenshotSharer
import com.velvino.core.views.WrapContentLinearLayoutManager

/**
 * navPosition and secPosition are used to look up the navigation config and are forwarded to every
 * deep-link call.
 */
class BigAnnouncementHolder(val mContext: Context, view: View, val navPosition: Int, val secPosition: Int, val mNavTitle: String, val mSecTitle: String) : RecyclerView.ViewHolder(view), BaseFragment.OnShareClickListener {

    /**
     * Stays null until setBigAnnouncementWidget runs, so before then the refresh runnable and the
     * click handlers do nothing.
     */
    var newsItem: NewsItems? = null

    var headerComposeView: ComposeView = view.findViewById(R.id.widget_header_compose_view)
    var mBigAnnouncementRecyclerView: RecyclerView
    var loadMore: TextView = view.findViewById(R.id.btnLoadMore)
    var containerLayout: LinearLayout = view.findViewById(R.id.big_announcement_container)
    /**
     * One instance is shared by every refresh tick of this holder.
     */
    val electionApiCall = ElectionApiCall()

    /**
     * The ConfigManager value (called with 30) is multiplied by 1000 to get milliseconds for
     * postDelayed, so a result of 30 gives 30000 ms. It is read once, when the holder is built.
     */
    val autoRefreshInterval = ConfigManager.getInstance().getAutoRefreshInterval(30) * 1000L
    private val refreshHandler = Handler(Looper.getMainLooper())

    /**
     * Each run starts an async fetch and then reposts itself. The repost also happens when
     * newsItem is null or dataList is empty, so the loop keeps ticking.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            newsItem?.let {
                if (!TextUtils.isEmpty(it.dataList)) {
                    // A null response is ignored, so the list keeps whatever adapter it already
                    // had.
                    electionApiCall.getData(it.dataList, BigAnnouncementModel::class.java) { responseObject ->
                        if (responseObject != null) {
                            val news = responseObject as BigAnnouncementModel
                            bindAnnouncements(news)
                        }
                    }
                }
            }
            // The repost is made right after the request starts, not when the response arrives, so
            // the interval is measured from request start.
            refreshHandler.postDelayed(this, autoRefreshInterval)
        }
    }

    /**
     * Builds the analytics screen name by joining the nav title, section title, item title and
     * more-text with " - ", skipping empty parts. For example, an empty moretext gives "Home -
     * News - Results". It then opens sectionlink. Nothing happens unless the context is a
     * BaseActivity and sectionlink is non-empty.
     */
    private fun handleSeeAllClick(announcementHolder: BigAnnouncementHolder) {
        if (mContext is BaseActivity) {
            announcementHolder.newsItem?.let {
                if (!TextUtils.isEmpty(it.sectionlink)) {
                    // The interaction is counted before the event is logged and before navigation.
                    mContext.setInteractionCount()
                    var screenValue = mNavTitle

                    if (!TextUtils.isEmpty(mSecTitle)) {
                        screenValue = (screenValue + " - " + mSecTitle)
                    }

                    if (!TextUtils.isEmpty(it.title)) {
                        screenValue = (screenValue + " - " + it.title)
                    }

                    if (!TextUtils.isEmpty(it.moretext)) {
                        screenValue = (screenValue + " - " + it.moretext)
                    }

                    GA4AnalyticsHandler.ga4ClickEvent(
                        mContext, "see_all_tapped",
                        "screen_name", screenValue,
                        "widget_title", it.type,
                        "screen_title", it.sectionlink,
                        it.domain,
                        it.link
                    )

                    (announcementHolder.mContext as BaseActivity).onHandleDeepLink(
                        null, it.sectionlink, announcementHolder.navPosition, announcementHolder.secPosition,
                        false, false, false, -1, null, -1, false, false, false, null, "", ""
                    )
                }
            }
        }
    }


    /**
     * Opens the item's app link
     */
    private fun handleAppLinkClick(announcementHolder: BigAnnouncementHolder, item: NewsItems?) {
        // Requires a BaseActivity context, a non-null item and a non-empty applink; otherwise the
        // tap is ignored.
        if (mContext is BaseActivity && item != null && !TextUtils.isEmpty(item.applink)) {
            val activity = mContext as BaseActivity
            // Unlike the see-all path, this call passes the item itself and true as the third
            // boolean flag.
            activity.onHandleDeepLink(item, item.applink, announcementHolder.navPosition, announcementHolder.secPosition,
                false, false, true, -1, null, -1, false, false, false, null, "", "")
        }
    }

    init {

        // Configure RecyclerView
        val layoutManager = WrapContentLinearLayoutManager(mContext)
        // The layout manager is attached in init, so it is set up only once per holder, not on
        // every bind.
        mBigAnnouncementRecyclerView = view.findViewById(R.id.recycler_view)
        mBigAnnouncementRecyclerView.layoutManager = layoutManager
        val snapHelper = PagerSnapHelper()
        // PagerSnapHelper makes scrolling settle on one item at a time. It is attached only here,
        // because attaching it again to a view that already has a fling listener throws.
        snapHelper.attachToRecyclerView(mBigAnnouncementRecyclerView)
    }

    /**
     * Hides the bottom button, then a fresh main-thread handler makes it VISIBLE again after 500
     * ms.
     */
    override fun onMoreHide() {
        loadMore.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed({ loadMore.visibility = View.VISIBLE }, 500L)
    }

    fun setBigAnnouncementWidget(holder: BigAnnouncementHolder, position: Int, mNewsItem: NewsItems,
                                 mNavTitle: String, mSecTitle: String
    ) {
        // Later code reads this field rather than the parameter, including the refresh runnable
        // and the header composition.
        this.newsItem = mNewsItem
        val navigation = ConfigManager.getInstance().getNavigation(navPosition)

        // background color
        val widgetBgColorHex = getBgColorForWidget(newsItem, mContext)
        // The widget colour wins over the section background colour. If neither is set, the
        // container keeps whatever background it had before, which may come from an earlier bind
        // of this recycled holder.
        if (!widgetBgColorHex.isNullOrEmpty()) {
            containerLayout.setBackgroundColor(Color.parseColor(widgetBgColorHex))
        } else if (navigation != null && !navigation.sectionbgcolor.isNullOrEmpty()) {
            containerLayout.setBackgroundColor(Color.parseColor(getSectionBgColor(navigation)))
        }

        if (!TextUtils.isEmpty(newsItem!!.dtypeBelowText)) {
            loadMore.text = newsItem!!.dtypeBelowText
        }

        // When a story colour exists, a top-to-bottom gradient from that colour to black replaces
        // the solid background set above.
        val colorHex = getStoryBgColor(mContext, newsItem)
        if (!TextUtils.isEmpty(colorHex)) {
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor(colorHex), Color.BLACK)
            )
            containerLayout.background = gradient
        }

        // Drives whether the header shows its share icon.
        val isTextVisible = !TextUtils.isEmpty(newsItem!!.dtypeBelowText)

        // If title & dtypeBelowText both missing, hide header
        val shouldHide = TextUtils.isEmpty(newsItem!!.title) && TextUtils.isEmpty(newsItem!!.dtypeBelowText)
        // The header is hidden only when both the title and dtypeBelowText are empty.
        if (shouldHide) {
            headerComposeView.visibility = View.GONE
        } else {
            headerComposeView.visibility = View.VISIBLE
        }
        // Replaces the composition on every bind, so the header always reflects the newest item.
        headerComposeView.setContent { renderWidgetHeader(mNewsItem, isTextVisible, holder) }
    }

    /**
     * The title colour is picked in order: the story header colour, then the section font colour
     * (only when the navigation has both a background and a font colour), then the default
     * resource. Each time this composes it also calls startRefreshing, which restarts polling with
     * an immediate fetch, and it rewires the bottom button.
     */
    @Composable
    private fun renderWidgetHeader(mItem: NewsItems, isTextVisible: Boolean, holder: BigAnnouncementHolder) {
        if (newsItem != null) {
            // Compute header color
            val colorHex = getStoryHeaderColor(mContext, newsItem)
            val navigation = ConfigManager.getInstance().getNavigation(navPosition)
            val titleColor = when {
                !TextUtils.isEmpty(colorHex) -> {
                    colorHex?.toComposeColor() ?: colorResource(R.color.widget_title_header)
                }
                navigation != null && !TextUtils.isEmpty(navigation.sectionbgcolor) &&
                        !TextUtils.isEmpty(navigation.sectionfontcolor) -> {
                    getSectionFontColor(navigation)?.toComposeColor() ?: colorResource(R.color.widget_title_header)
                }
                else -> colorResource(R.color.widget_title_header)
            }

            // Use the reusable WidgetHeader
            WidgetHeader(
                logoUrl = getWidgetLogo(mContext, mItem),
                title = mItem.title,
                description = "",
                titleFontRes = R.font.menu_font_semibold,
                descriptionFontRes = R.font.menu_font,
                shareListener = this,
                onSponsoredClick = {

                },
                titleColor = titleColor,
                showShareIcon = isTextVisible,
                sponsoredUrl = "",
                onTitleClick = {
                    // Opens the section via deep link
                    handleSeeAllClick(this)
                },
                onShareClick = {
                    shareScreenshot()
                }
            )
        }

        // Start auto-refresh
        startRefreshing()

        holder.mBigAnnouncementRecyclerView.requestTransparentRegion(holder.mBigAnnouncementRecyclerView)

        // Bottom load-more button opens the app link
        val item = newsItem
        // The item is captured at composition time, so a tap opens that item's applink.
        loadMore.setOnClickListener { handleAppLinkClick(this, item) }
    }

    /**
     * Runs on each successful refresh. It sizes the list, shows or hides the button, and installs
     * a new adapter built from news.result.
     */
    private fun bindAnnouncements(news: BigAnnouncementModel?) {
        if (news == null) return

        val textBelowHeader = newsItem?.dtypeBelowText
        val hasExtraText = !TextUtils.isEmpty(textBelowHeader)

        if (hasExtraText) {
            val colorHex = getStoryExcerptColor(mContext, newsItem)
            if (!TextUtils.isEmpty(colorHex)) {
                loadMore.setTextColor(Color.parseColor(colorHex))
            }
            loadMore.visibility = View.VISIBLE

            // Fixed height when text below the header is present
            val heightInDp = 600
            val scale = itemView.context.resources.displayMetrics.density
            val heightInPx = (heightInDp * scale).toInt()

            val params = mBigAnnouncementRecyclerView.layoutParams
            params.height = heightInPx
            mBigAnnouncementRecyclerView.layoutParams = params
        } else {
            // Without extra text, the button is hidden and the list wraps its content.
            loadMore.visibility = View.GONE

            val params = mBigAnnouncementRecyclerView.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mBigAnnouncementRecyclerView.layoutParams = params
        }

        // A new adapter is created on every fetch and replaces the previous one.
        val adapter = BigAnnouncementAdapter(
            news.result,
            newsItem,
            mContext,
            navPosition,
            secPosition
        )

        mBigAnnouncementRecyclerView.adapter = adapter
    }

    /**
     * Removing the pending callback first keeps at most one queued run, so repeated calls do not
     * start parallel loops. The first run is posted immediately, not after the interval.
     */
    fun startRefreshing() {
        refreshHandler.removeCallbacks(refreshRunnable)
        refreshHandler.post(refreshRunnable)
    }

    /**
     * Only clears the queued run. A fetch already in flight can still call bindAnnouncements when
     * it returns.
     */
    fun stopRefreshing() {
        refreshHandler.removeCallbacks(refreshRunnable)
    }

    // Shares a screenshot of this widget
    private fun shareScreenshot() {
        // The config entry "share_screenshot" and the nav title are passed to the sharer along
        // with the row's view.
        val model: Api? = ConfigManager.getInstance().getCustomApiObj("share_screenshot")
        var navTitle = ConfigManager.getInstance().configuration.getNavTilte(navPosition)
        ScreenshotSharer.shareViewScreenshot(itemView, itemView.context, model, navTitle, "Share Clicked")
    }
}
