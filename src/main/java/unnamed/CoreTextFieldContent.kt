/*
 * Lays out the core text field as one SimpleLayout. Its modifier chain sizes, scrolls, focuses and
 * brings the field into view, and its content is TextFieldDecorationContent. The caller builds the
 * modifiers, state and selection manager, and this function joins them in a fixed order.
 */
package unnamed

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.heightInLines
import androidx.compose.foundation.text.textFieldMinSize
import androidx.compose.foundation.text.textFieldScroll
import androidx.compose.foundation.text.selection.SimpleLayout
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density

/**
 * Everything drawn comes from the parameters. The lambda given to textFieldScroll is remembered
 * per state object, so it is recreated only when state changes.
 */
@Composable
internal fun CoreTextFieldContent(
    state: LegacyTextFieldState,
    textStyle: TextStyle,
    minLines: Int,
    maxLines: Int,
    scrollerPosition: TextFieldScrollerPosition,
    value: TextFieldValue,
    visualTransformation: VisualTransformation,
    preModifier: Modifier,
    postModifier: Modifier,
    focusModifier: Modifier,
    pointerModifier: Modifier,
    bringIntoViewRequester: BringIntoViewRequester,
    selectionManager: TextFieldSelectionManager,
    enabled: Boolean,
    readOnly: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
    offsetMapping: OffsetMapping,
    density: Density
) {
    // heightIn and heightInLines come before textFieldScroll in the chain, so scrolling works
    // within those height limits. Moving a modifier changes the constraints each later step
    // receives.
    SimpleLayout(
        modifier = Modifier
            .heightIn(min = state.minHeightForSingleLineField)
            .heightInLines(textStyle, minLines, maxLines)
            .textFieldScroll(
                scrollerPosition,
                value,
                visualTransformation,
                remember(state) { LegacyFieldMinHeightLambda(state, 2) })
            .then(preModifier)
            .then(postModifier)
            .textFieldMinSize(textStyle)
            .then(focusModifier)
            .then(pointerModifier)
            .bringIntoViewRequester(bringIntoViewRequester)
    ) {
        // The same value, state and maxLines drive both the modifier chain above and this content.
        TextFieldDecorationContent(
            selectionManager,
            state,
            enabled,
            readOnly,
            onValueChange,
            value,
            offsetMapping,
            density,
            maxLines
        )
    }
}
