/*
 * A continuation that saves the resume result and re-enters state.m with itself, letting that
 * suspended method continue from its recorded point.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TextFieldSelectionContinuation(
    private val state: TextFieldSelectionState,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * The latest resume Result, kept here for state.m to read.
     */
    var result: Any? = null
    /**
     * Resume point of the state machine in state.m.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // marks the continuation as resumed for the state machine in state.m
        label = label or Int.MIN_VALUE
        return state.m(this)
    }
}
