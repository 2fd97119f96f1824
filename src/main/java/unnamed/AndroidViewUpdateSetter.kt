/*
 * Installs the given callback as the update block of the view-factory holder behind a Compose
 * layout node.
 */
package unnamed

import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.viewinterop.requireViewFactoryHolder

object AndroidViewUpdateSetter : (LayoutNode, (View) -> Unit) -> Unit {
    override fun invoke(node: LayoutNode, update: (View) -> Unit) {
        requireViewFactoryHolder(node).setUpdateBlock(update)
    }
}
