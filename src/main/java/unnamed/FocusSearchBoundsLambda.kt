/*
 * Runs one focus search step during a beyond-bounds layout pass.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.`_access$searchChildren_4C6V_qg`
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.node.requireOwner
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Searches the children once focus has not moved elsewhere; null asks for more content to be laid out.
class FocusSearchBoundsLambda(
    val targetNode: FocusTargetNode, val searchNode: FocusTargetNode, val bounds: Rect, val searchDirection: Int,
    val searchBlock: Function1<FocusTargetNode, Boolean>
) : Lambda<Boolean?>(1), Function1<BeyondBoundsLayout.BeyondBoundsScope, Boolean?> {
    /**
     * Returns true to stop the search once some other node has become the active focus target.
     */
    override fun invoke(p1: BeyondBoundsLayout.BeyondBoundsScope): Boolean? = if (searchNode.requireOwner().focusOwner.activeFocusTargetNode != targetNode) {
        true
    } else {
        val searchChildren = `_access$searchChildren_4C6V_qg`(searchNode, bounds, searchDirection, searchBlock)
        // A found child, or content that is already exhausted, ends the search with that result.
        if (searchChildren || !p1.hasMoreContent) searchChildren else null
    }
}
