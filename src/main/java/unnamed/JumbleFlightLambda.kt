/*
 * Implements a four-argument callback whose type picks one of two jobs. Type 0 reads the root
 * positions of two layout nodes, starts a flight for one character on the jumble state, launches
 * its animation in the given scope and passes the resulting job back to the state. Other types
 * build one pager page: they wrap the page onto an item index and emit a centred, full-height node
 * that holds the wrapped content.
 */
package unnamed

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ScrollFieldState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.ComposeUiNode
import com.velvino.core.ui.compose.JumbleAnimationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// type 0: starts a jumble letter flight, otherwise: one page of a scroll field
class JumbleFlightLambda(val state: Any?, val scopeOrContent: Any?, val type: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (type) {
            0 -> {
                val jumbleState = state as JumbleAnimationState
                val scope = scopeOrContent as CoroutineScope
                val ch = p1 as Char
                val fromCoords = p2 as LayoutCoordinates
                val toCoords = p3 as LayoutCoordinates
                val onDone = p4 as () -> Unit
                // Both positions are read now, before the launch, so the animation gets the
                // coordinates as they are when the flight starts.
                val fromPosition = fromCoords.positionInRoot()
                val toPosition = toCoords.positionInRoot()
                // The flight is created first because the animation coroutine receives it. It is
                // tracked together with its job only after launch returns that job.
                val flight = jumbleState.beginFlight(ch, onDone)
                val job = scope.launch(block = FlightAnimationLambda(jumbleState, fromPosition, toPosition, flight, null))
                jumbleState.trackFlight(flight, job)
            }
            else -> {
                val fieldState = state as ScrollFieldState
                val content = scopeOrContent as Function4<Any?, Any?, Any?, Any?, Any?>
                // p1 is not read; the page number, composer and change flags arrive as p2 to p4.
                val page = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -305451183, changed, -1,
                        "androidx.compose.material3.ScrollField.<anonymous> (ScrollField.kt:143)"
                    )
                }
                // Pages repeat, so the item index wraps around the item count
                val index = page % fieldState.getItemCount()
                // Selection compares the raw page, not the wrapped index. With 5 items, page 12
                // shows item 2 but counts as selected only when the pager's current page is 12. An
                // item count of zero would make the modulo above throw.
                val isSelected = fieldState.`getPagerState$material3`().getCurrentPage() == page
                val modifier = SizeKt.`fillMaxHeight$default`(Modifier.Companion, 0.0f, 1, null)
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false)
                val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap = composer.getCurrentCompositionLocalMap()
                val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                val companion = ComposeUiNode.Companion
                val constructor = companion.getConstructor()
                // A node can be emitted only when the composer has an applier.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                // A node is created while inserting and reused otherwise. It stays open until
                // endNode, so whatever the content emits becomes its children.
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater.`constructor-impl`(composer)
                NodePolicyUpdater.setPolicyAndLocals(companion, updater, measurePolicy, updater, localMap)
                Updater.`set-impl`(updater, materializedModifier, NodeKeyHashUpdater.applyKeyHash(companion, updater, compositeKeyHash, updater))
                content.invoke(index, isSelected, composer, 0)
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        }
        return Unit
    }
}
