@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.vector.PathComponent

/**
 * `(PathComponent, Number) -> Unit` lambda that sets
 * `PathComponent.trimPathEnd` from the given number.
 */
internal object TrimPathEndSetter : Function2<PathComponent, Number, Unit> {
    override fun invoke(receiver: PathComponent, value: Number) {
        // Accepts any Number; Double or Long values may lose precision as Float.
        receiver.trimPathEnd = value.toFloat()
    }
}
