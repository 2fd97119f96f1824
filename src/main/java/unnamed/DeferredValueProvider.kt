/*
 * Reads a shared ObjectRef only when invoked, so it sees the current element; index 0 unwraps it
 * as a MutableState of LayoutCoordinates.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

import kotlin.jvm.internal.Ref

import okhttp3.internal.ws.RealWebSocket

class DeferredValueProvider(
    private val index: Int,
    private val holder: Ref.ObjectRef<*>,
) : Function0<Any?> {

    override fun invoke(): Any? = when (index) {
        0 -> (holder.element as MutableState<*>).value as LayoutCoordinates?
        else -> RealWebSocket.c(holder)
    }
}
