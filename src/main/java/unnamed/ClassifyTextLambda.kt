/*
 * Suspend lambda of two arguments that runs PlatformSelectionBehaviorsImpl's classifyText on the
 * captured text and offset, using the classifier it receives. invoke converts the classifier
 * argument, builds a copy through create with that value stored, and starts the copy.
 * invokeSuspend is a state machine on label: state 0 sets label to 1 before making the call, so a
 * resume lands in state 1, which only rethrows a failed result; any other label fails.
 */
package unnamed

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ClassifyTextLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    private var classifierArg: Any? = null
    var label: Int = 0
    val behavior: PlatformSelectionBehaviorsImpl
    val text: CharSequence
    val offset: Long

    constructor(behavior: PlatformSelectionBehaviorsImpl, text: CharSequence, offset: Long, completion: Continuation<Any?>?) : super(2, completion) {
        this.behavior = behavior
        this.text = text
        this.offset = offset
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ClassifyTextLambda(behavior, text, offset, completion as Continuation<Any?>)
        lambda.classifierArg = value
        return lambda
    }

    override fun invoke(textClassifier: Any?, continuation: Any?): Any? {
        return (create(FailureThrowers.toTextClassifier(textClassifier), continuation as Continuation<*>) as ClassifyTextLambda).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val intrinsics = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val textClassifier = FailureThrowers.toTextClassifier(classifierArg)
                label = 1
                // Returning the suspension marker hands control back to the caller; this object is
                // resumed later with label already at 1.
                if (PlatformSelectionBehaviorsImpl.`_access$classifyText_M8tDOmk`(behavior, text, offset, textClassifier, this) === intrinsics) {
                    return intrinsics
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
