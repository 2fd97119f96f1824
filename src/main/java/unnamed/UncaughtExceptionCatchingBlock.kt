/*
 * Wraps a block so that any Exception it throws goes to the handler instead of propagating. Errors
 * and other non-Exception throwables still propagate.
 */
package unnamed

import androidx.compose.ui.node.RootForTest

class UncaughtExceptionCatchingBlock(
    val block: Function0<Unit>,
    val exceptionHandler: RootForTest.UncaughtExceptionHandler,
) : Function0<Unit> {

    override fun invoke() {
        try {
            this.block()
        } catch (e: Exception) {
            exceptionHandler.onUncaughtException(e)
        }
    }

}
