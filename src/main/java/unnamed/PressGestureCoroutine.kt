@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.ui.geometry.Offset

/**
 * SuspendFunction обработки жеста нажатия на Slider в рамках [PressGestureScope].
 *
 * Эмитует press / release / cancel interactions в InteractionSource, обновляет состояние слайдера [SliderState]
 * через sliderState.onPress(pos) и при любой ошибке эмитует отмену нажатия.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun PressGestureScope.PressGestureCoroutine(position: Offset, interactionSource: MutableInteractionSource, sliderState: SliderState) {
    var pressInteraction: PressInteraction.Press? = null
    try {
        pressInteraction = PressInteraction.Press(position)
        interactionSource.tryEmit(pressInteraction)
        sliderState.onPress(position)
        // Suspends until the pointer is released (true) or the gesture is cancelled (false).
        val isReleased = tryAwaitRelease()
        if (isReleased) {
            interactionSource.tryEmit(PressInteraction.Release(pressInteraction))
        } else {
            interactionSource.tryEmit(PressInteraction.Cancel(pressInteraction))
        }
    } catch (c: Throwable) {
        // Also runs on coroutine cancellation; Cancel is sent only once a Press exists, via
        // suspending emit, and the throwable is then rethrown.
        pressInteraction?.let { interactionSource.emit(PressInteraction.Cancel(it)) }
        throw c
    }
}
