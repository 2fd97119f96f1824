/*
 * Renders one live-blog card. The adapter always reports a single row and leaves onBindViewHolder
 * empty, so callers fill the holder through the top-level setItem function, which forwards to
 * CardVH.bind. bind stores the item, the navigation positions and the activity on the holder,
 * draws a Compose header, applies background and border colors, sets up the read button and
 * records dataListUrl. Child entries appear only after getCurrentData fetches that URL through
 * ElectionApiCall and bindChildItems installs them. startRefreshing runs that fetch at once and
 * then on a repeating main-looper timer until stopRefreshing, so refreshing before bind does
 * nothing while dataListUrl is still empty.
 */
package com.velvino.core.ui.adapters

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.LiveBlogItem
import com.velvino.core.config.model.LiveBlogWrapper
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemLiveBlogParentBinding
import com.velvino.core.io.response.ElectionApiCall
import com.velvino.core.ui.BaseActivity
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.boostColorBrightness
import com.velvino.core.utils.getBorderColorForLiveBlog
import com.velvino.core.utils.getStoryBgColor
import com.velvino.core.utils.getStoryHeaderColor
import com.velvino.core.utils.getStoryWidgetIcon
import com.velvino.core.utils.getTextColorForLiveBlog
import unnamed.NewsItemClickListener
import unnamed.WidgetActionCallback
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvino.core.ui.compose.WidgetHeader
import com.velvino.core.ui.compose.resolveWidgetLogoHeight

class LiveBlogParentAdapter() : RecyclerView.Adapter<LiveBlogParentAdapter.CardVH>() {


    class CardVH(private val itemBinding: ItemLiveBlogParentBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Set by bind; when true, openDeepLink sends an analytics click event before navigating.
         */
        var isFromCard : Boolean = false
        var navPos : Int = 0
        var secPos : Int = 0
        var newsItem: NewsItems? =null
        /**
         * Replaced only when bind receives a non-null activity, so an earlier activity stays in
         * use otherwise.
         */
        var mActivity : Activity? = null
        val electionApiCall = ElectionApiCall()
        /**
         * Read once, when the holder is built, and turned from seconds into milliseconds for
         * postDelayed; a configured value of 30 gives 30000 ms.
         */
        val autoRefreshInterval: Long = ConfigManager.getInstance().getAutoRefreshInterval(30) * 1000L

        companion object {
            /**
             * Returns silently until bind has stored an activity. The activity must be a
             * BaseActivity or the cast throws, and navigation uses the parent newsItem's applink
             * with the stored nav and section positions.
             */
            fun openDeepLink(vh: CardVH, item: LiveBlogItem) {
                val activity = vh.mActivity ?: return

                if (vh.isFromCard) {
                    // Falls back to an empty string when there is no auth detail, user or id.
                    val userId = PreferencesManager.getInstance(activity).userAuthDetail?.user?.userId.orEmpty()
                    GA4AnalyticsHandler.ga4ClickEvent(
                        activity,
                        "story_read_from_home",
                        "feedtype", PreferencesManager.getInstance(activity).homePageType,
                        "ppid", PreferencesManager.getInstance(activity).uniquePPID,
                        "user_id", userId,"",""
                    )
                }

                (activity as BaseActivity).onHandleDeepLink(
                    null,
                    vh.newsItem?.applink,
                    vh.navPos,
                    vh.secPos,
                    false, false, false,
                    -1,
                    null,
                    -1,
                    false,
                    false, false, null, "", ""
                )
            }

            /**
             * A null wrapper or an empty list returns early, so the rows already shown stay on
             * screen. Every successful call builds a new child adapter and layout manager.
             */
            fun bindChildItems(vh: CardVH, data: LiveBlogWrapper?) {
                if (data?.items.isNullOrEmpty()) return

                vh.itemBinding.apply {
                    val adapter = LiveBlogChildAdapter(
                        vh.newsItem,
                        { item ->
                            openDeepLink(vh, item)
                        }
                    )

                    liveBlogRecyclerView.layoutManager =
                        LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)

                    liveBlogRecyclerView.adapter = adapter

                    // With no animator, each refresh swaps the rows in place without change
                    // animations.
                    liveBlogRecyclerView.itemAnimator = null

                    adapter.setItems(data?.items)
                }
            }
        }

        /**
         * A null mainItem leaves the holder untouched. Every other argument is stored or applied
         * only inside that branch.
         */
        fun bind(mainItem : NewsItems?, mNavigationPos: Int, mSecPos: Int, mNavTitle: String?, mSecTitle: String?, activity: Activity?, isFromCardHp: Boolean, isFromTabtastic: Boolean) {
            if (mainItem != null) {
                this.newsItem = mainItem
                if(activity !=null){
                    mActivity = activity
                }
                navPos = mNavigationPos
                secPos = mSecPos
                isFromCard = isFromCardHp
                // Home-page cards drop the vertical margins, and the modified params are set back
                // so the change takes effect.
                if(isFromCardHp) {
                    (itemBinding.cardViewParty.layoutParams as RecyclerView.LayoutParams).apply {
                        topMargin = 0
                        bottomMargin = 0
                        itemBinding.cardViewParty.layoutParams = this
                    }
                }

                //Header
                //Header Color

                val backgroundColorHex = getStoryHeaderColor(itemView.context, mainItem)
                // An empty hex falls back to the same default color that a malformed hex gets.
                var headerColor  = if (!TextUtils.isEmpty(backgroundColorHex)) {
                    // A malformed hex string falls back to the default header color.
                    ComposeColor(try { Color.parseColor(backgroundColorHex) } catch (e: IllegalArgumentException) { ContextCompat.getColor(itemView.context, R.color.widget_title_header) })
                } else {
                    ComposeColor(ContextCompat.getColor(itemView.context, R.color.widget_title_header))
                }
                //Header Icon
                val widgetIcon = getStoryWidgetIcon(itemView.context, mainItem)
                // Tabtastic placement uses the smaller 14ssp title and 20ssp is used otherwise.
                // Tapping the title goes through WidgetActionCallback, falling back to the view's
                // context when no activity is given.
                itemBinding.widgetHeader.setContent {
                    WidgetHeader(
                        logoUrl = widgetIcon,
                        logoHeight = resolveWidgetLogoHeight(mainItem.widgetheight, isFromTabtastic),
                        title = mainItem.title ?: "",
                        titleFontRes = R.font.menu_font_bold,
                        titleSize = dimensionResource(if (isFromTabtastic) R.dimen._14ssp else R.dimen._20ssp).value.sp,
                        titleColor = headerColor,
                        showShareIcon = false,
                        values = PaddingValues(start = 12.dp, end = 12.dp),
                        onShareClick = {},
                        onTitleClick = WidgetActionCallback(activity ?: itemView.context, mainItem, mNavigationPos, mSecPos)
                    )
                }
                //Header end

                //Background color
                (getStoryBgColor(itemView.context, mainItem) ?: "").let {
                    // An empty or unparseable color falls back to the theme background.
                    if (!TextUtils.isEmpty(it)) {
                        itemBinding.clLiveBlogMain.setBackgroundColor(try { Color.parseColor(it) } catch (e: IllegalArgumentException) { ContextCompat.getColor(itemView.context, R.color.background) })
                    } else {
                        itemBinding.clLiveBlogMain.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.background))
                    }
                }
                // Read later by getCurrentData; setting it here is what lets the refresh loop
                // fetch child entries.
                dataListUrl = mainItem.dataList

                //Background bordercolor
                val defaultStrokedColor = ContextCompat.getColor(itemView.context, R.color.stories_separator_color_redesign)
                // The card border is always the separator color brightened by 0.2, whatever the
                // item's own colors are.
                itemBinding.cardViewParty.strokeColor = boostColorBrightness(defaultStrokedColor, 0.2f)

                // The button text and colors are set only when there is label text. Its visibility
                // is settled by the applink check below.
                if (!mainItem.dtypeBelowText.isNullOrEmpty()) {
                    itemBinding.readButton.visibility = View.VISIBLE
                    itemBinding.readButton.text = mainItem.dtypeBelowText.orEmpty()
                    itemBinding.readButton.setTextColor(getTextColorForLiveBlog(mainItem, itemView.context))
                    val defaultStrokedColor = ContextCompat.getColor(itemView.context, R.color.stories_separator_color_redesign)
                    
                    // Without a status code, the button gets a plain background with a separator
                    // stroke. With one, it is filled with the status border color and stroked with
                    // that color brightened by 0.5. Stroke widths are in pixels.
                    if (TextUtils.isEmpty(mainItem.statusCode)) {
                        val backgroundColor = ContextCompat.getColor(itemView.context, R.color.background)
                        
                        // If the button's background is not a GradientDrawable, the safe cast
                        // yields null and the fill and stroke are skipped.
                        val bg = itemBinding.readButton.background as? GradientDrawable
                        bg?.setColor(backgroundColor)
                        bg?.setStroke(3, defaultStrokedColor)
                    } else {
                        val borderColor = getBorderColorForLiveBlog(mainItem, itemView.context)
                        
                        val bg = itemBinding.readButton.background as? GradientDrawable
                        bg?.setColor(borderColor)
                        bg?.setStroke(3, boostColorBrightness(borderColor, 0.5f))
                    }

                }
                // An item with a label but no applink still hides the button. INVISIBLE keeps its
                // layout space.
                if (!TextUtils.isEmpty(mainItem.applink)) {
                    itemBinding.readButton.visibility = View.VISIBLE
                    itemBinding.readButton.setOnClickListener(
                        NewsItemClickListener(
                            mNavigationPos,
                            mSecPos,
                            activity,
                            mainItem
                        )
                    )
                } else {
                    itemBinding.readButton.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * Auto Refresh
         */
        var dataListUrl: String = ""
        /**
         * Bound to the main looper, so the runnable and its view updates run on the UI thread.
         */
        private val refreshHandler = Handler(Looper.getMainLooper())
        /**
         * Re-posts itself right after calling getCurrentData, without waiting for the data
         * callback. The loop continues until stopRefreshing removes it.
         */
        private val refreshRunnable = object : Runnable {
            override fun run() {
                getCurrentData()
                refreshHandler.postDelayed(this, autoRefreshInterval)
            }
        }

        fun getCurrentData() {
            // Skips the network call until bind has supplied a URL.
            if (!TextUtils.isEmpty(dataListUrl)) {
                electionApiCall.getData(
                    dataListUrl,
                    LiveBlogWrapper::class.java,
                    { data ->
                        bindChildItems(this, data)
                    }
                )
            }

        }
        fun startRefreshing() {
            // Clearing pending callbacks first means repeated start calls never run two loops at
            // once.
            refreshHandler.removeCallbacks(refreshRunnable)
            refreshHandler.post(refreshRunnable)
        }

        fun stopRefreshing() {
            refreshHandler.removeCallbacks(refreshRunnable)
        }

    }
     override fun onCreateViewHolder(
         parent: ViewGroup,
         viewType: Int
     ): CardVH {
        val itemBinding = ItemLiveBlogParentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The header composition is disposed when the view tree's lifecycle owner is destroyed,
        // not when the view is detached.
        itemBinding.widgetHeader.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        return CardVH(itemBinding)
    }

    /**
     * The adapter always exposes exactly one card row.
     */
    override fun getItemCount(): Int = 1

    /**
     * Binding happens through setItem, so the adapter's own bind callback has nothing to do.
     */
    override fun onBindViewHolder(holder: CardVH, position: Int) {
    }


}

/**
 * Both flags default to false, so plain callers get the full-size title and keep the card margins.
 */
fun setItem(
    mainItem : NewsItems?,  cardVH: LiveBlogParentAdapter.CardVH, mNavigationPos: Int, mSecPos: Int,
    mNavTitle: String?, mSecTitle: String?, activity: Activity?, isFromCardHp:Boolean=false, isFromTabtastic: Boolean =false
) {
    cardVH.bind(mainItem,mNavigationPos,mSecPos,mNavTitle,mSecTitle, activity,isFromCardHp, isFromTabtastic)
}
