/*
 * Requests focus on one target node in a given direction and records the result.
 */
package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.internal.Ref

public class FocusRequestFunction(
    private val focusDirection: FocusDirection,
    private val resultRef: Ref.ObjectRef<Boolean?>
) : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? {
        val result = (p1 as FocusTargetNode).requestFocus(focusDirection)
        // Storing the result in the shared ref lets the caller read it after the call.
        resultRef.element = result
        return result
    }
}
