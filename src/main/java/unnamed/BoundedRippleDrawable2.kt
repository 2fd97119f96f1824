/*
 * A RippleDrawable that starts black, has no content layer, and gets a white mask only when
 * bounded, so that a bounded ripple is clipped to that mask. applyRippleColor changes the tint.
 * isProjected reads a flag that getDirtyBounds sets only during its super call, and only for
 * unbounded ripples.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

internal class BoundedRippleDrawable2(private val bounded: Boolean) :
    RippleDrawable(
        ColorStateList.valueOf(Color.Black.toArgb()),
        null,
        if (bounded) ColorDrawable(Color.White.toArgb()) else null
    ) {

    private var rippleColor: Color? = null
    private var projected: Boolean = false

    fun applyRippleColor(color: Color, alpha: Float) {
        // Below API 28 the alpha is doubled and then capped at 1. For example, 0.3 becomes 0.6 and
        // 0.7 becomes 1.0.
        val newColor = color.copy(
            alpha = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) alpha * 2f else alpha).coerceAtMost(1f)
        )
        if (rippleColor == null || rippleColor != newColor) {
            rippleColor = newColor
            setColor(ColorStateList.valueOf(newColor.toArgb()))
        }
    }

    override fun getDirtyBounds(): Rect {
        // Unbounded ripples report themselves as projected while the dirty bounds are computed
        if (!bounded) projected = true
        val bounds = super.getDirtyBounds()
        projected = false
        return bounds
    }

    override fun isProjected(): Boolean {
        return projected
    }
}
