package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PressReleaseEmitter(
    private val interactionSource: MutableInteractionSource,
    private val pressState: MutableState<PressInteraction.Press?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The Release refers to the Press emitted earlier for this gesture, which is then cleared.
        pressState.value?.let { press ->
            val release = PressInteraction.Release(press)
            interactionSource.emit(release)
            pressState.value = null
        }
    }
}
