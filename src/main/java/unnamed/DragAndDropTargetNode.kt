/*
 * Compose node that hosts a DragAndDropTargetModifierNode as its delegate, created on attach and
 * removed on detach. The delegate calls evaluateShouldStart instead of capturing the predicate, so
 * updateTarget can swap predicates in place. Only a different target replaces the delegate.
 */
package unnamed

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.draganddrop.DragAndDropTargetModifierNode
import androidx.compose.ui.node.DelegatingNode

internal class DragAndDropTargetNode(private var shouldStartDragAndDrop: (DragAndDropEvent) -> Boolean, private var target: DragAndDropTarget) : DelegatingNode() {
    private var dragAndDropNode: DragAndDropTargetModifierNode? = null

    fun evaluateShouldStart(event: DragAndDropEvent): Boolean = shouldStartDragAndDrop(event)

    fun updateTarget(shouldStart: (DragAndDropEvent) -> Boolean, target: DragAndDropTarget) {
        shouldStartDragAndDrop = shouldStart
        // Targets compare with equals, so an equal target keeps the current delegate.
        if (target != this.target) {
            dragAndDropNode?.let { undelegate(it) }
            this.target = target
            dragAndDropNode = delegate(
                DragAndDropTargetModifierNode(
                    shouldStartDragAndDrop = { evaluateShouldStart(it) },
                    target = target
                )
            )
        }
    }

    override fun onAttach() {
        dragAndDropNode = delegate(
            DragAndDropTargetModifierNode(
                shouldStartDragAndDrop = { evaluateShouldStart(it) },
                target = target
            )
        )
    }

    override fun onDetach() {
        // Expects onAttach to have set the delegate; otherwise the !! throws.
        undelegate(dragAndDropNode!!)
    }
}
