/*
 * Implements a one-argument callback whose constructor slots mean different things for each type.
 * Types 0 and 1 set accessibility semantics on the receiver passed in. For a bottom sheet these
 * are dismiss plus expand or collapse actions; for a dropdown anchor they are role, descriptions
 * and a click action. Other types take an animation, write its value into one of two float states
 * and report the resulting start-to-end range through the current value-change callback.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.material.SliderKt
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.coroutines.CoroutineScope
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

// type 0: bottom sheet semantics, 1: dropdown anchor semantics, otherwise: slider animation update
class SemanticsConfigLambda(
    val flag: Boolean,
    val state: Any?,
    val value: Any?,
    val descriptionA: Any?,
    val descriptionB: Serializable?,
    val callback: Any?,
    val controller: Any?,
    val type: Int
) : Function1<Any?, Any?> {

    /**
     * Builds the dropdown variant, type 1. Here value holds the anchor type and state holds the
     * content description.
     */
    constructor(
        value: String,
        flag: Boolean,
        descriptionA: String,
        descriptionB: String,
        state: String,
        callback: Function0<*>,
        controller: SoftwareKeyboardController?
    ) : this(flag, state, value, descriptionA, descriptionB, callback, controller, 1)

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val sheetState = state as SheetState
                val dismissLabel = value as String
                val expandLabel = descriptionA as String
                val collapseLabel = descriptionB as String
                val onDismiss = callback as Function0<*>
                val scope = controller as CoroutineScope
                val receiver = p1 as SemanticsPropertyReceiver
                // Nothing is set when flag is false. Otherwise dismiss is always offered and
                // expand only from the partially expanded value. Collapse is offered from other
                // values, and only when the sheet has a partially expanded state.
                if (flag) {
                    SemanticsPropertiesKt.dismiss(receiver, dismissLabel, FunctionAction(9, onDismiss))
                    if (sheetState.currentValue == SheetValue.PartiallyExpanded) {
                        SemanticsPropertiesKt.expand(receiver, expandLabel, SemanticsAction(sheetState, scope, sheetState))
                    } else if (sheetState.hasPartiallyExpandedState) {
                        SemanticsPropertiesKt.collapse(receiver, collapseLabel, SheetStateAction(sheetState, scope, 0))
                    }
                }
            }
            1 -> {
                val anchorType = value as String
                val expandedDescription = descriptionA as String
                val collapsedDescription = descriptionB as String
                val contentDesc = state as String
                val onClick = callback as Function0<*>
                val keyboardController = controller as SoftwareKeyboardController?
                val receiver = p1 as SemanticsPropertyReceiver

                // A secondary editable anchor is announced as a button. Its state description is
                // the expanded text when flag is true and the collapsed text otherwise. Other
                // anchors get the dropdown list role and no descriptions.
                if (ExposedDropdownMenuAnchorType.`equals-impl0`(anchorType, ExposedDropdownMenuAnchorType.Companion.`getSecondaryEditable-oYjWRB4`())) {
                    SemanticsPropertiesKt.`setRole-kuIjeqM`(receiver, Role.Companion.`getButton-o7Vup1c`())
                    val stateDesc = if (!flag) collapsedDescription else expandedDescription
                    SemanticsPropertiesKt.setStateDescription(receiver, stateDesc)
                    SemanticsPropertiesKt.setContentDescription(receiver, contentDesc)
                } else {
                    SemanticsPropertiesKt.`setRole-kuIjeqM`(receiver, Role.Companion.`getDropdownList-o7Vup1c`())
                }

                // The click action is set for every anchor type.
                SemanticsPropertiesKt.`onClick$default`(
                    receiver,
                    null,
                    SemanticsAction(onClick, anchorType, 17, keyboardController),
                    1,
                    null
                )
            }
            else -> {
                // flag picks which end moves: true writes the animated value into the start state,
                // false into the end state. The range is built after that write. With the end at
                // 0.8 and the animation at 0.3 under flag true, the callback receives the result
                // for 0.3..0.8.
                val startState = state as MutableFloatState
                val endState = value as MutableFloatState
                val onValueChange = descriptionA as State<*>
                val startRef = descriptionB as Ref.FloatRef
                val endRef = callback as Ref.FloatRef
                val valueRange = controller as ClosedFloatingPointRange<*>
                (if (flag) startState else endState).floatValue = ((p1 as Animatable<*, *>).value as Number).toFloat()
                (onValueChange.value as Function1<Any?, Any?>).invoke(
                    SliderKt.e(startRef, endRef, valueRange, startState.floatValue..endState.floatValue)
                )
            }
        }
        return Unit
    }
}
