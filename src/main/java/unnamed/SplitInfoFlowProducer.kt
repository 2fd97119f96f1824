/*
 * Feeds an activity's split-info updates into a producer channel. A listener on the embedding
 * backend sends each list, and that same listener is removed once the channel closes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.embedding.SplitController
import androidx.window.embedding.SplitInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun ProducerScope<List<SplitInfo>>.SplitInfoFlowProducer(
    splitController: SplitController,
    activity: Activity
) {
    // trySend never suspends, so a list that cannot be sent is dropped.
    val splitInfoEmitter = Consumer<List<SplitInfo>> { splitInfo -> trySend(splitInfo) }
    splitController.embeddingBackend.addSplitListenerForActivity(activity, Runnable::run, splitInfoEmitter)

    awaitClose {
        splitController.embeddingBackend.removeSplitListenerForActivity(splitInfoEmitter)
    }
}
