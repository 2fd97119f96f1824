@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package unnamed

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.DraggableAnchors

// Runs a plain drag block on the draggable state's own drag scope while an anchored drag is active
internal class AnchoredDragInvoker(private val dragScope: DragScope, private val block: suspend DragScope.() -> Unit) {
    /**
     * The anchored scope and anchors are ignored; the block always runs against the stored drag
     * scope.
     */
    suspend operator fun invoke(context: AnchoredDragScope, anchors: DraggableAnchors<*>) {
        block(dragScope)
    }
}
