/*
 * Starts two child coroutines in the given scope: one runs DragGestureDetectionLambda with the
 * drag observer, the other AnimationJobBody with the selection manager.
 */
package unnamed

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class TextSelectionGestureLambda(
  private val scope: PointerInputScope,
  private val dragObserver: TextDragObserver,
  private val selectionManager: TextFieldSelectionManager,
) {
  suspend operator fun CoroutineScope.invoke() {
    // UNDISPATCHED runs each block at once in the caller's thread until its first suspension, so
    // both have started before invoke returns.
    launch(
      start = CoroutineStart.UNDISPATCHED,
      block = DragGestureDetectionLambda(scope, dragObserver, null, 0),
    )
    launch(
      start = CoroutineStart.UNDISPATCHED,
      block = AnimationJobBody(scope, selectionManager, null, 24),
    )
  }
}
