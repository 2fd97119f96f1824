@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.internal.Ref

/**
 * Stores the given FocusTargetNode in a Ref.ObjectRef<FocusTargetNode?> and returns true.
 */
internal class FocusNodeCapture(
    private val nodeRef: Ref.ObjectRef<FocusTargetNode?>
) : Function1<Any, Any> {
    override fun invoke(target: Any): Any {
        // Each call overwrites the ref, so it holds the last node passed in. It always returns
        // true.
        val node = target as FocusTargetNode
        nodeRef.element = node
        return true
    }
}
