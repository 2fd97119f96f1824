package unnamed

import androidx.compose.ui.input.pointer.HoverIconModifierNode
import androidx.compose.ui.node.TraversableNode

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

// Stops the traversal at the first node whose bounds hold the cursor, clearing [foundRef].
class HoverCursorTraversal(
    val foundRef: Ref.BooleanRef,
) : Function1<HoverIconModifierNode, Any?> {
    override fun invoke(node: HoverIconModifierNode): Any? = if (node.cursorInBoundsOfNode) {
        // On the first node holding the cursor, the flag is cleared and the walk stops. When no
        // node holds it, the flag keeps the value the caller set.
        foundRef.element = false
        TraversableNode.Companion.TraverseDescendantsAction.CancelTraversal
    } else {
        TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
    }
}
