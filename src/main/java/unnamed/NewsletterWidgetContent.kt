/*
 * Lays out a newsletter widget as a vertical stack: a header, then an optional ticker rail, then
 * an optional featured card. The header shows a remote image when a URL is given, or else a bold
 * title with an arrow. Each section reports taps through the caller's callbacks, and the
 * composable keeps no state of its own. It draws only from its parameters.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.velvino.core.R
import com.velvino.core.ui.compose.FeaturedNewsletterCard
import com.velvino.core.ui.compose.NewsletterTickerRail
import com.velvino.core.ui.newsletter.NewsletterFeedItem

@Composable
fun ColumnScope.NewsletterWidgetContent(
    tickerItems: List<NewsletterFeedItem>,
    onTickerClick: (String) -> Unit,
    featuredItem: NewsletterFeedItem?,
    imageUrl: String?,
    imageHeightDp: Int,
    onImageClick: () -> Unit,
    title: String,
    titleColor: Color,
    onFeaturedClick: (String, String) -> Unit,
) {
    // The outer column adds 12dp above and below. The header row and the featured box add their
    // own horizontal padding (12dp and 16dp), while the ticker rail gets none here.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A blank or null URL falls back to the text header, so an empty string never
                // reaches the image loader.
                if (!imageUrl.isNullOrBlank()) {
                    // Height uses imageHeightDp only when it is positive, so 0 or a negative value
                    // such as -5 falls back to 20dp. Width wraps the loaded image, which is scaled
                    // with Fit and pinned to the start.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = "Newsletters",
                        modifier = Modifier
                            .height(if (imageHeightDp > 0) imageHeightDp.dp else 20.dp)
                            .wrapContentWidth(Alignment.Start)
                            .clickable { onImageClick() },
                        alignment = Alignment.CenterStart,
                        contentScale = ContentScale.Fit
                    )
                } else {
                    // Title and arrow share one clickable row, so tapping either runs the same
                    // onImageClick as the image header.
                    Row(
                        modifier = Modifier.clickable { onImageClick() },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Each size reads a dimension resource as Dp and reuses its number as sp,
                        // so a 20dp value becomes 20sp and follows the user's font scale.
                        Text(
                            text = title,
                            color = titleColor,
                            fontSize = dimensionResource(id = R.dimen._20ssp).value.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.menu_font_bold, FontWeight.Bold)),
                            letterSpacing = (-0.03).em,
                            lineHeight = dimensionResource(id = R.dimen._24ssp).value.sp
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // Color.Unspecified leaves the drawable's own colors untinted.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_see_more_arrow),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.Unspecified
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // The rail is skipped for an empty list rather than drawn empty.
        if (tickerItems.isNotEmpty()) {
            NewsletterTickerRail(
                tickerItems = tickerItems,
                onTickerClick = onTickerClick
            )
        }

        // The card appears only when an item is supplied, and its click passes two strings
        // straight to onFeaturedClick.
        if (featuredItem != null) {
            Box(
                modifier = Modifier.padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                FeaturedNewsletterCard(
                    item = featuredItem,
                    onClick = onFeaturedClick
                )
            }
        }
    }
}
