/*
 * Handles focus changes for a legacy text field, keeping the state's focus flag and input session
 * in step with focus. Gaining focus on an enabled, editable field opens an input session and
 * reports the focused rect. Any other change closes an existing session. When focus is gained and
 * a layout exists, a coroutine task is launched. Losing focus clears the selection.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.notifyFocusedRect
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TextFieldFocusChangeHandler(
    private val state: LegacyTextFieldState,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textInputService: TextInputService,
    private val value: TextFieldValue,
    private val imeOptions: ImeOptions,
    private val offsetMapping: OffsetMapping,
    private val selectionManager: TextFieldSelectionManager,
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        // Repeated callbacks with the same focus return early, so a second session is not opened.
        if (state.hasFocus == focusState.isFocused) {
            return
        }

        // The flag is updated first because the branch below reads it.
        state.hasFocus = focusState.isFocused

        if (state.hasFocus && enabled && !readOnly) {
            state.inputSession = TextFieldDelegate.onFocus(
                textInputService,
                value,
                state.processor,
                imeOptions,
                state.onValueChange,
                state.onImeActionPerformed
            )
            notifyFocusedRect(state, value, offsetMapping)
        } else {
            state.inputSession?.let {
                TextFieldDelegate.onBlur(it, state.processor, state.onValueChange)
            }
            // The session is cleared even when none existed.
            state.inputSession = null
        }

        // Unlike the session, this step does not depend on enabled or readOnly; it is skipped only
        // when no layout result exists yet.
        if (focusState.isFocused) {
            val layoutResult = state.layoutResult
            if (layoutResult != null) coroutineScope.launch(block = CoroutineTaskLambda(bringIntoViewRequester, value, state, layoutResult, offsetMapping, null, 2))
        }

        if (!focusState.isFocused) {
            selectionManager.deselect()
        }
    }
}
