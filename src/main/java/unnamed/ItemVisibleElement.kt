/*
 * Modifier element that builds an ItemVisibilityNode from the isVisible function on create and
 * passes the same function to an existing node on update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * ModifierNodeElement that creates and updates an [ItemVisibilityNode]
 */
internal class ItemVisibleElement(private val isVisible: () -> Boolean) :
    ModifierNodeElement<ItemVisibilityNode>() {

    override fun create(): ItemVisibilityNode {
        return ItemVisibilityNode(isVisible)
    }

    override fun update(node: ItemVisibilityNode) {
        node.setIsVisible(isVisible)
    }

    /**
     * Equality and hashCode both rest only on the isVisible function's own equals, so a different
     * function makes the element unequal and leads to update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other == null) || ((this::class.java) != other::class.java)) {
            return false
        }
        return (this.isVisible == (other as ItemVisibleElement).isVisible)
    }

    override fun hashCode(): Int = isVisible.hashCode()

    override fun InspectorInfo.inspectableProperties() {
        name = "itemVisible"
        value = isVisible()
    }
}
