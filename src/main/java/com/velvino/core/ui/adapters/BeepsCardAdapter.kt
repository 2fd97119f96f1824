/*
 * Shows one card whose content is a Compose widget. The card is filled by CardVH.bind, reached
 * through the top-level setItem. bind keeps the item, sets the ComposeView's content with the
 * caller's lifecycle, ViewModel store and saved-state owners as composition locals, and wires the
 * widget's callbacks. See-all goes to redirectSectionLink, which builds a GA4 screen name, gives
 * haptic feedback, counts the interaction, logs the tap and opens the item's section link; a beep
 * tap goes to the activity's offline beeps handler.
 */
package com.velvino.core.ui.adapters

import android.app.Activity
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemBeepsCardNativeBinding
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.compose.BeepsCardWidget
import com.velvino.core.utils.setAndUpdateHaptics

/**
 * The news beeps card of the cards homepage: one card whose slider of beeps is drawn by
 * BeepsCardWidget inside the item layout. The header opens the widget's section link; a beep opens
 * the beeps listing at that beep.
 */
class BeepsCardAdapter : RecyclerView.Adapter<BeepsCardAdapter.CardVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardVH {
        val binding = ItemBeepsCardNativeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardVH(binding)
    }

    override fun onBindViewHolder(holder: CardVH, position: Int) {
    }

    /**
     * Always exactly one card.
     */
    override fun getItemCount(): Int = 1

    class CardVH(private val itemBinding: ItemBeepsCardNativeBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Kept so that redirectSectionLink, which runs later on a tap, reads the item bound last.
         */
        var newsItem: NewsItems? = null

        init {
            // Set once per holder: the composition is disposed when the view leaves the window or
            // the holder is released from RecyclerView's pool.
            itemBinding.composeItem.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
        }

        fun bind(mainItem: NewsItems?, mNavigationPos: Int, mSecPos: Int, mNavTitle: String?, mSecTitle: String?, activity: Activity?, isFromCardsHp: Boolean, lifecycleOwner: LifecycleOwner, viewModelStoreOwner: ViewModelStoreOwner, savedStateRegistryOwner: SavedStateRegistryOwner) {
            newsItem = mainItem
            // Each bind calls setContent again, replacing the previous content with the new item's
            // widget.
            itemBinding.composeItem.setContent {
                // The widget gets the owners the caller passes, so its lifecycle, ViewModel and
                // saved-state lookups resolve to them.
                CompositionLocalProvider(
                    LocalLifecycleOwner provides lifecycleOwner,
                    LocalViewModelStoreOwner provides viewModelStoreOwner,
                    LocalSavedStateRegistryOwner provides savedStateRegistryOwner
                ) {
                    // widgetXHeight receives mSecPos; null titles reach the widget as empty
                    // strings.
                    BeepsCardWidget(
                        items = mainItem,
                        widgetPosition = mNavigationPos,
                        widgetXHeight = mSecPos,
                        pageSource = mNavTitle ?: "",
                        pageId = mSecTitle ?: "",
                        onSeeAllClick = {
                            redirectSectionLink(itemBinding.root, activity, mNavigationPos, mSecPos, mNavTitle, mSecTitle)
                        },
                        scrollToPositionListener = { item ->
                            (activity as? BaseActivity)?.onHandleNewsBeepsInOffline(item, mNavigationPos, mSecPos, true)
                        }
                    )
                }
            }
        }

        fun redirectSectionLink(view: View, context: Activity?, mNavigationPos: Int, mSecPos: Int, mNavTitle: String?, mSecTitle: String?) {
            // Joins the non-empty titles with " - ". For example, nav "Home", section "Cards",
            // item title "Beeps" and moretext "See all" give "Home - Cards - Beeps - See all"; an
            // empty section title starts from the nav title alone.
            var ga4Screen: String? = if (!TextUtils.isEmpty(mSecTitle)) "$mNavTitle - $mSecTitle" else mNavTitle
            if (!TextUtils.isEmpty(newsItem?.title)) {
                ga4Screen = "$ga4Screen - ${newsItem?.title}"
            }
            if (!TextUtils.isEmpty(newsItem?.moretext)) {
                ga4Screen = "$ga4Screen - ${newsItem?.moretext}"
            }
            view.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
            (context as? BaseActivity)?.setInteractionCount()
            // The event carries the screen name, the item's type as widget_title, its section
            // link, domain and link; after it, the section link opens as a deep link with this
            // card's positions.
            GA4AnalyticsHandler.ga4ClickEvent(context, "see_all_tapped", "screen_name", ga4Screen, "widget_title", newsItem?.type, "screen_title", newsItem?.sectionlink, newsItem?.domain, newsItem?.link)
            (context as? BaseActivity)?.onHandleDeepLink(
                null, newsItem?.sectionlink, mNavigationPos, mSecPos, false, false, false, -1, null, -1,
                false, false, false, null, "", ""
            )
        }
    }
}

/**
 * Top-level forwarder to CardVH.bind, as the card listing calls it for its beeps row.
 */
fun setItem(
    mainItem: NewsItems?,
    cardVH: BeepsCardAdapter.CardVH,
    mNavigationPos: Int,
    mSecPos: Int,
    mNavTitle: String?,
    mSecTitle: String?,
    activity: Activity?,
    isFromCardsHp: Boolean = false,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    savedStateRegistryOwner: SavedStateRegistryOwner
) {
    // isFromCardsHp defaults to false; all arguments pass on unchanged.
    cardVH.bind(mainItem, mNavigationPos, mSecPos, mNavTitle, mSecTitle, activity, isFromCardsHp, lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner)
}
