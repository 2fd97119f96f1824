/*
 * Traversal callbacks that record their results in a shared Ref.BooleanRef. TraversalEnabledFilter
 * sets its flag once any visited node, cast to ScrollableContainerNode, is enabled, and returns
 * false from then on. TextClearFilter sets its flag to false whenever a selectable has non-empty
 * input text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

class TraversalEnabledFilter(private val containsScrollableContainer: Ref.BooleanRef) :
        Function1<Any, Boolean> {
    override fun invoke(node: Any): Boolean {
        val it = node as TraversableNode
        // Because of the short-circuiting ||, once the flag is true it stays true and the later
        // casts and enabled checks are skipped.
        containsScrollableContainer.element =
                containsScrollableContainer.element ||
                        (it as ScrollableContainerNode).enabled
        return !containsScrollableContainer.element
    }
}

internal class TextClearFilter(private val potentiallyOverlappingSemanticsIds: Ref.BooleanRef) : Function1<SelectableInfo, Unit> {
    override fun invoke(selectable: SelectableInfo) {
        val selectableText = selectable.inputText
        // Empty text leaves the flag unchanged, so this filter only ever moves it to false.
        if (selectableText.isNotEmpty()) potentiallyOverlappingSemanticsIds.element = false
    }
}
