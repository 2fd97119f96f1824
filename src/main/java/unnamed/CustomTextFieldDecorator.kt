/*
 * Wraps the inner field of a state-based text field in the Material TextFieldDecorationBox, which
 * supplies label, placeholder, icons, shape, colours and error styling. Each time Decoration
 * composes, it works out the displayed string first. With no output transformation, that string is
 * the state's raw text. Otherwise an edit buffer on the current text is run through the
 * transformation, and the result is what the box receives. The constructor arguments are stored
 * unchanged and passed straight through to the box.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

class CustomTextFieldDecorator @OptIn(ExperimentalFoundationApi::class) constructor(
    private val outputTransformation: OutputTransformation?,
    private val textFieldState: TextFieldState,
    private val lineLimits: TextFieldLineLimits,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val isError: Boolean,
    private val label: @Composable (() -> Unit)?,
    private val placeholder: @Composable (() -> Unit)?,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val shape: Shape,
    private val colors: TextFieldColors,
) : TextFieldDecorator {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun Decoration(
        innerTextField: @Composable (() -> Unit),
    ) {
        val value = when (outputTransformation) {
            null -> textFieldState.text.toString()
            else -> {
                // The buffer is committed back before the transformation runs, so the
                // transformation's changes stay in this local copy and never reach the state.
                val buffer = textFieldState.startEdit()
                try {
                    textFieldState.commitEdit(buffer)
                } finally {
                    // Editing is finished even when the commit throws.
                    textFieldState.finishEditing()
                }
                with(outputTransformation) {
                    buffer.transformOutput()
                }
                buffer.asCharSequence().toString()
            }
        }
        TextFieldDefaults.TextFieldDecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = lineLimits == TextFieldLineLimits.SingleLine,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = isError,
            placeholder = placeholder,
            label = label,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            shape = shape,
            colors = colors,
        )
    }
}
