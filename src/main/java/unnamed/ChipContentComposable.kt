/*
 * Lays out chip content in one row: an optional leading icon, the label, and an optional trailing
 * icon, all centred vertically. The row takes the width of its widest intrinsic content and is at
 * least minHeight tall. It is inset by contentPadding. A missing icon is replaced by a zero-width
 * spacer, so the row always has three children and horizontalArrangement spaces them the same way.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.g
import androidx.compose.material3.i
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun ChipContentComposable(
    minHeight: Dp,
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    leadingContentColor: Color,
    label: @Composable () -> Unit,
    trailingContentColor: Color
) {

    // defaultMinSize comes before padding, so minHeight applies to the padded box: with minHeight
    // 32.dp and 8.dp vertical padding, the content area inside is at least 16.dp tall.
    val modifier = Modifier
        .width(IntrinsicSize.Max)
        .defaultMinSize(
            minHeight = minHeight
        )
        .padding(contentPadding)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = horizontalArrangement
    ) {

        leadingIcon?.let {
            Box(
                contentAlignment = Alignment.Center
            ) {
                // The call taking leadingIcon and its colour returns a nullable composable, and it
                // is drawn only when that result is non-null.
                g(null, leadingIcon, leadingContentColor)?.invoke()
            }
        } ?: Spacer(
            modifier = Modifier.width(width = 0.dp)
        )

        // weight(1f) gives the label all width left after both icons, which pushes the trailing
        // icon to the end of the row.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            label()
        }

        trailingIcon?.let {
            Box(
                contentAlignment = Alignment.Center
            ) {
                // As with the leading icon, the returned composable is invoked only when it is
                // non-null.
                i(trailingIcon, trailingContentColor)?.invoke()
            }
        } ?: Spacer(
            modifier = Modifier.width(width = 0.dp)
        )
    }
}
