/*
 * Reads a focus target's current focus properties into a shared Ref, so a caller holding the same
 * Ref reads the result after invoking this. Each call overwrites the previous value. The
 * file-level suppression allows references to members not otherwise visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.internal.Ref

internal class FocusPropertiesFetcher(
    private val focusPropertiesRef: Ref.ObjectRef<FocusProperties>,
    private val focusTargetNode: FocusTargetNode,
) : Function0<Unit> {
    override fun invoke() {
        focusPropertiesRef.element = focusTargetNode.fetchFocusProperties()
    }
}
