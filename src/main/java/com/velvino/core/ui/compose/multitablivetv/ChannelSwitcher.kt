/*
 * Shows a compact channel picker: a bordered row with the selected item's icon and a triangle
 * arrow, which opens a dropdown listing every item's icon. Three remembered states work together:
 * `expanded` drives both the menu and the arrow rotation, `menuWidthPx` holds the row's measured
 * width so the menu can match it, and `selectedTitle` holds the current choice. Picking an entry
 * updates the local selection, calls `onSelect` and closes the menu.
 */
package com.velvino.core.ui.compose.multitablivetv

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import kotlin.math.roundToInt

/**
 * The default `initial = list[0]` throws when the list is empty and no `initial` is passed.
 */
@Composable
fun ChannelSwitcher(
    list: List<NewsItems>,
    initial: NewsItems = list[0],
    onSelect: (NewsItems) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    // Stays 0 until the row's first layout reports its width in pixels.
    var menuWidthPx by remember { mutableFloatStateOf(0f) }
    // Keyed on `initial.title`, so a new `initial` with a different title resets the choice, while
    // one with the same title keeps the user's pick.
    var selectedTitle by remember(initial.title) { mutableStateOf(initial) }
    val density = LocalDensity.current
    val shape = RoundedCornerShape(12.dp)

    Box(contentAlignment = Alignment.TopStart) {
        // The width callback sits after the border but before the padding, so it reports the row's
        // full width; for example, 120 px at density 2.0 gives the menu 60dp.
        Row(
            modifier = Modifier
                .border(1.dp, Color(0x33FFFFFF), shape)
                .onGloballyPositioned { coords -> menuWidthPx = coords.size.width.toFloat() }
                .clip(RoundedCornerShape(12.dp))
                .clickable { expanded = true }
                .padding(horizontal = 4.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a fixed height, the aspect ratio sets width to height × 2.524138, so a 20dp
            // height gives about 50.5dp.
            AsyncImage(
                model = selectedTitle.icon,
                contentDescription = null,
                modifier = Modifier
                    .height(dimensionResource(R.dimen._20sdp))
                    .aspectRatio(2.524138f),
                contentScale = ContentScale.FillWidth
            )

            Spacer(Modifier.width(4.dp))

            // The arrow is rotated 180° while open, and its spoken label follows the same state.
            Icon(
                painter = painterResource(R.drawable.ic_triangle_down),
                contentDescription = if (expanded) "Collapse channels" else "Expand channels",
                modifier = Modifier
                    .rotate(if (expanded) 180f else 0f)
                    .size(12.dp, 6.dp),
                tint = colorResource(R.color.white)
            )
        }

        // Dropdown
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.width(with(density) { menuWidthPx.roundToInt().toDp() }),
            shape = shape,
            containerColor = Color(0xFF262626)
        ) {
            // `ChannelRow`'s own clickable and the item's `onClick` run the same three steps, so a
            // tap anywhere in the entry selects it.
            list.forEach { item ->
                DropdownMenuItem(
                    text = {
                        ChannelRow(items = item) {
                            // The local selection is set before the caller is notified, and the
                            // menu is closed last.
                            selectedTitle = item
                            onSelect(item)
                            expanded = false
                        }
                    },
                    onClick = {
                        selectedTitle = item
                        onSelect(item)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * Draws one centred, full-width, clickable channel icon for a menu entry.
 */
@Composable
fun ChannelRow(items: NewsItems, onClick: () -> Unit) {
    return Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(6.dp),
        contentAlignment = Alignment.Center
    ) {
        // Uses the same height and aspect ratio as the header icon, so both show the logo at one
        // size.
        AsyncImage(
            model = items.icon,
            contentDescription = null,
            modifier = Modifier
                .height(dimensionResource(R.dimen._20sdp))
                .aspectRatio(2.524138f),
            contentScale = ContentScale.FillWidth
        )
    }
}
