/*
 * Draws a text field from a plain BasicTextField, in outlined style when mode is 0 and filled
 * style otherwise. The two internal constructors take the same values but place label differently,
 * and each fixes the mode before delegating to the private constructor. Compose calls invoke with
 * a composer and change flags, and invoke forwards them to the captured content lambda. Each
 * branch first builds a modifier chain and then passes the same value, callbacks and options to
 * BasicTextField. The label, icons, prefix, suffix, supporting text, colors and shape go to a
 * TextFieldDecorationLambda that serves as the decoration box.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.internal.Strings
import androidx.compose.material3.internal.defaultErrorSemantics
import androidx.compose.material3.internal.getString
import androidx.compose.material3.internal.minimizedLabelHalfHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Body of an outlined text field (mode 0) or a filled text field (mode 1), both drawn with a [BasicTextField].
 */
internal class OutlinedTextFieldLambda private constructor( private val mode: Int,  private val modifier: Modifier,  private val label: ((Composer, Int) -> Unit)?,  private val isError: Boolean,  private val colors: TextFieldColors,  private val value: String,  private val onValueChange: (String) -> Unit,  private val enabled: Boolean,  private val readOnly: Boolean,  private val textStyle: TextStyle,  private val keyboardOptions: KeyboardOptions,  private val keyboardActions: KeyboardActions,  private val singleLine: Boolean,  private val maxLines: Int,  private val minLines: Int,  private val visualTransformation: VisualTransformation,  private val interactionSource: MutableInteractionSource?,  private val placeholder: ((Composer, Int) -> Unit)?,  private val leadingIcon: ((Composer, Int) -> Unit)?,  private val trailingIcon: ((Composer, Int) -> Unit)?,  private val prefix: ((Composer, Int) -> Unit)?,  private val suffix: ((Composer, Int) -> Unit)?,  private val supportingText: ((Composer, Int) -> Unit)?,  private val shape: Shape,) : (Any?,Any?) -> Any? {

    // Outlined text field
    internal constructor(
        modifier: Modifier,
        label: ((Composer, Int) -> Unit)?,
        isError: Boolean,
        colors: TextFieldColors,
        value: String,
        onValueChange: (String) -> Unit,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: TextStyle,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        visualTransformation: VisualTransformation,
        interactionSource: MutableInteractionSource?,
        placeholder: ((Composer, Int) -> Unit)?,
        leadingIcon: ((Composer, Int) -> Unit)?,
        trailingIcon: ((Composer, Int) -> Unit)?,
        prefix: ((Composer, Int) -> Unit)?,
        suffix: ((Composer, Int) -> Unit)?,
        supportingText: ((Composer, Int) -> Unit)?,
        shape: Shape,
    ) : this(0, modifier, label, isError, colors, value, onValueChange, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, interactionSource, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, shape)

    // Filled text field
    internal constructor(
        modifier: Modifier,
        isError: Boolean,
        colors: TextFieldColors,
        value: String,
        onValueChange: (String) -> Unit,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: TextStyle,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        visualTransformation: VisualTransformation,
        interactionSource: MutableInteractionSource?,
        label: ((Composer, Int) -> Unit)?,
        placeholder: ((Composer, Int) -> Unit)?,
        leadingIcon: ((Composer, Int) -> Unit)?,
        trailingIcon: ((Composer, Int) -> Unit)?,
        prefix: ((Composer, Int) -> Unit)?,
        suffix: ((Composer, Int) -> Unit)?,
        supportingText: ((Composer, Int) -> Unit)?,
        shape: Shape,
    ) : this(1, modifier, label, isError, colors, value, onValueChange, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, interactionSource, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, shape)

    // Compose wraps this captured lambda in a ComposableLambda that runs on the caller's composer
    private val content: @Composable () -> Unit = {
                                              when (mode) {
                                                  // The outlined branch is the only one that changes
                                                  // layout for a label, because in this style the
                                                  // minimized label sits on the border above the text.
                                                  0 -> {
                                                  // Leaves room above the field for the minimized label
                                                  val labelModifier = if (label != null) {
                                                      // The semantics block merges the descendants'
                                                      // semantics, and remember keeps one
                                                      // SemanticsBlockLambda across recompositions so the
                                                      // modifier stays equal between passes. The top
                                                      // padding is half the minimized label's height,
                                                      // which stops the label from being clipped above the
                                                      // field.
                                                      Modifier
                                                          .semantics(true, remember { SemanticsBlockLambda(26) } as SemanticsPropertyReceiver.() -> Unit)
                                                          .padding(top = minimizedLabelHalfHeight())
                                                  } else {
                                                      // With no label, the plain Modifier adds nothing to
                                                      // the chain, so the field keeps exactly the caller's
                                                      // size and position.
                                                      Modifier
                                                  }
                                                  // The caller's modifier comes first, and the label
                                                  // spacing, error semantics and minimum size are
                                                  // applied inside it. The error semantics use the
                                                  // default error message string only when isError is
                                                  // true. defaultMinSize applies the outlined minimum
                                                  // width and height only where incoming constraints
                                                  // leave the size unspecified, so a caller's explicit
                                                  // size still wins.
                                                  val tmpModifier = modifier
                                                  .then(labelModifier)
                                                  .defaultErrorSemantics(
                                                                  isError,
                                                                  getString(Strings(androidx.compose.ui.R.string.default_error_message))
                                                              )
                                                  .defaultMinSize(
                                                      OutlinedTextFieldDefaults.MinWidth,
                                                      OutlinedTextFieldDefaults.MinHeight
                                                  )
                              
                                              // The cursor brush is a solid color from
                                              // colors.cursorColor, which depends on isError, so
                                              // the cursor changes color when the field enters the
                                              // error state. Everything visible around the text,
                                              // including the label, placeholder, icons and
                                              // supporting text, is drawn by the decoration box
                                              // rather than by BasicTextField itself.
                                              BasicTextField(
                                                  value = value,
                                                  modifier = tmpModifier,
                                                  onValueChange = onValueChange,
                                                  enabled = enabled,
                                                  readOnly = readOnly,
                                                  textStyle = textStyle,
                                                  keyboardOptions = keyboardOptions,
                                                  keyboardActions = keyboardActions,
                                                  singleLine = singleLine,
                                                  maxLines = maxLines,
                                                  minLines = minLines,
                                                  visualTransformation = visualTransformation,
                                                  interactionSource = interactionSource,
                                                  cursorBrush = SolidColor(colors.cursorColor(isError)),
                                                  decorationBox = TextFieldDecorationLambda(
                                                      value,
                                                      enabled,
                                                      singleLine,
                                                      visualTransformation,
                                                      interactionSource,
                                                      isError,
                                                      label,
                                                      placeholder,
                                                      leadingIcon,
                                                      trailingIcon,
                                                      prefix,
                                                      suffix,
                                                      supportingText,
                                                      colors,
                                                      shape
                                                  ) as @Composable (@Composable () -> Unit) -> Unit,
                                              )
                              }
 
 else -> {
                // The filled branch adds no label modifier: its label is drawn inside the
                // container, so no space is reserved above the field.
                var tmpModifier = modifier
                                                // Same chain as the outlined branch, except the
                                                // minimum width and height come from
                                                // TextFieldDefaults instead of
                                                // OutlinedTextFieldDefaults.
                                                tmpModifier = tmpModifier
                                                    .defaultErrorSemantics(
                                                        isError,
                                                        getString(Strings(androidx.compose.ui.R.string.default_error_message))
                                                    )
                                                    .defaultMinSize(
                                                        TextFieldDefaults.MinWidth,
                                                        TextFieldDefaults.MinHeight
                                                    )
                            
                                            // The decoration arguments here put shape before
                                            // colors, the reverse of the outlined branch. Keep
                                            // that order when editing, because the arguments are
                                            // matched to the TextFieldDecorationLambda constructor
                                            // by position and type.
                                            BasicTextField(
                                                value = value,
                                                modifier = tmpModifier,
                                                onValueChange = onValueChange,
                                                enabled = enabled,
                                                readOnly = readOnly,
                                                textStyle = textStyle,
                                                keyboardOptions = keyboardOptions,
                                                keyboardActions = keyboardActions,
                                                singleLine = singleLine,
                                                maxLines = maxLines,
                                                minLines = minLines,
                                                visualTransformation = visualTransformation,
                                                interactionSource = interactionSource,
                                                cursorBrush = SolidColor(colors.cursorColor(isError)),
                                                decorationBox = TextFieldDecorationLambda(
                                                    value,
                                                    enabled,
                                                    singleLine,
                                                    visualTransformation,
                                                    interactionSource,
                                                    isError,
                                                    label,
                                                    placeholder,
                                                    leadingIcon,
                                                    trailingIcon,
                                                    prefix,
                                                    suffix,
                                                    supportingText,
                                                    shape,
                                                    colors
                                                ) as @Composable (@Composable () -> Unit) -> Unit,
                                            )
                            }
 }
 }

     /**
      * The Compose runtime supplies a Composer and Int change flags as untyped arguments. Any
      * other types fail the casts with a ClassCastException before the content runs.
      */
     override fun invoke(composer: Any?, changed: Any?): Any? {
         // The content property is treated as a ComposableLambda at runtime, so its own invoke
         // takes the composer and flags explicitly.
         return (content as ComposableLambda).invoke(composer as Composer, changed as Int)
     }
 }
