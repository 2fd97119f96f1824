/*
 * Renders a table of regions: a header row of party labels taken from the first region's rs
 * entries, then one row per region. Each row has a name and seat block in its left quarter and a
 * row of party circles in its right three quarters. DemographicDataList drives
 * DemographicHeaderRow and DemographicDataRow, and each data row calls ConstituencyInfoBlock and
 * PartyCirclesRow, which draws every entry through CircleTextView. Header boxes and circles both
 * take padding from circleDimensionsFor, keyed on entry count, and both split the right-hand 0.75
 * weight evenly by entry. Localized labels are read by appending the suffix from
 * getSuffixForElectionDataKeys to field keys.
 */
package com.velvino.core.ui.compose

import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import coil3.compose.AsyncImage
import com.velvino.core.R
import com.velvino.core.config.model.Region
import com.velvino.core.config.model.RegionData
import com.velvino.core.utils.getConstituencyImageUrl
import com.velvino.core.utils.getPartyColorFromConfig
import com.velvino.core.utils.getSuffixForElectionDataKeys
import unnamed.CircleDimensions

@Composable
fun DemographicDataList(
    list: List<Region>?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is built only from the first region's rs entries, so it lines up with the
        // circle columns only when every region has the same number of entries; a null list,
        // missing first region or empty rs skips both the header and its divider.
        val firstRegionList = list?.firstOrNull()?.rs

        if (!firstRegionList.isNullOrEmpty()) {
            DemographicHeaderRow(firstRegionList)
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 4.dp),
                thickness = 0.5.dp,
                color = colorResource(id = R.color.stories_separator_color_redesign)
            )
        }

        // The lastIndex check lets the final row end with a spacer instead of a divider; a null
        // list renders an empty column.
        list?.forEachIndexed { index, region ->
            DemographicDataRow(region, index == list.lastIndex)
        }
    }
}

/**
 * Stacks an optional icon, a title and an optional subtitle; the icon is left out when the URL is
 * null or empty and the subtitle when it is empty, so such rows are shorter.
 */
@Composable
private fun ConstituencyInfoBlock(
    imageUrl: String?,
    title: String,
    subtitle: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!imageUrl.isNullOrEmpty()) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }

        // The title's upper text size comes from the _12ssp dimension.
        AutoSizeText(
            text = title,
            color = colorResource(R.color.widget_title_header),
            maxSize = dimensionResource(id = R.dimen._12ssp).value.sp,
            modifier = Modifier.padding(top = 1.dp),
            family = FontFamily(Font(R.font.inter_semibold)),
            weight = FontWeight.SemiBold
        )

        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 1.dp), // 1dp margin
                color = colorResource(R.color.widget_title_header).copy(alpha = 0.6f), // 0.60 opacity
                fontSize = 9.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.inter_semibold))
            )
        }
    }
}

@Composable
fun DemographicDataRow(region: Region, isLast: Boolean = false, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Resolve the region name from the localized data key
    val regionName = remember(region) {
        val keySuffix = getSuffixForElectionDataKeys(context)
        // With a suffix, a missing localized field yields an empty title with no fallback to plain
        // rg; without a suffix, a null or blank rg shows "-".
        val rgValue = if (!TextUtils.isEmpty(keySuffix)) {
            region.getField("rg$keySuffix") ?: ""
        } else {
            val fallback = region.getField("rg")
            if (fallback.isNullOrBlank()) "-" else fallback
        }
        rgValue
    }
    // For example, t = "12" gives "12 Seats"; a null or empty t gives "", which hides the
    // subtitle.
    val seatsText = region.t?.takeIf { it.isNotEmpty() }?.let { "$it Seats" } ?: ""
    // A null rg is passed on as an empty string.
    val constituencyImageUrl = remember(region.rg) {
        getConstituencyImageUrl(region.rg ?: "")
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 0.25/0.75 weights must stay in step with the header's spacer and label row, or the
        // labels drift away from the circles below them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 1. Constituency Info Block (Left side, 25% width)
            ConstituencyInfoBlock(
                imageUrl = constituencyImageUrl,
                title = regionName ?: "",
                subtitle = seatsText,
                modifier = Modifier
                    .weight(0.25f)
                    .padding(start = 0.dp, top = 2.dp, end = 5.dp, bottom = 2.dp)
            )

            // 2. Party Circles Row (Right side, 75% width)
            PartyCirclesRow(
                region = region,
                modifier = Modifier.weight(0.75f)
            )
        }


        // Every row except the last gets a divider; the last gets a 4dp spacer instead.
        if (!isLast) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 4.dp),
                thickness = 0.5.dp,
                color = colorResource(id = R.color.stories_separator_color_redesign)
            )
        } else {
            // Spacer in place of the divider after the last row
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

@Composable
fun DemographicHeaderRow(regions: List<RegionData>, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val headerColor = colorResource(R.color.widget_title_header)
    // Text size and padding depend on how many entries the header shows; PartyCirclesRow uses the
    // same function with its own region's count.
    val dimensions = circleDimensionsFor(regions.size)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Empty spacer to align the header with the constituency info block (25% width)
        Spacer(modifier = Modifier.weight(0.25f))

        // Party Feature Headers (Right side, 75% width)
        Row(
            modifier = Modifier.weight(0.75f),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The localized key "a" plus suffix is used only when that field is non-empty;
            // otherwise the plain "a" field is read, and an empty string is the last fallback.
            regions.forEach { regionData ->
                val keySuffix = getSuffixForElectionDataKeys(context)
                val aKey = if (!TextUtils.isEmpty(regionData.getField("a$keySuffix"))) {
                    "a$keySuffix"
                } else {
                    "a"
                }

                val partyLabel = regionData.getField(aKey) ?: regionData.getField("a") ?: ""
                // The colour lookup uses the entry's a property, while the label text comes from
                // the possibly localized field.
                val partyId = regionData.a ?: ""
                val partyColorHex = getPartyColorFromConfig(context, partyId)
                // A configured hex string is parsed with toColorInt, and a string it cannot parse
                // makes that call throw; an empty or missing value falls back to the header
                // colour.
                val labelColor = if (!TextUtils.isEmpty(partyColorHex)) {
                    Color(partyColorHex!!.toColorInt())
                } else {
                    headerColor
                }

                // Padding comes before background, so the rounded 25dp-high background is inset by
                // the per-count padding.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(25.dp)
                        .padding(horizontal = dimensions.padding)
                        .background(
                            colorResource(R.color.regions_tabs_bg),
                            RoundedCornerShape(4.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    AutoSizeText(
                        text = partyLabel,
                        color = labelColor,
                        maxSize = dimensions.textSize,
                        minSize = dimensionResource(id = R.dimen._8ssp).value.sp,
                        maxLines = 1,
                        family = FontFamily(Font(R.font.inter_bold)),
                        weight = FontWeight.Bold,
                        align = TextAlign.Center
                    )
                }
            }
        }
    }
}

@Composable
fun PartyCirclesRow(
    region: Region,
    modifier: Modifier = Modifier
) {
    // With no entries the function returns before drawing, leaving the 0.75-weight slot empty.
    val regions = region.rs ?: emptyList()
    if (regions.isEmpty()) return

    val circleTextColor = colorResource(R.color.widget_title_header)
    val context = LocalContext.current
    val dimensions = circleDimensionsFor(regions.size)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        regions.forEach { regionData ->
            val partyId = regionData.a ?: ""
            val partyColorHex = getPartyColorFromConfig(context, partyId)

            // Apply 30% alpha (76) to party color for background
            val circleBg = if (!partyColorHex.isNullOrEmpty()) {
                // 76 of 255 is about 30% opacity; without a configured party colour, the circle
                // text colour is used at the same alpha.
                Color(ColorUtils.setAlphaComponent(partyColorHex.toColorInt(), 76))
            } else {
                Color(ColorUtils.setAlphaComponent(circleTextColor.toArgb(), 76))
            }

            // Calculate fill progress based on overall constituency total 't' and party count 'tl'
            val totalValue = regionData.t ?: region.t
            val total = totalValue?.toFloatOrNull() ?: 0f
            val countValue = regionData.tl?.toFloatOrNull() ?: 0f
            
            // A zero, negative or unparseable total or count gives 0, which draws no arc.
            val fillProgress = if (total > 0 && countValue > 0) {
                countValue / total
            } else {
                0f
            }

            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .padding(dimensions.padding),
                contentAlignment = Alignment.Center
            ) {
                // The text size here is fixed at 12.sp; the per-count dimensions affect only the
                // padding around each circle.
                CircleTextView(
                    text = regionData.tl ?: "",
                    fraction = fillProgress,
                    backgroundColor = circleBg,
                    textColor = circleTextColor,
                    textSize = 12.sp,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

@Composable
fun CircleTextView(
    text: String,
    fraction: Float,
    backgroundColor: Color,
    textColor: Color,
    textSize: TextUnit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Converts sp to pixels at the current density, since the native Paint works in pixels.
    val textSizePx = with(LocalDensity.current) { textSize.toPx() }

    // The Paint is rebuilt only when the size, context or colour changes, not on every
    // recomposition.
    val textPaint = remember(textSizePx, context, textColor) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color            = textColor.toArgb()
            this.textSize    = textSizePx
            textAlign        = Paint.Align.CENTER
            isFakeBoldText   = true
            // Load the font from resources
            try {
                // If the font cannot be loaded, the catch keeps Paint's default typeface, and the
                // fake-bold flag still applies.
                typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
            } catch (e: Throwable) {
                // Keep the default typeface
            }
        }
    }

    // The same fill paint draws both the full circle and the sweep wedge.
    val bgPaint = remember(backgroundColor) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = backgroundColor.toArgb()
        }
    }

    // onDraw receives a DrawScope with the canvas size
    Canvas(
        modifier = modifier.aspectRatio(1f),  // square container
        onDraw   = {
            val cx = size.width  / 2f
            val cy = size.height / 2f
            // radius = half the short side, inset by 2 dp
            val radius   = (minOf(size.width, size.height) / 2f) - 2.dp.toPx()
            val sweep    = fraction * 360f

            // ── Background + sweep ring ────────────────────────────────────────

            // Full circle in the background colour
            drawContext.canvas.nativeCanvas.drawCircle(cx, cy, radius, bgPaint)

            // Sweep arc — fill on top, -90° start = 12 o'clock
            if (fraction > 0f) {
                // The arc uses the circle's own bounding square, so the wedge exactly covers part
                // of the disc.
                val rect = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
                // useCenter = true draws a pie slice. Because the translucent paint is laid over
                // the already drawn circle, the slice appears more opaque; fraction 0.25 fills
                // from 12 to 3 o'clock.
                drawContext.canvas.nativeCanvas.drawArc(rect, -90f, sweep, true, bgPaint)
            }

            // ── Text ──────────────────────────────────────────────────────────
            val baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f
            drawContext.canvas.nativeCanvas.drawText(
                text, cx, baseline, textPaint
            )
        }
    )
}

/**
 * Maps an entry count to text size and padding so more entries fit the same width.
 */
@Composable
private fun circleDimensionsFor(count: Int): CircleDimensions {
    return when {
        // Counts of three or fewer, including zero, use the largest text and 5dp padding.
        count <= 3 -> CircleDimensions(
            textSize = dimensionResource(id = R.dimen._12ssp).value.sp,
            padding = 5.dp
        )
        // Four entries keep the 5dp padding but step the text down to _10ssp.
        count == 4 -> CircleDimensions(
            textSize = dimensionResource(id = R.dimen._10ssp).value.sp,
            padding = 5.dp
        )
        // Five entries use _9ssp text and 3dp padding; any count above five falls to _7ssp with
        // 2dp.
        count == 5 -> CircleDimensions(
            textSize = dimensionResource(id = R.dimen._9ssp).value.sp,
            padding = 3.dp
        )
        else -> CircleDimensions(
            textSize = dimensionResource(id = R.dimen._7ssp).value.sp,
            padding = 2.dp
        )
    }
}
