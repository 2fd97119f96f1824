package com.velvino.core.ui.compose

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.velvino.core.R
import com.velvino.core.config.model.ComparisonMapParty
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.adapters.ComparisonMapData
import com.velvino.core.utils.checkIfDarkMode
import com.velvino.core.utils.getPartyColorFromConfig
import com.velvino.core.utils.getSuffixForElectionDataKeys

/**
 * Shows two year columns of party stats above a before/after map slider. The map images are picked
 * by theme from datakeys, and the column names label both the stats and the slider.
 */
@Composable
fun ComparisonMapWidget(
    data: ComparisonMapData,
    items: NewsItems?,          // null → column names fall back to ""
    isInteractive: Boolean
) {
    val context = LocalContext.current

    // Split colnames and datakeys by comma
    val firstColumnName   = items?.colnames?.split(",")?.get(0) ?: ""
    // A non-null colnames must hold at least two comma-separated names, because the elvis fallback
    // only covers a null items or colnames, not a list that is too short.
    val secondColumnName  = items?.colnames?.split(",")?.get(1) ?: ""

    // A non-null datakeys is read by position, so it needs at least three entries in light mode
    // and four in dark mode. The order is light history, dark history, light current, dark
    // current.
    val dataKeys    = items?.datakeys?.split(",")
    // History image: use index 1 in dark mode, index 0 in light mode
    val historyKey  = if (context.checkIfDarkMode()) dataKeys?.get(1) ?: dataKeys?.get(0) ?: ""
                      else dataKeys?.get(0) ?: ""
    // Current image: use index 3 in dark mode, index 2 in light mode
    val currentKey  = if (context.checkIfDarkMode()) dataKeys?.get(3) ?: dataKeys?.get(2) ?: ""
                      else dataKeys?.get(2) ?: ""

    Column(
        verticalArrangement   = Arrangement.spacedBy(10.dp),
        horizontalAlignment   = Alignment.Start
    ) {
        // ── Stats row ──────────────────────────────────────────────────
        // Left column (year1) | thin divider line | Right column (year2)
        Row(
            modifier              = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),  // stretch divider to full height
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment     = Alignment.Top
        ) {
            // Left: first year (history)
            YearStatColumn(
                title    = firstColumnName,
                parties  = data.history?.dtype?.p.orEmpty(),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 5.dp),
                alignEnd = false
            )

            // Thin divider line between columns (0.5dp)
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = dimensionResource(R.dimen._24sdp))
                    .width(0.5.dp)
                    .background(Color(0xFFE0E0E0))
            )

            // Right: second year (current)
            YearStatColumn(
                title    = secondColumnName,
                parties  = data.current?.dtype?.p.orEmpty(),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 5.dp),
                alignEnd = true
            )
        }

        // ── Before / After slider image ────────────────────────────────
        BeforeAfterSlider(
            { ComparisonMapImage(context, data, historyKey, false) },
            { ComparisonMapImage(context, data, currentKey, true) },
            modifier       = Modifier
                .fillMaxWidth()
                .aspectRatio(0.95f)
                .offset(y = 0.dp),
            startLabel       = firstColumnName,
            endLabel       = secondColumnName,
            initialFraction = 0.5f,
            snapEnabled  = isInteractive
        )
    }
}

/**
 * One "year" column: a title followed by party stat boxes in rows of 3.
 *
 * Party stat box anatomy:
 *   ┌─────────────┐  border = party color, radius=4dp
 *   │   "62"      │  LPR value in party color
 *   ├─────────────┤
 *   │  "Party"    │  party color background, white party name
 *   └─────────────┘
 */
@Composable
fun YearStatColumn(
    title: String,
    parties: List<ComparisonMapParty>,
    modifier: Modifier = Modifier,
    alignEnd: Boolean = false
) {
    val context = LocalContext.current
    // The suffix is read once per composition and applied to every party's name key below.
    val suffix  = getSuffixForElectionDataKeys(context)

    Column(
        modifier            = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Column title
        Text(
            text       = title,
            modifier   = Modifier
                .fillMaxWidth()
                .padding(bottom = 2.dp),
            fontSize   = dimensionResource(R.dimen._12ssp).value.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            color      = colorResource(R.color.widget_title_header).copy(alpha = 0.85f),
            textAlign  = if (alignEnd) TextAlign.End else TextAlign.Start
        )

        // Party boxes in rows of 3
        parties.chunked(3).forEach { rowParties ->
            Row(
                modifier              = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment     = Alignment.Top
            ) {
                // Each box and each padding spacer takes weight 1, so a short last row keeps the
                // same box width as full rows. For example, 5 parties give rows of 3 and 2, and
                // the second row gets one spacer.
                rowParties.forEach { party ->
                    // Prefer the suffixed name key when a suffix is configured
                    val displayName = if (!TextUtils.isEmpty(suffix))
                        // With a suffix such as "X", the name comes from "aX" and falls back to
                        // the plain "a" when that field is missing.
                        party.getField("a${suffix}") ?: party.getField("a") ?: ""
                    else
                        party.getField("a") ?: ""

                    // The colour lookup always uses the plain "a" field, so the party colour does
                    // not change with the suffixed display name.
                    val partyId    = party.getField("a") ?: ""
                    // parseColor throws on a string it cannot parse, so getPartyColorFromConfig
                    // must return a colour string in a form Android accepts for every partyId,
                    // including the empty one.
                    val partyColor = Color(
                        android.graphics.Color.parseColor(
                            getPartyColorFromConfig(context, partyId)
                        )
                    )

                    PartyStatBox(
                        value    = party.getField("LPR") ?: "",
                        label    = displayName,
                        color    = partyColor,
                        modifier = Modifier.weight(1f)
                    )
                }
                // Pad remaining cells so all columns are equal width
                repeat(3 - rowParties.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/**
 * Party stat box: party-colored border, the "LPR" value in party color on top
 * and the party name in white on a party-colored strip below.
 */
@Composable
fun PartyStatBox(
    value: String,
    label: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(4.dp)

    // Clip comes before border so the coloured label strip at the bottom is cut to the same 4dp
    // rounded corners as the outline.
    Column(
        modifier = modifier
            .clip(shape)
            .border(1.dp, color, shape),  // border = party color
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top section — colored text = LPR value
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .padding(horizontal = 2.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center

        ) {
            // Boxes are about a third of the column width, so the value shrinks from 12ssp toward
            // 8ssp instead of overflowing.
            AutoSizeText(
                text = value,
                color = color,
                maxSize = dimensionResource(R.dimen._12ssp).value.sp,
                minSize = dimensionResource(R.dimen._8ssp).value.sp,
                family = FontFamily(Font(R.font.inter_bold)),
                weight = FontWeight.Bold,
                modifier = Modifier.padding(top = 1.dp)
            )
        }

        // The strip has a fixed height, so the single-line label shrinks down to 6ssp to fit
        // rather than growing the box.
        Box(
            modifier  = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen._11sdp))
                .background(color),
            contentAlignment = Alignment.Center   // ← this centers both h and v
        ){
            AutoSizeText(
                text = label,
                color = Color.White,
                maxSize = dimensionResource(R.dimen._8ssp).value.sp,
                minSize = dimensionResource(R.dimen._6ssp).value.sp,
                maxLines = 1,
                family = FontFamily(Font(R.font.inter_bold)),
                weight = FontWeight.Bold,
                modifier = Modifier
                    .padding(horizontal = 3.dp, vertical = 0.dp)

            )

        }
    }
}

/**
 * One side of the comparison slider: the map image that the data list names under the key (the
 * history map on the left, the current one on the right), fitted to the slider.
 */
@Composable
fun BoxScope.ComparisonMapImage(context: Context, data: ComparisonMapData, key: String, isCurrent: Boolean) {
    val url = data.dataList?.get(key)
    if (url.isNullOrEmpty()) return
    AsyncImage(
        model = ImageRequest.Builder(context).data(url).build(),
        contentDescription = if (isCurrent) "current" else "history",
        contentScale = ContentScale.Fit,
        modifier = Modifier.matchParentSize()
    )
}
