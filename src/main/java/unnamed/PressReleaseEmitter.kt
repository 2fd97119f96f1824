package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class PressReleaseEmitter(
    private val interactionSource: MutableInteractionSource,
    private val pressState: MutableState<Offset>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The Press is built from the current offset only so the Release can reference it; only
        // the Release is emitted.
        val press = PressInteraction.Press(pressState.value)
        val release = PressInteraction.Release(press)
        interactionSource.emit(release)
    }
}
