/*
 * A setter that writes the given SavedStateRegistryOwner onto the view factory holder obtained
 * from a LayoutNode.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.viewinterop.requireViewFactoryHolder
import androidx.savedstate.SavedStateRegistryOwner

private val SavedStateOwnerSetter: (factory: LayoutNode, value: SavedStateRegistryOwner) -> Unit =
    { node, savedStateRegistryOwner ->
        node.requireViewFactoryHolder().savedStateRegistryOwner = savedStateRegistryOwner
    }
