/*
 * Matches layout nodes whose semantics merge their descendants. Nodes with no semantics
 * configuration never match.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

internal object MergingSemanticsPredicate : (LayoutNode) -> Boolean {
    override fun invoke(node: LayoutNode): Boolean {
        return node.semanticsConfiguration?.isMergingSemanticsOfDescendants == true
    }
}
