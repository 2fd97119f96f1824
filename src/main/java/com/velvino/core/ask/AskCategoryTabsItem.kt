/*
 * Renders one tab of a horizontal category strip inside a lazy list, as a text label with a thin
 * bar below it. Both the label and the bar are styled by whether the tab equals the selected one.
 * Tapping anywhere in the column passes the tab's string to the callback. The selection itself is
 * held by the caller and passed in at construction.
 */
package com.velvino.core.ask

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.roundedClip

/**
 * Holds the whole tab list, the selected name and the palette so that invoke can be called once
 * per lazy-list index. All fields are vals, so showing a changed selection needs a new instance.
 */
class AskCategoryTabsItem(
    private val tabs: List<String>,
    private val selectedTab: String,
    private val onTabSelected: (String) -> Unit,
    private val colors: AskColors
) {
    @Composable
    public operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must be within tabs, or this lookup throws IndexOutOfBoundsException.
        val tab: String = tabs[index]
        // Selection is decided by string equality, so labels that repeat are highlighted together.
        // For example, tabs ["A","B","A"] with "A" selected highlights indices 0 and 2.
        val isSelected: Boolean = tab == selectedTab
        // IntrinsicSize.Max makes the column as wide as its widest child's intrinsic width, so the
        // fillMaxWidth bar matches the text's width instead of stretching. Because clickable comes
        // before padding, the 24dp end gap is also part of the tap area.
        Column(
            modifier = Modifier
                .clickable(onClick = { onTabSelected(tab) })
                .padding(end = 24.dp)
                .width(intrinsicSize = IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Text(
                    text = tab,
                    modifier = Modifier.padding(bottom = 6.dp),
                    color = if (isSelected) colors.tabSelected else colors.secondaryText,
                    fontSize = 16.sp,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Underline indicator shown only under the selected tab
                Box(
                    modifier = roundedClip(
                        Modifier
                            .fillMaxWidth()
                            .height(3.dp),
                        2.0f
                    )
                        .background(
                            color = if (isSelected) colors.tabSelected else Color.Transparent
                        )
                )
            }
        )
    }
}
