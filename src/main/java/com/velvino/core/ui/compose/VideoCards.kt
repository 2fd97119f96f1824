/*
 * Renders a full-width, transparent column aligned top-start, and passes the news item's sublist
 * to VideoCardCarousel together with the item itself and the click callback.
 */
package com.velvino.core.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.velvino.core.config.model.NewsItems

@Composable
fun VideoCards(
    items: NewsItems?,
    onClick: (NewsItems) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
    ) {
        // A null item or a null sublist becomes an empty list, so the carousel always receives a
        // non-null list.
        val sublist = items?.sublist.orEmpty()
        VideoCardCarousel(videos = sublist, newsItem = items, onItemClick = onClick)
    }
}
