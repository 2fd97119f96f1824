/*
 * Runs one clipboard action on a text-field selection manager: mode 0 copies, mode 1 cuts and
 * every other value pastes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

internal class TextFieldClipboardAction(
    val manager: TextFieldSelectionManager,
    val mode: Int
) {
    fun perform() {
        when (mode) {
            0 -> manager.copy()
            1 -> manager.cut()
            else -> manager.paste()
        }
    }
}
