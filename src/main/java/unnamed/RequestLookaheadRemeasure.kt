/*
 * Asks a layout node for a lookahead remeasure, skipping nodes whose owner scope is no longer
 * valid.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.LayoutNode

private val RequestLookaheadRemeasure: (LayoutNode) -> Unit = { node ->
    if (node.isValidOwnerScope) {
        node.requestLookaheadRemeasure()
    }
}
