/*
 * Requests focus in the captured direction on the FocusTargetNode passed as p1. Every caseId
 * branch makes the same call, and an argument that is not a FocusTargetNode throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode

class FocusRequestLambda3(@JvmField val direction: FocusDirection, @JvmField val caseId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (this.caseId) {
            0 -> (p1 as FocusTargetNode).requestFocus(this.direction)
            1 -> (p1 as FocusTargetNode).requestFocus(this.direction)
            else -> (p1 as FocusTargetNode).requestFocus(this.direction)
        }
    }
}
