/*
 * Shows a single discovery card row whose holder renders a NewsItems entry into two Compose views:
 * a header with logo, title and subtitle, and the card body. Binding happens when a caller invokes
 * CardVH.bind directly, for example through setItem. bind stores the item in newsItem, and the
 * later header and card tap lambdas and redirectSectionLink read it from there. Taps are logged to
 * MoEngage or GA4 and then handed to BaseActivity.onHandleDeepLink for navigation. A main-thread
 * Handler can run a self-rescheduling runnable, which is started and stopped through
 * startRefreshing and stopRefreshing.
 */
package com.velvino.core.ui.adapters

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemDiscoveryCardMainBinding
import com.velvino.core.io.response.ElectionApiCall
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.compose.DiscoveryCard
import com.velvino.core.ui.compose.WidgetHeader
import com.velvino.core.ui.compose.resolveWidgetLogoHeight
import com.velvino.core.utils.applyElectionGradient
import com.velvino.core.utils.getBgColorForWidget
import com.velvino.core.utils.getGradientColorForWidget
import com.velvino.core.utils.getStoryExcerptColorForStrongHold
import com.velvino.core.utils.getStoryHeaderColorForStrongHold
import com.velvino.core.utils.getWidgetLogo
import com.velvino.core.utils.setAndUpdateHaptics

class DiscoveryCardParentAdapter : RecyclerView.Adapter<DiscoveryCardParentAdapter.CardVH>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CardVH {

        return CardVH(
            ItemDiscoveryCardMainBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

    override fun onBindViewHolder(
        holder: CardVH,
        position: Int
    ) {



    }

    /**
     * The adapter always reports exactly one row, whatever data the holder is given.
     */
    override fun getItemCount(): Int = 1




    /**
     * Holds per-row state across bind calls, so a recycled holder carries the values its previous
     * bind left behind.
     */
    class CardVH(
        private val itemBinding: ItemDiscoveryCardMainBinding
    ) : RecyclerView.ViewHolder(itemBinding.root)
    {

        val electionApiCall = ElectionApiCall()
        /**
         * Set by bind and read later by the click lambdas and redirectSectionLink, so those use
         * whichever item was bound most recently.
         */
        var newsItem: NewsItems? = null

        /**
         * Multiplying by the Long literal gives a millisecond Long, so a returned value of 30
         * becomes 30000 ms between runs.
         */
        val autoRefreshInterval =
            ConfigManager.getInstance().getAutoRefreshInterval(30) * 1000L
        /**
         * Bound to the main looper, so the runnable always runs on the UI thread, whichever thread
         * calls startRefreshing.
         */
        private val refreshHandler = Handler(Looper.getMainLooper())
        private val refreshRunnable = object : Runnable {
            override fun run() {
                // Each run posts itself again, so one start produces a repeating chain until
                // stopRefreshing removes it.
                refreshHandler.postDelayed(this, autoRefreshInterval)
            }
        }

        init {
            // The card body is disposed when the view leaves the window or the RecyclerView pool
            // releases it.
            itemBinding.composeItem.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            // The header lives until the view tree's lifecycle is destroyed, so it survives being
            // detached and reattached while scrolling.
            itemBinding.widgetHeader.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        var isOverlayCreated = false
        var debate = ""
        var dataListUrl: String = ""

        fun bind(mainItem: NewsItems?, mNavigationPos: Int, mSecPos: Int, mNavTitle: String?, mSecTitle: String?, activity: Activity?, isFromCardsHp: Boolean, lifecycleOwner: LifecycleOwner, viewModelStoreOwner: ViewModelStoreOwner, savedStateRegistryOwner: SavedStateRegistryOwner) {

            // A null item leaves the holder showing whatever it last displayed.
            if (mainItem == null) return

            newsItem = mainItem

            if (!TextUtils.isEmpty(mainItem.dataList))
                dataListUrl = newsItem?.dataList ?: ""

            // On the cards home page, vertical margins are zeroed; the cast requires the parent to
            // be a RecyclerView, and reassigning layoutParams makes the change take effect.
            if(isFromCardsHp){
                (itemBinding.parentLayout.layoutParams as RecyclerView.LayoutParams).apply {
                    topMargin = 0; bottomMargin = 0
                }.let { itemBinding.parentLayout.layoutParams = it }
            }

            val logoUrl = getWidgetLogo(itemBinding.root.context,newsItem)

            // An empty hex falls back to the widget_title_header resource; a non-empty hex such as
            // "#FF0000" is parsed by toColorInt, which throws on text it cannot parse.
            val headerColorHex = itemBinding.root.context?.let { getStoryHeaderColorForStrongHold(it, mainItem) }.orEmpty()
            val headerColor = when {
                !TextUtils.isEmpty(headerColorHex) ->
                    Color(headerColorHex.toColorInt())
                else ->
                    Color(ContextCompat.getColor(itemBinding.root.context, R.color.widget_title_header))
            }

            // Same rule as the header color, but the fallback is the grey resource.
            val excerptColorHex = getStoryExcerptColorForStrongHold(itemView.context, mainItem).orEmpty()
            val excerptColor = when {
                !TextUtils.isEmpty(excerptColorHex) ->
                    Color(excerptColorHex.toColorInt())
                else ->
                    Color(ContextCompat.getColor(itemView.context, R.color.grey))
            }

            // A non-empty sectionlink both shows the header arrow and makes a title tap navigate;
            // without it the tap does nothing.
            val isSeeAll = !TextUtils.isEmpty(newsItem?.sectionlink)

            // ComposeView
            itemBinding.widgetHeader.setContent {
                WidgetHeader(
                    logoUrl = logoUrl,
                    logoHeight = resolveWidgetLogoHeight(newsItem?.widgetheight),
                    title = newsItem?.title.orEmpty(),
                    titleFontRes = R.font.menu_font_bold,
                    description = newsItem?.subtitle.orEmpty(),
                    descriptionFontRes = R.font.menu_font,
                    titleSize = dimensionResource(R.dimen._20ssp).value.sp,
                    descriptionSize = dimensionResource(R.dimen._11ssp).value.sp,
                    showArrow = isSeeAll,
                    values = PaddingValues(horizontal = 12.dp),
                    onShareClick = { },
                    onTitleClick = {
                        if(isSeeAll) {
                            // Passes the root view so that redirectSectionLink can fire haptic
                            // feedback on it.
                            redirectSectionLink(
                                itemBinding.root, activity,
                                mNavigationPos, mSecPos,
                                mNavTitle, mSecTitle,
                            )
                        }

                    },
                    titleColor = headerColor,
                    descriptionColor = excerptColor,
                    showShareIcon = false
                )
            }
            val bgColor = itemBinding.root.context?.let {
                getBgColorForWidget(newsItem,it)
            }.orEmpty()

            val bgColorGradient = itemBinding.root.context?.let {
                getGradientColorForWidget(newsItem, it)
            }.orEmpty()

            // A gradient needs both colors; a gradient color without a base color falls through to
            // the else branch and clears the background. Whenever any background is applied, the
            // separator is made INVISIBLE, which keeps its space.
            if (!TextUtils.isEmpty(bgColor) && !TextUtils.isEmpty(bgColorGradient)) {
                itemBinding.root.applyElectionGradient(bgColor, bgColorGradient)
                itemBinding.separatorView.visibility = View.INVISIBLE

            } else if (!TextUtils.isEmpty(bgColor)) {
                itemBinding.root.setBackgroundColor(bgColor.toColorInt())
                itemBinding.separatorView.visibility = View.INVISIBLE

            } else {
                itemBinding.root.background = null
                itemBinding.separatorView.visibility = View.VISIBLE
            }

            // This must come after the background branches so that, on the cards home page, GONE
            // overrides their visibility and removes the separator's space.
            if(isFromCardsHp){
                itemBinding.separatorView.visibility = View.GONE
            }

            itemBinding.composeItem.setContent {

                // Supplies the caller's owners to the card's composition, so lifecycle, ViewModel
                // and saved-state lookups inside DiscoveryCard resolve to them.
                CompositionLocalProvider(
                    LocalLifecycleOwner provides lifecycleOwner,
                    LocalViewModelStoreOwner provides viewModelStoreOwner,
                    LocalSavedStateRegistryOwner provides savedStateRegistryOwner
                ) {
                    // A card tap is logged first, then its applink is used, or its link when
                    // applink is empty. Navigation is skipped when both are empty, and it requires
                    // activity to be a BaseActivity because the cast is unchecked.
                    DiscoveryCard(
                        newsItem = newsItem,
                        navigationTitle = mNavTitle,
                        sectionTitle = mSecTitle,
                        onActionClick = { clickedItem, position ->
                            MoEngageHelper.trackDiscoveryCardTap(
                                mContext = itemBinding.root.context,
                                widgetTitle = newsItem?.title,
                                position = position,
                                cardTitle = clickedItem.title
                            )

                            val applink = if(!TextUtils.isEmpty(clickedItem.applink))
                                clickedItem.applink
                            else
                                clickedItem.link

                            if(!TextUtils.isEmpty(applink)){
                                (activity as BaseActivity).onHandleDeepLink(
                                    null,
                                    applink,
                                    mNavigationPos,
                                    mSecPos,
                                    false,
                                    false,
                                    false,
                                    -1,
                                    null,
                                    -1,
                                    false,
                                    false,
                                    false,
                                    null,
                                    "",
                                    ""
                                )
                            }
                        }
                    )
                }

            }



        }



        /**
         * Joins the non-empty parts with " - " to name the screen for analytics, then opens the
         * item's sectionlink. For example, nav "Home", section "Elections", title "Results" and
         * moretext "More" give "Home - Elections - Results - More".
         */
        fun redirectSectionLink(view: View, context: Activity?, mNavigationPos: Int, mSecPos: Int, mNavTitle: String?, mSecTitle: String?) {
            var screenTitle: String?
            if (!TextUtils.isEmpty(mSecTitle))
                screenTitle = "$mNavTitle - $mSecTitle"
            else
                screenTitle = mNavTitle

            if (!TextUtils.isEmpty(newsItem?.title))
                screenTitle = "$screenTitle - ${newsItem?.title}"

            if (!TextUtils.isEmpty(newsItem?.moretext))
                screenTitle = "$screenTitle - ${newsItem?.moretext}"

            view.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)

            // Only a BaseActivity counts the interaction, but the deep-link call below casts
            // context without a check, so it must be a BaseActivity.
            if (context is BaseActivity) {
                context.setInteractionCount()
            }

            // Logs the analytics event before navigating, pairing each key with the value after
            // it, followed by the domain and link.
            GA4AnalyticsHandler.ga4ClickEvent(
                context,
                "see_all_tapped",
                "screen_name",
                (screenTitle),
                "widget_title",
                (newsItem?.type),
                "screen_title",
                (newsItem?.sectionlink),
                (newsItem?.domain),
                (newsItem?.link)
            )


            (context as BaseActivity).onHandleDeepLink(
                null,
                newsItem?.sectionlink,
                mNavigationPos,
                mSecPos, false, false, false, -1, null, -1, false, false, false, null, "", "")

        }

        // Public functions to start/stop auto-refresh
        fun startRefreshing() {
            // Removing first ensures that repeated calls keep at most one pending chain; the first
            // run happens right away and later runs follow every autoRefreshInterval.
            refreshHandler.removeCallbacks(refreshRunnable)
            refreshHandler.post(refreshRunnable)
        }

        fun stopRefreshing() {
            // Must be called once refreshing is no longer wanted, because otherwise the runnable
            // keeps reposting itself on the main looper.
            refreshHandler.removeCallbacks(refreshRunnable)
        }
    }


}
