/*
 * Predicate telling whether a LayoutNode's modifier node chain includes any node matching the
 * NodeKind built from mask 8.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeKind

internal object NodeKindMatcher : (LayoutNode) -> Boolean {

    override fun invoke(node: LayoutNode): Boolean = node.nodes.has(NodeKind<Any>(8))

}
