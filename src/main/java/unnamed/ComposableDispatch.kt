/*
 * Picks one composable call by switchValue and casts the stored receiver and arg to the types that
 * call needs. Values 0 and 1 wrap arg as content in a popup test tag or a text input interceptor.
 * Any other value renders the classic unit view, with arg as its scroll state.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.InterceptPlatformTextInput
import androidx.compose.ui.window.PopupTestTag
import com.cyratra.android.TBLClassicComposeUnit

internal class ComposableDispatch(private val receiver: Any?, private val arg: Any?, private val changedFlags: Int, private val switchValue: Int) {

    @Composable
    operator fun invoke () {
        // Each branch casts without checking, so a receiver or arg that does not fit the chosen
        // branch throws ClassCastException while composing.
        when (switchValue) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                PopupTestTag(receiver as String, arg as @Composable () -> Unit)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                InterceptPlatformTextInput(receiver as PlatformTextInputInterceptor, arg as @Composable () -> Unit)
            }
            else -> {
                (receiver as TBLClassicComposeUnit).GetClassicUnitView(arg as ScrollableState)
            }
        }
    }
}
