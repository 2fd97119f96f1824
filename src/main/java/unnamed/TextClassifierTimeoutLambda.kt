/*
 * Obtains a text classifier and then runs block with it, with each step bounded by a timeout.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

class TextClassifierTimeoutLambda(
    @JvmField val impl: PlatformSelectionBehaviorsImpl,
    @JvmField val block: Function2<*, *, *>
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The mutex makes the session check and any replacement one step for other holders of the
        // same lock. A session that exists and is not destroyed is reused.
        val classifier: TextClassifier? = impl.mutex.withLock {
            val session = impl.textClassificationSession
            if (session != null && !session.isDestroyed) {
                session
            } else {
                // No usable session: wait at most 300 ms for one
                TextClassifierHelper.asTextClassifier(withTimeoutOrNull(300L, SelectionBehaviorsLambda(impl, null, 7)))
            }
        }
        // Runs ClassifierBlockLambda, built from the classifier (possibly null) and block, for at
        // most 200 ms and returns null on timeout. The whole call can therefore take about 500 ms
        // plus the time spent waiting for the lock.
        return withTimeoutOrNull(200L, ClassifierBlockLambda(classifier, block, null))
    }
}
