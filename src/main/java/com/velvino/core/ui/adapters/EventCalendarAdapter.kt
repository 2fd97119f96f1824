/*
 * Shows one card that hosts a Compose events widget inside a RecyclerView row. The holder gets its
 * data through bind, which stores the item and sets Compose content that receives the caller's
 * lifecycle, ViewModel-store and saved-state owners. Clicks inside the widget come back into the
 * holder. A logo tap goes through the companion helper to redirectSectionLink, which builds an
 * analytics screen name, gives haptic feedback, logs a click event and opens the item's section
 * link. Card and menu taps open the tapped event's app link. Navigation needs the Activity to be a
 * BaseActivity.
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
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemBeepsCardNativeBinding
import com.velvino.core.ui.BaseActivity
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.ui.compose.events.EventsCardWidget

class EventCalendarAdapter : RecyclerView.Adapter<EventCalendarAdapter.CardVH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardVH {
        val binding = ItemBeepsCardNativeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardVH(binding)
    }

    override fun onBindViewHolder(holder: CardVH, position: Int) {

    }

    /**
     * Reports one row whatever the data holds, so the list holds exactly one card.
     */
    override fun getItemCount(): Int = 1

    class CardVH(private val itemBinding: ItemBeepsCardNativeBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Holds the item from the last bind. redirectSectionLink reads its title, moretext, type,
         * sectionlink, domain and link when the logo is tapped, so it reflects whichever item was
         * bound most recently.
         */
        var newsItem: NewsItems? = null

        init {
            // The composition is disposed when the view leaves the window, unless the view is only
            // moving into the RecyclerView pool, and when the pool releases it.
            itemBinding.composeItem.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
        }

        /**
         * Replaces the ComposeView content on every call. Each call's click lambdas capture that
         * call's positions, titles and Activity, so a rebound holder acts on the latest values.
         */
        fun bind(mainItem: NewsItems?, mNavigationPos: Int, mSecPos: Int, mNavTitle: String?, mSecTitle: String?, activity: Activity?, isFromCardsHp: Boolean, lifecycleOwner: LifecycleOwner, viewModelStoreOwner: ViewModelStoreOwner, savedStateRegistryOwner: SavedStateRegistryOwner) {
            newsItem = mainItem
            itemBinding.composeItem.let {
                it.setContent {
                    // Supplies the caller's owners to the widget, so lifecycle, ViewModel and
                    // saved-state lookups inside it resolve to these objects.
                    CompositionLocalProvider(
                        LocalLifecycleOwner provides lifecycleOwner,
                        LocalViewModelStoreOwner provides viewModelStoreOwner,
                        LocalSavedStateRegistryOwner provides savedStateRegistryOwner
                    ) {
                        // Logo taps pass this holder to the companion helper, which uses the
                        // holder's row root as the view for haptic feedback.
                        EventsCardWidget(
                            mainItem, mNavigationPos, mSecPos, mNavTitle ?: "", mSecTitle ?: "",
                            widgetLogoClickAction = {
                                redirectSectionLinkFromRoot(this, activity, mNavigationPos, mSecPos, mNavTitle, mSecTitle)
                            },
                            carouselCardClickAction = { event -> openEvent(activity, event, mNavigationPos, mSecPos) },
                            carouselMenuItemClickAction = { event -> openEvent(activity, event, mNavigationPos, mSecPos) }
                        )
                    }
                }
            }

        }

        /** An event card or its slug chip: opens the event's app link in the app. */
        private fun openEvent(activity: Activity?, event: NewsItems, mNavigationPos: Int, mSecPos: Int) {
            (activity as? BaseActivity)?.onHandleDeepLink(
                event, event.applink, mNavigationPos, mSecPos, false, false, true, -1, null, -1,
                false, false, false, null, "", ""
            )
        }

        fun redirectSectionLink(
            view: View,
            context: Activity?,
            mNavigationPos: Int,
            mSecPos: Int,
            mNavTitle: String?,
            mSecTitle: String?
        ) {
            // Builds a screen label. With nav "Home", section "Polls", item title "Results" and
            // moretext "See all", the label becomes "Home - Polls - Results - See all". An empty
            // section title leaves only the nav title, and an empty title or moretext part is
            // skipped.
            var ga4Screen: String? = ""
            ga4Screen = if (!TextUtils.isEmpty(mSecTitle)) {
                "$mNavTitle - $mSecTitle"
            } else mNavTitle
            if (!TextUtils.isEmpty(newsItem?.title))
                ga4Screen = "$ga4Screen - ${newsItem?.title}"

            if (!TextUtils.isEmpty(newsItem?.moretext)) {
                ga4Screen = "$ga4Screen - ${newsItem?.moretext}"
            }
            // On a tap the steps run in this order: haptic feedback, the interaction count, the
            // see_all_tapped analytics event, then navigation to the item's section link with no
            // item attached.
            view.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
            (context as? BaseActivity)?.setInteractionCount()
            GA4AnalyticsHandler.ga4ClickEvent(context, "see_all_tapped", "screen_name", ga4Screen, "widget_title", newsItem?.type, "screen_title", newsItem?.sectionlink, newsItem?.domain, newsItem?.link)
            (context as BaseActivity).onHandleDeepLink(
                null,
                newsItem?.sectionlink,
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

        companion object {
            /**
             * Lets code that holds only a CardVH start the section redirect. It reaches the
             * holder's private binding to get the root view that redirectSectionLink needs.
             */
            fun redirectSectionLinkFromRoot(
                vh: CardVH,
                activity: Activity?,
                mNavigationPos: Int,
                mSecPos: Int,
                mNavTitle: String?,
                mSecTitle: String?
            ) {
                (vh.itemBinding.root).let {
                    vh.redirectSectionLink(
                        view = it,
                        context = activity,
                        mNavigationPos = mNavigationPos,
                        mSecPos = mSecPos,
                        mNavTitle = mNavTitle,
                        mSecTitle = mSecTitle
                    )
                }

            }
        }
    }
}
