/*
 * Draws a full-width, rounded, clickable pill with three parts: an optional small leading image,
 * up to two lines of text filling the remaining width, and a circular arrow button shaded from an
 * accent colour. The click handler sits on the whole row, so the arrow button has no click of its
 * own.
 */
package com.velvino.core.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import com.velvino.core.R

@Composable
fun AskNdtvPill(
    text: String,
    imageUrl: String?,
    accentColor: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(24.dp)
    // White at 85% opacity lets content behind the pill show through faintly.
    val whiteBackground = Color.White.copy(alpha = 0.85f)
    val textColor = Color(0xFF1C1C1E)
    // accentColor is a packed ARGB Int; blending it only 2% toward black keeps the circle almost
    // exactly the accent hue.
    val iconBackground = lerp(Color(accentColor), Color.Black, 0.02f)
    // The shadow comes before the clip and uses clip = false, so it falls outside the rounded
    // shape. The background and click area come after the clip so they stay rounded. Padding is
    // applied last, so the padded area is also tappable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 6.dp,
                shape = shape,
                clip = false
            )
            .clip(shape)
            .background(whiteBackground)
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null, empty or whitespace-only URL skips the image entirely.
        if (!imageUrl.isNullOrBlank()) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .allowHardware(false)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                contentScale = ContentScale.Fit
            )
        }
        // This spacer stays even when there is no image, so the text keeps a 10dp leading gap.
        Spacer(Modifier.width(10.dp))
        // Weight 1f gives the text whatever width the image, spacers and 32dp button leave, which
        // keeps the button at the right edge. Longer text is cut with an ellipsis after two lines.
        Text(
            text = text,
            modifier = Modifier.weight(weight = 1f),
            color = textColor,
            fontSize = 13.sp,
            fontFamily = FontFamily(Font(R.font.inter)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Spacer(Modifier.width(10.dp))
        // The circle's own shadow also comes before its clip, so it shows around the 32dp circle.
        Box(
                modifier = Modifier
                    .size(32.dp)
                    .shadow(
                        elevation = 2.dp,
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .background(iconBackground),
            contentAlignment = Alignment.Center
        ) {
            // The arrow drawable is loaded through the image request with hardware bitmaps off,
            // and is tinted white whatever its own colours are.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(R.drawable.ic_arrow_right)
                    .allowHardware(false)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}
