/*
 * Renders the items that viewModel.displayedItems currently holds as a column of titles of up to
 * three lines each. uiState is read only to decide whether to show a spinner. Whenever the
 * displayed list changes and is non-empty, the whole list goes to onItemImpression with 0. A
 * tapped title reports its zero-based index, an event map with the section title, one-based
 * position and url, and the item itself.
 */
package com.velvino.core.ui.tiles

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems

/**
 * The items of viewModel (loaded from url) as a plain list of snippets with no section header.
 * A click reports the item's position, the click's event map and the item; the items shown are
 * reported once per list as one impression.
 */
@Composable
fun ListSnippetComposeViewWithoutSection(
    url: String,
    sectionTitle: String,
    context: Context,
    isLazyScroll: Boolean,
    sectionImpression: String,
    firstImpression: String,
    onItemClick: (Int, HashMap<String, Any>?, NewsItems) -> Unit,
    onItemImpression: (List<NewsItems>, Int) -> Unit,
    viewModel: ListItemsViewModel
) {
    val uiState by viewModel.uiState.collectAsState()
    val items by viewModel.displayedItems.collectAsState()

    // The effect reruns only when the collected list is unequal to the previous one, so an equal
    // list emitted again is not reported twice.
    LaunchedEffect(items) {
        if (items.isNotEmpty()) onItemImpression(items, 0)
    }

    // The spinner shows only while nothing is displayed and the first load runs, and once items
    // exist, later loads keep the list on screen.
    if (items.isEmpty() && uiState.isLoadingInitial) {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    // A plain Column composes every item at once, with no lazy loading of rows.
    Column(Modifier.fillMaxWidth()) {
        items.forEachIndexed { index, item ->
            Text(
                text = item.title ?: "",
                color = colorResource(R.color.black),
                fontSize = 16.sp,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The map's position is one-based, so the third title sends index 2 but
                        // position 3.
                        val eventMap = hashMapOf<String, Any>(
                            "section" to sectionTitle,
                            "position" to index + 1,
                            "url" to url
                        )
                        onItemClick(index, eventMap, item)
                    }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
    }
}
