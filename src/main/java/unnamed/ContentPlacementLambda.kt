/*
 * Places the wrapped placeable at the parent's origin, using the transform's target content
 * z-index as its stacking order.
 */
package unnamed

import androidx.compose.animation.ContentTransform
import androidx.compose.ui.layout.Placeable

class ContentPlacementLambda(private val placeable: Placeable, private val transform: ContentTransform) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        scope.place(placeable, 0, 0, transform.targetContentZIndex)
    }
}
