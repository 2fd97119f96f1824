/*
 * Opens a sponsor link from a news item when its widget is clicked. The link's scheme picks the
 * route. The custom scheme goes to the home screen's deep-link handler. Web links open in a custom
 * tab after an analytics screen view is logged. Any other scheme is sent as a view intent to
 * whichever app can take it. Blank links and failures are logged rather than thrown.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.LogUtils

/**
 * The sponsor-link click of the budget widgets. (The text-selection anchor that shared this class
 * is Compose foundation's own and comes from that library.)
 */
object SponsorClickOrAnchorAction {

    /**
     * fragmentActivity receives the deep link and launches the custom tab, while context resolves
     * and starts the fallback intent.
     */
    fun sponsorClick(items: NewsItems, fragmentActivity: Context, menuClickPosition: Int, sourceWidget: Int,  context:Context) {
        val url = items.sponsorLink
        if (url.isNullOrBlank()) {
            LogUtils.LOGD("CheaperCostlierWidget", "SponsoredClick ignored: URL is null or empty.")
            return
        }
        try {
            val uri = Uri.parse(url)

            // Check if it's an internal deep link
            if (uri.scheme?.lowercase() == "ndtv") {
                // If fragmentActivity is not the home screen, the deep link is dropped without a
                // log.
                if (fragmentActivity is HomeActivity) {
                    fragmentActivity.onHandleDeepLink(
                        null,
                        url,
                        menuClickPosition,
                        sourceWidget,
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
                        null,
                        "",
                    )
                }
                // Returning here keeps deep links from also falling through to the view intent
                // below.
                return
            }
            val intent = when (uri.scheme?.lowercase()) {
                // Handle web pages
                "http", "https" -> {
                    val customTabsIntent = CustomTabsIntent.Builder().build()
                    GA4AnalyticsHandler.pushGA4CustomTabScreenView(fragmentActivity, "CheaperCostlierWidget", url)
                    customTabsIntent.launchUrl(fragmentActivity, uri)
                    // The custom tab is opened directly, so the web branch returns instead of
                    // yielding an intent.
                    return
                }

                else -> {
                    Intent(Intent.ACTION_VIEW, uri).apply {
                        // Starting an activity from a non-Activity context requires a new task.
                        if (context !is Activity) {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    }
                }
            }
            // Checking for a handler first avoids an ActivityNotFoundException for schemes that no
            // installed app supports.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                LogUtils.LOGD("SponsoredClick", "No app found to handle intent: ${intent.data}")
            }
        } catch (e: Exception) {
            // Any exception, including one from launchUrl, is logged as an ad error and not
            // rethrown.
            AdLogger.logError("SponsoredClick Error opening link: ", e.message, "CheaperCostlierWidget")
        }
    }
}
