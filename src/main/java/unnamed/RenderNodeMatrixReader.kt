/*
 * Copies a render node's current transform into a Matrix the caller supplies. The file-level
 * suppression allows access to the internal DeviceRenderNode API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Matrix
import androidx.compose.ui.platform.DeviceRenderNode

internal object RenderNodeMatrixReader : (DeviceRenderNode, Matrix) -> Unit {

    override fun invoke(renderNode: DeviceRenderNode, matrix: Matrix) {
        renderNode.getMatrix(matrix)
    }
}
