/*
 * Packs many small callbacks into one function class: invoke branches on caseId and casts the two
 * captured values and its single argument to whatever that branch expects. A caseId paired with
 * values of other types therefore fails with a ClassCastException. The secondary constructors fix
 * cases 29 and 28, reordering their arguments to match those branches' casts. Case 26 creates
 * another instance with case 27 as its draw block, passing along the outline it just built.
 * Branches return Unit, a Boolean, a new state object or whatever the called helper returns, so
 * callers must know which case they hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import androidx.activity.FullyDrawnReporter
import androidx.activity.compose.`ReportDrawnKt$ReportDrawnWhen$lambda$1$0$$inlined$onDispose$1`
import androidx.activity.compose.`ReportDrawnKt$ReportDrawnWhen$lambda$1$0$$inlined$onDispose$2`
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.snap
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.`CommonContextMenuAreaKt$TextItem$1`
import androidx.compose.foundation.text.`CommonContextMenuAreaKt$TextItem$2`
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.LinkStateInteractionSourceObserver
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.`TextFieldPressGestureFilterKt$tapPressTextFieldModifier$lambda$0$1$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.modifier.AddTextContextMenuDataComponentsNode
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.textItem
import androidx.compose.material.MutableWindowInsets
import androidx.compose.material.SwipeableState
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.playservices.controllers.ResponseUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.`RememberLifecycleOwnerKt$rememberLifecycleOwner$lambda$1$0$$inlined$onDispose$1`
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl
import com.ralnodor.ndtvauto.auto.data.recents.RecentMediaEntity
import com.ralnodor.ndtvauto.auto.data.recents.RecentsDao_Impl
import com.velvino.core.subscription.data.disk.SubscriptionStatusDao_Impl
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Function object shared by many lambdas; [caseId] selects the behaviour and
 * [arg1] / [arg2] hold the captured values.
 */
class SwitchedLambda(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * The scope is not stored. The range and observer become arg1 and arg2, and case 29 is handled
     * by the else branch of invoke.
     */
    constructor(
        scope: TextLinkScope,
        range: AnnotatedString.Range<*>,
        observer: LinkStateInteractionSourceObserver
    ) : this(range, observer, 29)

    /**
     * The parameters are stored in swapped order, source as arg1 and state as arg2, because case
     * 28 casts them that way.
     */
    constructor(state: MutableState<*>, source: MutableInteractionSource) : this(source, state, 28)

    /**
     * Every caseId outside 0 to 28 falls through to the link-style branch at the end, not only 29.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            val range = arg1 as Ref.IntRef
            val state = arg2 as MutableState<Boolean>
            // The reference receives the value clamped into 1..5, while the flag records whether
            // it was already in range. So 7 stores 5 and false, 3 stores 3 and true, and 0 stores
            // 1 and false.
            val value = (p1 as Int).coerceIn(1, 5)
            range.element = value
            state.value = p1 in 1..5
            Unit
        }
        1 -> {
            val update = arg1 as Function1<Int, Any?>
            val state = arg2 as MutableFloatState
            // The float state keeps the exact value while the callback gets it rounded, so 2.4f
            // reports 2 and 2.5f reports 3.
            state.floatValue = p1 as Float
            update(p1.roundToInt())
            Unit
        }
        2 -> {
            val dao = arg1 as RecentsDao_Impl
            val entity = arg2 as RecentMediaEntity
            // The connection comes from the caller at call time, and the helper's result is
            // returned unchanged.
            RecentsDao_Impl.upsertOnConnection(dao, entity, p1 as SQLiteConnection)
        }
        3 -> {
            val composition = arg1 as ControlledComposition
            // Each written object is recorded on the composition. The set, when present, also
            // collects it, and a null set is skipped.
            val modifiedValues = arg2 as MutableScatterSet<Any?>?
            composition.recordWriteOf(p1)
            modifiedValues?.add(p1)
            Unit
        }
        4 -> Recomposer.a(arg1 as Recomposer, arg2 as Throwable?, p1 as Throwable?)
        5 -> {
            val owner = arg1 as LifecycleOwner?
            val emitter = arg2 as LifecycleEventSink
            val disposableEffectScope = p1 as DisposableEffectScope
            
            val observer = LifecycleObserverWrapper(emitter, 5)
            
            // With an owner, the observer is registered on its lifecycle. With no owner there is
            // nothing to observe, so ON_RESUME is sent straight to the emitter. Both paths end by
            // building the returned object from owner, observer and emitter.
            if (owner != null) {
                owner.lifecycle?.addObserver(observer)
            }
            
            if (owner == null) {
                emitter.dispatch(Lifecycle.Event.ON_RESUME)
            }
            
            `RememberLifecycleOwnerKt$rememberLifecycleOwner$lambda$1$0$$inlined$onDispose$1`(owner, observer, emitter)
        }
        6 -> {
            val reporter = arg1 as FullyDrawnReporter
            val onReportDrawn = arg2 as Function0<Unit>
            val effectScope = p1 as DisposableEffectScope
            
            // If the reporter has already been reported fully drawn, no listener is created.
            // Otherwise a listener built from the reporter and callback goes into the returned
            // object.
            if (reporter.isFullyDrawnReported) {
                `ReportDrawnKt$ReportDrawnWhen$lambda$1$0$$inlined$onDispose$1`()
            } else {
                val listener = ActionDispatcher(reporter, onReportDrawn)
                `ReportDrawnKt$ReportDrawnWhen$lambda$1$0$$inlined$onDispose$2`(listener)
            }
        }
        7 -> {
            // Executor, callback and exception are each nullable here and are passed on as they
            // are.
            ResponseUtils.Companion.`$r8$lambda$Y1y08ow1t71qyW_X_seA_tVzVBA`(
                arg1 as Executor?,
                arg2 as CredentialManagerCallback<*, *>?,
                p1 as GetCredentialException?
            )
        }
        8 -> {
            val insets = arg1 as MutableWindowInsets
            val outerInsets = arg2 as WindowInsets
            val consumedInsets = p1 as WindowInsets
            // Recomputed on each call, so after a call the stored insets equal the outer insets
            // minus those consumed by that call's argument.
            insets.insets = outerInsets.exclude(consumedInsets)
            Unit
        }
        9 -> {
            val scrollScope = arg1 as NestedScrollScope
            val viewConfig = arg2 as ScrollingLogic
            val delta = p1 as DragEvent.DragDelta
            // Indirect pointer events scroll the other way: a delta of 10 px along the axis
            // becomes a scroll of -10 px, reported as user input.
            val directionMultiplier = if (delta.isIndirectPointerEvent()) -1f else 1f
            scrollScope.scrollByWithOverscroll(
                viewConfig.singleAxisOffset(delta.delta).times(directionMultiplier),
                NestedScrollSource.UserInput
            )
            Unit
        }
        10 -> {
            val onSearch = arg1 as Function1<String, Any?>
            val query = arg2 as String
            p1 as KeyboardActionScope
            // The scope is only type-checked. The query passed on is the one captured when this
            // instance was made.
            onSearch(query)
            Unit
        }
        11 -> {
            val highValueAnim = arg1 as AnimationSpec<Float>
            val lowValueAnim = arg2 as AnimationSpec<Float>
            p1 as List<Float>
            
            // The list must hold at least two values, because index 0 and 1 seed the two
            // Animatables and a shorter list throws. The last two specs are snap().
            SearchBarState(
                Animatable(p1[0], Float.VectorConverter),
                Animatable(p1[1], Float.VectorConverter),
                highValueAnim,
                lowValueAnim,
                snap(),
                snap()
            )
        }
        12 -> {
            val scope = arg1 as CoroutineScope
            val clipboard = arg2 as Clipboard
            val copiedText = p1 as AnnotatedString
            
            // UNDISPATCHED starts the coroutine in the calling thread right away, running it until
            // its first suspension before launch returns.
            scope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = SuspendCaseLambda(clipboard, copiedText, null, 9)
            )
            Unit
        }
        13 -> {
            val manager = arg1 as SelectionManager
            val onSelectionChange = arg2 as Function1<Selection?, Any?>
            val newSelection = p1 as Selection
            
            // The manager is updated before the callback runs, so the callback sees the new
            // selection already applied.
            manager.setSelection(newSelection)
            onSelectionChange(newSelection)
            Unit
        }
        14 -> {
            val manager = arg1 as SelectionManager
            val state = arg2 as ContextMenuState
            val scope = p1 as ContextMenuScope

            val copyItem = TextContextMenuItems.Copy
            val hasSelection = manager.isNonEmptySelection()
            val copyAction = SelectionManagerAction(manager, 5)
            // Copy is offered only for a non-empty selection, and Select All only while not
            // everything is selected, so the menu may end up empty. Both actions are built
            // regardless.
            if (hasSelection) {
                scope.item(
                    `CommonContextMenuAreaKt$TextItem$1`(copyItem),
                    onClick = `CommonContextMenuAreaKt$TextItem$2`(copyAction, state)
                )
            }

            val selectAllItem = TextContextMenuItems.SelectAll
            val allSelected = manager.isEntireContainerSelected()
            val selectAllAction = SelectionManagerAction(manager, 6)
            if (!allSelected) {
                scope.item(
                    `CommonContextMenuAreaKt$TextItem$1`(selectAllItem),
                    onClick = `CommonContextMenuAreaKt$TextItem$2`(selectAllAction, state)
                )
            }
            listOf(Unit, Unit)
            Unit
        }
        15 -> {
            val manager = arg1 as SelectionManager
            val context = arg2 as Context
            val scope = p1 as TextContextMenuBuilderScope
            
            scope.separator()
            val hasSelection = manager.isNonEmptySelection()
            val copyAction = SelectionManagerAction(manager, 7)
            // Unlike case 14, both items are always added between two separators. The selection
            // checks are passed as the third argument instead of deciding whether an item appears.
            scope.textItem(
                context.resources,
                TextContextMenuItems.Copy,
                hasSelection,
                TextItemAction(copyAction, null, 0)
            )
            val canSelectAll = !manager.isEntireContainerSelected()
            val afterSelectAll = SelectionManagerAction(manager, 8)
            val selectAllAction = SelectionManagerAction(manager, 9)
            scope.textItem(
                context.resources,
                TextContextMenuItems.SelectAll,
                canSelectAll,
                TextItemAction(selectAllAction, afterSelectAll, 0)
            )
            scope.separator()
            Unit
        }
        16 -> {
            // Rejects only the first element equal to arg2; every other element is kept.
            val isFirstEmission = arg1 as Ref.BooleanRef
            // With arg2 equal to x, the sequence x, y, x yields false, true, true, and the flag
            // stays set for the rest of this instance's life.
            if (!isFirstEmission.element && p1 == arg2) {
                isFirstEmission.element = true
                false
            } else {
                true
            }
        }
        17 -> {
            val strategy = arg1 as KSerializer<*>
            val config = arg2 as SavedStateConfiguration
            p1 as Bundle
            // The serializer is cast unchecked to a strategy of Any, so the decoded type is
            // whatever the serializer produces.
            decodeFromSavedState(strategy as DeserializationStrategy<Any>, p1, config)
        }
        18 -> {
            val slider = arg1 as RangeSliderState
            val isFirstThumb = arg2 as Ref.BooleanRef
            p1 as PointerInputChange
            val rawDelta = p1.positionChange().x
            // Only the horizontal change is used, and it is negated for right-to-left: moving 12
            // px right in RTL drags by -12. The reference picks the thumb, and the change is
            // consumed after the drag.
            val adjustedDelta = if (slider.isRtl()) -rawDelta else rawDelta
            slider.onDrag(isFirstThumb.element, adjustedDelta)
            p1.consume()
            Unit
        }
        19 -> {
            (arg1 as Parcel).readValue(arg2 as ClassLoader?)
        }
        20 -> {
            StyleOuterNode.c(arg1 as Ref.ObjectRef<*>, arg2 as StyleOuterNode, p1 as TraversableNode)
            // The result is true no matter what the helper does.
            true
        }
        21 -> {
            val uri = arg1 as SubscriptionStatusDao_Impl
            val entities = arg2 as List<*>
            p1 as SQLiteConnection
            // Same shape as case 2: the caller supplies the connection and the helper's result is
            // returned.
            SubscriptionStatusDao_Impl.updateOnConnection(uri, entities, p1)
        }
        22 -> {
            val updateAction = arg1 as Function2<Any?, Any?, Any?>
            val converter = arg2 as TwoWayConverter<Any?, AnimationVector>
            p1 as AnimationScope<Any?, AnimationVector>
            // The callback gets the current value and the velocity, converted back from its vector
            // form through the captured converter.
            updateAction(p1.value, converter.convertFromVector(p1.velocityVector))
            Unit
        }
        23 -> {
            val spec = arg1 as AnimationSpec<Float>
            val nextScreen = arg2 as Function1<Any?, Boolean>
            // The argument becomes the initial value of the new state, along with the captured
            // spec and confirmation function.
            SwipeableState(p1, spec, nextScreen)
        }
        24 -> {
            val systemIdInfo = arg1 as SystemIdInfoDao_Impl
            val active = arg2 as SystemIdInfo
            p1 as SQLiteConnection
            SystemIdInfoDao_Impl.a(systemIdInfo, active, p1)
        }
        25 -> {
            val potential = arg1 as DispatchFunction3
            val goal = arg2 as FunctionRefAdapter
            p1 as TraversableNode
            
            // The node's class picks the callback. The components node passes its builder
            // property, and the data node passes the result of calling builder(). Any other node
            // type is reported as an error and null is returned.
            when (p1) {
                is AddTextContextMenuDataComponentsNode -> {
                    potential(p1.builder)
                    true
                }
                is ContextMenuDataNode -> {
                    goal.invoke(p1.builder())
                    true
                }
                else -> {
                    CoroutineErrors.report(
                        "TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode."
                    )
                    null
                }
            }
        }
        26 -> {
            val shape = arg1 as Shape
            val fillColor = arg2 as ColorProducer
            p1 as CacheDrawScope
            // The outline is built once per cache pass from the scope's current size, layout
            // direction and density. The color producer is only invoked inside the draw block, at
            // each draw.
            val outline = shape.createOutline(p1.size, p1.layoutDirection, p1)
            p1.onDrawBehind(SwitchedLambda(outline, fillColor, 27) as DrawScope.() -> Unit)
        }
        27 -> {
            val borderStroke = arg1 as Outline
            val fillColor = arg2 as ColorProducer
            p1 as DrawScope
            
            p1.drawOutline(borderStroke, fillColor.invoke())
            Unit
        }
        28 -> {
            val interactionSource = arg1 as MutableInteractionSource
            val state = arg2 as MutableState<*>
            p1 as DisposableEffectScope
            
            // The effect scope is unused. The state and interaction source are handed to the
            // returned object.
            `TextFieldPressGestureFilterKt$tapPressTextFieldModifier$lambda$0$1$0$$inlined$onDispose$1`(
                state,
                interactionSource
            )
        }
        else -> {
            val r = arg1 as AnnotatedString.Range<*>
            val providedInteractionSourceObserv = arg2 as LinkStateInteractionSourceObserver
            p1 as LinkStyleApplier
            
            // Styles are layered in the order base, focused, hovered, pressed, each applied only
            // while its state is active, and later layers win where they set a value. For example,
            // a blue base and a red hovered style give red while hovered. When the base is null,
            // the first active layer's style is used alone, and the result passed on is null if
            // every layer is null.
            val baseStyle = (r.item as LinkAnnotation).styles?.style
            val isFocused = providedInteractionSourceObserv.isFocused
            val focusedStyle =
                if (isFocused) (r.item as LinkAnnotation).styles?.focusedStyle else null
            val mergedFocusedStyle = baseStyle?.merge(focusedStyle) ?: focusedStyle
            val isHovered = providedInteractionSourceObserv.isHovered
            val hoveredStyle =
                if (isHovered) (r.item as LinkAnnotation).styles?.hoveredStyle else null
            val mergedFocusedAndHoveredStyles = mergedFocusedStyle?.merge(hoveredStyle) ?: hoveredStyle
            val isPressed = providedInteractionSourceObserv.isPressed
            val pressedStyle =
                if (isPressed) (r.item as LinkAnnotation).styles?.pressedStyle else null
            val mergedStyle = mergedFocusedAndHoveredStyles?.merge(pressedStyle) ?: pressedStyle
            
            p1.applyStyle(r, mergedStyle)
            Unit
        }
    }
}
