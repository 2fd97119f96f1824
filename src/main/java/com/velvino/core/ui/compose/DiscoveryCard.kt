package com.velvino.core.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.velvino.core.config.model.NewsItems

/**
 * The discovery cards widget: a row of tall 9:16 cards, one per story of the widget, each a
 * DiscoveryItem (video, GIF or image with its title). A tapped card goes to onActionClick with its
 * position.
 */
@Composable
fun DiscoveryCard(
    newsItem: NewsItems?,
    navigationTitle: String?,
    sectionTitle: String?,
    onActionClick: (NewsItems, Int) -> Unit
) {
    val cards = newsItem?.sublist?.filterNotNull().orEmpty()
    if (cards.isEmpty()) return
    // One view model per widget, so its cards share the one player.
    val stackViewModel: VideoStackViewModel = viewModel(key = videoStackViewModelKey(newsItem))
    val cardWidth = (LocalConfiguration.current.screenWidthDp * 0.42f).dp
    val cardHeight = cardWidth * 16f / 9f
    LazyRow(
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        itemsIndexed(cards) { index, card ->
            DiscoveryItem(
                item = card,
                titleItem = card,
                width = cardWidth,
                height = cardHeight,
                contentItem = newsItem!!,
                viewModel = stackViewModel,
                onClick = { onActionClick(card, index) },
                position = index,
                label = card.custom_label,
                subtitle = card.subtitle,
                footer = sectionTitle ?: navigationTitle
            )
        }
    }
}
