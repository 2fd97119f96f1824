/*
 * Wraps a ContentDrawScope as DrawScope callbacks that draw that scope's content when invoked. The
 * Suppress annotation lets the file reference Compose's internal SharedElement type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.SharedElement
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class ContentDrawLambda(private val scope: ContentDrawScope) : Function1<DrawScope, Unit> {
    /**
     * The DrawScope argument is ignored, so drawing always goes through the scope captured at
     * construction.
     */
    override fun invoke(drawScope: DrawScope) {
        scope.drawContent()
    }
}

// The bounds and element are accepted but not used; only the content is drawn.
internal class ContentDrawSharedLambda(
    private val scope: ContentDrawScope,
    boundsRect: Rect,
    appearingElement: SharedElement,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        scope.drawContent()
    }
}
