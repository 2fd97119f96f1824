/*
 * Used as a per-node visitor while moving focus: it asks each node to take focus in the stored
 * direction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.internal.Ref

class FocusRequestLambda2(
    val index1: Ref.BooleanRef,
    val focusDirection: Int
) : Function1<FocusTargetNode, Boolean?> {
    @Override
    override fun invoke(spanHeight: FocusTargetNode): Boolean? {
        // The flag is set before requesting, so it stays true even when the request returns false
        // or null.
        index1.element = true
        return spanHeight.requestFocus(FocusDirection(focusDirection))
    }
}
