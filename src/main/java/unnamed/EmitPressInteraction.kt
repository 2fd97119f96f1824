/*
 * Starts a new press at pressOffset. Any press still held in pressState is cancelled first, so the
 * source never has two open presses. pressState is updated even when interactionSource is null.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

suspend fun EmitPressInteraction(
    pressState: MutableState<PressInteraction.Press?>,
    pressOffset: Offset,
    interactionSource: MutableInteractionSource?
) {
    pressState.value?.let { prevValue ->
        val cancel = PressInteraction.Cancel(prevValue)
        interactionSource?.emit(cancel)
        pressState.value = null
    }
    val press = PressInteraction.Press(pressOffset)
    interactionSource?.emit(press)
    pressState.value = press
}
