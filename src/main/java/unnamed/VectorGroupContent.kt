/*
 * Composable that forwards every transform, the clip path and the child content unchanged to the
 * vector Group. Its children are drawn inside one named group with that rotation, pivot, scale,
 * translation and clip.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.Group
import androidx.compose.ui.graphics.vector.PathNode

@Composable
fun VectorGroupContent(
    name: String,
    rotate: Float,
    pivotX: Float,
    pivotY: Float,
    scaleX: Float,
    scaleY: Float,
    translationX: Float,
    translationY: Float,
    clipPathData: List<PathNode>,
    content: @Composable () -> Unit
) {
    Group(name, rotate, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData, content)
}
