/*
 * Placement block for a list row: leading content sits at leadingStart, overline, label and
 * supporting text stack right after it, and trailing content ends trailingEnd from the right edge.
 * One-line rows put the leading and trailing slots and the top of the text at topPadding; other
 * rows center each of them within contentHeight.
 */
package unnamed

import androidx.compose.material3.internal.heightOrZero
import androidx.compose.material3.internal.widthOrZero
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable

class ListItemPlacement(
    val leadingContent: Placeable?,
    val leadingStart: Int,
    val hasOneLine: Boolean,
    val topPadding: Int,
    val overlineText: Placeable?,
    val labelText: Placeable?,
    val supportingText: Placeable?,
    val contentHeight: Int,
    val trailingContent: Placeable?,
    val containerWidth: Int,
    val trailingEnd: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        with(p1) {
            if ((leadingContent) != null) {
                leadingContent.placeRelative(
                    leadingStart,
                    if (hasOneLine) topPadding else Alignment.CenterVertically.align(
                        leadingContent.height,
                        contentHeight
                    )
                )
            }
            // A missing leading slot adds zero width, so the text then starts at leadingStart.
            val width3: Int = leadingStart + leadingContent.widthOrZero
            val height2: Int = if (hasOneLine) {
                topPadding
            } else {
                val overlineHeight = overlineText.heightOrZero
                val labelHeight = labelText.heightOrZero + overlineHeight
                val supportingHeight = supportingText.heightOrZero + labelHeight
                // The text stack is centered as one block, e.g. heights 10, 20 and 16 sum to 46,
                // and within contentHeight 56 its top lands at 5.
                Alignment.CenterVertically.align(supportingHeight, contentHeight)
            }
            if ((overlineText) != null) overlineText.placeRelative(width3, height2)
            val height3: Int = height2 + overlineText.heightOrZero
            if ((labelText) != null) labelText.placeRelative(width3, height3)
            val w = width3
            val h = height3 + labelText.heightOrZero
            if ((supportingText) != null) supportingText.placeRelative(w, h)
            // The x value puts the right edge trailingEnd from containerWidth, e.g. 360 - (16 +
            // 24) = 320.
            if ((trailingContent) != null) trailingContent.placeRelative(
                containerWidth - (trailingEnd + trailingContent.width),
                if (!hasOneLine) Alignment.CenterVertically.align(
                    trailingContent.height,
                    contentHeight
                ) else topPadding
            )
            Unit
        }
    }
}
