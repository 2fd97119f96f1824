/*
 * Draws the graphics layers of an animator's disappearing items under the node's own content, each
 * moved to its item's final offset. Attaching registers the node as the animator's displaying
 * node. Detaching resets the animator, and so does swapping in a different animator. Equality and
 * hashing depend only on the animator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.node.DrawModifierNode

internal class DisplayingDisappearingItemsNode(
    private var animator: LazyLayoutItemAnimator<*>
) : Modifier.Node(), DrawModifierNode {
    fun setAnimator(animator: LazyLayoutItemAnimator<*>) {
        if (this.animator != animator) {
            // The swap happens only while the node is attached; otherwise the call leaves the node
            // unchanged.
            if (node.isAttached) {
                this.animator.reset()
                animator.displayingNode = this
                this.animator = animator
            }
        }
    }

    /**
     * Layers are drawn before drawContent, so disappearing items appear beneath the regular
     * content.
     */
    override fun ContentDrawScope.draw() {
        val items = animator.disappearingItems
        for (i in 0 until items.size) {
            val item = items[i]
            val layer = item.layer
            if (layer != null) {
                // The shift moves the layer from its recorded top-left to the item's final
                // position, e.g. a finalOffset x of 100 with a layer top-left x of 40 gives a
                // shift of 60.
                val offsetX = item.finalOffset.x.toFloat() - layer.topLeft.x
                val offsetY = item.finalOffset.y.toFloat() - layer.topLeft.y
                drawContext.transform.translate(
                    offsetX, offsetY
                )
                try {
                    drawLayer(layer)
                } finally {
                    // The translation is undone in finally, so a failing drawLayer does not leave
                    // later items and the content shifted.
                    drawContext.transform.translate(-offsetX, -offsetY)
                }
            }
        }
        drawContent()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsNode) return false

        if (animator != other.animator) return false

        return true
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun onAttach() {
        animator.displayingNode = this
    }

    override fun onDetach() {
        animator.reset()
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsNode(animator=$animator)"
    }
}
