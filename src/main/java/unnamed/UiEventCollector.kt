/*
 * Collects values from several flows and routes each one by kind to a handler that updates Compose
 * state or reports analytics. The fields first, second and third hold that handler's dependencies
 * and are cast to the types it expects. Kinds 0 to 2 drive visibility and predictive-back state,
 * kind 3 settles a swipeable on its anchors, and kinds 4 and 5 log video-stack swipes and card
 * views. Any other kind advances a pager. The secondary constructor builds the kind 1 collector.
 */
package unnamed

import androidx.activity.BackEventCompat
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.SwipeableKt
import androidx.compose.material.SwipeableState
import androidx.compose.material3.internal.PredictiveBack
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.navigation.compose.NavHostKt

import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.ui.compose.VideoStackViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

import kotlin.math.abs

class UiEventCollector(
    val second: Any?,
    val third: Any?,
    val kind: Int,
    val first: Any?
) : FlowCollector<Any?> {

    /**
     * Reorders its arguments so the State is stored as first, with kind fixed at 1.
     */
    constructor(first: State<*>, second: MutableState<*>, third: MutableFloatState) : this(second, third, 1, first)

    // Animates to the anchor of the target value; afterwards, also on failure, the current value
    // becomes the one whose anchor lies at the reached offset.
    suspend fun animateToNearestAnchor(map: Map<Float, Any?>) {
        // For kind 3, third must be the SwipeableState and first its AnimationSpec; the map passed
        // in goes from anchor offsets to values.
        var swipeable: SwipeableState<Any?> = third as SwipeableState<Any?>
            try {
                // getOffset looks up the anchor offset for the target value held in second; a null
                // result means the target has no anchor.
                var f: Float? = SwipeableKt.getOffset(
                    map,
                    second
                )
                if (f == null) {
                    throw IllegalArgumentException(
                        "The target value must have an associated anchor."
                    )
                } else {
                    swipeable.animateInternalToOffset(f, (first as AnimationSpec<Float>))
                    return
                }
            } finally {
                var floatValue = swipeable.absoluteOffset.floatValue
                // Anchors within 0.5 of the reached offset count as a match. For example, with
                // anchors 0f and 300f and an offset of 299.7f, only 300f qualifies. LinkedHashMap
                // keeps the map's order, so the first match wins.
                val linkedHashMap = LinkedHashMap<Float, Any?>()
                for (entry in map.entries) {
                    if (abs(
                            entry.key.toFloat() - floatValue
                        ) < 0.5f
                    ) {
                        linkedHashMap[entry.key] = entry.value
                    }
                }
                var nearest = linkedHashMap.values.firstOrNull()
                // When no anchor is that close, for instance when the animation stopped between
                // anchors, currentValue keeps its old value.
                if (nearest == null) {
                    nearest = swipeable.currentValue
                }
                swipeable.currentValue = nearest
            }
        
    }

    // kind selects which of the merged flow handlers runs for this collector
    override suspend fun emit(value: Any?) {
        val collector = this
        val i = collector.kind
        // Publishes true only when the incoming value is true and the lambda read from first
        // returns true for the transition's current and target states. A false value publishes
        // false without calling it.
        if (i == 0) {
            val isVisible = value as Boolean
            val transition = collector.third as Transition<Any?>
            val produceStateScope = collector.second as ProduceStateScope<Boolean>
            var enterExitVisible = false
            if (isVisible) {
                enterExitVisible = (AnimatedVisibilityKt.`_access$AnimatedEnterExitImpl$lambda$1`(
                    collector.first as State<*>
                ).invoke(
                    transition.currentState,
                    transition.targetState
                ) as Boolean)
            }
            produceStateScope.value = (enterExitVisible)
            return
        }
        if (i == 1) {
            val backEvent = value as BackEventCompat
            // Progress is forwarded only when the list from first holds more than one entry;
            // otherwise the event leaves both states unchanged.
            if (NavHostKt.`_access$NavHost$lambda$38`(
                    collector.first as State<*>
                ).size > 1
            ) {
                var mutableState = collector.second as MutableState<*>
                NavHostKt.`_access$NavHost$lambda$44`(mutableState, true)
                var mutableFloatState = collector.third as MutableFloatState
                NavHostKt.`_access$NavHost$lambda$41`(mutableFloatState, backEvent.progress)
                return
            }
            return
        }
        if (i == 2) {
            val backEventCompat = value as BackEventCompat
            val state = collector.second as MutableState<BackEventCompat?>
            // second keeps the first event received while it is still null, while third is
            // overwritten with every event.
            if (state.value == null) {
                state.value = (backEventCompat)
            }
            val latestEventState = collector.third as MutableState<BackEventCompat?>
            val eventKeepingNonNullSwipeEdge = backEventCompat
            // The Animatable in first then snaps, without animating, to 1 minus
            // PredictiveBack.transform of the progress.
            latestEventState.value = (eventKeepingNonNullSwipeEdge)
            (collector.first as Animatable<Float, *>).snapTo(
                1.0f - PredictiveBack.transform(
                    backEventCompat.progress
                )
            )
            return
        }
        if (i == 3) {
            collector.animateToNearestAnchor(value as Map<Float, Any?>)
            return
        }
        if (i == 4) {
            val pair = value as Pair<*, *>
            val videoStackViewModel = collector.second as VideoStackViewModel
            val list = collector.first as List<out NewsItems>
            // The pair holds the page indices swiped from and to, and the swipe is forward when
            // the first is smaller. For example, (2, 3) is forward and (3, 2) is backward, and
            // both report item 2, so the smaller index always names the item. getOrNull turns an
            // out-of-range index into a null domain and link.
            val firstIndex = (pair.first as Number).toInt()
            val secondIndex = (pair.second as Number).toInt()
            val isForward = firstIndex < secondIndex
            // Integer division of the position by 1000 gives whole seconds, for example 12750
            // becomes "12". The progress times 100 is truncated, so 0.437 becomes 43.
            var timeOnCard = (videoStackViewModel.exoPlayer.currentPosition / 1000).toString()
            var videoPercentWatched = ((videoStackViewModel.videoProgress.value as Number).toFloat() * 100).toInt()
            if (isForward) {
                val params = mapOf("time_on_card" to timeOnCard, "video_percent_watched" to videoPercentWatched, "swipe_direction" to "forward")
                GA4AnalyticsHandler.ga4ClickEventInt(
                    collector.third as android.content.Context,
                    "video_stack_swipe",
                    params,
                    false,
                    list.getOrNull(firstIndex)?.domain,
                    list.getOrNull(firstIndex)?.link
                )
                return
            }
            val params = mapOf("time_on_card" to timeOnCard, "video_percent_watched" to videoPercentWatched, "swipe_direction" to "backward")
            GA4AnalyticsHandler.ga4ClickEventInt(
                collector.third as android.content.Context,
                "video_stack_swipe",
                params,
                false,
                list.getOrNull(secondIndex)?.domain,
                list.getOrNull(secondIndex)?.link
            )
            return
        }
        // Every kind other than 0 to 5 ignores the value and scrolls the pager. The scroll is
        // launched in the scope from first only when a next page exists. For example, with 4 pages
        // and currentPage 3, nextPage 4 is not below 4, so nothing is launched.
        if (i != 5) {
            val dataPager = collector.second as PagerState
            val pageList = collector.third as List<*>
            val nextPage = dataPager.currentPage + 1
            if (nextPage < pageList.size) {
                (collector.first as CoroutineScope).launch(
                    block = ScrollPagerLambda(dataPager, nextPage, null, 7)
                )
            }
            return
        }
        // value is the tapped card index. A missing card gives an empty video title, and a null
        // NewsItems in third gives an empty screen title.
        val index = (value as Number).toInt()
        val dataVideoStack = collector.second as List<NewsItems>
        val card = dataVideoStack.getOrNull(index)
        var screenTitle = ""
        var title = (card?.title ?: screenTitle).toString()
        var visibleScreenTitle = collector.third as NewsItems?
        var title2: String? = visibleScreenTitle?.title
        if (title2 != null) {
            screenTitle = title2
        }
        val params = mapOf(
            "card_index" to index.toString(),
            "video_title" to title,
            "screen_title" to screenTitle
        )
        // The same index, video title and screen title go to both the GA4 event and MoEngage, each
        // using the Context held in first.
        GA4AnalyticsHandler.ga4ClickEvent(
            collector.first as android.content.Context,
            "video_stack_widget",
            dataVideoStack.getOrNull(index)?.domain,
            params,
            dataVideoStack.getOrNull(index)?.link
        )
        MoEngageHelper.trackVideoCardStack(
            collector.first as android.content.Context,
            screenTitle,
            index,
            title
        )
        return
    }
}
