package unnamed

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHostKt

import com.velvino.core.io.response.ElectionApiCall
import com.velvino.core.io.response.GetDataCallback
import com.velvino.core.io.retrofit.ApiService

/**
 * Runs one of two jobs chosen by mode: 0 enqueues an election data request, and any other value
 * finishes a navigation transition.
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
            else -> {
                val controller = input as NavHostController
                val transition = subject as Transition<NavBackStackEntry>
                // Stops while the transition is still moving, or when the current back stack entry
                // is no longer its target, so completion is reported only once it has settled on
                // the current entry.
                if (transition.currentState != transition.targetState ||
                    (controller.currentBackStackEntry != null && transition.targetState != controller.currentBackStackEntry)
                ) return

                (NavHostKt.`_access$NavHost$lambda$53`(callback as State<List<NavBackStackEntry>?>) as Iterable<NavBackStackEntry>)
                    .forEach { (extra as ComposeNavigator).onTransitionComplete(it) }
                holder as MutableObjectFloatMap<String>
                // Keep only the entry of the transition's target
                holder.removeIf { key, _ -> key != transition.targetState.id }
            }
        }
    }
}
