/*
 * Returns true only when a layout node merges its descendants' semantics and carries editable
 * text; a node with no semantics configuration yields false.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsProperties

val IsEditableTextNodeLambda: (LayoutNode) -> Boolean = { layoutNode: LayoutNode ->
    val semanticsConfiguration = layoutNode.semanticsConfiguration
    semanticsConfiguration != null &&
        semanticsConfiguration.isMergingSemanticsOfDescendants &&
        semanticsConfiguration.contains(SemanticsProperties.EditableText)
}
