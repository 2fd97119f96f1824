/*
 * Moves a ListenableFuture's outcome into a suspended coroutine.
 */
package unnamed

import androidx.work.impl.getUninterruptibly
import androidx.work.impl.nonNullCause
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

public class ListenableFutureResumer(
    private val futureToObserve: ListenableFuture<Any?>,
    private val continuation: CancellableContinuation<Any?>,
) : Runnable {
    /**
     * Cancellation cancels the continuation, a value resumes it, and an ExecutionException resumes
     * it with the unwrapped cause. If run before the future is done, getUninterruptibly blocks
     * until it is.
     */
    override fun run() {
        if (futureToObserve.isCancelled) {
            continuation.cancel()
        } else {
            try {
                continuation.resume(futureToObserve.getUninterruptibly())
            } catch (e: ExecutionException) {
                continuation.resumeWithException(e.nonNullCause())
            }
        }
    }
}
