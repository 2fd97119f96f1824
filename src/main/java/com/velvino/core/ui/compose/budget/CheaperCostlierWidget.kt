/*
 * Draws a rounded, bordered card that sets two string lists side by side under two column headers,
 * with an optional button below the table. CheaperCostlierWidget works out the header, excerpt and
 * background colours from the news item and its section navigation, and it decides how many rows
 * to show. It then hands everything to DataTable, which draws two HeaderCells and one row of
 * TableCells per index, with a SplitDivider between rows. The remembered flag showSeeMoreButton is
 * the only local state, and only the share handler writes it. isSeeAll decides both the row count
 * and whether cells wrap freely or are cut to two lines.
 */
package com.velvino.core.ui.compose.budget

import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.compose.WidgetHeader
import com.velvino.core.ui.compose.toBoostedComposeColor
import com.velvino.core.ui.compose.toComposeColor
import com.velvino.core.utils.getSectionFontColor
import com.velvino.core.utils.getStoryBgColor
import com.velvino.core.utils.getStoryExcerptColor
import com.velvino.core.utils.getStoryGradientColor
import com.velvino.core.utils.getStoryHeaderColor
import com.velvino.core.utils.getStoryWidgetIcon

import kotlin.math.max

import kotlinx.coroutines.launch
import unnamed.DeferredCallTask
import unnamed.SponsorClickOrAnchorAction
import unnamed.SeeAllClickAction
import unnamed.WidgetActionCallback

@Composable
fun CheaperCostlierWidget(
    context: Context,
    newsDataItem: NewsItems,
    cheaperList: List<String>,
    costlierList: List<String>,
    onClickListener: BaseFragment.OnClickOfNewsWidget,
    indicatorTitle: String,
    baseUrl: String,
    menuId: Int,
    position: Int,
    isSeeAll: Boolean = false,
    onSeeAllClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val composeContext = LocalContext.current
    // A true value hides the lower button; the share handler sets it to true and sets it back to
    // false after its callback returns.
    val showSeeMoreButton = remember { mutableStateOf(false) }
    val coroutine = rememberCoroutineScope()

    val storyTitleColor = getStoryHeaderColor(composeContext, newsDataItem)
    val sectionNav = ConfigManager.getInstance().getNavigation(menuId)
    // Colours are tried in this order: the story header colour, then the section font colour (only
    // when the section has both a background and a font colour string), then the default resource.
    // A non-empty string that converts to null also falls back to the default.
    val headerFontColor = when {
        !TextUtils.isEmpty(storyTitleColor) -> storyTitleColor?.toComposeColor()
            ?: colorResource(R.color.widget_title_header)

        sectionNav != null && !TextUtils.isEmpty(sectionNav.sectionbgcolor)
                && !TextUtils.isEmpty(sectionNav.sectionfontcolor) -> {
            getSectionFontColor(sectionNav)?.toComposeColor()
                ?: colorResource(R.color.widget_title_header)
        }
        else -> colorResource(R.color.widget_title_header)
    }

    val storyExcerptColor = getStoryExcerptColor(composeContext, newsDataItem)
    // Uses the same fallback as the header: an empty string or a failed conversion both give the
    // default title colour.
    val excerptFontColor = if (!TextUtils.isEmpty(storyExcerptColor)) {
        storyExcerptColor?.toComposeColor() ?: colorResource(R.color.widget_title_header)
    } else {
        colorResource(R.color.widget_title_header)
    }

    val storyBgColor = getStoryBgColor(composeContext, newsDataItem)
    val storyBgColorPrimary = if (!TextUtils.isEmpty(storyBgColor)) {
        storyBgColor?.toComposeColor() ?: colorResource(R.color.background)
    } else {
        colorResource(R.color.background)
    }

    val storyGradientColor = getStoryGradientColor(composeContext, newsDataItem)
    // This is null when there is no gradient string, and it is read only in the first brush case,
    // which also needs that string to be non-empty.
    val storyGradientColorPrimary = if (!TextUtils.isEmpty(storyGradientColor)) {
        storyGradientColor?.toComposeColor()
    } else null
    val cardSeparatorColor = if (!TextUtils.isEmpty(storyGradientColor)) {
        storyGradientColor?.toBoostedComposeColor()
            ?: colorResource(R.color.stories_separator_color_redesign)
    } else {
        colorResource(R.color.stories_separator_color_redesign)
    }

    val storyIconRes = getStoryWidgetIcon(composeContext, newsDataItem)

    // If both background and gradient strings are set, the brush runs top to bottom from
    // background to gradient. If only the background is set, the same colour at both stops gives a
    // flat fill. Otherwise the default background resource is used at both stops.
    val bgBrush = when {
        !TextUtils.isEmpty(storyBgColor) && !TextUtils.isEmpty(storyGradientColor) -> {
            Brush.verticalGradient(listOf(storyBgColorPrimary, storyGradientColorPrimary!!))
        }

        !TextUtils.isEmpty(storyBgColor) -> {
            Brush.verticalGradient(listOf(storyBgColorPrimary, storyBgColorPrimary))
        }

        else -> {
            Brush.verticalGradient(
                listOf(colorResource(R.color.background), colorResource(R.color.background))
            )
        }
    }
    // The names are split on commas, so "A,B" gives two headers. Only indexes 0 and 1 are read
    // below, and any entry past the second is ignored.
    val columnHeaders = newsDataItem.colnames.split(',')
    val maxVisibleRows = 6
    // This brush is used only for the 1dp card border.
    val cardGradient = Brush.verticalGradient(
        listOf(
            Color(0xFF0081A2),
            Color(0xFF0090C0),
            Color(0xFF0093E6),
            Color(0xFF227EF9),
            Color(0xFF4C67F2),
            Color(0xFFB942F8),
            Color(0xFFE929EF),
            Color(0xFFDD24AE),
            Color(0xFFD41F54)
        )
    )


    val textColorLeft = Color(0xFFFFFBFB)
    val backgroundColorLeft = Color(0xFF99C865)

    val textColorRight = Color(0xFFFFFBFB)
    val backgroundColorRight = Color(0xFFCF6862)

    // Example: with 9 cheaper and 4 costlier items, totalRows is 9. When isSeeAll is false every
    // row is shown (9). When it is true the count is capped at 6.
    val totalRows = max(cheaperList.size, costlierList.size)
    val safeMaxRows = minOf(maxVisibleRows, totalRows)
    val rowsToShow =
        if (!isSeeAll) max(cheaperList.size, costlierList.size) else safeMaxRows
    // clip comes before border and background so that both follow the 16dp rounded shape, and the
    // 1dp padding sits outside the clip.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(1.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(1.dp, cardGradient, RoundedCornerShape(16.dp))
            .clickable(
                onClick = DeferredCallTask(
                    isSeeAll,
                    context,
                    newsDataItem,
                    menuId,
                    position
                )
            )
            .background(bgBrush)
    ) {

        WidgetHeader(
            title = newsDataItem.title ?: "",
            logoUrl = storyIconRes,
            titleColor = headerFontColor,
            description = newsDataItem.detailExcerpt ?: "",
            descriptionColor = excerptFontColor,
            titleFontRes = R.font.menu_font_semibold,
            descriptionFontRes = R.font.menu_font,
            sponsoredUrl = newsDataItem.sponsorIcon,
            onSponsoredClick = {
                SponsorClickOrAnchorAction.sponsorClick(newsDataItem, context, menuId, position, composeContext)
            },
            onShareClick = {
                // The see-more button stays hidden while the card is captured for sharing.
                showSeeMoreButton.value = true
                coroutine.launch {
                    // The callback is called directly inside the launched coroutine, so the flag
                    // goes back to false only after it returns.
                    onSeeAllClick()
                    showSeeMoreButton.value = false
                }
            },
            onTitleClick = { SeeAllClickAction(context, newsDataItem, indicatorTitle, baseUrl, menuId, position).invoke() }
        )

        // A missing or empty column name becomes an empty header string.
        val headerLeftText = columnHeaders.getOrNull(0)?.takeIf { it.isNotEmpty() } ?: ""
        val headerRightText = columnHeaders.getOrNull(1)?.takeIf { it.isNotEmpty() } ?: ""

        // rowsToShow goes into DataTable's maxVisibleRows parameter and sets the exact number of
        // rows drawn.
        DataTable(
            headerLeftText,
            headerRightText,
            cheaperList,
            costlierList,
            rowsToShow,
            textColorLeft,
            backgroundColorLeft,
            textColorRight,
            backgroundColorRight,
            isSeeAll
        )
        Spacer(Modifier.height(8.dp))

        // All four must hold: not hidden for sharing, in see-all mode, a non-empty label, and the
        // longer list has more than 6 items. For example, 7 items in see-all mode draws 6 rows
        // plus this button.
        if (!showSeeMoreButton.value && isSeeAll && (newsDataItem.dtypeBelowText.length > 0) && max(
                cheaperList.size,
                costlierList.size
            ) > maxVisibleRows
        ) {
            val shape = RoundedCornerShape(45.dp)
            val bgColor =
                colorResource(R.color.widget_title_header)
                    .copy(alpha = 0.1f)
            // This local modifier shadows the function's modifier parameter inside this block.
            val modifier = Modifier
                .padding(horizontal = 16.dp)
                .height(24.dp)
                .align(Alignment.CenterHorizontally)
            Button(
                onClick = WidgetActionCallback(context, newsDataItem, menuId, position),
                modifier = modifier,
                shape = shape,
                colors = ButtonDefaults.buttonColors(containerColor = bgColor),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp)
            ) {
                Text(text = newsDataItem.dtypeBelowText)
            }
        }
        Spacer(Modifier.height(12.dp))
    }


}

/**
 * Uses the same 4dp row padding and 8dp gap for the header row and each data row, so headers and
 * cells line up in two equal columns.
 */
@Composable
fun DataTable(
    headerLeft: String,
    headerRight: String,
    leftData: List<String>,
    rightData: List<String>,
    maxVisibleRows: Int = 6,
    textColorLeft: Color,
    backgroundColorLeft: Color,
    textColorRight: Color,
    backgroundColorRight: Color,
    isSeeAll: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().padding(4.dp)) {
            HeaderCell(
                text = headerLeft,
                textColor = textColorLeft,
                backgroundColor = backgroundColorLeft
            )
            Spacer(Modifier.width(8.dp))
            HeaderCell(
                text = headerRight,
                textColor = textColorRight,
                backgroundColor = backgroundColorRight
            )
        }
        Spacer(Modifier.height(8.dp))
        // The loop runs exactly maxVisibleRows times. A shorter list is padded with empty strings
        // so both columns keep the same rows, and indexes past both lists draw empty rows. When
        // called from CheaperCostlierWidget the count never goes above the longer list's size.
        for (i in 0 until maxVisibleRows) {
            val left = leftData.getOrNull(i) ?: ""
            val right = rightData.getOrNull(i) ?: ""
            Column() {
                Row(modifier = Modifier.fillMaxWidth().padding(4.dp)) {
                    TableCell(left, isSeeAll)
                    Spacer(Modifier.width(8.dp))
                    TableCell(right, isSeeAll)
                }
                // There is no divider after the last row. Each half is drawn only when its own
                // cell has text, so a column that has run out of items shows no lines.
                if (i < maxVisibleRows - 1) SplitDivider(
                    left.isNotEmpty(),
                    right.isNotEmpty(),
                    color = colorResource(R.color.nav_divider)
                )
            }

        }
    }
}

/**
 * Declared on RowScope so it can use weight. Two header cells in one row share the width equally.
 */
@Composable
fun RowScope.HeaderCell(
    text: String,
    textColor: Color = colorResource(R.color.widget_title_header),
    backgroundColor: Color = Color.Transparent,
) {
    // The 16dp start padding matches TableCell's start padding, so each header's coloured box
    // starts in line with the text below it.
    Box(
        modifier = Modifier.weight(1f)
            .padding(start = 16.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)

    ) {
        // The background comes before the padding, so the coloured rounded box includes the 16dp
        // by 12dp inset around the text.
        Text(
            text, modifier = Modifier.background(backgroundColor, RoundedCornerShape(4.dp))
                .padding(16.dp, 12.dp, 16.dp, 12.dp), style = TextStyle(
                textAlign = TextAlign.Center,
                fontFamily = FontFamily(
                    Font(
                        R.font.headline_font_bold,
                        weight = FontWeight.Bold
                    )
                ),
                color = textColor,
                fontSize = dimensionResource(R.dimen._13ssp).value.sp
            )
        )
    }
}

@Composable
fun SplitDivider(
    leftVisible: Boolean,
    rightVisible: Boolean,
    modifier: Modifier = Modifier,
    color: Color = Color.LightGray,
    thickness: Dp = 0.5.dp,
    horizontalPadding: Dp = 16.dp
) {
    // The row has three pieces: two weighted halves and a fixed 8dp middle that matches the 8dp
    // spacer between table cells, so each line sits under its own column. Hidden halves are drawn
    // transparent rather than left out, which keeps the other half in place.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = horizontalPadding, vertical = 1.dp),
            thickness = thickness,
            color = if (leftVisible) color else Color.Transparent
        )

        HorizontalDivider(
            modifier = Modifier.width(8.dp),
            thickness = thickness,
            color = Color.Transparent
        )

        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = horizontalPadding, vertical = 1.dp),
            thickness = thickness,
            color = if (rightVisible) color else Color.Transparent
        )
    }
}


/**
 * The weight gives each cell half the row, and the 16dp side padding matches HeaderCell's start
 * inset.
 */
@Composable
fun RowScope.TableCell(
    text: String, showCellEllipsis: Boolean = true, textColor: Color = colorResource(
        R.color.widget_title_header
    )
) {
    // With showCellEllipsis true the text is cut at 2 lines with an ellipsis; with false it can
    // take any number of lines and uses clip overflow. DataTable passes isSeeAll here, so see-all
    // mode shows at most two lines per cell.
    Text(
        text,
        modifier = Modifier.weight(1f).padding(16.dp, 2.dp, 16.dp, 2.dp),
        style = TextStyle(
            fontFamily = FontFamily(
                Font(
                    R.font.headline_font,
                    weight = FontWeight.Normal
                )
            ),
            color = textColor,
            fontSize = dimensionResource(R.dimen._13ssp).value.sp,
            textAlign = TextAlign.Start,
        ),
        overflow = if (showCellEllipsis) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (!showCellEllipsis) Int.MAX_VALUE else 2
    )
}
