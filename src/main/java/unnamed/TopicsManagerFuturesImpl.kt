/*
 * Turns the suspending TopicsManager into a ListenableFuture API. Each getTopicsAsync call starts
 * a coroutine on the main dispatcher that runs SuspendCaseLambda with this object and the request,
 * then returns it as a future. The companion accessor lets code outside the class reach the
 * private manager.
 */
package unnamed

import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.privacysandbox.ads.adservices.java.topics.TopicsManagerFutures
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class TopicsManagerFuturesImpl(private val mTopicsManager: TopicsManager) : TopicsManagerFutures() {

    /**
     * Callers must hold the topics permission; the fresh CoroutineScope has no parent, so the
     * returned future is the only handle to the work.
     */
    @DoNotInline
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
    override fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> =
        CoroutineScope(Dispatchers.Main).async(block = SuspendCaseLambda(this, request, null, 22))
            .asListenableFuture()

    companion object {
        fun getTopicsManager(futures: TopicsManagerFuturesImpl): TopicsManager = futures.mTopicsManager
    }
}
