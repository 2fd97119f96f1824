package unnamed

import com.moengage.core.internal.logger.Logger

// Runs [block]; kind 6 also logs the call and any failure instead of rethrowing it.
class CallbackRunnable(
    val kind: Int,
    val block: () -> Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> block()
            1 -> block()
            2 -> block()
            3 -> block()
            4 -> block()
            5 -> block()
            // Only kind 6 catches. The message is logged before block runs, and any Throwable from
            // block is logged and swallowed instead of reaching the caller's thread.
            6 -> try {
                Logger.print(message = LogWrappedAction(1, block))
                block()
            } catch (throwable: Throwable) {
                Logger.print(1, throwable, message = ThrowableLogMessage)
            }
            7 -> block()
            8 -> block()
            else -> block()
        }
    }
}
