/*
 * Measures no children and reports the incoming maximum width and height as its size, so the
 * layout fills whatever bounds it gets and places nothing.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object MaxSizeMeasurePolicy : MeasurePolicy {
    
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        return layout(constraints.maxWidth, constraints.maxHeight) {}
    }
}
