/*
 * Builds a coroutine context for UI work out of an AndroidUiDispatcher and that dispatcher's frame
 * clock. It can be called from any thread, because it always fetches the main thread's
 * Choreographer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.isMainThread
import androidx.core.os.HandlerCompat
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

internal object UiDispatcherProvider : () -> CoroutineContext {
    override fun invoke(): CoroutineContext {
        val uiDispatcher =
            AndroidUiDispatcher(
                if (isMainThread()) {
                    Choreographer.getInstance()
                } else {
                    // Choreographer.getInstance returns the instance for the calling thread's
                    // looper, so off the main thread the call hops to Main and blocks until it
                    // returns.
                    runBlocking(Dispatchers.Main) {
                        Choreographer.getInstance()
                    }
                },
                HandlerCompat.createAsync(Looper.getMainLooper()),
            )
        // Adding the frame clock lets work in this context wait for frames on the same
        // Choreographer that the dispatcher uses.
        return uiDispatcher + uiDispatcher.frameClock
    }
}
