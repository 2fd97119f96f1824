@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.vector.PathComponent

object FillAlphaSetter : Function2<Any?, Float, Unit> {
    /**
     * Throws ClassCastException unless p1 is a PathComponent; p2 is stored unchanged.
     */
    override fun invoke(p1: Any?, p2: Float) {
        (p1 as PathComponent).fillAlpha = p2
    }
}
