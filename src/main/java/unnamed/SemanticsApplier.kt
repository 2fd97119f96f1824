/*
 * Builds a semantics block that sets a content description and a click action for accessibility.
 * Modes 0 to 3 differ only in the code passed to ClickActionLambda, and any other mode uses
 * ActionInvoker instead.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.traversalIndex

/**
 * Applies accessibility (semantics) properties to a node.
 */
class SemanticsApplier(val contentDescription: String?, val onClickAction: () -> Unit, val mode: Int) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> {
                // Modes 0 to 3 require a description, and a null one throws NullPointerException
                // here, before any click action is set.
                receiver.contentDescription = contentDescription!!
                receiver.onClick(action = ClickActionLambda(16, onClickAction))
            }
            1 -> {
                receiver.contentDescription = contentDescription!!
                receiver.onClick(action = ClickActionLambda(15, onClickAction))
            }
            2 -> {
                receiver.contentDescription = contentDescription!!
                receiver.onClick(action = ClickActionLambda(19, onClickAction))
            }
            3 -> {
                receiver.contentDescription = contentDescription!!
                receiver.onClick(action = ClickActionLambda(25, onClickAction))
            }
            else -> {
                // Moves this node later in accessibility traversal than siblings left at the
                // default index of zero, and sets the description only when one is given.
                receiver.traversalIndex = 1.0f
                if (contentDescription != null) {
                    receiver.contentDescription = contentDescription
                }
                receiver.onClick(action = ActionInvoker(8, onClickAction))
            }
        }
    }
}
