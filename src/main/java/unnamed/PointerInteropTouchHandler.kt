/*
 * Adapts a PointerInteropFilter to a (MotionEvent) -> Unit callback. The file-level suppressions
 * allow access to members otherwise hidden from this package, and the opt-in covers the
 * experimental API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package unnamed

import android.view.MotionEvent
import androidx.compose.ui.input.pointer.PointerInteropFilter

/**
 * Both kinds forward each event unchanged to the filter's onTouchEvent handler.
 */
internal class PointerInteropTouchHandler(@JvmField val filter: PointerInteropFilter, @JvmField val kind: Int) : (MotionEvent) -> Unit {
    override public fun invoke(event: MotionEvent) {
        // onTouchEvent is read from the filter on every call, so a handler assigned later is the
        // one invoked.
        when (kind) {
            0 -> {
                filter.onTouchEvent.invoke(event)
            }
            else -> {
                filter.onTouchEvent.invoke(event)
            }
        }
    }
}
