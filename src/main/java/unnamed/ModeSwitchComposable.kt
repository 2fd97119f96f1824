/*
 * Stores the inputs for one of three composable results in shared slots and produces that result
 * when invoked: a coloured channel column of story rows, a combined-clickable Modifier, or a
 * single-line search field decoration. Each constructor fixes mode and fills every slot with
 * values of the types its branch expects, and invoke casts the slots back according to mode. The
 * argument of invoke is read only by the search-field branch, as the inner text field. The
 * Modifier branch returns a Modifier value, while the other two emit UI.
 */
package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.VisualTransformation
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.ChannelListStoryRow
import com.velvino.core.ui.compose.ChannelPageHeader
import com.velvino.core.utils.WidgetCardColors

/**
 * One of three composable bodies, chosen by the constructor used: 0 the channel page column,
 * 1 the combined-clickable modifier, 2 the search input field decoration.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ModeSwitchComposable {
    /**
     * Set once by the constructor. Values 0 and 1 select their own branches in invoke, and any
     * other value selects the text-field branch; only the third constructor sets that value, as 2.
     */
    val mode: Int
    /**
     * Each slot holds a value of a different type in each mode, so a value is valid only under the
     * casts of the branch that matches mode. Reading it under another mode's cast would throw a
     * ClassCastException.
     */
    val brushOrText: Any?
    val itemsOrRoleOrSource: Any?
    val sectionOrLabelOrPlaceholder: Any?
    val colorsOrLongClickOrLeading: Any?
    val listOrDoubleClickOrTrailing: Any?
    val callbackOrFieldColors: Any?
    val enabled: Boolean
    /**
     * Passed to every story row in mode 0, switches haptic feedback in mode 1, and is the focus
     * state that picks the container colour in mode 2.
     */
    val extraFlag: Boolean

    /**
     * Channel page mode: sectionItem supplies the widget type for every row, and onClick receives
     * the tapped story.
     */
    constructor(
        brush: Brush,
        items: NewsItems,
        colors: WidgetCardColors?,
        enabled: Boolean,
        list: List<NewsItems>,
        sectionItem: NewsItems,
        onClick: (NewsItems) -> Unit,
        showHeaderLogo: Boolean
    ) {
        mode = 0
        brushOrText = brush
        itemsOrRoleOrSource = items
        colorsOrLongClickOrLeading = colors
        this.enabled = enabled
        listOrDoubleClickOrTrailing = list
        sectionOrLabelOrPlaceholder = sectionItem
        callbackOrFieldColors = onClick
        extraFlag = showHeaderLogo
    }

    /**
     * Click mode: label becomes the click label, and the two optional callbacks may be null, which
     * leaves long clicks or double clicks unhandled.
     */
    constructor(
        enabled: Boolean,
        label: String?,
        role: Role?,
        longClick: (() -> Unit)?,
        doubleClick: (() -> Unit)?,
        onClick: () -> Unit,
        onLongClickLabel: String?,
        hapticFeedbackEnabled: Boolean
    ) {
        mode = 1
        this.enabled = enabled
        brushOrText = label
        itemsOrRoleOrSource = role
        colorsOrLongClickOrLeading = longClick
        listOrDoubleClickOrTrailing = doubleClick
        callbackOrFieldColors = onClick
        sectionOrLabelOrPlaceholder = onLongClickLabel
        extraFlag = hapticFeedbackEnabled
    }

    /**
     * Search field mode: colors reaches the decoration box and also picks the container colour
     * drawn behind the field.
     */
    constructor(
        value: String,
        enabled: Boolean,
        interactionSource: MutableInteractionSource,
        placeholder: (@Composable () -> Unit)?,
        leadingIcon: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?,
        colors: TextFieldColors,
        focused: Boolean
    ) {
        mode = 2
        brushOrText = value
        this.enabled = enabled
        itemsOrRoleOrSource = interactionSource
        sectionOrLabelOrPlaceholder = placeholder
        colorsOrLongClickOrLeading = leadingIcon
        listOrDoubleClickOrTrailing = trailingIcon
        callbackOrFieldColors = colors
        extraFlag = focused
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(argument: Any?): Any {
        return when (mode) {
            0 -> {
                val brush = brushOrText as Brush
                val items = itemsOrRoleOrSource as NewsItems
                val colors = colorsOrLongClickOrLeading as WidgetCardColors?
                val headerList = listOrDoubleClickOrTrailing as List<NewsItems>
                val sectionItem = sectionOrLabelOrPlaceholder as NewsItems
                val onClick = callbackOrFieldColors as (NewsItems) -> Unit
                Column(
                    modifier = Modifier.fillMaxWidth().background(brush),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header gets the card text colour, or null when colors is null.
                    ChannelPageHeader(items, colors?.text, enabled)
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Only the final row gets true for its last-item flag. With three stories,
                        // indices 0, 1 and 2 are compared to lastIndex 2, so only index 2 matches.
                        headerList.forEachIndexed { index, itemNews ->
                            ChannelListStoryRow(
                                itemNews,
                                sectionItem.widgetType,
                                index == headerList.lastIndex,
                                { onClick(itemNews) },
                                colors?.text,
                                extraFlag,
                                enabled,
                            )
                        }
                    }
                }
            }

            1 -> {
                val indication = LocalIndication.current
                // Node-based indications need no interaction source of their own
                val interactionSource = if (indication is IndicationNodeFactory) {
                    null
                } else {
                    // Remembered so that the same source, and the press and hover state it tracks,
                    // survives recomposition.
                    remember { MutableInteractionSource() }
                }
                // Nothing is drawn here; the Modifier built from the stored click settings is the
                // return value, and the caller applies it.
                Modifier.combinedClickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = enabled,
                    onClickLabel = brushOrText as String?,
                    role = itemsOrRoleOrSource as Role?,
                    onLongClickLabel = sectionOrLabelOrPlaceholder as String?,
                    onLongClick = colorsOrLongClickOrLeading as (() -> Unit)?,
                    onDoubleClick = listOrDoubleClickOrTrailing as (() -> Unit)?,
                    hapticFeedbackEnabled = extraFlag,
                    onClick = callbackOrFieldColors as () -> Unit
                )
            }

            else -> {
                val value = brushOrText as String
                val interactionSource = itemsOrRoleOrSource as MutableInteractionSource
                val placeholder = sectionOrLabelOrPlaceholder as (@Composable () -> Unit)?
                val leadingIcon = colorsOrLongClickOrLeading as (@Composable () -> Unit)?
                val trailingIcon = listOrDoubleClickOrTrailing as (@Composable () -> Unit)?
                val colors = callbackOrFieldColors as TextFieldColors
                val focused = extraFlag
                // In this mode the caller must pass the inner text field as the argument, because
                // the cast fails otherwise.
                val innerTextField = argument as @Composable () -> Unit
                // The field is fixed to one line, with no label, no error state and no visual
                // transformation. Null icons stay null, so their slots are left empty.
                TextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = false,
                    label = null,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon?.let { icon -> { icon() } },
                    trailingIcon = trailingIcon?.let { icon -> { icon() } },
                    shape = SearchBarDefaults.inputFieldShape,
                    colors = colors,
                    contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(),
                    container = {
                        val containerColor = when {
                            // Disabled wins over focus: enabled false gives the disabled colour
                            // even when focused, enabled and focused gives the focused colour, and
                            // otherwise the unfocused colour is used.
                            !enabled -> colors.disabledContainerColor
                            focused -> colors.focusedContainerColor
                            else -> colors.unfocusedContainerColor
                        }
                        Box(Modifier.fillMaxSize().background(containerColor, SearchBarDefaults.inputFieldShape))
                    }
                )
            }
        }
    }
}
