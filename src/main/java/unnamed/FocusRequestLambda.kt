/*
 * Adapts focus operations into Function1 callbacks that capture a FocusDirection.
 * FocusRequestLambda calls requestFocus on the node and AssignFocusLambda calls assignFocus, and
 * each returns that call's Boolean result.
 */
package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode

class FocusRequestLambda(private val mode: FocusDirection) : Function1<FocusTargetNode, Boolean> {
    override fun invoke(p1: FocusTargetNode): Boolean = p1.requestFocus(mode)
}

class AssignFocusLambda(private val entryNumber: FocusDirection) : Function1<androidx.compose.ui.focus.FocusTargetNode, Boolean> {
    override fun invoke(p1: androidx.compose.ui.focus.FocusTargetNode): Boolean =
        p1.assignFocus(entryNumber)
}
