/*
 * Comparator function that orders semantics nodes by their TraversalIndex. It falls back to
 * ZeroFloatProvider and ZeroFloatProvider2 when a node does not set that index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties

object TraversalIndexComparator : Function2<SemanticsNode, SemanticsNode, Int> {
    override operator fun invoke(a: SemanticsNode, b: SemanticsNode): Int {
        // Float.compareTo gives a negative, zero or positive result, so nodes with lower indices
        // sort first.
        return a.unmergedConfig.getOrElse(
            SemanticsProperties.TraversalIndex,
            ZeroFloatProvider
        ).compareTo(
            b.unmergedConfig.getOrElse(
                SemanticsProperties.TraversalIndex,
                ZeroFloatProvider2
            )
        )
    }
}
