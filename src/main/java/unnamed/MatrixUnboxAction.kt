package unnamed

import androidx.compose.ui.graphics.Matrix

/**
 * A no-op callback for places that need a Matrix consumer.
 */
internal object MatrixUnboxAction : Function1<Matrix, Unit> {
    override fun invoke(matrix: Matrix) {
        // Accepts the matrix and does nothing with it.
    }
}
