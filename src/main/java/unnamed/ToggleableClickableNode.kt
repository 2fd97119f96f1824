/*
 * A clickable modifier node that also publishes a toggle state to accessibility and autofill
 * semantics. updateState stores a new state and invalidates semantics only when the state really
 * changes. It then always forwards the clickable settings to ClickableNode's update.
 */
package unnamed

import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.autofill.createFromBoolean
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDataType
import androidx.compose.ui.semantics.fillableData
import androidx.compose.ui.semantics.onFillData
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

class ToggleableClickableNode(
    private var state: ToggleableState,
    interactionSource: MutableInteractionSource?,
    indication: IndicationNodeFactory?,
    enabled: Boolean,
    focusable: Boolean,
    role: Role?,
    onClick: Function0<Unit>
) : ClickableNode(interactionSource, indication, enabled, focusable, null, role, onClick) {

    override fun applyAdditionalSemantics(semantics: SemanticsPropertyReceiver) {
        semantics.toggleableState = this.state
        semantics.contentDataType = ContentDataType.toggle
        // Only On maps to true; Off and Indeterminate both give false.
        val createFromBoolean = FillableData.createFromBoolean(this.state == ToggleableState.On)
        // A null result leaves fillableData unset, while the toggle state and content type are
        // still published.
        if (createFromBoolean != null) {
            semantics.fillableData = createFromBoolean
        }
        semantics.onFillData(null, SemanticsPropertyLambda(semantics, 2))
    }

    fun updateState(
        state: ToggleableState,
        interactionSource: MutableInteractionSource,
        indication: IndicationNodeFactory?,
        enabled: Boolean,
        focusable: Boolean,
        role: Role?,
        onClick: Function0<Unit>
    ) {
        // Semantics are rebuilt only on a real change. Without invalidateSemantics, the new state
        // would not reach accessibility or autofill until something else invalidated them.
        if (this.state != state) {
            this.state = state
            invalidateSemantics()
        }
        // The clickable settings are forwarded even when the state is unchanged. The null here
        // matches the one passed to the superclass constructor.
        update(interactionSource, indication, enabled, focusable, null, role, onClick)
    }
}
