package unnamed

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.getTapIndicationDelay
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

import kotlinx.coroutines.delay

/** Waits the tap indication delay, then emits [press] and records it as the current press. */
suspend inline fun AbstractClickableNode.tapIndicationEmitter(
    interaction: MutableInteractionSource?,
    press: PressInteraction.Press,
) {
    delay(getTapIndicationDelay())
    // A null [interaction] throws here, after the delay has already elapsed.
    interaction!!.emit(press)
    // Set only after emitting, so cancellation during the delay records no press.
    pressInteraction = press
}
