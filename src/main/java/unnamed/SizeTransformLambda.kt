/*
 * Rescales a size's width through the transform and leaves its height unchanged.
 */
package unnamed

class SizeTransformLambda(
    private val transform: (Int) -> Number
) : (androidx.compose.ui.unit.IntSize) -> androidx.compose.ui.unit.IntSize {
    override fun invoke(size: androidx.compose.ui.unit.IntSize): androidx.compose.ui.unit.IntSize {
        // toInt truncates, so a width of 11 halved to 5.5 becomes 5.
        val newWidth = transform(size.width).toInt()
        return androidx.compose.ui.unit.IntSize(newWidth, size.height)
    }
}
