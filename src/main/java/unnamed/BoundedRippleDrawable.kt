package unnamed

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * A [RippleDrawable] that reports itself as projected while the superclass computes its
 * dirty bounds, when the ripple is unbounded.
 */
public class BoundedRippleDrawable(private val bounded: Boolean) :
    RippleDrawable(
        ColorStateList.valueOf(-0x1000000),
        null,
        if (bounded) ColorDrawable(-0x1) else null
    ) {

    /**
     * Null until the first call, which forces the first color to be applied.
     */
    private var rippleColor: Color? = null
    private var projected = false

    /**
     * Updates the color of this ripple; the alpha is doubled below API 28 and capped at 1.
     */
    public fun applyRippleColor(rippleColor: Color, alpha: Float) {
        // Example: alpha 0.3 becomes 0.6 below API 28, and 0.7 becomes 1.4 and is then capped to
        // 1.
        val calculatedRippleAlpha = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            alpha * 2
        } else {
            alpha
        }
        val calculatedRippleColor = rippleColor.copy(
            alpha = calculatedRippleAlpha.coerceAtMost(1f)
        )

        // setColor runs only when the computed color changes, so repeated calls with the same
        // inputs do nothing.
        if (this.rippleColor == null || this.rippleColor != calculatedRippleColor) {
            this.rippleColor = calculatedRippleColor
            setColor(ColorStateList.valueOf(calculatedRippleColor.toArgb()))
        }
    }

    /**
     * Temporarily turns on [isProjected] for unbounded ripples while the superclass
     * computes the dirty bounds.
     */
    public override fun getDirtyBounds(): Rect {
        if (!bounded) {
            // Report as projected while the superclass computes the bounds.
            projected = true
        }

        val bounds = super.getDirtyBounds()
        // Reset after the superclass call, so isProjected is false outside it. Bounded ripples
        // never set it.
        projected = false
        return bounds
    }

    /**
     * Returns true only while [getDirtyBounds] runs for an unbounded ripple.
     */
    public override fun isProjected(): Boolean = projected
}
