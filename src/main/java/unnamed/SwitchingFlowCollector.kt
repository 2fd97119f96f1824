/*
 * A single FlowCollector that runs one of seventeen unrelated actions for each emitted value,
 * chosen by mode. The target and the value are cast without checks, so a mode given the wrong
 * target type fails on the first emission rather than at construction.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.inputmethod.CursorAnchorInfo
import androidx.activity.Api26Impl
import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.InputMethodManager
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.material3.internal.PredictiveBack
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.lifecycle.LiveDataScope
import com.ralnodor.ndtvauto.auto.settings.SettingsUiState
import com.ralnodor.ndtvauto.auto.settings.SettingsViewModel
import com.velvino.core.ask.AskBottomSheet
import com.velvino.core.ask.AskEvent
import com.velvino.core.ask.AskViewModel
import kotlinx.coroutines.flow.FlowCollector

class SwitchingFlowCollector(
    private val target: Any?,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Modes 0 and 1 ignore the value, and each emission just starts stylus handwriting.
            0 -> (target as InputMethodManager).startStylusHandwriting()
            1 -> (target as ComposeInputMethodManager).startStylusHandwriting()
            // applyHeight may be null, and then the emission does nothing.
            2 -> (target as AskBottomSheet).applyHeight?.invoke()
            3 -> (target as AskViewModel).handle(value as AskEvent)
            // The back gesture progress goes through PredictiveBack.transform and is snapped
            // straight to the result rather than animated.
            4 -> (target as Animatable<Float, AnimationVector1D>).snapTo(
                PredictiveBack.transform((value as BackEventCompat).progress)
            )
            5 -> (target as CursorAnchorInfoController).composeImm.updateCursorAnchorInfo(value as CursorAnchorInfo)
            // Ignores the value and rereads data into the cache, unless the cache already holds a
            // Final state.
            6 -> {
                val store = target as DataStoreImpl<Any?>
                if (store.inMemoryCache.currentState !is Final<*>) {
                    store.readDataAndUpdateCache(true)
                }
            }
            // Only a count above zero sets the flag. Zero or a negative count leaves it as it is,
            // so this branch never sets it back to false.
            7 -> if ((value as Number).toInt() > 0) {
                (target as MutableState<Boolean>).value = true
            }
            8 -> (target as MutableCollection<Any?>).add(value)
            9 -> (target as LiveDataScope<Any?>).emit(value)
            // The number is converted with toFloat, so an Int 3 becomes 3.0f.
            10 -> (target as FloatValueHolder).value = (value as Number).toFloat()
            11 -> {
                // Both pair parts must be Numbers, and they are truncated to Int before the
                // callback. For example, (2.7, 5) calls it with 2 and 5.
                val pair = value as Pair<*, *>
                (target as (Int, Int) -> Unit).invoke((pair.component1() as Number).toInt(), (pair.component2() as Number).toInt())
            }
            12 -> Api26Impl.setPipParamsSourceRectHint(target as Activity, value as Rect)
            // Only a press release triggers the callback, and presses and cancels are ignored.
            13 -> if (value is PressInteraction.Release) {
                (target as () -> Unit).invoke()
            }
            // Counts active presses and focuses: Press or Focus adds one, Release, Unfocus or
            // Cancel subtracts one, and other interactions leave it alone. A Press followed by its
            // Release brings the count back to where it was.
            14 -> {
                val interaction = value as Interaction
                val counter = target as MutableIntState
                when {
                    interaction is PressInteraction.Press || interaction is FocusInteraction.Focus ->
                        counter.intValue = counter.intValue + 1
                    interaction is PressInteraction.Release || interaction is FocusInteraction.Unfocus || interaction is PressInteraction.Cancel ->
                        counter.intValue = counter.intValue - 1
                }
            }
            15 -> {
                val s = value as String
                val stateFlow = (target as SettingsViewModel)._uiState
                // Retries until compareAndSet succeeds, so a change made between the read and the
                // write is not overwritten, and the copy is rebuilt from the fresh state.
                while (true) {
                    val current = stateFlow.value as SettingsUiState
                    // only the last field changes, the others keep their current values
                    val copy = current.copy(
                        current.component1(),
                        current.component2(),
                        current.component3(),
                        current.component4(),
                        current.component5(),
                        s
                    )
                    if (stateFlow.compareAndSet(current, copy)) break
                }
            }
            else -> (target as TextFieldDecoratorModifierNode).autofillHighlightOn = false
        }
    }
}
