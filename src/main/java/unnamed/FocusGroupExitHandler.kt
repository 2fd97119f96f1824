/*
 * Handles focus leaving a group that wraps an embedded Android view, with the path chosen by
 * ComposeUiFlags. With the view-focus fix on, it only clears Android focus from the embedded view.
 * With the fix off, and the bypass flag also off, it moves focus only while the embedded view
 * holds it. FocusFinder searches for a next view from the host view. If that view lies inside the
 * embedded view, it takes focus and the Compose focus change is cancelled. Otherwise the host view
 * must take focus or an error is thrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ComposeUiFlags
import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.focus.toAndroidFocusDirection
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.requireView
import androidx.compose.ui.viewinterop.containsDescendant
import androidx.compose.ui.viewinterop.getCurrentlyFocusedRect
import androidx.compose.ui.viewinterop.getEmbeddedView

class FocusGroupExitHandler(
    private val focusGroupNode: FocusGroupNodeWrapper
) : Function1<FocusEnterExitScope, Unit> {
    override fun invoke(scope: FocusEnterExitScope) {
        val nodeView = focusGroupNode.getEmbeddedView()
        if (!ComposeUiFlags.isViewFocusFixEnabled) {
            if (!ComposeUiFlags.isBypassUnfocusableComposeViewEnabled && nodeView.hasFocus()) {
                val focusOwner = focusGroupNode.requireOwner().focusOwner
                val hostView = focusGroupNode.requireView()
                // Only a ViewGroup can contain a next view to move to; any other view gives null,
                // and focus goes straight to the host view.
                val viewToBeFocused = nodeView
                    .takeIf { nodeView is ViewGroup }
                if (viewToBeFocused == null) {
                    if (!hostView.requestFocus()) {
                        throwIllegalState("host view did not take focus")
                        return
                    }
                } else {
                    val previouslyFocusedRect =
                        getCurrentlyFocusedRect(focusOwner, hostView, viewToBeFocused)
                    // A direction with no Android equivalent falls back to FOCUS_DOWN.
                    val direction = scope.requestedFocusDirection.toAndroidFocusDirection()
                        ?: View.FOCUS_DOWN
                    // The search starts from the pending focus view when there is one, else from
                    // the currently focused rectangle; the host view is cast to ViewGroup either
                    // way.
                    val nextView = FocusFinder.getInstance().let { ff ->
                        focusGroupNode.pendingFocusView()
                            ?.let { ff.findNextFocus(hostView as ViewGroup, it, direction) }
                            ?: ff.findNextFocusFromRect(
                                hostView as ViewGroup, previouslyFocusedRect, direction
                            )
                    }
                    // A next view outside the embedded view is ignored, so focus only stays on the
                    // Android side when it remains inside this group.
                    if (nextView != null && viewToBeFocused.containsDescendant(nextView)) {
                        nextView.requestFocus(direction, previouslyFocusedRect)
                        scope.cancelFocusChange()
                    } else if (!hostView.requestFocus()) {
                        throwIllegalState("host view did not take focus")
                        return
                    }
                }
            }
            // With the fix flag off, the clearing below never runs.
            return
        }
        // Clears when the view itself or any descendant holds focus.
        if (nodeView.hasFocus() || nodeView.isFocused) {
            nodeView.clearFocus()
        }
    }
}
