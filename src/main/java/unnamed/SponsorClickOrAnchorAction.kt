package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionLayout

import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.LogUtils

object SponsorClickOrAnchorAction {

    /**
     * Routes a sponsor link: the ndtv scheme goes to in-app deep linking, http(s) to a Custom Tab,
     * anything else to an ACTION_VIEW intent started from context.
     */
    fun sponsorClick(items: NewsItems, fragmentActivity: Context, menuClickPosition: Int, sourceWidget: Int,  context:Context) {
        val url = items.sponsorLink
        // Null, empty or whitespace-only links are logged and dropped.
        if (url.isNullOrBlank()) {
            LogUtils.LOGD("CheaperCostlierWidget", "SponsoredClick ignored: URL is null or empty.")
            return
        }
        try {
            val uri = Uri.parse(url)

            // Check if it's an internal deep link
            if (uri.scheme?.lowercase() == "ndtv") {
                // Deep links are handled only when hosted by HomeActivity; otherwise the click is
                // consumed without effect.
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
                return
            }
            // Schemes are compared lowercased; a link without a scheme falls to the ACTION_VIEW
            // branch.
            val intent = when (uri.scheme?.lowercase()) {
                // Handle web pages
                "http", "https" -> {
                    val customTabsIntent = CustomTabsIntent.Builder().build()
                    GA4AnalyticsHandler.pushGA4CustomTabScreenView(fragmentActivity, "CheaperCostlierWidget", url)
                    customTabsIntent.launchUrl(fragmentActivity, uri)
                    // The Custom Tab is already launched, so no intent is built or resolved.
                    return
                }

                else -> {
                    Intent(Intent.ACTION_VIEW, uri).apply {
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (context !is Activity) {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    }
                }
            }
            // Checking for a handler first avoids ActivityNotFoundException when nothing can open
            // the link.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                LogUtils.LOGD("SponsoredClick", "No app found to handle intent: ${intent.data}")
            }
        } catch (e: Exception) {
            // Any parse or launch failure is logged instead of propagating out of the click.
            AdLogger.logError("SponsoredClick Error opening link: ", e.message, "CheaperCostlierWidget")
        }
    }

    /**
     * Picks the selection anchor, snapping the offset to the word boundaries limited to the given
     * line.
     */
    fun anchor(
        selectableInfo: SelectableInfo,
        selectionLayout: SelectionLayout,
        lineNumber : Lazy<Int>, offset : Int, offsetValue :Int

    ): Selection.AnchorInfo {
        // Reads the lazy line once for all the boundary checks below.
        val coercedLine = lineNumber.value
        val isStart = selectionLayout.isStartHandle
        val isCross = (selectionLayout.crossStatus == CrossStatus.CROSSED)
        val offsetWord = selectableInfo.textLayoutResult
            .getWordBoundary(offset)
        // If the word boundary is not on the coerced line, use that line's start/end
        // instead (the last line when the coerced line is past the end).
        val targetLine = when {
            selectableInfo.textLayoutResult.getLineForOffset(
                offsetWord.start
            ) == coercedLine -> offsetWord.start
            // Guards getLineStart against a line index past the last line.
            coercedLine >= selectableInfo.textLayoutResult.lineCount -> {
                selectableInfo.textLayoutResult.getLineStart(
                    selectableInfo.textLayoutResult.lineCount - 1
                )
            }
            else -> selectableInfo.textLayoutResult.getLineStart(
                coercedLine
            )
        }
        val targetEnd = when {
            selectableInfo.textLayoutResult.getLineForOffset(
                offsetWord.end
            ) == coercedLine -> offsetWord.end
            coercedLine >= selectableInfo.textLayoutResult.lineCount -> {
                selectableInfo.textLayoutResult.getLineEnd(
                    selectableInfo.textLayoutResult.lineCount - 1,
                    visibleEnd = false
                )
            }
            else -> selectableInfo.textLayoutResult.getLineEnd(
                coercedLine,
                visibleEnd = false
            )
        }
         return selectableInfo.anchorForOffset(
             when (offsetValue) {
                 // When the given offset sits on one boundary, move to the other one.
                 targetLine -> targetEnd
                 targetEnd -> targetLine
                 else -> {
                     // Start handle uncrossed, or end handle crossed: snap to the word start
                     // unless offset is past the word end; otherwise snap to the end unless offset
                     // precedes the start. E.g. word 4..9, offset 6: start handle gets 4, end
                     // handle 9.
                     if (isStart xor isCross) {
                         if (offset > targetEnd) targetEnd else targetLine
                     } else {
                         if (offset < targetLine) targetLine else targetEnd
                     }
                 }
             }
         )
    }

}
