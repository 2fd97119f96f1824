package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import androidx.core.content.receiveBroadcasts
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends collecting broadcasts from [context] until the coroutine is cancelled, forwarding each to [onReceive].
 *
 * @param context The context to register the receiver on.
 */
class ReceiveBroadcastsLambda(
    private val context: Context,
    private val filter: IntentFilter,
    private val flags: Int,
    private val permission: String?,
    private val scheduler: Handler?,
    private val onReceive: CoroutineScope.(Context, Intent) -> Unit
) {
    /**
     * Suspends inside receiveBroadcasts. Each broadcast reaches onReceive with scope as its
     * receiver.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        context.receiveBroadcasts(
            filter,
            flags,
            permission,
            scheduler,
            ComposableContentLambda(scope, onReceive, 8)
        )
    }
}
