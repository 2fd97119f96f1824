/*
 * Renders a table of exit-poll figures: a header row of party names on coloured cells, then one
 * row per poll source. ExitPollsDataList builds the headers, row order and per-row colours and
 * text inside remember blocks keyed on their inputs, then lays everything out through GridRow.
 * Each cell is an ExitPollCell sized by a row weight. Rows whose source matches the marker are
 * moved to the end and can take a status background colour from newsItems.
 */
package com.velvino.core.ui.composables

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.velvino.core.R
import com.velvino.core.config.model.ExitPollsItem
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.theme.AppThemeCompose
import com.velvino.core.utils.boostColorBrightness
import com.velvino.core.utils.checkIfSourceMatchesMarker
import com.velvino.core.utils.getPartyColorFromConfig
import unnamed.PartyHeader
import unnamed.RenderData

@Composable
fun ExitPollsDataList(
    items: List<ExitPollsItem>,
    partyCount: Int,
    newsItems: NewsItems?,
    modifier: Modifier = Modifier,
    spacing: Dp = 3.dp
) {
    // Required guard: the header block below reads items[0], which would throw on an empty list;
    // an empty list renders nothing.
    if (items.isEmpty()) return

    val context = LocalContext.current

    // Grey used for the Source header cell and for any party whose configured colour is missing or
    // fails to parse.
    val fallbackPartyColor = Color(0xFF6E6E6E)

    // Party names come from the first item; colours from config, falling back to grey
    val headers: List<PartyHeader> = remember(items, partyCount) {
        buildList {
            // Only the first item supplies party names; a null name becomes an empty string, and
            // take(partyCount) keeps at most four headers.
            val party1 = items[0]
            listOf(
                party1.party1 ?: "",
                party1.party2 ?: "",
                party1.party3 ?: "",
                party1.party4 ?: ""
            ).take(partyCount).forEach { name ->
                val configured = getPartyColorFromConfig(context, name)
                // runCatching turns a parse failure of the configured string into the grey
                // fallback instead of a crash.
                val color = if (configured.isNotEmpty()) {
                    runCatching { Color(AndroidColor.parseColor(configured)) }
                        .getOrDefault(fallbackPartyColor)
                } else {
                    fallbackPartyColor
                }
                add(PartyHeader(name, color))
            }
        }
    }

    val headerColorsHex = remember(headers) {
        // Masking with 0xFFFFFF drops the alpha byte, so opaque ARGB 0xFF6E6E6E formats as
        // "#6E6E6E".
        headers.map { String.format("#%06X", (it.color.toArgb() and 0xFFFFFF)) }
    }

    // Rows from the marked source go last
    val orderedRows = remember(items) {
        // partition keeps the original order within each group, so sources [A marked, B, C] come
        // out as [B, C, A].
        items.partition { checkIfSourceMatchesMarker(it.channelid ?: "") }
            .let { (matched, others) -> others + matched }
    }

    val tabsBgColor = Color(ContextCompat.getColor(context, R.color.exit_poll_tabs_bg))
    val widgetTitleHeader = Color(ContextCompat.getColor(context, R.color.widget_title_header))

    val renderData = remember(orderedRows, headerColorsHex, newsItems) {
        orderedRows.map { rowData ->

            val isMatched = checkIfSourceMatchesMarker(rowData.channelid ?: "")
            // Only matched rows consult newsItems; a null newsItems or any unmatched row gets no
            // status colour.
            val statusHex = if (isMatched) newsItems?.statusCode else null
            // A missing, empty or unparsable status falls back to the normal tab background.
            val statusColor = if (!statusHex.isNullOrEmpty()) {
                runCatching { Color(AndroidColor.parseColor(statusHex)) }.getOrDefault(tabsBgColor)
            } else {
                tabsBgColor
            }
            // White text is used only when a status colour paints the background; otherwise the
            // title-header colour is used.
            val matchedTextColor = if (!statusHex.isNullOrEmpty()) Color.White else widgetTitleHeader

            // With no status colour, each party column's text takes its header colour passed
            // through boostColorBrightness with 0.2; on a status-coloured matched row it is white
            // instead.
            val rowPartyTextColors = headerColorsHex.map { hex ->
                if (statusHex.isNullOrEmpty() && hex.isNotEmpty()) {
                    runCatching { Color(boostColorBrightness(AndroidColor.parseColor(hex), 0.2f)) }
                        .getOrDefault(widgetTitleHeader)
                } else if (isMatched) matchedTextColor else widgetTitleHeader
            }

            // Null or blank channel ids and party values are shown as "-", and party values are
            // cut to partyCount so they line up with the headers.
            RenderData(
                channelId = rowData.channelid.let { if (it.isNullOrBlank()) "-" else it },
                parties = listOf(
                    rowData.party1value ?: "-",
                    rowData.party2value ?: "-",
                    rowData.party3value ?: "-",
                    rowData.party4value ?: "-"
                )
                    .take(partyCount)
                    .map { if (it.isBlank()) "-" else it },
                isMatched = isMatched,
                backgroundColor = statusColor,
                textColor = if (isMatched) matchedTextColor else widgetTitleHeader,
                partyTextColors = rowPartyTextColors
            )
        }
    }

    // Weights fill the row exactly: four parties give 0.24 + 4 × 0.19 = 1.0, and three give 0.37 +
    // 3 × 0.21 = 1.0. Any other count does not sum to 1.
    val headerSourceWeight = if (partyCount == 4) 0.24f else 0.37f
    val partySlotWeight = if (partyCount == 4) 0.19f else 0.21f
    val headerTextStyle = TextStyle(
        fontSize = dimensionResource(id = R.dimen._11ssp).value.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppThemeCompose.INTER_FONT
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Source header shares headerSourceWeight with the data rows' first cell, so the
        // columns line up.
        GridRow(spacing = spacing) {
            ExitPollCell(
                text = "Source",
                color = Color.White,
                bgColor = fallbackPartyColor,
                textStyle = headerTextStyle,
                modifier = Modifier.weight(headerSourceWeight)
            )
            headers.forEach { header ->
                ExitPollCell(
                    text = header.name,
                    color = Color.White,
                    bgColor = header.color,
                    textStyle = headerTextStyle,
                    modifier = Modifier.weight(partySlotWeight)
                )
            }
        }

        // The source-name cell uses a smaller size than the party values.
        val sourceTextStyle = TextStyle(
            fontSize = dimensionResource(id = R.dimen._8ssp).value.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppThemeCompose.INTER_FONT
        )
        val rowTextStyle = TextStyle(
            fontSize = dimensionResource(id = R.dimen._11ssp).value.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppThemeCompose.INTER_FONT
        )

        renderData.forEach { r ->
            GridRow(spacing = spacing) {
                ExitPollCell(
                    text = r.channelId,
                    color = r.textColor,
                    bgColor = r.backgroundColor,
                    textStyle = sourceTextStyle,
                    modifier = Modifier.weight(headerSourceWeight)
                )

                r.parties.forEachIndexed { idx, value ->
                    ExitPollCell(
                        text = value,
                        color = r.partyTextColors.getOrElse(idx) { widgetTitleHeader },
                        bgColor = r.backgroundColor,
                        textStyle = rowTextStyle,
                        modifier = Modifier.weight(partySlotWeight)
                    )
                }
            }
        }
    }
}

@Composable
private fun ExitPollCell(
    text: String,
    color: Color,
    bgColor: Color,
    textStyle: TextStyle,
    modifier: Modifier = Modifier
) {
    // fillMaxHeight, together with GridRow's IntrinsicSize.Max height, stretches every cell to the
    // row's tallest cell. Padding comes after background, so the colour also covers the padded
    // area.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .background(bgColor, RoundedCornerShape(1.dp))
            .padding(horizontal = 5.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        // Text wraps to at most two lines, then ends with an ellipsis.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = color,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            softWrap = true,
            maxLines = 2,
            style = textStyle
        )
    }
}

@Composable
fun GridRow(
    spacing: Dp = 3.dp,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // IntrinsicSize.Max sets the row height from its tallest child, and spacedBy puts the spacing
    // gap only between cells.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(horizontal = 0.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        content = content
    )
}
