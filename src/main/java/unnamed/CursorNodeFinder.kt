/*
 * Visits hover-icon nodes during a descendant traversal and stores each one whose bounds hold the
 * cursor in the shared reference, so the last hit visited is what remains. A hit that overrides
 * descendants skips its subtree so none of them can replace it, and every other node continues the
 * traversal.
 */
package unnamed

import androidx.compose.ui.input.pointer.HoverIconModifierNode
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

class CursorNodeFinder(private val hitNodeRef: Ref.ObjectRef<HoverIconModifierNode>) :
    (HoverIconModifierNode) -> TraversableNode.Companion.TraverseDescendantsAction {
    override fun invoke(node: HoverIconModifierNode): TraversableNode.Companion.TraverseDescendantsAction {
        val continueTraversal = TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
        node.takeIf { it.cursorInBoundsOfNode }
            ?.let {
                hitNodeRef.element = node
                return TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal.takeIf { node.overrideDescendants }
                    ?: continueTraversal
            }
        return continueTraversal
    }
}
