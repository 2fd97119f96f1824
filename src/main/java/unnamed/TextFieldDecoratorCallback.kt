/*
 * Routes a single-argument callback from a text field modifier node to the node's own handling,
 * with kind, fixed at construction, choosing both the branch and the expected argument type. Each
 * branch casts its argument unchecked, so passing the wrong type for the kind throws
 * ClassCastException. Some branches return the node call's result, and the rest return Unit.
 */
package unnamed

import androidx.compose.foundation.content.internal.dragAndDropRequestPermission
import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// kind selects which text field callback this instance serves.
class TextFieldDecoratorCallback(
    val node: TextFieldDecoratorModifierNode,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // Any kind outside 0 to 7 reaches the else branch, which treats value as a touch-mode
        // flag.
        when (kind) {
            0 -> return TextFieldDecoratorModifierNode.p(node, value as Boolean)

            1 -> {
                val dragEvent = value as DragAndDropEvent
                // Permission is requested only when the node has a receive-content configuration;
                // otherwise the drag event is ignored.
                if (node.getReceiveContentConfiguration() != null) {
                    dragAndDropRequestPermission(node, dragEvent)
                }
                return Unit
            }

            2 -> {
                val dragEvent = value as DragAndDropEvent
                return TextFieldDecoratorModifierNode.f(node)
            }

            3 -> {
                return TextFieldDecoratorModifierNode.h(node, value as Offset)
            }

            4 -> {
                val dragEvent = value as DragAndDropEvent
                return TextFieldDecoratorModifierNode.m(node)
            }

            5 -> {
                val dragEvent = value as DragAndDropEvent
                node.u()
                return Unit
            }

            6 -> {
                val receiveKeyCommand = value as KeyCommand
                // UNDISPATCHED runs the lambda on the caller's thread up to its first suspension,
                // so handling of the key command begins before invoke returns.
                node.coroutineScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = DispatchingSuspendLambda(receiveKeyCommand, node, null, 19)
                )
                return Unit
            }

            7 -> {
                val list = value as List<*>
                return TextFieldDecoratorModifierNode.q(node, list)
            }

            else -> {
                val inTouchMode = value as Boolean
                node.textFieldSelectionState.setInTouchMode(inTouchMode)
                return Unit
            }
        }
    }
}
