/*
 * Runs a fling with the given FlingBehavior inside an anchored drag and stores the velocity the
 * fling returns in the shared leftoverVelocity holder. invoke makes a fresh instance with the drag
 * scope stashed in spilledValue, then drives invokeSuspend. invokeSuspend has two states. State 0
 * wraps state and drag scope in a scroll scope, moves to state 1 and starts performFling. State 1
 * is reached on resume and reads the fling's result. Both paths end by writing that result into
 * leftoverVelocity.element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.material3.internal.MaterialAnchoredDraggableState
import androidx.compose.material3.internal.`MaterialAnchoredDraggableState$anchoredDrag$4$scrollScope$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

class AnchoredFlingSuspendLambda(
    @JvmField val leftoverVelocity: Ref.FloatRef,
    @JvmField val flingBehavior: FlingBehavior,
    @JvmField val state: MaterialAnchoredDraggableState<*>,
    @JvmField val initialVelocity: Float,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    // Holds the drag scope before the fling, then the velocity holder while suspended
    private var spilledValue: Any? = null
    /**
     * 0 before the fling starts, 1 once it has been launched; any other value on resume throws.
     */
    @JvmField var label: Int = 0

    /**
     * p2 is not used; a new instance per call keeps label and spilledValue separate for each run.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as AnchoredDragScope
        val continuation = p3 as Continuation<Any?>
        val lambda = AnchoredFlingSuspendLambda(leftoverVelocity, flingBehavior, state, initialVelocity, continuation)
        lambda.spilledValue = scope
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = this.label
        val ref: Ref.FloatRef
        val flung: Any?
        if (label != 0) {
            if (label != 1) {
                throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ref = spilledValue as Ref.FloatRef
            // Rethrows a failed or cancelled fling instead of storing a velocity.
            flung = result.getOrThrow()
        } else {
            result.getOrThrow()
            val scope = spilledValue as AnchoredDragScope
            val scrollScope = `MaterialAnchoredDraggableState$anchoredDrag$4$scrollScope$1`(state, scope)
            ref = leftoverVelocity
            // The resumed path reads the holder back from spilledValue, so it must be stored
            // before the fling can suspend.
            spilledValue = ref
            // Set before starting the fling, so a later resume takes the label-1 branch instead of
            // restarting.
            this.label = 1
            val fling: suspend () -> Float = { with(flingBehavior) { scrollScope.performFling(initialVelocity) } }
            // Uses this object as the fling's continuation; a fling that finishes without
            // suspending returns its Float here directly.
            val outcome = fling.startCoroutineUninterceptedOrReturn(this as Continuation<Float>)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            flung = outcome
        }
        // If the fling returns 120.5f, the caller reads 120.5f from leftoverVelocity.element.
        ref.element = (flung as Number).toFloat()
        return Unit
    }
}
