/*
 * Packs several unrelated one-argument callbacks into one function object. caseIndex picks the
 * branch in invoke, and the seven untyped slots hold that branch's captured values, which are cast
 * back on every call. Case 0 forwards floating-menu placement values. Case 1 computes a navigation
 * content transform with a per-entry z-index depth. Cases 2 and 3 share a bitmap through
 * ScreenshotSharer. Any other index settles a slider after a value change. Only cases 0 and 1 have
 * typed constructors; the rest need the primary one with explicit slots.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material.SliderKt
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import com.velvino.core.config.model.Api
import com.velvino.core.utils.ScreenshotSharer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Function object whose behaviour is selected by caseIndex; the slots hold the captured values.
class MultiCaseLambda3(
    private val slot1: Any?,
    private val slot7: Any?,
    private val slot2: Any?,
    private val slot3: Any?,
    private val slot4: Any?,
    private val slot5: Any?,
    private val slot6: Any?,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * The primary constructor lists slot7 second, so each delegation passes it there and every
     * value lands in the field of the same name.
     */
    constructor(
        slot1: Placeable,
        slot7: MutableState<Boolean>,
        slot4: CoroutineScope,
        slot5: FiniteAnimationSpec<Float>,
        slot2: MutableState<Float>,
        slot6: FiniteAnimationSpec<Float>,
        slot3: MutableState<Float>,
    ) : this(slot1, slot7, slot2, slot3, slot4, slot5, slot6, 0)

    /**
     * Slot1 keeps a depth per entry id. Slots 3 to 5 build the transitions, slot6 is the current
     * back stack and slot7 flags predictive back.
     */
    constructor(
        slot1: MutableObjectFloatMap<String>,
        slot2: ComposeNavigator,
        slot3: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition,
        slot4: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition,
        slot5: (AnimatedContentTransitionScope<NavBackStackEntry>) -> SizeTransform,
        slot6: State<List<NavBackStackEntry>>,
        slot7: MutableState<Boolean>,
    ) : this(slot1, slot7, slot2, slot3, slot4, slot5, slot6, 1)

    /**
     * p1 differs per case: a placement scope, a transition scope, a captured bitmap, an optional
     * replacement bitmap, or a Float velocity. A slot of the wrong type fails at its cast.
     */
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            // Passes every captured value plus the placement scope to FloatingActionButtonMenuKt.a
            // and returns its result.
            0 -> FloatingActionButtonMenuKt.a(
                slot1 as Placeable,
                slot7 as MutableState<Boolean>,
                slot4 as CoroutineScope,
                slot5 as FiniteAnimationSpec<Float>,
                slot2 as MutableState<Float>,
                slot6 as FiniteAnimationSpec<Float>,
                slot3 as MutableState<Float>,
                p1 as Placeable.PlacementScope,
            )

            1 -> {
                val objectFloatMap = slot1 as MutableObjectFloatMap<String>
                val navigator = slot2 as ComposeNavigator
                val enterTransition = slot3 as Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition>
                val exitTransition = slot4 as Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition>
                val sizeTransform = slot5 as Function1<AnimatedContentTransitionScope<NavBackStackEntry>, SizeTransform>
                val currentBackStack = slot6 as State<List<NavBackStackEntry>>
                val inPredictiveBack = slot7 as MutableState<Boolean>
                val contentChange = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                // If the outgoing entry is no longer on the back stack, neither side animates.
                if (!currentBackStack.value.contains(contentChange.initialState)) {
                    EnterTransition.None togetherWith ExitTransition.None
                } else {
                    // The outgoing entry's stored depth is the start; getOrPut records 0 the first
                    // time an id is seen.
                    var depth = objectFloatMap.getOrPut(contentChange.initialState.id) { 0f }
                    val targetId = contentChange.targetState.id
                    val initialId = contentChange.initialState.id
                    // Depth moves only when the entry changes. A forward navigation adds 1, and a
                    // pop or predictive back subtracts 1. For example, A at 0, push B gives B 1,
                    // and popping back gives A 1 - 1 = 0.
                    if (targetId != initialId) {
                        depth = if (!navigator.isPop.value && !inPredictiveBack.value) {
                            depth + 1
                        } else {
                            depth - 1
                        }
                    }
                    // Stored under the target id, so the next transition away from it starts from
                    // this depth.
                    objectFloatMap[contentChange.targetState.id] = depth
                    // Only the z-index is computed here; enter, exit and size come from the
                    // caller's lambdas applied to this scope.
                    ContentTransform(
                        targetContentEnter = enterTransition(contentChange),
                        initialContentExit = exitTransition(contentChange),
                        targetContentZIndex = depth,
                        sizeTransform = sizeTransform(contentChange),
                    )
                }
            }

            // Case 2: if the flag is true, the share takes the download path when the returned
            // status allows it. Otherwise the bitmap is saved to cache and shared directly; a null
            // flag counts as false.
            2 -> {
                val parameter = slot1 as (() -> Unit)?
                val boolean = slot7 as Boolean?
                val api = slot2 as Api
                val context = slot3 as Context
                val screenshotFileName = slot4 as String
                val subject = slot5 as String
                val shareMessage = slot6 as String
                val bitmap = p1 as Bitmap
                // The optional callback runs before any sharing, whatever the flag is.
                parameter?.invoke()
                if (boolean == true) {
                    // When the pair's first value is true, its second is passed with the bitmap to
                    // downloadAndShare. The follow-up ScreenshotShareAction carries the same
                    // bitmap, context, file name and texts, with case 1.
                    val pair = ScreenshotSharer.getStatusAndUrlToDownload(api, context, true)
                    if (pair.first) {
                        ScreenshotSharer.downloadAndShare(
                            bitmap,
                            pair.second,
                            context,
                            true,
                            ScreenshotShareAction(bitmap, context, screenshotFileName, subject, shareMessage, 1),
                        )
                    } else {
                        val fileUri = ScreenshotSharer.saveBitmapToCache(context, bitmap, screenshotFileName)
                        val shareUri = ScreenshotSharer.getShareUri(context, fileUri)
                        ScreenshotSharer.shareFile(shareUri, context, subject, shareMessage)
                    }
                } else {
                    val fileUri = ScreenshotSharer.saveBitmapToCache(context, bitmap, screenshotFileName)
                    val shareUri = ScreenshotSharer.getShareUri(context, fileUri)
                    ScreenshotSharer.shareFile(shareUri, context, subject, shareMessage)
                }
                Unit
            }

            // Case 3 saves the bitmap to cache, then picks one of three share calls.
            3 -> {
                val bitmap = slot1 as Bitmap
                val context = slot7 as Context
                val filename = slot2 as String
                val subject = slot3 as String
                val message = slot4 as String
                val loadPreviewFirst = slot5 as Boolean?
                val api = slot6 as Api
                // A null argument falls back to the captured bitmap.
                val newBitmap = (p1 as Bitmap?) ?: bitmap
                val fileUri = ScreenshotSharer.saveBitmapToCache(context, newBitmap, filename)
                val shareUri = ScreenshotSharer.getShareUri(context, fileUri)
                // A non-empty subject shares with subject and message. Otherwise the
                // shareFileWithApi path includes the message only when loadPreviewFirst is true,
                // and passes an empty one when it is false or null.
                if (!TextUtils.isEmpty(subject)) {
                    ScreenshotSharer.shareFile(shareUri, context, subject, message)
                } else if (loadPreviewFirst == true) {
                    ScreenshotSharer.shareFileWithApi(shareUri, context, api, message)
                } else {
                    ScreenshotSharer.shareFileWithApi(shareUri, context, api, "")
                }
                Unit
            }

            // Slider value change finished: snap to the nearest tick, animating when the value moved.
            else -> {
                val positionState = slot1 as MutableFloatState
                val tickFractions = slot7 as List<Float>
                val minRef = slot2 as Ref.FloatRef
                val maxRef = slot3 as Ref.FloatRef
                val coroutineScope = slot4 as CoroutineScope
                val state = slot5 as SliderStateHolder
                val onValueChangeFinished = slot6 as (() -> Unit)?
                val velocity = p1 as Float
                // The min and max are read from the shared refs at call time, so later writes to
                // them are seen.
                val initialStep = positionState.floatValue
                val positionStep = SliderKt.l(initialStep, tickFractions, minRef.element, maxRef.element)
                // Equal positions leave nothing to animate. The finish callback then runs at once,
                // but only if one exists and the slider is not being dragged.
                if (initialStep == positionStep) {
                    if (!state.isDragging() && onValueChangeFinished != null) {
                        onValueChangeFinished.invoke()
                    }
                } else {
                    // Otherwise the state, both positions, the velocity and the callback go to
                    // SliderAnimateToTargetCoroutine in a new coroutine, and the callback is not
                    // called here.
                    coroutineScope.launch(
                        block = SliderAnimateToTargetCoroutine(state, initialStep, positionStep, velocity, onValueChangeFinished, null)
                    )
                }
                Unit
            }
        }
    }
}
