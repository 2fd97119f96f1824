package com.velvino.core.ui.compose

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.velvino.core.R

/**
 * Widget title row: a top row followed by an optional description line.
 *
 * The top row shows the logo image only when imageUrl is present; otherwise it shows the
 * title text, followed by a see-more arrow when the row is clickable.
 * Nothing is drawn when title, imageUrl and subtitle are all empty.
 *
 * @param title         title text.
 * @param titleColor    color of the title text.
 * @param clickable     when true, the top row is clickable and the arrow icon is shown.
 * @param onClick       called on tap (only when clickable).
 * @param imageUrl      logo or title image.
 * @param countText     image height in dp; the first value is used when comma separated, 20 when empty.
 * @param subtitle      description shown below the top row.
 * @param iconRes       arrow icon shown beside the title.
 */
@Composable
fun WidgetTitleRow(
    title: String?,
    titleColor: Color,
    clickable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    countText: String? = null,
    subtitle: String? = null,
    iconRes: Int = R.drawable.ic_see_more_arrow
) {
    val hasImage = !imageUrl.isNullOrEmpty()
    val hasTitle = !title.isNullOrEmpty()
    val hasSubtitle = !subtitle.isNullOrEmpty()
    // Returning before any layout means an all-empty widget takes no space at all, not even the
    // horizontal padding. Empty strings count the same as null here.
    if (!hasImage && !hasTitle && !hasSubtitle) return

    val view = LocalView.current
    // Dp.toSp divides by the font scale, so the text keeps the resource's dp size whatever the
    // system font scale is.
    val titleSp = with(LocalDensity.current) { dimensionResource(R.dimen._20ssp).toSp() }
    val subtitleSp = with(LocalDensity.current) { dimensionResource(R.dimen._15sp).toSp() }

    Column(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ── Top row: logo OR title text + see_more arrow ─────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (clickable) Modifier.clickable {
                        // Non-clickable rows get no clickable modifier, so they have no ripple, no
                        // haptic feedback and no click semantics.
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        onClick()
                    } else Modifier
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The image takes precedence, so a non-empty imageUrl hides the title and the arrow
            // even when title is set. The row still stays clickable when clickable is true.
            if (hasImage) {
                // Logo image only, no title text beside it
                val sanitizedSize = when {
                    countText.isNullOrEmpty()    -> "20"
                    countText.contains(",")      -> countText.split(",").firstOrNull() ?: ""
                    else                         -> countText
                }
                // A non-numeric or empty size falls back to 20. For example, "24,30" gives 24 dp,
                // while ",30" and " 24" both give 20 dp, because toIntOrNull does not trim.
                val imgH = (sanitizedSize.toIntOrNull() ?: "20".toIntOrNull() ?: 0)
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .height(imgH.dp)
                        .wrapContentWidth(),
                    contentScale = ContentScale.Fit
                )
            } else if (hasTitle) {
                // Title text — weight=1, ellipsize=end, maxLines=2,
                // fontFamily=R.font.menu_font_bold, fontSize=_20ssp
                val titleFont = FontFamily(Font(R.font.menu_font_bold, FontWeight.Bold))
                // fill = false lets a long title shrink and ellipsize to leave room for the arrow.
                // A short title does not stretch, so the arrow sits directly after the text, not
                // at the row's end.
                Text(
                    text = title ?: "",
                    modifier = Modifier.weight(1f, fill = false),
                    color = titleColor,
                    fontSize = titleSp,
                    fontFamily = titleFont,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // See-more arrow — only when clickable
                if (clickable) {
                    val arrowPainter = painterResource(id = iconRes)
                    // Color.Unspecified draws the drawable in its own colors instead of the
                    // content color.
                    Icon(
                        painter = arrowPainter,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .size(14.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }

        // ── Below: description — headline_font, 15sp, grey ──
        if (hasSubtitle) {
            // The description is shown under the logo as well as under the title text.
            val descFont = FontFamily(Font(R.font.headline_font))
            Text(
                text = subtitle ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                color = colorResource(R.color.grey),
                fontSize = subtitleSp,
                fontWeight = FontWeight.Normal,
                fontFamily = descFont,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}
