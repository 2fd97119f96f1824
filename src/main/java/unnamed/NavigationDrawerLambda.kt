/*
 * All kinds share one float state, and kind 0 is the only one that writes it. Kinds 1 and 2 read
 * whatever value is there, so their output depends on kind 0 running first.
 */
package unnamed

import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Several lambdas sharing one class, picked by [kind]: stores a measured width in [state],
 * sets the drawer anchors, or draws five dots leaving out the one selected by [state].
 */

internal class NavigationDrawerLambda(
    private val state:MutableFloatState,
    private val kind: Int
    ):(Any?) -> Any? {
    override fun invoke(p1: Any?): Any?  = when(kind){
        0 -> {
            // The layout size is in whole pixels and becomes a Float for the state.
            val drawerWidth = (p1 as LayoutCoordinates).size.width
            state.floatValue = drawerWidth.toFloat()
            Unit
        }
        1 ->{
            val width = state.floatValue
            p1 as DraggableAnchorsConfig<DrawerValue>
            // The closed anchor sits at the stored width and the open anchor at 0; the branch
            // returns the result of the last at call.
            p1.at(DrawerValue.Closed,width)
            p1.at(DrawerValue.Open,0f)
        }
        else -> {
            // The 3dp dot radius is converted with this scope's density.
            val holeRadius = with(p1 as DrawScope) { 3.dp.toPx() }
            val radius = p1.size.width
            val roundDrawerWidth = state.floatValue
            // The value is rounded, then clamped to 1..5, so 3.4 skips index 2, and 0 or any large
            // value skips index 0 or 4.
            val pageNo = roundDrawerWidth.roundToInt().coerceIn(1,5)
            val gap = 1f

            repeat(5) {index ->
                if (index != pageNo - 1) {
                    // For example, a width of 101 with gap 1 gives centres at 0, 25, 50, 75 and
                    // 100.
                    val centerX = (radius - gap) * index / (5 - 1)
                    val centerY = p1.size.height / 2
                    p1.drawCircle(
                        color = Color.White,
                        radius = holeRadius,
                        center = Offset(centerX, centerY)
                    )
                }
            }

        }
    }
}
