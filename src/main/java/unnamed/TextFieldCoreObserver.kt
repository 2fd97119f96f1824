/*
 * Suspends while observing snapshot state for a text field node. Each value the snapshot block
 * produces goes to a collector that cancels its previous run whenever a newer value arrives.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest

internal suspend fun TextFieldCoreObserver(
    node: TextFieldCoreModifierNode
) {
    // Shared counter read and updated by the snapshot block
    val counter = Ref.IntRef()
    // Set before the flow starts, so the first run of the snapshot block sees 1.
    counter.element = 1

    snapshotFlow(
        block = TextSelectionGestures(node, counter, 13)
    ).collectLatest(
        action = ScrollPagerLambda(node, null)
    )
}
