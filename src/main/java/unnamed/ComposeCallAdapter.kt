/*
 * Fits four different calls into one two-argument function shape. Each secondary constructor
 * stores its arguments in fixed slots with a kind tag, and invoke reads them back by casting. For
 * kinds 0, 1 and 3, p1 is the Composer, and the call runs with updateChangedFlags(flags or 1), so
 * the object works as a recompose callback. For kind 2, p1 is the clicked item and p2 is its
 * index. That branch may log an analytics click and then hands the click to a list listener or a
 * widget callback.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.PopupPositionProvider
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.ui.compose.VideoStackViewModel
import com.velvino.core.ui.compose.events.eventCardItem
import kotlinx.coroutines.CoroutineScope

// kind selects the call made by invoke: 0 tooltip popup, 1 event card, 2 carousel item click, 3 icon button.
internal class ComposeCallAdapter private constructor(
        private val kind: Int,
        private val first: Any?,
        private val second: Any?,
        private val third: Any?,
        private val fourth: Any?,
        private val isPersistent: Boolean,
        private val fifth: Any?,
        private val flags: Int,
        private val sixth: Any?,
    ) : Function2<Any?, Any?, Unit> {

        /**
         * Carousel click setup: notifyListener is stored in isPersistent and position in flags, so
         * invoke reads them back from those slots rather than by their own names.
         */
        constructor(
            context: Context,
            screenName: String?,
            sectionName: String?,
            widget: NewsItems,
            notifyListener: Boolean,
            listener: RecyclerViewFragment.ListItemClickListner?,
            position: Int,
            widgetClickListener: BaseFragment.OnClickOfNewsWidget?,
        ) : this(2, context, screenName, sectionName, widget, notifyListener, listener, position, widgetClickListener)

        /**
         * Icon button setup: shape goes to second, onClick to third and enabled to isPersistent,
         * so the slot order differs from the parameter order; invoke reads each slot back by its
         * stored position.
         */
        constructor(
            modifier: Modifier,
            onClick: () -> Unit,
            enabled: Boolean,
            shape: Shape,
            colors: IconButtonColors,
            interactionSource: MutableInteractionSource?,
            content: @Composable () -> Unit,
            flags: Int,
        ) : this(3, modifier, shape, onClick, colors, enabled, interactionSource, flags, content)

        /**
         * Tooltip setup: arguments keep their parameter order, with content in the last slot and
         * the recompose flags in flags.
         */
        constructor(
            positionProvider: PopupPositionProvider,
            state: TooltipState,
            action: () -> Unit,
            scope: CoroutineScope,
            isPersistent: Boolean,
            visibility: MutableState<Any?>,
            content: @Composable () -> Unit,
            flags: Int,
        ) : this(0, positionProvider, state, action, scope, isPersistent, visibility, flags, content)

        /**
         * Event card setup: onClick goes to third and viewModel to fourth, the reverse of their
         * parameter order; invoke swaps them back when it calls eventCardItem.
         */
        constructor(
            item: NewsItems,
            secondItem: NewsItems,
            isPersistent: Boolean,
            viewModel: VideoStackViewModel,
            onClick: () -> Unit,
            onSecondClick: () -> Unit,
            modifier: Modifier,
            flags: Int,
        ) : this(1, item, secondItem, onClick, viewModel, isPersistent, onSecondClick, flags, modifier)

        /**
         * Only the secondary constructors can build this object, and each stores slot types that
         * match the casts for its kind.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(p1: Any?, p2: Any?) {
            when (kind) {
                0 -> {
                    val composer = p1 as Composer
                    androidx.compose.material3.internal.a(
                        first as PopupPositionProvider,
                        second as TooltipState,
                        third as () -> Unit,
                        fourth as CoroutineScope,
                        isPersistent,
                        fifth as MutableState<Any?>,
                        sixth as @Composable () -> Unit,
                        composer,
                        updateChangedFlags(flags or 1)
                    )
                }
                1 -> {
                    val composer = p1 as Composer
                    eventCardItem(
                        first as NewsItems,
                        second as NewsItems,
                        isPersistent,
                        fourth as VideoStackViewModel,
                        third as () -> Unit,
                        fifth as () -> Unit,
                        sixth as Modifier,
                        composer,
                        updateChangedFlags(flags or 1)
                    )
                }
                2 -> {
                    val context = first as Context
                    val screenName = second as String?
                    val sectionName = third as String?
                    val widget = fourth as NewsItems
                    val item = p1 as NewsItems
                    val index = p2 as Int
                    // Analytics fires only when neither mediaFilePath nor videourl names an .mp4
                    // or .m3u8 file. For example, mediaFilePath "clip.mp4" skips logging, and so
                    // does an empty mediaFilePath with videourl "a.m3u8"; both empty leads to
                    // logging.
                    if (TextUtils.isEmpty(item.mediaFilePath)
                        || (!item.mediaFilePath.contains(".mp4") && !item.mediaFilePath.contains(".m3u8"))
                    ) {
                        if (TextUtils.isEmpty(item.videourl) || (!item.videourl.contains(".mp4") && !item.videourl.contains(".m3u8"))) {
                            // The screen label joins the screen, section and widget title with " -
                            // ". A null screenName appears as the text "null". The position is
                            // one-based, so index 0 is reported as "1".
                            GA4AnalyticsHandler.ga4ClickEvent(
                                context,
                                "widget_click",
                                "screen_name",
                                screenName + " - " + sectionName + " - " + widget.title,
                                "widget_title",
                                widget.type,
                                "widget_position",
                                (index + 1).toString(),
                                item.domain,
                                item.link
                            )
                        }
                    }
                    // applink is preferred, and item.link is used when applink is null or empty.
                    var link = if (TextUtils.isEmpty(item.applink)) item.link else item.applink
                    // With isPersistent (notifyListener) true, only the list listener is told, and
                    // it gets the position stored in flags. Otherwise only the widget callback is
                    // told. Nothing happens if the chosen target is null.
                    if (isPersistent) {
                        val listener = fifth as RecyclerViewFragment.ListItemClickListner?
                        if (listener != null) {
                            listener.onItemClicked(flags, item.id, null, link)
                        }
                    } else {
                        val obj = sixth
                        if (obj != null) {
                            // The widget title fills both of the first two arguments.
                            val title = widget.title
                            (obj as BaseFragment.OnClickOfNewsWidget).onClickOfNewsTrending(
                                title,
                                title,
                                widget.sublist,
                                item,
                                item.widgetType,
                                null,
                                index,
                                null,
                                item.type
                            )
                        }
                    }
                }
                else -> {
                    // This branch serves kind 3 and any other kind value.
                    val composer = p1 as Composer
                    androidx.compose.material3.a(
                        first as Modifier,
                        third as () -> Unit,
                        isPersistent,
                        second as Shape,
                        fourth as IconButtonColors,
                        fifth as MutableInteractionSource?,
                        sixth as @Composable () -> Unit,
                        composer,
                        updateChangedFlags(flags or 1)
                    )
                }
            }
        }
    }
