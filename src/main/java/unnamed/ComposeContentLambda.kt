/*
 * Supplies composable content as a (Composer, Int) -> Unit object whose variant selects one of
 * five bodies. Variants 0 to 2 read a holder from content and let each of its items emit itself.
 * Variants 3 and up emit one box layout node that carries a remembered semantics modifier, then
 * run the composable stored in content inside that node. Every body is gated by the composer's
 * skip check and wrapped in optional trace events.
 */
package unnamed

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/**
 * content must hold the type the variant expects: an AppBarColumnScopeWrapper for 0, an
 * AppBarRowScopeWrapper for 1, an AnimationStateHolder for 2 and a composable function for any
 * other value; anything else fails with ClassCastException at invoke.
 */
class ComposeContentLambda(val content: State<*>,
    val variant: Int,) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {

        when (variant) {
            0 -> {
                // The low bits of changed decide whether the body can be skipped. With changed = 2
                // the first argument is false and bit 0 is clear, so the composer may skip to the
                // group end. With changed = 0 or 3 the first argument is true, so the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // After the optional trace start, content.value is read during
                        // composition, so replacing the holder in content recomposes this scope;
                        // each item then emits its own content in list order with changed = 0.
                        ComposerKt.traceEventStart(1370109943, changed, -1, "androidx.compose.material3.AppBarColumn.<anonymous> (AppBarColumn.kt:71)")
                    }

                    (content.value as AppBarColumnScopeWrapper).items.forEach { item ->
                        item.AppbarContent(composer,0)
                    }

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // A skipped group still has to be closed, and skipToGroupEnd does this by
                    // moving past the content recorded earlier.
                    composer.skipToGroupEnd()
                }
            }
            // Same flow as variant 0, reading a row holder instead of a column holder.
            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1151973637, changed, -1, "androidx.compose.material3.AppBarRow.<anonymous> (AppBarRow.kt:73)")
                    }
                    (content.value as AppBarRowScopeWrapper).items.forEach { item ->
                        item.AppbarContent(composer,0)
                    }

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same flow again, but each item of the AnimationStateHolder emits ButtonGroupContent.
            2 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1700074793, changed, -1, "androidx.compose.material3.ButtonGroup.<anonymous> (ButtonGroup.kt:268)")
                    }
                    (content.value as AnimationStateHolder).items.forEach { item ->
                        item.ButtonGroupContent(composer, 0)
                    }

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1379699857, changed, -1, "androidx.compose.material3.ModalBottomSheetDialog.<anonymous>.<anonymous>.<anonymous> (ModalBottomSheet.android.kt:249)")
                    }

                    // The semantics lambda is created once per slot. On the first pass
                    // rememberedValue returns Composer.Empty, so SheetSemanticsLambda(20) is built
                    // and stored; later passes reuse that instance, which keeps the semantics
                    // modifier equal across recompositions.
                    var traceState = composer.rememberedValue()
                    if (traceState === Composer.Empty) {
                        traceState = SheetSemanticsLambda(20)
                        composer.updateRememberedValue(traceState)
                    }

                    // mergeDescendants is false, so the semantics of children are not merged into
                    // this node.
                    val modifier: Modifier =
                        Modifier
                            .semantics(false, traceState as SemanticsPropertyReceiver.() -> Unit)

                    // A top-start aligned box policy that does not pass min constraints down to
                    // children.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The composite key hash and the current composition locals are captured
                    // before the node is started and are handed to the node setup below.
                    val compositeKeyHash: Int =
                        ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap: CompositionLocalMap =
                        composer.currentCompositionLocalMap
                    val materializedModifier = ComposedModifierKt.materializeModifier(
                        composer,
                        modifier
                    )
                    val constructor: () -> ComposeUiNode
                    constructor = ComposeUiNode.Constructor

                    // Emitting a node needs an applier, so a missing one is reported through
                    // invalidApplier before any node call.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }

                    // startReusableNode opens the node group. On first insertion createNode builds
                    // a new ComposeUiNode through the constructor; on recomposition useNode reuses
                    // the node already in the tree.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }

                    val updaterComposer = Updater.constructor_impl(composer)
                    CommonHelpers.setNodeParams(
                        ComposeUiNode.Companion,
                        updaterComposer, measurePolicy, updaterComposer, localMap,
                    )

                    Updater.set_impl_2(
                        updaterComposer,
                        materializedModifier,
                        GeneralUtils.updateNodeModifier(
                            ComposeUiNode.Companion,
                            updaterComposer,
                            compositeKeyHash,
                            updaterComposer,
                        )
                    )

                    // In this variant content holds the sheet's composable body, which runs inside
                    // the new node.
                    val sheetContent = content.value as Function2<Composer, Int, Unit>

                    // invokeAndEndNode runs that body, and traceEventEnd here depends on its
                    // boolean result rather than on a fresh isTraceInProgress check.
                    if (GeneralUtils.invokeAndEndNode(composer, 0, sheetContent)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Identical to variant 3 except for the trace key, the trace label and the
                        // remembered RailSemanticsLambda(3).
                        ComposerKt.traceEventStart(-406777160, changed, -1, "androidx.compose.material3.ModalWideNavigationRailDialog.<anonymous>.<anonymous>.<anonymous> (WideNavigationRail.android.kt:148)")
                    }

                    var traceState = composer.rememberedValue()
                    if (traceState === Composer.Empty) {
                        traceState = RailSemanticsLambda(3)
                        composer.updateRememberedValue(traceState)
                    }

                    val modifier: Modifier =
                        Modifier
                            .semantics(false, traceState as SemanticsPropertyReceiver.() -> Unit)

                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash: Int =
                        ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap: CompositionLocalMap =
                        composer.currentCompositionLocalMap
                    val materializedModifier = ComposedModifierKt.materializeModifier(
                        composer,
                        modifier
                    )
                    val constructor: () -> ComposeUiNode
                    constructor = ComposeUiNode.Constructor

                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }

                    val updaterComposer = Updater.constructor_impl(composer)
                    CommonHelpers.setNodeParams(
                        ComposeUiNode.Companion,
                        updaterComposer, measurePolicy, updaterComposer, localMap,
                    )

                    Updater.set_impl_2(
                        updaterComposer,
                        materializedModifier,
                        GeneralUtils.updateNodeModifier(
                            ComposeUiNode.Companion,
                            updaterComposer,
                            compositeKeyHash,
                            updaterComposer,
                        )
                    )

                    val railContent = content.value as Function2<Composer, Int, Unit>

                    if (GeneralUtils.invokeAndEndNode(composer, 0, railContent)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
