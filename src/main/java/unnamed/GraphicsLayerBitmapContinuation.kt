/*
 * Suspends until the layer is rendered into an ImageBitmap, then returns it.
 */
package unnamed

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer

suspend fun graphicsLayerBitmapContinuation(layer: GraphicsLayer): ImageBitmap =
    layer.toImageBitmap()
