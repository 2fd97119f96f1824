/*
 * Turns one function into a callback chosen by kind. Kinds 1 to 4 map an IntSize width or height
 * to a horizontal or vertical IntOffset. Kind 5 casts the result to a ViewModel. Kind 0 runs the
 * function on a draw scope and then draws the content. Any other kind wraps a LayoutNode in a
 * TestModifierUpdater.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.TestModifierUpdater
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel

class DispatchLambda2(
    private val kind: Int,
    private val function: (Any?) -> Any?,
) : (Any?) -> Any? {
    public override fun invoke(it: Any?): Any? {
        when (kind) {
            // The function's result must be a Number, so a width of 100 mapped to 40.7 yields
            // IntOffset(40, 0).
            1 -> return IntOffset((function((it as IntSize).width) as Number).toInt(), 0)
            2 -> return IntOffset(0, (function((it as IntSize).height) as Number).toInt())
            3 -> return IntOffset((function((it as IntSize).width) as Number).toInt(), 0)
            4 -> return IntOffset(0, (function((it as IntSize).height) as Number).toInt())
            5 -> return function(it) as ViewModel
            0 -> {
                val scope = it as ContentDrawScope
                function(scope)
                scope.drawContent()
                return Unit
            }
            else -> {
                val node = it as LayoutNode
                function(TestModifierUpdater(node))
                return Unit
            }
        }
    }
}
