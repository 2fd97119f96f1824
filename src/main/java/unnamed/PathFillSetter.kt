/*
 * Sets a PathComponent's fill to the given brush. Visibility errors are suppressed for the whole
 * file so that this member can be reached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.PathComponent

internal object PathFillSetter : (PathComponent, Brush) -> Unit {

    override operator fun invoke(component: PathComponent, brush: Brush) {
        component.fill = brush
    }
}
