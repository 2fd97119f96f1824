/*
 * Routes two unrelated callbacks through one Function1 whose integer kind picks the body, with
 * five untyped captured values cast to the types that branch expects. Kind 7 handles a tap on an
 * item of a news slider widget: it logs the item, sends an analytics click event carrying the
 * item's position, then hands the click to the fragment's news widget listener. Kind 8 writes a
 * bitmap to a file and shares it with a link. Any other kind returns Unit and does nothing.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.adapters.ReviewWidgetHolder
import com.velvino.core.utils.ScreenshotSharer

// One shared Function1 for several captured lambdas; [kind] selects the body.
class ComposeLambdaDispatcher2(
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
    private val captured5: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(argument: Any?): Any? =
        when (kind) {
            7 -> {
                // Each cast throws ClassCastException if the captured values were stored in a
                // different order or type than this branch assumes.
                val sliderWidget = captured1 as NewsItems
                val holder1: RecyclerView.ViewHolder = captured2 as ReviewWidgetHolder
                val nwType = captured3 as String
                val nwLabel = captured4 as String
                val onClickOfNewsWidget = captured5 as BaseFragment.OnClickOfNewsWidget
                val sliderItem = argument as NewsItems
                GeneralUtils.logDebugWithBuilder(StringBuilder("Item clicked: "), sliderItem.title, "ReviewWidget")
                // indexOf gives -1 when the clicked item is not in the widget's sublist, and that
                // -1 is sent as the position string.
                val position = sliderWidget.sublist.indexOf(sliderItem)
                // Parameter names and values alternate; for example, type "home", label "latest"
                // and widget title "Top Stories" give the screen_name "home - latest - Top
                // Stories".
                GA4AnalyticsHandler.ga4ClickEvent(
                    holder1.itemView.context,
                    "widget_click",
                    "screen_name",
                    "$nwType - $nwLabel - ${sliderWidget.title}",
                    "widget_title",
                    sliderWidget.type,
                    "widget_position",
                    position.toString(),
                    sliderWidget.domain,
                    sliderWidget.link
                )
                val title = sliderWidget.title
                // The widget title fills both of the first two arguments, and the whole sublist
                // goes along with the clicked item.
                onClickOfNewsWidget.onClickOfNewsTrending(
                    title,
                    title, sliderWidget.sublist,
                    sliderItem,
                    sliderWidget.widgetType,
                    null,
                    0,
                    null,
                    sliderWidget.type
                )
                Unit
            }
        
            8 -> {
                val fallback = captured1 as Bitmap
                val context = captured2 as Context
                val title = captured3 as String
                val api = captured4 as Api
                val shareMessage = captured5 as String
                // A null argument falls back to the captured bitmap, so a bitmap is still saved.
                val bitmap = argument as Bitmap?
                val bitmap2 = bitmap ?: fallback
                // The file must exist before its Uri can be built for sharing.
                val screenshotFile = ScreenshotSharer.saveBitmapToFile(context, bitmap2, title)
                ScreenshotSharer.shareImageWithLink(
                    ScreenshotSharer.fileUri(context, screenshotFile),
                    context,
                    api,
                    shareMessage
                )
                Unit
            }

            // A kind without a branch does nothing. (The library kinds that shared this class
            // come from their own libraries.)
            else -> Unit
        }
}
