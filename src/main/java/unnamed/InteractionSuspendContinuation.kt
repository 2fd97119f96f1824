/*
 * Keeps the state for resuming owner.handleInteraction: on resume it stores the outcome, marks
 * labelState with its sign bit and calls handleInteraction again with a null interaction and this
 * object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.interaction.Interaction
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InteractionSuspendContinuation(
    val owner: InteractionHost,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var interaction: Interaction? = null
    var result: Any? = null
    var labelState = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.labelState = this.labelState or Integer.MIN_VALUE
        return owner.handleInteraction(null, this)
    }
}
