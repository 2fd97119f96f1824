/*
 * Starts three coroutines in the receiver scope that handle pointer-driven text selection for a
 * decorator node. All three share the node's selection state and the pointer input scope. Each one
 * starts undispatched, so it runs on the caller's thread until it first suspends, before this
 * function returns.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
internal fun CoroutineScope.launchTextFieldSelection(
    node: TextFieldDecoratorModifierNode,
    pointerScope: PointerInputScope,
) {
    val state = node.textFieldSelectionState
    // The second and third coroutines share this single callback instance.
    val stateCallback = SelectionStateNodeLambda(state, node, 14)
    launch(
        start = CoroutineStart.UNDISPATCHED,
        block = SelectionPointerSuspendLambda(state, pointerScope, null, 0) as suspend CoroutineScope.() -> Unit,
    )
    launch(
        start = CoroutineStart.UNDISPATCHED,
        block = NodeSelectionSuspendLambda(node, state, pointerScope, stateCallback, null, 14)
            as suspend CoroutineScope.() -> Unit,
    )
    launch(
        start = CoroutineStart.UNDISPATCHED,
        block = SelectionCallbackSuspendLambda(state, pointerScope, stateCallback, null, 14)
            as suspend CoroutineScope.() -> Unit,
    )
}
