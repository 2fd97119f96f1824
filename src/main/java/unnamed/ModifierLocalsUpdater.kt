/*
 * Tells the node's wrapped element that its modifier locals changed, passing the node itself. The
 * element must be a ModifierLocalConsumer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.node.BackwardsCompatNode

internal class ModifierLocalsUpdater (private val node: BackwardsCompatNode) : () -> Unit {
    override fun invoke() {
        (node.element as ModifierLocalConsumer).onModifierLocalsUpdated(node)
    }
}
