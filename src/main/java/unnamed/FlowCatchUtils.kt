/*
 * Runs a flow catch handler and rethrows any exception it raises, keeping cause as suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector

internal suspend fun ThrowingCollector.catchImpl(
  predicate: suspend FlowCollector<Any?>.(Throwable?) -> Unit,
  cause: Throwable?,
): Unit {
  try {
    predicate(cause)
  } catch (e: Throwable) {
    if (cause != null) {
      // addSuppressed rejects self-suppression, so when the handler rethrows cause itself, this
      // step is skipped.
      if (cause !== e) e.addSuppressed(cause)
    }
    throw e
  }
}
