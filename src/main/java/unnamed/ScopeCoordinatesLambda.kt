/*
 * Stores new ScopeCoordinates built from the layout node and 1 on the lookahead scope; a null
 * scope throws.
 */
package unnamed

import androidx.compose.ui.layout.LookaheadScopeImpl
import androidx.compose.ui.node.LayoutNode

object ScopeCoordinatesLambda : Function2<LayoutNode?, LookaheadScopeImpl?, Unit> {

    override fun invoke(first: LayoutNode?, second: LookaheadScopeImpl?) {
        second!!.scopeCoordinates = ScopeCoordinates(first, 1)
    }
}
