/*
 * Runs an action for a Compose view on that view's looper: directly when already on it, otherwise
 * posted to the view's handler.
 */
package unnamed

import android.os.Looper
import androidx.compose.ui.platform.AndroidComposeView

internal class ComposeViewDispatcher(
    private val view: AndroidComposeView
) : ((() -> Unit) -> Unit) {

    override fun invoke(action: () -> Unit) {
        val uncaughtExceptionHandler = view.uncaughtExceptionHandler
        // When the view has an uncaught-exception handler, the action is wrapped together with
        // that handler before it runs.
        val block = uncaughtExceptionHandler?.let { handler ->
            UncaughtExceptionCatchingBlock(action, handler)
        } ?: action

        // Run directly on the view's looper, otherwise post to its handler
        if (view.handler?.looper == Looper.myLooper()) {
            // Also reached when the view has no handler and the current thread has no looper,
            // because both sides are then null.
            return block()
        }

        // With no handler, nothing is posted and the action never runs.
        view.handler?.post(CallbackRunnable(2, block))
    }
}
