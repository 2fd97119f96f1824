/*
 * Coroutine body that asks the callback's orchestrator to resolve a list of added media items and
 * returns the result as a mutable list. create builds a fresh copy bound to a new completion, and
 * invoke creates one and runs it straight away. state records the step: 0 starts the call, and 1
 * means the body is being resumed with the orchestrator's result.
 */
package unnamed

import androidx.media3.common.MediaItem
import com.ralnodor.ndtvauto.auto.media.session.AutoLibrarySessionCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class ResolveAddedItemsLambda(
    val callback: AutoLibrarySessionCallback,
    val items: List<MediaItem?>,
    completionContinuation: Continuation<Any?>?,
) : SuspendLambda(2, completionContinuation),
    Function2<Any?, Any?, Any?> {

    var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ResolveAddedItemsLambda(
            callback,
            items,
            completionContinuation = completion as Continuation<Any?>,
        )
    }

    override fun invoke(obj: Any?, obj1: Any?): Any? {
        return (create(obj as CoroutineScope?, obj1 as Continuation<*>) as ResolveAddedItemsLambda)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var result = result
        val suspended = COROUTINE_SUSPENDED
        when (this.state) {
            0 -> {
                result.throwOnFailure()
                val orchestrator = this.callback.orchestrator
                // state is set to 1 before the call, so if resolveAdded suspends, the later resume
                // takes the second branch.
                this.state = 1
                result = orchestrator.resolveAdded(this.items, this)
                // On suspension the marker is returned to the caller, and this object is resumed
                // later with the resolved items.
                if (result == suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both paths arrive here holding the orchestrator's result, which is copied into a new
        // mutable list.
        return (result as Collection<MediaItem>).toMutableList()
    }
}
