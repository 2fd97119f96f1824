/*
 * Shows one Compose card per budget category and opens the news item's sponsor link when a card
 * calls back. Each card gets the same newsItem and context. openSponsorLink routes the link by URI
 * scheme: the custom scheme goes to HomeActivity's deep-link handler, web links open in a Custom
 * Tab after an analytics event, and any other scheme goes to an ACTION_VIEW intent.
 */
package com.velvino.core.ui.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.BudgetCategory
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.HomeActivity
import com.velvino.core.ui.compose.IncomeTaxCard
import com.velvino.core.utils.LogUtils
import java.util.Locale
import unnamed.AdLogger
import unnamed.ViewInflaters

/**
 * navPosition and secPosition are used only as arguments to the deep-link handler.
 */
class BigAnnouncementAdapter(
    private val budgetData: List<BudgetCategory>,
    private val newsItem: NewsItems?,
    private val mContext: Context,
    private val navPosition: Int,
    private val secPosition: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = budgetData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BigAnnouncementViewHolder).composeView.setContent {
            bindComposeItem(position)
        }
    }

    @Composable
    private fun bindComposeItem(position: Int) {
        val model = budgetData[position]

        IncomeTaxCard(
            budgetCategory = model,
            position = position,
            item = newsItem,
            context = mContext
        ) {
            // Every card's callback opens the same newsItem link, so it does not depend on
            // position.
            openSponsorLink(mContext)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            ViewInflaters.inflaterFrom(viewGroup)
                .inflate(R.layout.item_big_announcement, viewGroup, false)
        return BigAnnouncementViewHolder(view)
    }

    private fun openSponsorLink(mContext: Context) {
        val url = newsItem?.sponsorLink

        // A null newsItem, null link, empty link or blank link is logged and ignored.
        if (url.isNullOrBlank()) {
            LogUtils.LOGD("BigAnnouncementWidget", "SponsoredClick ignored: URL is null or empty.")
            return
        }

        try {
            val uri = Uri.parse(url)
            // Lowercasing with Locale.ROOT makes "HTTPS" match "https". A link with no scheme
            // falls through to ACTION_VIEW.
            when (uri.scheme?.lowercase(Locale.ROOT)) {
                "ndtv" -> {
                    // If the context is not a HomeActivity, the link is dropped without falling
                    // through.
                    if (mContext is HomeActivity) {
                        mContext.onHandleDeepLink(null, url, navPosition, secPosition, false, false, false, -1, null, -1, false, false, false, null, null, "")
                    }
                    return
                }

                "http", "https" -> {
                    val intent = CustomTabsIntent.Builder().build()
                    GA4AnalyticsHandler.pushGA4CustomTabScreenView(
                        mContext,
                        "BigAnnouncementAdapter",
                        url
                    )
                    intent.launchUrl(mContext, uri)
                    return
                }
            }

            // Handle other schemes (tel, mailto, etc.)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Without NEW_TASK, starting an activity from a non-Activity context would fail.
            if (mContext !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // With no matching app, startActivity would throw, so the link is only logged.
            if (intent.resolveActivity(mContext.packageManager) != null) {
                mContext.startActivity(intent)
            } else {
                LogUtils.LOGD("SponsoredClick", "No app found to handle intent: ${intent.data}")
            }
        } catch (e: Exception) {
            AdLogger.error("SponsoredClick Error opening link: ", e.message, "BigAnnouncementWidget")
        }
    }
}
