/*
 * Draws a full-width story image card: the item's storyImage is loaded with Coil into a padded,
 * rounded black box, and clicks go through a handler built from the host View.
 */
package com.velvino.core.ui.compose

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import unnamed.ViewClickActionHandler

/**
 * Width over height, applied after the 12.dp horizontal padding, so a 384.dp parent gives a 360.dp
 * by 270.dp tile.
 */
private const val ImmersiveCardAspectRatio = 4f / 3f

/**
 * Full-width immersive card showing the story image, cropped to a 4:3
 * aspect ratio inside a rounded black tile.
 */
@Composable
fun ImmersiveCard(
    items: NewsItems,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val view = LocalView.current
    val context = LocalContext.current
    // A null title becomes an empty description rather than null.
    val contentDescription = items.title ?: ""

    val tileShape = RoundedCornerShape(dimensionResource(R.dimen.round_corner_large))
    // Padding comes before aspectRatio so the ratio uses the inner width, and clip precedes
    // background and clickable so the fill and the touch ripple stay within the rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .aspectRatio(ImmersiveCardAspectRatio)
            .clip(tileShape)
            .background(Color.Black)
            .clickable(onClick = remember(view, onClick) { ViewClickActionHandler(view, 1, onClick) })
    ) {
        // Hardware bitmaps are disabled for this request; the placeholder drawable shows while
        // loading and on failure, and Crop fills the tile, trimming whichever dimension overflows
        // the 4:3 box.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(items.storyImage)
                .allowHardware(false)
                .build(),
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(id = R.drawable.placeholder_image),
            error = painterResource(id = R.drawable.placeholder_image),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}
