/*
 * Callable adapter for starting drag and drop: when invoked with a transfer scope, it starts the
 * transfer with the stored data and draws the drag decoration at the stored size using the given
 * drawing block.
 */
package unnamed

import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.draganddrop.DragAndDropTransferData
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope

class DragAndDropStartLambda(
  private val transferData: DragAndDropTransferData,
  private val decorationSize: Size,
  private val drawDragDecoration: DrawScope.() -> Unit,
) : Function2<DragAndDropStartTransferScope, Offset, Unit> {
  override fun invoke(scope: DragAndDropStartTransferScope, offset: Offset) {
      scope.startDragAndDropTransfer(transferData, decorationSize, drawDragDecoration)
  }
}
