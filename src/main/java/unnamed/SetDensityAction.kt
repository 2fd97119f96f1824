/*
 * Pushes a density to the layout node's required view factory holder.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.viewinterop.requireViewFactoryHolder

val SetDensityAction: LayoutNode.(Density) -> Unit = { density ->
    requireViewFactoryHolder().setDensity(density)
}
