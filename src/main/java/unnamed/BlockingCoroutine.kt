/*
 * Blocks blockedThread in joinBlocking, running the event loop's tasks and parking between them
 * until this coroutine completes, then returns its value or rethrows its failure. afterCompletion
 * wakes that thread from whichever thread finishes the coroutine. When a time source is installed,
 * it takes over registration, parking and unparking from LockSupport.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.AbstractTimeSource
import kotlinx.coroutines.AbstractTimeSourceKt
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.JobSupportKt

class BlockingCoroutine<T>(context: kotlin.coroutines.CoroutineContext, private val blockedThread: java.lang.Thread, private val eventLoop: kotlinx.coroutines.EventLoop?) : AbstractCoroutine<T>(
    context,
    true,
    true
) {
    /**
     * Must be called on blockedThread, because afterCompletion unparks that thread. The nested
     * finally blocks undo the use-count increment and the time-loop registration even if the loop
     * throws.
     */
    fun joinBlocking(): T {
        val timeSource = AbstractTimeSourceKt.timeSource
        if (timeSource != null) {
            timeSource.registerTimeLoopThread()
        }
        try {
            val eventLoop = eventLoop
            if (eventLoop != null) {
                eventLoop.incrementUseCount()
            }
            try {
                // Runs queued events and parks between them until this coroutine completes
                while (true) {
                    val eventLoop2 = eventLoop
                    // processNextEvent returns how long the thread may sleep before the next event
                    // is due. Without an event loop, the thread parks with no limit until
                    // afterCompletion unparks it.
                    var parkNanos = if (eventLoop2 != null) eventLoop2.processNextEvent() else Long.MAX_VALUE
                    if (isCompleted) {
                        break
                    } else {
                        val timeSource2 =
                            AbstractTimeSourceKt.timeSource
                        if (timeSource2 != null) {
                            timeSource2.parkNanos(this, parkNanos)
                        } else {
                            java.util.concurrent.locks.LockSupport.parkNanos(
                                this,
                                parkNanos
                            )
                        }
                        // An interrupt while parked cancels the coroutine rather than leaving the
                        // loop, which keeps running until that cancellation completes it.
                        if (Thread.interrupted()) {
                            val interruptedException = InterruptedException()
                            cancelCoroutine(interruptedException)
                        }
                    }
                }
            } finally {
                val eventLoop3 = eventLoop
                if (eventLoop3 != null) {
                    eventLoop3.decrementUseCount()
                }
            }
        } finally {
            val timeSource3 = AbstractTimeSourceKt.timeSource
            if (timeSource3 != null) {
                timeSource3.unregisterTimeLoopThread()
            }
        }
        // A CompletedExceptionally state, from failure or cancellation, rethrows its cause to the
        // waiting thread; any other state is cast to T.
        var boxState:Any? = JobSupportKt.unboxState(state)
        var completedExceptionally:CompletedExceptionally? = boxState as? CompletedExceptionally
        if (completedExceptionally != null) {
            throw completedExceptionally.cause
        }
        return boxState as T
    }

    public override fun afterCompletion(state: Any?) {
        // No unpark is needed on blockedThread itself, since it is then inside joinBlocking's loop
        // and checks isCompleted right after the event.
        if (Thread.currentThread() != blockedThread) {
            val bridge:AbstractTimeSource? = AbstractTimeSourceKt.timeSource
            if (bridge != null) {
                var thread = blockedThread
                bridge.unpark(thread)
            }
            else {
                LockSupport.unpark(blockedThread)
            }
        }
    }

    public override fun isScopedCoroutine(): Boolean {
        return true
    }
}
