/*
 * Renders an exit-poll table as a composable, with a fixed source column on the left and one
 * column per party, where the party names come from the first poll item's party1 to party6. The
 * party indexes found in that first item drive everything after it: header colours, which value
 * fields each row reads, and the column count that decides whether the party columns scroll. Rows
 * are sorted so that marker rows come last, and each row's colours are worked out once into
 * remembered RowData. With more than three parties, the header and every data row share one
 * ScrollState so they move together, a fading arrow hints at hidden columns, and touch handling
 * passes horizontal gestures between the table and the parent view.
 */
package com.velvino.core.ui.compose

import android.graphics.Color as AndroidColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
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
import com.velvino.core.utils.boostColorBrightness
import com.velvino.core.utils.checkIfSourceMatchesMarker
import com.velvino.core.utils.getPartyColorFromConfig
import kotlinx.coroutines.launch
import unnamed.PartyColor
import unnamed.RowData
import kotlin.math.abs

// ─── Root composable ──────────────────────────────────────────────────────────

@Composable
fun ExitPollsDataList(list: List<ExitPollsItem>, items: NewsItems?, modifier: Modifier = Modifier, cellSpacing: Dp = 3.dp) {

    // An empty list emits nothing, and it also guards the list[0] reads below.
    if (list.isEmpty()) return

    val context = LocalContext.current
    val density = LocalDensity.current
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp

    // ─── Party detection ──────────────────────────────────────────────────────
    val validPartyIndexes = remember(list) {
        // Only the first item supplies the party header names, so later items are read purely by
        // index position.
        val p = list[0]
        listOf(p.party1, p.party2, p.party3, p.party4, p.party5, p.party6).mapIndexedNotNull { i, raw ->
            val name = raw?.trim().orEmpty()
            // A name counts only if it is non-blank after trimming and has at least one character
            // other than '-'. For example, "  --  " is dropped but "A-B" is kept. The original
            // index 0..5 is kept, so it later selects the matching partyNvalue field.
            i.takeIf { name.isNotEmpty() && name.any { c -> c != '-' } }
        }
    }
    val partyCount = validPartyIndexes.size
    // Returns without drawing anything when every header slot is blank or dashes. This also keeps
    // the 0.75f / partyCount division below from dividing by zero.
    if (partyCount == 0) return

    // Produces one PartyColor per valid index, in the same order as validPartyIndexes. Header
    // cells, value text colours and row values all rely on that shared order.
    val partyColors = remember(list, validPartyIndexes) {
        val p = list[0]
        val partyHeadersInfo = listOf(p.party1, p.party2, p.party3, p.party4, p.party5, p.party6)
        validPartyIndexes.map { index ->
            val raw = partyHeadersInfo[index]?.trim().orEmpty()
            // The configured colour is looked up by the trimmed party name. An empty result, or a
            // string that parseColor rejects, falls back to the grey 0xFF6E6E6E.
            val hex = getPartyColorFromConfig(context, raw)
            val color = if (hex.isNotEmpty()) {
                try {
                    Color(android.graphics.Color.parseColor(hex))
                } catch (_: Throwable) {
                    Color(0xFF6E6E6E)
                }
            } else {
                Color(0xFF6E6E6E)
            }
            PartyColor(raw, color)
        }
    }

    // Masking with 0xFFFFFF drops the alpha byte before formatting. For example, ARGB 0xFF1A2B3C
    // becomes "#1A2B3C".
    val partyColorHex = remember(partyColors) {
        partyColors.map { partyColor ->
            String.format("#%06X", 0xFFFFFF and partyColor.color.toArgb())
        }
    }

    // ─── Sort: standard channels first, source-markers last ──────────────────
    val sortedList = remember(list) {
        // Items whose channel id matches the marker check are appended after all other items.
        // Within each group the incoming order is kept.
        val bottom = mutableListOf<ExitPollsItem>()
        val top = mutableListOf<ExitPollsItem>()
        list.forEach { item ->
            val channelId = item.channelid.orEmpty()
            if (checkIfSourceMatchesMarker(channelId)) {
                top.add(item)
            } else {
                bottom.add(item)
            }
        }
        bottom + top
    }

    // ─── Colors ───────────────────────────────────────────────────────────────
    val headerBg = Color(ContextCompat.getColor(context, R.color.exit_poll_tabs_bg))
    // Both colours are read from resources and are used as the default row background and channel
    // text colour in rowData.
    val mainHeaderTxt = Color(ContextCompat.getColor(context, R.color.widget_title_header))

    // ─── Row data — colors computed once per item ─────────────────────────────
    val rowData = remember(sortedList, partyColorHex, items, validPartyIndexes) {
        // Runs again only when the sorted list, header colours, items or party indexes change, so
        // parsing and brightening happen once per row rather than on every frame.
        sortedList.map { poll ->
            val channelId = poll.channelid.orEmpty()
            // The marker check uses the raw channelid, not the trimmed or "-" substituted text
            // that is shown in the cell.
            val isSourceRow = checkIfSourceMatchesMarker(channelId)

            val statusCode = items?.statusCode
            val rowBgColor: Color
            val channelTxtColor: Color
            val partyTxtColors: List<Color>

            // A row gets the status colouring only if it is a marker row and items carries a
            // non-empty statusCode. Every other row, including any row where items is null, uses
            // the defaults.
            if (!isSourceRow || statusCode.isNullOrEmpty()) {
                // ── Default colours ───────────────────────────────────────────
                rowBgColor = headerBg
                channelTxtColor = mainHeaderTxt
                partyTxtColors = partyColorHex.map { hex ->
                    if (hex.isNotEmpty()) {
                        // Each party colour is passed through boostColorBrightness with 0.2f. A
                        // parse failure falls back to the header text colour.
                        runCatching { Color(boostColorBrightness(AndroidColor.parseColor(hex), 0.2f)) }.getOrDefault(mainHeaderTxt)
                    } else {
                        mainHeaderTxt
                    }
                }
            } else {
                // ── Status-coded row ───────────────────────────────────────────
                rowBgColor = runCatching { Color(AndroidColor.parseColor(statusCode)) }.getOrDefault(headerBg)
                // An unparsable statusCode keeps the default background, but the text still turns
                // white.
                channelTxtColor = Color.White
                partyTxtColors = partyColorHex.map { Color.White }
            }

            // Values are picked by the same valid indexes as the headers. For example, indexes [0,
            // 2] read party1value and party3value, and null or blank values show as "-".
            RowData(channelId = poll.channelid?.trim()?.ifBlank { "-" } ?: "-", values = validPartyIndexes.map { index -> listOf(poll.party1value, poll.party2value, poll.party3value, poll.party4value, poll.party5value, poll.party6value)[index]?.trim()?.ifBlank { "-" } ?: "-" }, isMarker = isSourceRow, rowBgColor = rowBgColor, channelTextColor = channelTxtColor, partyTextColors = partyTxtColors)
        }
    }

    // ─── Text styles ──────────────────────────────────────────────────────────
    // Header  : Inter-Bold   _11ssp
    // Channels: Inter-Bold   _10ssp
    // Values  : Inter-Bold   _11ssp
    val headerStyle = TextStyle(fontSize = dimensionResource(R.dimen._11ssp).value.sp, fontFamily = androidx.compose.ui.text.font.FontFamily(androidx.compose.ui.text.font.Font(R.font.inter_bold, FontWeight.Bold)))

    // Each dimensionResource value is reused as a number of sp, so the text sizes follow those
    // dimension resources.
    val channelStyle = TextStyle(fontSize = dimensionResource(R.dimen._10ssp).value.sp, fontFamily = androidx.compose.ui.text.font.FontFamily(androidx.compose.ui.text.font.Font(R.font.inter_bold, FontWeight.Bold)))

    val valueStyle = TextStyle(fontSize = dimensionResource(R.dimen._11ssp).value.sp, fontFamily = androidx.compose.ui.text.font.FontFamily(androidx.compose.ui.text.font.Font(R.font.inter_bold, FontWeight.Bold)))

    // ─── Column widths ────────────────────────────────────────────────────────
    // The channel column always takes a quarter of the screen; up to three
    // parties share the remaining three quarters, more parties scroll.
    val channelWidth: Dp = screenWidthDp * 0.25f
    // With 2 parties on a 400dp screen, the channel column is 100dp and each party column is
    // 150dp. With 5 parties, each party column is 100dp, about 500dp in total, so the row must
    // scroll.
    val partyColWidth: Dp
    val shouldScroll: Boolean

    if (partyCount <= 3) {
        partyColWidth = screenWidthDp * (0.75f / partyCount)
        shouldScroll = false
    } else {
        partyColWidth = channelWidth
        shouldScroll = true
    }

    // This single ScrollState is attached to the header row and to every data row, which keeps all
    // party columns horizontally aligned while scrolling.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    val showArrow = remember { mutableStateOf(false) }
    // Mirrors canScrollForward into showArrow whenever scrolling changes it, so the arrow hides
    // once the last column is reached.
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.canScrollForward }.collect { canScrollForward ->
            showArrow.value = canScrollForward
        }
    }

    // ─── Right scroll hint arrow animation ────────────────────────────────────
    val rootView = LocalView.current
    // Translation and alpha share one 1600 ms cycle that restarts, so each pass slides the arrow
    // from -8dp to 12dp while it fades in and out.
    val infiniteTransition = rememberInfiniteTransition(label = "arrowForwardFade")
    val animatedTranslate by infiniteTransition.animateFloat(
        initialValue = -8f,
        targetValue = 12f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1600, easing = androidx.compose.animation.core.LinearEasing),
            repeatMode = androidx.compose.animation.core.RepeatMode.Restart
        ),
        label = "arrowTranslate"
    )

    // Start and target are both 0, so visibility comes entirely from the keyframes: 0 to 1 by 180
    // ms, held until 1000 ms, then back to 0 at 1600 ms.
    val animatedAlpha by infiniteTransition.animateFloat(
        initialValue = 0.0f,
        targetValue = 0.0f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1600
                1f at 180 using androidx.compose.animation.core.LinearEasing  // Fade in
                1f at 1000                                            // Stay visible
                0f at 1600 using androidx.compose.animation.core.LinearEasing  // Fade out
            },
            repeatMode = androidx.compose.animation.core.RepeatMode.Restart
        ),
        label = "arrowAlpha"
    )

    // Recreated when shouldScroll changes. It also reads the live scroll state, so the arrow shows
    // only for scrolling tables that still have content to the right.
    val showArrowForwardNotch = remember(shouldScroll) {
        derivedStateOf {
            shouldScroll && showArrow.value && scrollState.canScrollForward
        }
    }
    // ─── Horizontal scroll hand-off to parent ─────────────────────────────────
    // When the table's horizontal scroll leaves horizontal delta unconsumed,
    // the parent view is allowed to intercept touch events again.
    val edgeHandoffConnection = remember(scrollState) {
        // Works together with the pointerInput block below: a touch down blocks the parent from
        // intercepting, and leftover horizontal delta lifts that block again.
        object : NestedScrollConnection {
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (abs(available.x) > 0f) {
                    // Nonzero available.x means the horizontal scroll could not take the whole
                    // delta, for example at either edge, so the parent may take over the gesture.
                    rootView.parent?.requestDisallowInterceptTouchEvent(false)
                }
                // Returning zero consumes none of the leftover delta, so it still propagates
                // normally.
                return Offset.Zero
            }
        }
    }

    // ── Root Layout ──────────────────────────────────────────────────────────
    // The Box is the root so the arrow can overlay the right edge without
    // affecting the Column layout.
    Box(modifier = modifier.fillMaxWidth().nestedScroll(edgeHandoffConnection).pointerInput(shouldScroll) {
        // On touch down, keep the parent from intercepting while the table scrolls horizontally.
        awaitEachGesture {
            // requireUnconsumed = false lets this see downs that child scrollables or the
            // clickable arrow have already consumed.
            awaitFirstDown(requireUnconsumed = false)
            if (shouldScroll) {
                // Only scrolling tables block the parent. A table of three or fewer parties never
                // holds the gesture.
                rootView.parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
    }) {
        // Column and Row widths here do not depend on the overlay Box, so showing the arrow never
        // shifts the table.
        Column(modifier = Modifier.fillMaxWidth()) {

            // ── Header row ────────────────────────────────────────────────────
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max).padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fixed "Source" column
                ExitPollCell(text = "Source", textColor = Color.White, background = Color(0xFF6E6E6E), style = headerStyle, modifier = Modifier.width(channelWidth).fillMaxHeight())

                // The spacer sits outside the scrolling row, so the source column stays fixed
                // while party columns move.
                Spacer(Modifier.width(cellSpacing))

                // Scrollable party columns
                Row(modifier = Modifier.weight(1f).fillMaxHeight().then(if (shouldScroll) Modifier.horizontalScroll(scrollState) else Modifier), horizontalArrangement = Arrangement.spacedBy(cellSpacing), verticalAlignment = Alignment.CenterVertically) {
                    // Header cells use the party colour as background with white text, in the same
                    // order as each row's values.
                    partyColors.forEach { partyColor ->
                        ExitPollCell(text = partyColor.name, textColor = Color.White, background = partyColor.color, style = headerStyle, modifier = Modifier.width(partyColWidth).fillMaxHeight())
                    }
                }
            }

            // ── Data rows ─────────────────────────────────────────────────────
            repeat(rowData.size) { index ->
                val row = rowData[index]
                // IntrinsicSize.Max sizes the row to its tallest cell, so with fillMaxHeight every
                // cell in a row shares one height even when some text wraps to two lines.
                Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max).padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Channel cell — colors from row data
                    ExitPollCell(text = row.channelId, textColor = row.channelTextColor, background = row.rowBgColor, style = channelStyle, modifier = Modifier.width(channelWidth).fillMaxHeight())

                    // Uses the same cellSpacing as the header, so value cells line up under their
                    // party headers.
                    Spacer(Modifier.width(cellSpacing))

                    // Scrollable party-value cells
                    Row(modifier = Modifier.weight(1f).fillMaxHeight().then(if (shouldScroll) Modifier.horizontalScroll(scrollState) else Modifier), horizontalArrangement = Arrangement.spacedBy(cellSpacing), verticalAlignment = Alignment.CenterVertically) {
                        row.values.forEachIndexed { i, value ->
                            val valueTxtColor = row.partyTextColors.getOrElse(i) { mainHeaderTxt }
                            ExitPollCell(text = value, textColor = valueTxtColor, background = row.rowBgColor, style = valueStyle, modifier = Modifier.width(partyColWidth).fillMaxHeight())
                        }
                    }
                }
            }
        }

        // Right scroll hint arrow. wrapContentWidth(End) keeps the arrow from
        // widening the Box when it animates in.
        Box(modifier = Modifier.matchParentSize().wrapContentWidth(Alignment.End).padding(horizontal = 0.dp, vertical = 1.5.dp), contentAlignment = Alignment.CenterEnd) {
            // The overlay Box matches the table's size but wraps to the arrow's width at the right
            // edge, so the arrow spans the full table height.
            AnimatedVisibility(visible = showArrowForwardNotch.value, modifier = Modifier.fillMaxHeight(), enter = fadeIn(), exit = fadeOut()) {
                // Tapping the arrow scrolls the party columns by one column width.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .graphicsLayer {
                            // The dp offset is converted with the current density each frame.
                            // Because only the graphics layer moves, the arrow's layout bounds
                            // never change.
                            translationX = with(density) { animatedTranslate.dp.toPx() }
                            alpha = animatedAlpha
                        }
                        .clickable {
                            coroutineScope.launch {
                                // Scrolls by exactly one party column in pixels. For example,
                                // 100dp at density 2.75 gives 275px.
                                scrollState.animateScrollBy(with(density) { partyColWidth.toPx() })
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // contentDescription is null, so accessibility services do not announce the
                    // arrow.
                    Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = Color.White)
                }
            }
        }
    }
}

// ─── Cell ─────────────────────────────────────────────────────────────────────
//
// Rounded background, 5dp horizontal and 6dp vertical padding, centred text
// of at most two lines.

@Composable
fun ExitPollCell(text: String, textColor: Color, background: Color, style: TextStyle, modifier: Modifier) {
    // The caller's modifier is applied first, so its width and height define the cell. The
    // background is drawn before the padding, so the colour fills the padded area too.
    Box(modifier = modifier.background(background, RoundedCornerShape(4.dp)).padding(horizontal = 5.dp, vertical = 6.dp), contentAlignment = Alignment.Center) {
        // fillMaxWidth gives the text the full inner width, so TextAlign.Center centres it across
        // the cell. Longer text wraps to two lines and then ends in an ellipsis.
        Text(text = text, modifier = Modifier.fillMaxWidth(), color = textColor, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, softWrap = true, maxLines = 2, style = style)
    }
}
