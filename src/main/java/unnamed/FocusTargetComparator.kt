/*
 * Orders focus targets for focus search. Eligible nodes sort before ineligible ones, and two
 * ineligible nodes compare equal. Two eligible nodes are ordered by the placeOrder of the first
 * layout nodes that differ along their paths from the root. If no difference turns up within the
 * shorter path, an error is reported and the result is 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.isEligibleForFocusSearch
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode

internal object FocusTargetComparator : Comparator<FocusTargetNode> {
    override fun compare(a: FocusTargetNode, b: FocusTargetNode): Int {
        if (!a.isEligibleForFocusSearch || !b.isEligibleForFocusSearch) {
            return when {
                a.isEligibleForFocusSearch -> -1
                b.isEligibleForFocusSearch -> 1
                else -> 0
            }
        }
        var nodeA: LayoutNode? = a.requireLayoutNode()
        var nodeB: LayoutNode? = b.requireLayoutNode()

        if (nodeA == nodeB) return 0

        // Each ancestor is inserted at index 0, so the list runs root first; for A under P under R
        // it becomes [R, P, A].
        val parentsOfA = MutableVector<LayoutNode>(16)
        while (nodeA != null) {
            parentsOfA.add(0, nodeA)
            nodeA = nodeA.parent
        }

        val parentsOfB = MutableVector<LayoutNode>(16)
        while (nodeB != null) {
            parentsOfB.add(0, nodeB)
            nodeB = nodeB.parent
        }

        // Only depths present in both paths are compared, so an ancestor of the other node never
        // finds a difference.
        val max = minOf(parentsOfA.size - 1, parentsOfB.size - 1)
        repeat(max + 1) { index ->
            if (parentsOfA[index] != parentsOfB[index]) {
                return parentsOfA[index].placeOrder.compareTo(parentsOfB[index].placeOrder)
            }
        }

        ErrorReporter.report("Could not find a common ancestor between the two FocusModifiers.")
        return 0
    }
}
