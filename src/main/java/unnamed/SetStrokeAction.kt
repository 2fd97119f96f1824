@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.PathComponent

/**
 * Anonymous class implementing Function2<PathComponent, Brush, Unit> for setting stroke on a PathComponent
 */
internal object SetStrokeAction : Function2<PathComponent, Brush, Unit> {
    /**
     * Sets only the stroke brush; every other attribute of the path stays as it was.
     */
    override fun invoke(pathComponent: PathComponent, strokeBrush: Brush) {
        pathComponent.stroke = strokeBrush
    }
}
