package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle

import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.`ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$4$0$$inlined$onDispose$1`
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.isLowScrollingDelta
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import androidx.recyclerview.widget.RecyclerView

import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.adapters.ReviewWidgetHolder
import com.velvino.core.ui.compose.JumbleAnimationState
import com.velvino.core.ui.compose.moveLetterToGuess
import com.velvino.core.utils.ScreenshotSharer

import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One shared Function1 for several captured lambdas; [kind] selects the body.
class ComposeLambdaDispatcher2(
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
    private val captured5: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Each kind expects its captured values in this order and with these types. A mismatch throws
     * ClassCastException only when the lambda is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val holder = captured1 as ActivityResultLauncherHolder<Any?>
                val activityResultRegistry = captured2 as ActivityResultRegistry
                val key = captured3 as String
                val contract = captured4 as ActivityResultContract<Any?, Any?>
                val currentOnResult = captured5 as State<*>
                val disposableEffect = p1 as DisposableEffectScope
                // The callback receives the State itself, not its value, and the launcher is
                // stored in the holder before the dispose result is built.
                holder.setLauncher(activityResultRegistry.register(key, contract, StateResultCallback(currentOnResult, 1)))
                // This is returned as the effect's dispose result and is built around the same
                // holder.
                `ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$4$0$$inlined$onDispose$1`(holder)
            }
        
            1 -> {
                val positionalThreshold = captured1 as (Float) -> Float
                val velocityThreshold = captured2 as () -> Float
                val snapAnimationSpec = captured3 as AnimationSpec<Float>
                val decayAnimationSpec = captured4 as DecayAnimationSpec<Float>
                val confirmValueChange = captured5 as (Any?) -> Boolean
                // p1 is the initial value. Everything else is the captured configuration.
                AnchoredDraggableState(
                    p1,
                    positionalThreshold,
                    velocityThreshold,
                    snapAnimationSpec,
                    decayAnimationSpec,
                    confirmValueChange
                )
            }
        
            2 -> {
                val state = captured1 as TextFieldValue
                // Typed as the interface so that textInputModifierNode is read through it.
                val adapter: LegacyPlatformTextInputServiceAdapter =
                    captured2 as AndroidLegacyPlatformTextInputServiceAdapter
                val imeOptions = captured3 as ImeOptions
                val onEditCommand = captured4 as (List<EditCommand>) -> Unit
                val onImeActionPerformed = captured5 as (ImeAction) -> Unit
                val request = p1 as LegacyTextInputMethodRequest
                // Input starts with the TextFieldValue captured when this lambda was created, not
                // one read at call time.
                request.startInput(
                    state,
                    adapter.textInputModifierNode,
                    imeOptions,
                    onEditCommand,
                    onImeActionPerformed
                )
                Unit
            }
        
            3 -> {
                val coroutineScope = captured1 as CoroutineScope
                val yearPickerVisible = captured2 as MutableState<Boolean>
                val lazyListState = captured3 as LazyListState
                val yearRange = captured4 as IntRange
                val monthView = captured5 as CalendarMonth
                val year = p1 as Int
                // Visibility flips before the scroll is launched. The launch does not wait, so
                // this returns at once.
                yearPickerVisible.value = !yearPickerVisible.value
                coroutineScope.launch(
                    block = CalendarScrollSuspendLambda(
                        lazyListState,
                        year,
                        yearRange,
                        monthView,
                        null,
                        1
                    ) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
        
            4 -> {
                val animationState = captured1 as JumbleAnimationState
                val unguessedIndexes = captured2 as SnapshotStateList<Int>
                val word = captured3 as String
                val usedIndexes = captured4 as SnapshotStateList<Int>
                val analyzeColor = captured5 as (Bitmap?, Int, String, Int) -> String?
                val letter = p1 as Int
                // This kind returns whatever moveLetterToGuess returns.
                moveLetterToGuess(
                    animationState,
                    unguessedIndexes,
                    word,
                    usedIndexes,
                    analyzeColor,
                    letter
                )
            }
        
            5 -> {
                val mouseWheelLogic = captured1 as MouseWheelScrollingLogic
                val scrollDelta = captured2 as Ref.ObjectRef<ScrollDelta>
                val accumulatedDelta = captured3 as Ref.FloatRef
                val scrollingLogic = captured4 as ScrollingLogic
                val shouldImmediatelyDispatchDelta = captured5 as Ref.BooleanRef
                val consumed = p1 as Float
                val event = mouseWheelLogic.sumOrNull(mouseWheelLogic.channel)
                // With no event, the refs stay untouched and false is returned.
                if (event != null) {
                    mouseWheelLogic.c(event)
                    // The delta accumulates across calls through the ObjectRef shared with the
                    // caller.
                    scrollDelta.element = scrollDelta.element.plus(event)
                    val scrollDistance =
                        scrollingLogic.toSingleAxisDeltaFromAngle(scrollingLogic.reverseIfNeeded(scrollDelta.element.offset()))
                    // This is overwritten, not added to, because it is the projection of the
                    // already summed scrollDelta.
                    accumulatedDelta.element = scrollDistance
                    // The low-delta check runs on the part not yet consumed. For example,
                    // accumulated 10 and consumed 9.5 checks 0.5.
                    shouldImmediatelyDispatchDelta.element =
                        !isLowScrollingDelta(accumulatedDelta.element - consumed)
                }
                event != null
            }
        
            6 -> {
                val entriesToAdd = captured1 as Ref.BooleanRef
                val backStack = captured2 as ArrayList<NavBackStackEntry>
                val reverseIndex = captured3 as Ref.IntRef
                val navController = captured4 as NavControllerImpl
                val defaultArgs = captured5 as Bundle
                val entry = p1 as NavBackStackEntry
                // Set for every visited entry, whether or not it is found in backStack.
                entriesToAdd.element = true
                val result = backStack.indexOf(entry)
                var entriesInBackStack: List<NavBackStackEntry>
                // A found entry receives the slice from reverseIndex through its own position,
                // inclusive, and reverseIndex moves past it, so successive entries get disjoint
                // slices. For example, reverseIndex 0 and the entry at 2 give indices 0..2, then
                // reverseIndex becomes 3. subList throws if reverseIndex exceeds result + 1, and
                // it is a view of backStack.
                if (result != -1) {
                    entriesInBackStack = backStack.subList(
                        reverseIndex.element,
                        result + 1
                    )
                    reverseIndex.element = result + 1
                } else {
                    // An entry not in backStack gets an empty list and leaves reverseIndex
                    // unchanged.
                    entriesInBackStack = emptyList<NavBackStackEntry>()
                }
                navController.d(entry.destination, defaultArgs, entry, entriesInBackStack)
                Unit
            }
        
            7 -> {
                val sliderWidget = captured1 as NewsItems
                val holder1: RecyclerView.ViewHolder = captured2 as ReviewWidgetHolder
                val nwType = captured3 as String
                val nwLabel = captured4 as String
                val onClickOfNewsWidget = captured5 as BaseFragment.OnClickOfNewsWidget
                val sliderItem = p1 as NewsItems
                LogUtil.logConcat("Item clicked: ", sliderItem.title, "ReviewWidget")
                // This is -1 when sliderItem is not in sublist, and it is then sent as "-1".
                // Otherwise it is the first equal element's index.
                val position = sliderWidget.sublist.indexOf(sliderItem)
                // screen_name joins type, label and widget title with " - ".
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
                // The widget title fills both of the first two arguments.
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
                val bitmap = p1 as Bitmap?
                val bitmap2 = bitmap ?: fallback
                // The file is saved first because the share URI is built from it.
                val screenshotFile = ScreenshotSharer.saveBitmap(context, bitmap2, title)
                ScreenshotSharer.share(
                    ScreenshotSharer.getShareUri(context, screenshotFile),
                    context,
                    api,
                    shareMessage
                )
                Unit
            }
        
            else -> {
                val cursorAnimationState = captured1 as CursorAnimationState
                val offsetMapping = captured2 as OffsetMapping
                val value = captured3 as TextFieldValue
                val textFieldState = captured4 as LegacyTextFieldState
                val cursorBrush = captured5 as Brush
                val drawWithContent = p1 as ContentDrawScope
                // Content is drawn first so the cursor paints over the text.
                drawWithContent.drawContent()
                val cursorAlpha = cursorAnimationState.cursorAlpha
                // A fully transparent phase skips all cursor work.
                if (cursorAlpha != 0.0f) {
                    // Layout is of the transformed text, so the selection start is mapped from
                    // original to transformed offsets.
                    val screenOffset = offsetMapping.originalToTransformed(value.selection.start)
                    // Without a layout result, a zero rect at the origin is used.
                    val rect: Rect =
                        textFieldState.layoutResult?.value?.getCursorRect(screenOffset)
                            ?: Rect(0F, 0F, 0F, 0F)
                    // Rounded down to whole pixels but never below 1. For example, 2.75px becomes
                    // 2 and 0.5px becomes 1.
                    val cursorWidthPx = floor(drawWithContent.toPx(DefaultCursorThickness)).coerceAtLeast(1.0f)
                    val halfCursorWidthPx = cursorWidthPx / 2.0f
                    // The centre is clamped so the whole stroke stays within the width. For
                    // example, width 100 and cursor 2 clamp a centre of 99.5 to 99.
                    val pos =
                        (rect.left + halfCursorWidthPx)
                            .coerceAtMost(drawWithContent.size.width - halfCursorWidthPx)
                            .coerceAtLeast(halfCursorWidthPx)
                    // Odd widths centre on a half pixel and even widths on a whole pixel, so
                    // stroke edges land on pixel boundaries. For example, width 1 at 10.3 gives
                    // 10.5 (covering 10..11), and width 2 gives 10 (covering 9..11).
                    val centerPos =
                        if (cursorWidthPx.toInt() % 2 == 1) floor(pos) + 0.5f else round(
                            pos
                        )
                    val leftBound = Offset(centerPos, rect.top)
                    val rightBound = Offset(centerPos, rect.bottom)
                    drawWithContent.drawLine(
                        cursorBrush,
                        leftBound,
                        rightBound,
                        cursorWidthPx,
                        alpha = cursorAlpha
                    )
                }
                Unit
            }
        }
}
