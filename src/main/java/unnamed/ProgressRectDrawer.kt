package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressRectDrawer(val animatableResource :  () -> Float, val variant: Int, val backgroundStyle : Long) :
    Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {

        val lambda = animatableResource;

        // backgroundStyle holds Color's packed value. Variant 0 passes alpha through as read.
        // Other variants clamp it, so 1.4 becomes 1 and -0.2 becomes 0.
        when (variant) {
            0 -> drawScope.drawRect(
                color = Color(this.backgroundStyle.toULong()),
                size = drawScope.size,
                alpha = lambda.invoke(),
            )
            else -> drawScope.drawRect(
                color = Color(this.backgroundStyle.toULong()),
                size = drawScope.size,
                alpha = lambda.invoke().coerceIn(0f, 1f),
            )
        }
        return
    }
}
