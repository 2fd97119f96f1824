/*
 * Runs one of five two-argument callbacks chosen by kind, casting the captured first and second
 * values and both arguments to the types that body needs. Kind 0 reacts to a semantics child, and
 * kind 3 stores a draw canvas and layer on a node coordinator and observes the draw's reads. Kinds
 * 1, 2 and any other value are composable bodies that take the Composer in p1 and the changed
 * flags in p2. Each composable body either runs between a trace start and end, paired when tracing
 * is on, or calls skipToGroupEnd.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPainterKt
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.window.AndroidPopup_androidKt
import androidx.compose.ui.window.PopupLayout

/** Several two-argument callbacks in one class; [kind] selects the body that runs. */
class MultiCaseLambda2(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val index = (p1 as Number).toInt()
                val node = p2 as SemanticsNode
                val manager = second as AndroidContentCaptureManager
                // Acts only on a node whose id is absent from the captured copy's children, then
                // asks the manager to notify subtree state changes after g runs.
                if (!(first as SemanticsNodeCopy).children.contains(node.id)) {
                    manager.g(index, node)
                    AndroidContentCaptureManager.`_access$notifySubtreeStateChangeIfNeeded`(manager)
                }
            }
            3 -> {
                val drawBlock = p1 as Canvas
                val parentLayer = p2 as GraphicsLayer
                val coordinator = first as NodeCoordinator
                // When the layout node is not placed, nothing is drawn and
                // lastLayerDrawingWasSkipped is set true. Otherwise the canvas and parent layer
                // are stored first so the observed block can read them, and the flag is cleared
                // afterwards.
                if (coordinator.layoutNode.isPlaced) {
                    coordinator.drawBlockCanvas = drawBlock
                    coordinator.drawBlockParentLayer = parentLayer
                    // Reads made while second runs are tracked against this coordinator, so later
                    // changes to them are reported through onCommitAffectingLayer.
                    NodeCoordinator.`_access$getSnapshotObserver`(coordinator).observer.observeReads(coordinator, NodeCoordinator.onCommitAffectingLayer, second as SnapshotReadObserver)
                    coordinator.lastLayerDrawingWasSkipped = false
                    return
                }
                coordinator.lastLayerDrawingWasSkipped = true
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Passes whether the low two bits of changed differ from 2, plus the lowest bit;
                // for changed = 6, (6 and 3) = 2 gives false and 0, so the composer may skip and
                // skipToGroupEnd below consumes the group.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1524156494, changed, -1, "androidx.compose.ui.layout.LayoutNodeSubcompositionsState.subcompose.<anonymous>.<anonymous>.<anonymous> (SubcomposeLayout.kt:706)")
                    }
                    val composition = first as CompositionHolder
                    val active = composition.isActive()
                    val content = second as Function2<Any?, Any?, Any?>
                    // The reusable group is keyed on active and must be closed by endReusableGroup
                    // on both paths; an inactive composition deactivates the group instead of
                    // running content.
                    composer.startReusableGroup(207, active)
                    val activeChanged = composer.changed(active)
                    if (active) {
                        content.invoke(composer, 0)
                    } else {
                        composer.deactivateToEndGroup(activeChanged)
                    }
                    composer.endReusableGroup()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                        return
                    }
                    return
                }
                composer.skipToGroupEnd()
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-297523940, changed, -1, "androidx.compose.ui.window.Popup.<anonymous>.<anonymous>.<anonymous> (AndroidPopup.android.kt:440)")
                    }
                    // Provides true for the in-popup-layout local to the remembered popup content
                    // built from first and second.
                    val staticProvidedValue = AndroidPopup_androidKt.getLocalIsInPopupLayout().provides(true)
                    val composableLambda2 = ComposableLambdaKt.rememberComposableLambda(1022273628, true, PopupContentLambda(first as PopupLayout, second as State<*>), composer, 54) as Function2<Composer, Int, Unit>
                    CompositionLocalKt.CompositionLocalProvider(staticProvidedValue, composableLambda2, composer, ProvidedValue.`$stable` or 0x30)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                        return
                    }
                    return
                }
                composer.skipToGroupEnd()
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1450046638, changed, -1, "androidx.compose.ui.graphics.vector.RenderVectorGroup.<anonymous> (VectorPainter.kt:463)")
                    }
                    // Renders the captured vector group with the captured config map keyed by
                    // string.
                    VectorPainterKt.RenderVectorGroup(first as VectorGroup, second as Map<String, VectorConfig>, composer, 0, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                        return
                    }
                    return
                }
                composer.skipToGroupEnd()
            }
        }
    }
}
