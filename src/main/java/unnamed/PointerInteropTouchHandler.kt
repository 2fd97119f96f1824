@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package unnamed

import android.view.MotionEvent
import androidx.compose.ui.input.pointer.PointerInteropFilter

/**
 * Both values of onTouchEvent forward each event unchanged to the filter's onTouchEvent handler.
 */
internal class PointerInteropTouchHandler(@JvmField val filter: PointerInteropFilter, @JvmField val onTouchEvent: Int) : (MotionEvent) -> Unit {
    override public fun invoke(event: MotionEvent) {
        when (onTouchEvent) {
            0 -> {
                filter.onTouchEvent.invoke(event)
            }
            else -> {
                filter.onTouchEvent.invoke(event)
            }
        }
    }
}
