package unnamed

import java.util.concurrent.TimeUnit
import okio.AsyncTimeout

internal object AsyncTimeoutWatchdog {
    fun scheduleTimeout(timeout: AsyncTimeout) {
        // Create the idle sentinel and start the watchdog thread when the first timeout is scheduled.
        if (AsyncTimeout.idleSentinel == null) {
            AsyncTimeout.idleSentinel = AsyncTimeout()
            val thread = WatchdogThread("Okio Watchdog")
            // Daemon, so a waiting watchdog never keeps the JVM alive.
            thread.isDaemon = true
            thread.start()
        }

        timeout.setTimeoutAt()
        AsyncTimeout.queue.add(timeout)
        // If the timeout is now at the front of the queue, wake the watchdog thread to recalculate the wait.
        if (timeout.index == 1)
            AsyncTimeout.condition.signal()
    }

    @Throws(InterruptedException::class)
    fun takeNextTimeout(): AsyncTimeout?  {
        // Get the next eligible node.
        val timeout = AsyncTimeout.queue.first()
        if (timeout == null) {
            // No nodes found, so wait until a signal comes. Record the time before and after to
            // recognize whether signals arrived early or due to idleness. If it was idle, return
            // the idle sentinel.
            val startNanos = System.nanoTime()
            AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            // Elapsed time is checked because await can return early on a signal or spuriously.
            if (AsyncTimeout.queue.first() == null && System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                return AsyncTimeout.idleSentinel // The queue is empty and nothing else has arrived.
            } else return null // Return null so the caller tries again.
        }

        // Compute how long until the first node times out.
        val waitNanos = timeout.remainingNanos(System.nanoTime())

        // The head of the queue hasn't timed out yet. Wait until it does or a signal arrives.
        if (waitNanos > 0) {
            AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
            // Returning null makes the caller re-read the queue, which may have changed while
            // waiting.
            return null
        }

        // The head of the queue has timed out. Remove it and return it.
        AsyncTimeout.queue.remove(timeout)
        timeout.state = 2
        return timeout
    }
}
