/*
 * Feeds embedded-activity window info for one activity into a producer channel. It registers a
 * callback with the controller's backend, then suspends in awaitClose until the channel closes.
 */
package unnamed

import android.app.Activity
import androidx.window.embedding.ActivityEmbeddingController
import androidx.window.embedding.EmbeddedActivityWindowInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class EmbeddingWindowInfoFlow(
    val controller: ActivityEmbeddingController,
    val activity: Activity
) {

    suspend fun ProducerScope<EmbeddedActivityWindowInfo>.collectInto() {
        val callback = EmbeddedWindowInfoCallback(this, 0)
        controller.backend
            .addEmbeddedActivityWindowInfoCallbackForActivity(activity, callback)
        // awaitClose must come last: it keeps the producer alive while the callback sends, and it
        // runs ActionDispatcher2 when the channel closes.
        awaitClose(ActionDispatcher2(controller, callback, 1))
    }
}
