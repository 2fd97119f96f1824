/*
 * Packs many unrelated callbacks into one Function1, so a single class can carry six captured
 * values plus a case number, and invoke casts the captures to whatever the chosen case needs.
 * Cases 0 to 3 hand drawing or placement work to helper functions. Cases 4, 5 and 7 react to
 * clicks on news cards: each logs an analytics event, then notifies a listener. Case 6 installs
 * file-tree visitor handlers on a builder, case 8 turns slider drag deltas into values, and any
 * other number wires attach and detach callbacks onto a view.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.compose.material.CheckboxKt
import androidx.compose.material.SliderKt
import androidx.compose.material3.internal.ripple.BorderLogic
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.util.lerp
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.ui.adapters.OnePlusComposeCardViewHolder
import com.velvino.core.ui.adapters.ReviewComposeViewHolder
import com.velvino.core.ui.compose.`VideoPlayerViewKt$VideoPlayerView$5$1$attachListener$1`
import com.velvino.core.ui.compose.`VideoPlayerViewKt$VideoPlayerView$lambda$14$0$$inlined$onDispose$1`
import com.velvino.core.ui.compose.VideoStackViewModel
import kotlin.io.path.FileVisitorBuilder
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Shared lambda whose behaviour is picked by [caseId]; the six captured values mean
 * different things in each case.
 */
class DispatchingLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {
    /**
     * Reorders its arguments so the Rounded outline lands in second and the FloatRef, ObjectRef
     * and Path in third to fifth, which is the layout case 1 reads, and fixes caseId to 1.
     */
    constructor(
        logic: BorderLogic,
        floatRef: Ref.FloatRef,
        objectRef: Ref.ObjectRef<*>,
        path: Path,
        rounded: Outline.Rounded,
        brush: Brush
    ) : this(logic, rounded, floatRef, objectRef, path, brush, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Captures are cast afresh on every call, so a capture of the wrong type for its case
        // throws ClassCastException only when the lambda runs, not at construction.
        return when (caseId) {
            // Case 0 uses the foundation BorderLogic with a RoundRect, while case 1 uses a
            // different BorderLogic with an Outline.Rounded placed later in the argument list;
            // both take the DrawScope last.
            0 -> androidx.compose.foundation.border.BorderLogic.a(
                first as androidx.compose.foundation.border.BorderLogic,
                second as RoundRect, third as Ref.FloatRef, fourth as Ref.ObjectRef<*>, fifth as Path,
                sixth as Brush, p1 as DrawScope
            )
            1 -> BorderLogic.a(
                first as BorderLogic, third as Ref.FloatRef, fourth as Ref.ObjectRef<*>, fifth as Path,
                second as Outline.Rounded, sixth as Brush, p1 as DrawScope
            )
            // The PlacementScope comes from the layout pass; everything else passed to
            // placeChildren was captured when the lambda was built.
            2 -> PlacementPolicy.placeChildren(
                first as Array<Placeable>, second as List<*>, third as MeasureScope, fourth as Ref.IntRef,
                fifth as Ref.IntRef, sixth as PlacementPolicy, p1 as Placeable.PlacementScope
            )
            // All five State captures are passed through unread, so their current values are taken
            // inside CheckboxKt.a at draw time.
            3 -> CheckboxKt.a(
                first as CheckboxDrawCache, second as State<*>, third as State<*>, fourth as State<*>,
                fifth as State<*>, sixth as State<*>, p1 as DrawScope
            )
            4 -> {
                val cardItem = first as NewsItems
                val context = second as Context
                val screenName = third as String
                val subScreenName = fourth as String
                val clickListener = fifth as RecyclerViewFragment.ListItemClickListner
                val holder: RecyclerView.ViewHolder = sixth as OnePlusComposeCardViewHolder
                val clickedItem = p1 as NewsItems
                // Index of the clicked entry within the card's sublist, so clicking the third
                // entry logs "2"; it is -1 when sublist is null or does not contain the item.
                val position = cardItem.sublist?.indexOf(clickedItem) ?: -1
                // The event records the card's own type, domain and link, not the clicked item's,
                // alongside the position computed above.
                GA4AnalyticsHandler.ga4ClickEvent(
                    context, "widget_click", "screen_name",
                    StringUtil.concat(screenName, " - ", subScreenName, " - ", cardItem.title), "widget_title",
                    cardItem.type, "widget_position", position.toString(), cardItem.domain, cardItem.link
                )
                // The app link wins when non-empty; TextUtils.isEmpty treats null and "" alike, so
                // either falls back to the web link.
                val link = if (!TextUtils.isEmpty(clickedItem.applink)) clickedItem.applink else clickedItem.link
                // The adapter position is read at click time, so it reflects moves since binding,
                // and is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                clickListener.onItemClicked(holder.bindingAdapterPosition, clickedItem.id, null, link)
                Unit
            }
            5 -> {
                val context = first as Context
                val screenName = second as String
                val subScreenName = third as String
                val cardItem = fourth as NewsItems
                val audioListener = fifth as BaseFragment.BeepsAudioClickListener?
                val holder: RecyclerView.ViewHolder = sixth as OnePlusComposeCardViewHolder
                val clickedItem = p1 as NewsItems
                // Unlike case 4, type, section link, domain and link come from the clicked item;
                // only the title in the screen name comes from the card.
                GA4AnalyticsHandler.ga4ClickEvent(
                    context, "beeps_widget_click", "screen_name",
                    StringUtil.concat(screenName, " - ", subScreenName, " - ", cardItem.title), "widget_title",
                    clickedItem.type, "screen_title", clickedItem.sectionlink, clickedItem.domain, clickedItem.link
                )
                // The listener capture may be null, in which case the click is logged but nothing
                // else happens.
                audioListener?.onAudioClick(clickedItem, holder.bindingAdapterPosition)
                Unit
            }
            6 -> {
                val list = first as ArrayList<*>
                val function = second as Function3<*, *, *, *>
                val path = third as java.nio.file.Path
                val path1 = fourth as java.nio.file.Path
                val path2 = fifth as java.nio.file.Path
                val function1 = sixth as Function3<*, *, *, *>
                val builder = p1 as FileVisitorBuilder
                // All four visitor callbacks share the same list, paths and functions; the failure
                // handler gets only the second function and the paths, and the post-visit handler
                // gets no first function.
                builder.onPreVisitDirectory(PreVisitDirectoryHandler(list, function, path, path1, path2, function1))
                builder.onVisitFile(VisitFileHandler(list, function, path, path1, path2, function1))
                builder.onVisitFileFailed(VisitFileFailedHandler(function1, path, path1, path2))
                builder.onPostVisitDirectory(PostVisitDirectoryHandler(list, function1, path, path1, path2))
                Unit
            }
            7 -> {
                val cardItem = first as NewsItems
                val context = second as Context
                val screenName = third as String
                val subScreenName = fourth as String
                val clickListener = fifth as RecyclerViewFragment.ListItemClickListner
                val holder: RecyclerView.ViewHolder = sixth as ReviewComposeViewHolder
                val clickedItem = p1 as NewsItems
                // Same flow as case 4 for review cards, but sublist is dereferenced without a null
                // check here.
                val position = cardItem.sublist.indexOf(clickedItem)
                GA4AnalyticsHandler.ga4ClickEvent(
                    context, "widget_click", "screen_name",
                    StringUtil.concat(screenName, " - ", subScreenName, " - ", cardItem.title), "widget_title",
                    cardItem.type, "widget_position", position.toString(), cardItem.domain, cardItem.link
                )
                val link = if (!TextUtils.isEmpty(clickedItem.applink)) clickedItem.applink else clickedItem.link
                clickListener.onItemClicked(holder.bindingAdapterPosition, clickedItem.id, null, link)
                Unit
            }
            8 -> {
                val rawOffset = first as MutableFloatState
                val pendingOffset = second as MutableFloatState
                val minPx = third as Ref.FloatRef
                val maxPx = fourth as Ref.FloatRef
                val onValueChangeState = fifth as State<*>
                val valueRange = sixth as ClosedFloatingPointRange<Float>
                val delta = p1 as Float
                // With rawOffset 10, pendingOffset 5 and delta 3, offset is 13 and rawOffset
                // becomes 18; pendingOffset then resets to 0 so it is applied only once.
                val offset = rawOffset.floatValue + delta
                rawOffset.floatValue = pendingOffset.floatValue + offset
                pendingOffset.floatValue = 0.0f
                // The stored offset stays unclamped, so dragging past an end keeps accumulating;
                // only the value sent out is clamped to the minPx..maxPx bounds.
                val coerced = rawOffset.floatValue.coerceIn(minPx.element, maxPx.element)
                // The callback is read from State on each drag, so the latest onValueChange is
                // used.
                val onValueChange = onValueChangeState.value as Function1<Float, Any?>
                val min = minPx.element
                val max = maxPx.element
                // The result of SliderKt.j on the bounds and clamped offset serves as lerp's
                // fraction; a fraction of 0.25 over a 0..100 range sends 25.
                onValueChange(
                    lerp(valueRange.start, valueRange.endInclusive, SliderKt.j(min, max, coerced))
                )
                Unit
            }
            else -> {
                val view = first as View
                val model = second as VideoStackViewModel
                val text = third as String
                val item = fourth as NewsItems
                val item1 = fifth as NewsItems
                val text1 = sixth as String
                // Both callbacks get identical captures; the listener built next holds them and is
                // registered on the view.
                val attachCallback = VideoAttachCallback(view, model, text, item, item1, text1)
                val detachCallback = VideoDetachCallback(view, model, text, item, item1, text1)
                val attachListener = `VideoPlayerViewKt$VideoPlayerView$5$1$attachListener$1`(
                    attachCallback, detachCallback, model, text, item, item1, text1, view
                )
                view.addOnAttachStateChangeListener(attachListener)
                // This onDispose object, built from the view, both callbacks and the listener, is
                // the lambda's return value.
                `VideoPlayerViewKt$VideoPlayerView$lambda$14$0$$inlined$onDispose$1`(
                    view, attachCallback, detachCallback, attachListener
                )
            }
        }
    }
}
