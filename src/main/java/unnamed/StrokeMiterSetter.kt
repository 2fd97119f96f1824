/*
 * Sets a vector path's stroke miter limit from any Number, converting it to Float first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.vector.PathComponent

internal object StrokeMiterSetter : Function2<PathComponent, Number, Unit> {
    override fun invoke(pathComponent: PathComponent, number: Number) {
        pathComponent.strokeLineMiter = number.toFloat()
    }
}
