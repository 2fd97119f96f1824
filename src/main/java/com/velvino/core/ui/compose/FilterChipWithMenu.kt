/*
 * Draws a rounded chip showing the current title, and a dropdown listing items with a check on the
 * entry exactly equal to that title. The caller owns the open state: it passes visible in and
 * receives open and close requests through onVisibleChange. Choosing a row reports the label
 * through onItemClick and then asks for the menu to close. While the menu is open, a full-window
 * popup also draws the title text at the chip's recorded position, and that text animates in each
 * time the popup enters composition.
 */
package com.velvino.core.ui.compose

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.velvino.core.R

const val FILTER_ALL = "All"


/**
 * Selection is matched by exact string equality with title, so "red" and "Red" count as different
 * entries even though both display as "Red".
 */
@Composable
fun FilterChipWithMenu(
    visible: Boolean,
    onVisibleChange: (Boolean) -> Unit,
    title: String,
    items: List<String>,
    onItemClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // With no items, neither the chip nor the menu is composed, and visible is ignored.
    if (items.isEmpty()) return

    Box(modifier = modifier) {
        // Holds the chip's top-left corner in root pixels and starts at Zero. Until the first
        // layout pass reports a position, the overlay text sits at the popup origin.
        var anchorOffset by remember { mutableStateOf(IntOffset.Zero) }

        FilterChip(
            title = title,
            onClick = { onVisibleChange(true) },
            modifier = Modifier.onGloballyPositioned { coordinates ->
                val pos = coordinates.positionInRoot()
                // toInt truncates the position, so (123.7, 40.2) becomes (123, 40).
                anchorOffset = IntOffset(pos.x.toInt(), pos.y.toInt())
            }
        )
        if (visible) {
            Popup(
                popupPositionProvider = FullScreenPopupPositionProvider,
                onDismissRequest = { onVisibleChange(false) }
            ) {
                // This local flag hides the parameter of the same name inside the popup. Because
                // it starts false, AnimatedVisibility sees a change from false to true and plays
                // the enter transition.
                var visible by remember { mutableStateOf(false) }

                // The key is a constant, so this runs once each time the popup enters composition.
                // Reopening creates fresh state, so the animation replays.
                LaunchedEffect(true) {
                    visible = true
                }

                // The enter transition fades, scales up from 0.85 and slides down from half the
                // content height above, each over 80 ms after a 50 ms delay. The exit transition
                // reverses this over 200 ms.
                androidx.compose.animation.AnimatedVisibility(
                    visible = visible,
                    enter = fadeIn(
                        animationSpec = tween(80, delayMillis = 50)
                    ) + scaleIn(
                        initialScale = 0.85f,
                        animationSpec = tween(80, delayMillis = 50)
                    ) + slideInVertically(
                        initialOffsetY = { -it / 2 },
                        animationSpec = tween(80, delayMillis = 50)
                    ),
                    exit = fadeOut(
                        animationSpec = tween(200)
                    ) + scaleOut(
                        targetScale = 0.85f,
                        animationSpec = tween(200)
                    ) + slideOutVertically(
                        targetOffsetY = { -it / 2 },
                        animationSpec = tween(200)
                    )
                ) {
                    // The offset lambda reads anchorOffset during placement, so a new chip
                    // position moves the text without recomposing this content.
                    Box(
                        modifier = Modifier
                            .offset { anchorOffset }
                    ) {
                        Text(title)
                    }
                }
            }
        }

        val menuGap = dimensionResource(R.dimen._5sdp)
        val primaryColor = colorResource(R.color.background)
        // The menu is expanded by the caller's visible flag. Outside taps and back presses are
        // reported as a close request rather than closing the menu directly.
        DropdownMenu(
            expanded = visible,
            onDismissRequest = { onVisibleChange(false) },
            properties = PopupProperties(
                focusable = true
            ),
            shape = RoundedCornerShape(26.dp),
            containerColor = primaryColor,
            tonalElevation = menuGap,
            shadowElevation = 14.dp
        ) {
            // Rows follow list order. Duplicate labels produce duplicate rows, and each duplicate
            // is checked if it equals title.
            items.forEach { label ->
                FilterRow(
                    title = label,
                    selected = label == title,
                    onClick = {
                        onItemClick(label)
                        onVisibleChange(false)
                    }
                )
            }
        }
    }
}
/**
 * The caller's modifier comes first in the chain, so position tracking sees the chip's outer
 * bounds before background and padding are applied. The padding is 12 dp at the start and 4 dp
 * elsewhere, leaving the arrow icon close to the edge.
 */
@Composable
private fun FilterChip(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.background(
            colorResource(R.color.background),
            RoundedCornerShape(18.dp)
        ).border(
            0.5.dp,
            colorResource(R.color.grey),
            RoundedCornerShape(18.dp)
        ).clickable(onClick = onClick)
            .padding(12.dp, 4.dp, 4.dp, 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        Text(
            text = title.capitalizeFirst(),
                color =  colorResource(R.color.widget_title_header),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.menu_font_semibold))
            )
        Icon(
            modifier = Modifier.size(20.dp),
            painter = painterResource(id = R.drawable.ic_keyboard_arrow_down),
            contentDescription ="Selected",
            tint = colorResource(R.color.widget_title_header)
        )
    }
}
/**
 * Ignores the anchor and all sizes and always returns the origin, so the popup's top-left corner
 * is the window's top-left corner.
 */
private val FullScreenPopupPositionProvider = object : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        return IntOffset.Zero // pinned to the window's top-left corner
    }
}
/**
 * The check icon is always laid out and only tinted transparent when the row is not selected, so
 * every label starts at the same 32 dp inset. Its description is null when unselected, so
 * accessibility services skip it.
 */
@Composable
private fun FilterRow(title: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .heightIn(min = 36.dp)
            .clickable(onClick = onClick)
            .padding(start = 10.dp, end = 10.dp, top = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier.size(18.dp),
            painter = painterResource(id = R.drawable.ic_check_24),
            contentDescription = if (selected) "Selected" else null,
            tint = if (selected) colorResource(R.color.widget_title_header) else Color.Transparent
        )
        Spacer(modifier = Modifier.width(14.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title.capitalizeFirst(),
            color =  colorResource(R.color.widget_title_header),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.menu_font))
        )
    }
}

/**
 * Changes only the first character and keeps the rest as it is. For example, "red wine" becomes
 * "Red wine", "rOSÉ" becomes "ROSÉ", and an empty string is returned as it is.
 */
fun String.capitalizeFirst(): String {
    if (isEmpty()) return this
    val firstChar = this[0]
    // Only lowercase characters are converted, so digits and uppercase letters pass through
    // unchanged. titlecase can return more than one character, for example "ß" becomes "Ss".
    val firstCharStr = if (firstChar.isLowerCase()) {
        firstChar.titlecase()
    } else {
        firstChar.toString()
    }
    return firstCharStr + this.substring(1)
}
