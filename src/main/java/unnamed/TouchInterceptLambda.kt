package unnamed

import android.view.View
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType

// Keeps the view's parent from intercepting touches between a press and its release.
fun interceptTouches(view: View): suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        // The Initial pass sees each event before descendants, so the parent is told before any
        // child handles the press.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        when (event.type) {
            // Does nothing when the view has no parent. Move and other event types leave the
            // request unchanged.
            PointerEventType.Press -> view.parent?.requestDisallowInterceptTouchEvent(true)
            PointerEventType.Release -> view.parent?.requestDisallowInterceptTouchEvent(false)
        }
    }
}
