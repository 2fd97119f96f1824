@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.vector.PathComponent

object FillAlphaSetter : Function2<Any?, Float, Unit> {
    /**
     * Throws ClassCastException unless component is a PathComponent; alpha is stored unchanged.
     */
    override fun invoke(component: Any?, alpha: Float) {
        (component as PathComponent).fillAlpha = alpha
    }
}
