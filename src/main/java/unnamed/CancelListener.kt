/*
 * Cancellation callback whose tag decides how the held resource is handled. Tag 0 cancels a
 * coroutine job, 1 commits the text field's main buffer as a user edit, and 2 clears a selection
 * manager's preview highlight. Any other tag releases a Releasable. The resource is cast to the
 * type its tag expects, so a mismatched pair fails with a cast exception.
 */
package unnamed

import android.os.CancellationSignal
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.undo.TextFieldEditUndoBehavior
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import kotlinx.coroutines.Job

class CancelListener(
    val resource: Any?,
    val tag: Int
) : CancellationSignal.OnCancelListener {
    override fun onCancel() {
        when (tag) {
            0 -> {
                (resource as Job).cancel()
            }
            1 -> {
                val transformedState = resource as TransformedTextFieldState
                val rawState = transformedState.textFieldState
                val transformation = transformedState.inputTransformation
                val undoBehavior = TextFieldEditUndoBehavior.MergeIfPossible
                // Change tracking and the highlight are cleared on the main buffer before it is
                // passed on and committed with merge-if-possible undo.
                rawState.mainBuffer.changeTracker.clearChanges()
                val tempBuffer = rawState.mainBuffer
                tempBuffer.clearHighlight()
                transformedState.d(tempBuffer)
                rawState.commitEditAsUser(transformation, true, undoBehavior)
                rawState.isUserCommit = true
            }
            2 -> {
                val selectionManager = resource as TextFieldSelectionManager?
                selectionManager?.clearPreviewHighlight()
            }
            else -> {
                (resource as Releasable).release()
            }
        }
    }
}
