/*
 * Detects a tap as a restricted suspend lambda on AwaitPointerEventScope. It waits in the Initial
 * pass for a first down, calls onPress, waits in the Initial pass for an up or a cancellation, and
 * then calls onTap. labelState records which wait is pending, 1 for the down and 2 for the up, so
 * a resume continues from the right point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

internal class TapGestureSuspendLambda(
    val onPress: Function0<Unit>,
    val onTap: Function0<Unit>,
    completion: Continuation<Any?>?,
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var scope: AwaitPointerEventScope? = null
    var labelState = 0

    /**
     * The receiver is stored as scope on the new instance. Each invoke builds its own instance, so
     * no state is shared between gestures.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = TapGestureSuspendLambda(onPress, onTap, completion as Continuation<Any?>)
        lambda.scope = value as AwaitPointerEventScope
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as TapGestureSuspendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val scope: AwaitPointerEventScope
        when (labelState) {
            0 -> {
                result.getOrThrow()
                scope = this.scope!!
                // The change returned by awaitFirstDown is discarded; only its arrival matters.
                labelState = 1
                // Calls the suspend function with this object as its continuation; requireUnconsumed keeps its default.
                if ((AwaitPointerEventScope::awaitFirstDown as (AwaitPointerEventScope, Boolean, PointerEventPass, Continuation<Any?>) -> Any?)(
                        scope, true, PointerEventPass.Initial, this
                    ) === suspended
                ) return suspended
            }
            1 -> {
                scope = this.scope!!
                result.getOrThrow()
            }
            // onTap runs whether the wait ended with an up or with a cancellation, because the
            // returned change is never inspected.
            2 -> {
                result.getOrThrow()
                onTap.invoke()
                return Unit
            }
            else -> {
                reportIllegalResume("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        onPress.invoke()
        // scope has already been copied into the local, so clearing the field does not affect the
        // wait below.
        this.scope = null
        labelState = 2
        // Calls the suspend function with this object as its continuation.
        if ((AwaitPointerEventScope::waitForUpOrCancellation as (AwaitPointerEventScope, PointerEventPass, Continuation<Any?>) -> Any?)(
                scope, PointerEventPass.Initial, this
            ) === suspended
        ) return suspended
        onTap.invoke()
        return Unit
    }
}
