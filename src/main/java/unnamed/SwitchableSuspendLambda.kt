package unnamed

import com.velvino.core.io.response.ElectionApiCall
import com.velvino.core.io.response.GetDataCallback
import com.velvino.core.io.retrofit.ApiService

/**
 * Runs the job chosen by mode: 0 enqueues an election data request; another mode does nothing.
 * (The navigation mode that shared this class comes from its own library.)
 */
class SwitchableSuspendLambda(private val subject: Any, private val input: Any?, private val holder: Any?, private val callback: Any?, private val extra: Any?, private val mode: Int) {
    suspend fun invokeSuspend() {
        when (mode) {
            0 -> {
                val call = (subject as ApiService).getData(input as String)
                // getData may return null, in which case nothing is enqueued and the callback is
                // never invoked.
                call?.enqueue(GetDataCallback(holder as ElectionApiCall, callback as (Any?) -> Unit, extra as Class<Any>))
            }
            else -> {}
        }
    }
}
