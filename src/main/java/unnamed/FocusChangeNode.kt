/*
 * A modifier node that forwards focus events to a callback that can be replaced, calling it only
 * when the focus state differs from the last one seen; the first event always fires because the
 * stored state starts as null.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState

class FocusChangeNode(
    onFocusChanged: (FocusState) -> Unit,
) : Modifier.Node(),
    FocusEventModifierNode {
    private var onFocusChanged: (FocusState) -> Unit = onFocusChanged
    private var focusState: FocusState? = null

    fun setOnFocusChanged(onFocusChanged: (FocusState) -> Unit) {
        this.onFocusChanged = onFocusChanged
    }

    override fun onFocusEvent(focusState: FocusState) {
        if (this.focusState != focusState) {
            this.focusState = focusState
            onFocusChanged(focusState)
        }
    }
}
