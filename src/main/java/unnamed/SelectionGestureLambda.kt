/*
 * Starts one gesture handler for a text field's selection state, picked by kind. Kind 2 tracks
 * cursor-handle drags, kind 3 detects taps through SelectionTapLambda, and every other kind
 * detects touch mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun SelectionGestureLambda(
	selectionState: TextFieldSelectionState,
	scope: PointerInputScope,
	kind: Int,
) {
	when (kind) {
		2 -> {
			selectionState.detectCursorHandleDragGestures(scope)
			return
		}
		3 -> {
			scope.detectTapGestures(onTap = SelectionTapLambda(selectionState, 1))
			return
		}
		// Kinds 0, 1 and 4 all detect touch mode
		else -> {
			selectionState.detectTouchMode(scope)
			return
		}
	}
}
