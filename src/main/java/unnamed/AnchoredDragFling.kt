/*
 * Runs a fling for an anchored draggable node from inside its drag scope. The scope is wrapped in
 * a scroll scope tied to the node. The given velocity is passed to the node's resolved fling
 * behavior. The velocity that performFling reports as left over is stored in the shared float
 * reference, where the caller reads it after this suspend call returns.
 */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableNode
import androidx.compose.foundation.gestures.`AnchoredDraggableNode$fling$2$scrollScope$1`
import androidx.compose.foundation.gestures.DraggableAnchors
import kotlin.jvm.internal.Ref

class AnchoredDragFling(private val node: AnchoredDraggableNode, private val velocityRef: Ref.FloatRef, private val velocity: Float) {

    suspend fun AnchoredDragScope.invoke(anchors: DraggableAnchors<*>) {
        val animationScope = `AnchoredDraggableNode$fling$2$scrollScope$1`(node, this)
        val resolvedFlingBehavior = node.resolvedFlingBehavior
        velocityRef.element = resolvedFlingBehavior.performFling(animationScope, velocity)
    }
}
