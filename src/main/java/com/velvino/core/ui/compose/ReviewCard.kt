/*
 * Draws one homepage widget as a header over a horizontally scrolling row of 200dp-wide review
 * cards, with one card for each entry of the widget's sublist. The header colour comes from
 * backgroundColor when it is non-empty, otherwise from the widget_title_header colour resource.
 * Each card's rating is read from its own story through horizontalCardRating, and a tap hands that
 * story back through onItemClick.
 */
package com.velvino.core.ui.compose

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.adapters.horizontalCardRating

/**
 * The review widget of the cards homepage: its title over a row of review cards, one per story of
 * the widget, each with its star rating. A tapped card goes to onItemClick.
 */
@Composable
fun ReviewCard(
    items: NewsItems,
    backgroundColor: String?,
    onItemClick: (NewsItems) -> Unit
) {
    // A null sublist counts as empty.
    val stories = items.sublist ?: emptyList()
    // With no stories nothing is drawn at all, not even the header.
    if (stories.isEmpty()) return
    // TextUtils.isEmpty is true for both null and "", so the !! below only runs on a non-empty
    // string.
    val titleColor = if (!TextUtils.isEmpty(backgroundColor)) {
        backgroundColor!!.toComposeColor()
    } else {
        colorResource(R.color.widget_title_header)
    }
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        WidgetHeader(
            title = items.title ?: "",
            titleFontRes = R.font.menu_font_bold,
            titleColor = titleColor,
            showShareIcon = false,
            onShareClick = {}
        )
        // The 12dp content padding lies inside the scroll area, so the first and last cards start
        // 12dp in but can scroll to the edges.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // No key lambda is given, so cards are identified by their position in the list.
            items(stories) { story ->
                VerticalReviewCard(
                    items = story,
                    rating = story.horizontalCardRating(),
                    category = "",
                    section = null,
                    position = android.graphics.Color.BLACK,
                    onCardClick = { onItemClick(story) },
                    onAction = {},
                    modifier = Modifier.width(200.dp)
                )
            }
        }
    }
}
