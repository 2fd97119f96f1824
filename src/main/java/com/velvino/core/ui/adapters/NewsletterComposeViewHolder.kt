/*
 * Hosts a Compose newsletter widget inside a RecyclerView row. bind stores the section, tab, title
 * and news item in fields, then sets the Compose content. Clicks on the image or ticker use those
 * fields to log an analytics event and open the item's section deep link. A featured-newsletter
 * click either toggles the subscription for a logged-in user, or saves a pending subscription and
 * opens the profile or login screen. Each field is replaced on every bind, so a callback always
 * reads the item bound last.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.login.LoginFragment
import com.velvino.core.profile.UserProfileFragment
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.compose.NewsletterWidget
import com.velvino.core.ui.newsletter.NewsletterSubscriptionStore
import com.velvino.core.utils.PreferencesManager

/**
 * A [RecyclerView.ViewHolder] that hosts a Jetpack Compose [NewsletterScreen] widget.
 *
 * The composition is disposed when the view tree's lifecycle is destroyed.
 */
class NewsletterComposeViewHolder(
    val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView) {
    /**
     * The section, tab and widget title fields feed getSectionPath, which gives the screen name
     * for analytics.
     */
    private var sectionName: String? = null
    private var subSectionName: String? = null
    private var widgetTitle: String? = null
    /**
     * The click handlers read the deep link, domain and link from this item.
     */
    private var newsItem: NewsItems? = null

    init {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    @JvmOverloads
    fun bind(context: android.content.Context,feedUrl: String? = null,logoUrl: String? = null,logoHeightConfig: String? = null,title: String? = null, sectionName: String? = null, tabName: String? = null, nl: NewsItems) {
        this.sectionName = sectionName
        this.subSectionName = tabName
        this.widgetTitle = title
        // These fields must be set before setContent, because the click lambdas read them later.
        this.newsItem = nl

        // Only the part before the first comma is used as the logo height.
        val height = logoHeightConfig?.takeIf { it.isNotBlank() }?.let { value ->
            val heightValue = if (value.contains(",")) {
                value.split(",")[0]
            } else {
                value
            }
            // For example, "24,32" gives 24 and " 18 " gives 18; "abc" or a blank or null value
            // gives 20.
            heightValue.trim().toIntOrNull()
        } ?: 20

        // Calling setContent on every bind replaces the previous composition content with this
        // item's widget.
        composeView.setContent {
            NewsletterWidget(
                cacheKey = feedUrl,
                imageUrl = logoUrl,
                index = height,
                headerTitle = title,
                onImageClick = { openWidgetDeepLink(context) },
                onTickerClick = { _ -> openWidgetDeepLink(context) },
                onFeaturedClick = { listKey, displayName ->
                    handleSubscribeClick(this, context, listKey, displayName)
                }
            )
        }
    }

    fun logWidgetClick(context: android.content.Context) {
        // The same widget_click event is sent for image, ticker and subscribe clicks.
        GA4AnalyticsHandler.ga4ClickEvent(context,"widget_click",
            "screen_name",getSectionPath(),
            "widget_title",widgetTitle,"widget_type",newsItem?.type,newsItem?.domain,newsItem?.link)
    }

    fun openWidgetDeepLink(context: android.content.Context) {
        logWidgetClick(context)
        // The recirculation source is set even when no deep link is opened below.
        MarfeelAnalyticsHandler.setPendingRecirculationSource("Newsletter Widget")
        val deepLink = newsItem?.sectionlink
        if (context is BaseActivity && !deepLink.isNullOrEmpty()) {
            // The item is put in the shared store before the deep link is handled, so it is there
            // when the link is processed.
            NewsletterSubscriptionStore.pendingWidgetNewsItem = newsItem
            context.onHandleDeepLink(
                null, deepLink, 0, 0, false, false, false, -1, null, -1,
                false, false, false, null, "", ""
            )
        }
    }

    fun getSectionPath(): String {
        // Null or blank parts are dropped; for example ("News", null, "Daily") gives "News -
        // Daily".
        return listOf(sectionName, subSectionName, widgetTitle)
            .filter { !it.isNullOrBlank() }
            .joinToString(" - ")
    }

    companion object {
        /**
         * Factory helper — creates a [ComposeView] programmatically. The view is
         * MATCH_PARENT wide and WRAP_CONTENT tall.
         */
        fun create(parent: ViewGroup): NewsletterComposeViewHolder {
            val composeView = ComposeView(parent.context).apply {
                // MATCH_PARENT so the widget fills the RecyclerView column width.
                // WRAP_CONTENT height lets it size to its natural Compose content height.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return NewsletterComposeViewHolder(composeView)
        }

        private fun handleSubscribeClick(vh: NewsletterComposeViewHolder,context: Context,listKey: String, displayName: String) {
            // A blank list key ends the click before anything is logged.
            if (listKey.isBlank()) return
            // The display name labels the analytics event and the pending subscription; when it is
            // blank, the list key is used instead.
            val brandKey = displayName.ifBlank { listKey }
            val sectionPath = vh.getSectionPath()
            val prefs = PreferencesManager.getInstance(context)
            val authDetail = prefs?.userAuthDetail
            // A user counts as logged in only when the stored auth detail has a non-blank e-mail.
            val isLoggedIn = authDetail?.user?.email.orEmpty().isNotBlank()
            vh.logWidgetClick(context)
            if (isLoggedIn) {
                // For a logged-in user the click toggles: an existing subscription is removed, and
                // no newsletter event is sent for it.
                if (NewsletterSubscriptionStore.isSubscribed(listKey)) {
                    NewsletterSubscriptionStore.unsubscribe(context, listKey)
                    return
                }
                GA4AnalyticsHandler.ga4ClickEvent(context, "newsletter",
                    "subscribeto", brandKey,
                    "source", "widget",
                    "screen_name", sectionPath, "", "")
                // The newsletter event is sent before the subscribe call.
                NewsletterSubscriptionStore.subscribe(context, listKey)
                return
            }
            // A user who is not logged in has the subscription saved as pending, with this
            // widget's source and screen name, before being sent to sign in.
            NewsletterSubscriptionStore.pendingSubscription =
                NewsletterSubscriptionStore.PendingSubscription(
                    id = listKey,
                    label = brandKey,
                    source = "widget",
                    screenName = sectionPath,
                    domain = vh.newsItem?.domain,
                    link = vh.newsItem?.link
                )
            // When the context is not a BaseActivity, activity is null and no screen opens, but
            // the pending subscription stays stored.
            val activity = context as? BaseActivity
            when {
                // A user without an e-mail goes to the profile screen instead of the login screen.
                authDetail?.user != null -> {
                    activity?.addContentFragment(UserProfileFragment.newInstance(0,false,true))
                }
                else -> {
                    activity?.addContentFragment(LoginFragment.newInstance(0,1,"newsletter_widget","NA"))
                }
            }
        }
    }

}
