/*
 * Holds one hover exit and its interaction source, so that invoking the object from a coroutine
 * suspends while it emits that exit.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

class HoverExitEmitter(
    val interactionSource: MutableInteractionSource,
    val exit: HoverInteraction.Exit,
) {

    suspend operator fun invoke() {
        interactionSource.emit(exit)
    }
}
