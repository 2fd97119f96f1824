/*
 * Holds an anchored-drag action that drags to the position of the given value in anchors, and does
 * nothing when positionOf yields NaN.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package unnamed

import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.DraggableAnchors

private val AnchorDragSnapLambda: suspend AnchoredDragScope.(DraggableAnchors<Any?>, Any?) -> Unit =
    { anchors, it ->
        val anchor = anchors.positionOf(it)
        if (!anchor.isNaN()) {
            dragTo(anchor)
        }
    }
