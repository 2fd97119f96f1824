package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressRectDrawer(val alphaProvider: () -> Float, val variant: Int, val packedColor: Long) :
    Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {

        // The colour comes as Color's packed value. Variant 0 passes alpha through as read.
        // Other variants clamp it, so 1.4 becomes 1 and -0.2 becomes 0.
        when (variant) {
            0 -> drawScope.drawRect(
                color = Color(this.packedColor.toULong()),
                size = drawScope.size,
                alpha = alphaProvider(),
            )
            else -> drawScope.drawRect(
                color = Color(this.packedColor.toULong()),
                size = drawScope.size,
                alpha = alphaProvider().coerceIn(0f, 1f),
            )
        }
    }
}
