/*
 * Runs one of several suspending jobs picked by taskId, reading subject and the four args as that
 * job's inputs through unchecked casts, so a caller must pass exactly the types its branch expects
 * or a ClassCastException follows. Most branches collect a snapshot or event flow and suspend
 * until it ends or the coroutine is cancelled, while others make a single suspend call. Every
 * branch returns Unit except the fallback, which returns the result of an image interceptor chain.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.bringSelectionEndIntoView
import androidx.compose.foundation.text.endInputSession
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import coil3.EventListener
import coil3.Image
import coil3.RealImageLoader
import coil3.intercept.RealInterceptorChain
import coil3.request.ImageRequest
import coil3.size.Size
import com.velvino.core.config.model.NewsItems
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.scan

class CoroutineTaskLambda(
    private val taskId: Int,
    private var subject: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?
) {
    suspend fun invokeTask(): Any? {
        when (taskId) {
            0 -> {
                val params = arg1 as List<String>
                val listener = subject as PagerState
                // The scan is seeded with 0 to 0, and drop(2) discards both that seed and the pair
                // built from the first snapshot value, so the collector sees only later page
                // changes.
                snapshotFlow(
                    PagerSnapshotLambda(listener, params)
                ).distinctUntilChanged().scan(0 to 0, PagePairScanLambda(3, 0, null))
                    .drop(2).collect(SnapshotCollector(0, arg2 as String, arg3 as String, params, arg4 as Context))
            }

            1 -> {
                val state = subject as LegacyTextFieldState
                try {
                    snapshotFlow(TextStateSnapshotLambda(arg1 as State<*>, 3)).collect(
                        SnapshotCollector(2, state, arg2 as TextInputService, arg3 as TextFieldSelectionManager, arg4 as ImeOptions)
                    )
                } finally {
                    // Ends the input session whether collection finishes, throws or is cancelled.
                    state.endInputSession()
                }
            }

            2 -> {
                val requester = subject as BringIntoViewRequester
                // A single call that asks the requester to bring the bounds at the selection end
                // into view, using the current layout and offset mapping.
                requester.bringSelectionEndIntoView(arg1 as TextFieldValue, (arg2 as LegacyTextFieldState).textDelegate,
                    (arg3 as TextLayoutResultProxy).value, arg4 as OffsetMapping)
            }

            3 -> {
                val listener = subject as PagerState
                snapshotFlow(
                    PagerStateSnapshotLambda(listener, 2)
                ).collect(SnapshotCollector(arg4 as Context, arg2 as String, arg3 as String, arg1 as NewsItems))
            }

            4 -> {
                val animatable = subject as Animatable<Float, AnimationVector1D>
                // Only a finished animation advances state, so an interrupted one leaves the index
                // and the angle unchanged.
                animatable.animateTo(1f, arg2 as SpringSpec<Float>).also {
                    if (it.endReason == AnimationEndReason.Finished) {
                        // The index wraps by list size: with 3 items, index 2 becomes (2 + 1) % 3
                        // = 0.
                        with(arg1 as List<*>) {
                            (arg3 as MutableIntState).intValue = (arg3.intValue + 1) % size
                        }
                        // Resets progress to 0 and turns the angle by 90 degrees, wrapping at 360,
                        // so 270 becomes 0.
                        animatable.snapTo(0f)
                        (arg4 as MutableFloatState).floatValue = (arg4.floatValue + 90f) % 360f
                    }
                }
            }

            5 -> {
                val events = subject as Flow<Boolean>
                val nav = arg1 as ComposeNavigator
                val stackState = arg2 as State<List<NavBackStackEntry>>
                arg3 as MutableFloatState
                arg4 as MutableState<Boolean>
                var parent: NavBackStackEntry? = null
                // With at least two entries, resets progress and readies both the top entry and
                // the one beneath it for a transition.
                if (stackState.value.size > 1) {
                    arg3.floatValue = 0f
                    parent = stackState.value.lastOrNull()
                    nav.prepareForTransition(parent!!)
                    val prev = stackState.value[stackState.value.size - 2]
                    nav.prepareForTransition(prev)
                }
                try {
                    // Suspends while the collector updates progress and the flag from events, and
                    // reaching the next line means the flow completed normally.
                    events.collect(UiEventCollector(stackState, arg4, arg3))

                    if (stackState.value.size > 1) {
                        arg4.value = false
                        // Pops using the entry that was on top when the job started, not whatever
                        // is on top now.
                        nav.popBackStack(parent!!, false)
                    }
                } catch (e: CancellationException) {
                    // Cancellation only resets the flag; it is not propagated
                    if (stackState.value.size > 1) {
                        arg4.value = false
                    }
                }
            }

            else -> {
                // Fallback for any taskId other than 0 to 5.
                val request = subject as ImageRequest
                val loader = arg1 as RealImageLoader
                // Starts the chain at interceptor index 0 with the request as both the initial and
                // the current request, and the boolean is true only when arg4 is a non-null Image.
                return RealInterceptorChain(request, loader.components.interceptors, 0, request, arg2 as Size, arg3 as EventListener, (arg4 as Image?) != null).proceed()
            }
        }
        return Unit
    }
}
