package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * SAM adapter for [PointerInputEventHandler]: wraps a suspending function value.
 * Equality and hash code follow the wrapped function.
 */
fun PointerInputHandlerAdapter(
    action: suspend PointerInputScope.() -> Unit,
): PointerInputEventHandler = PointerInputEventHandler(action)
