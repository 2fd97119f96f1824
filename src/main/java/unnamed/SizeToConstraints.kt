package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * A single shared function that ignores the size and returns the given constraints unchanged.
 */
private object SizeToConstraints : Function2<IntSize, Constraints, Constraints> {
    override fun  invoke(size: IntSize, constraints: Constraints): Constraints {
        return constraints
    }
}
