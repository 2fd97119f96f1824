/*
 * Fills the enclosing box with one of three states. It shows a centered message when isEmpty is
 * set, a two-column grid of tvShowItems when needsGridLayout is set, and otherwise a stateful
 * two-column grid over showList. In that last branch, the grid state and a remembered
 * visible-count state are shared between a launched coroutine and the grid's content builder.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.velvino.core.R

@Composable
fun BoxScope.TvShowsContent(
    isEmpty: Boolean,
    needsGridLayout: Boolean,
    tvShowItems: List<Any>,
    contentPadding: PaddingValues,
    onShowClick: (Any) -> Unit,
    showList: List<Any>
) {
    // isEmpty outranks needsGridLayout; when it is set, neither list is read.
    if (isEmpty) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.no_result_prime_msg),
                color = colorResource(R.color.dark)
            )
        }
    } else if (needsGridLayout) {
        // In grid mode, an empty tvShowItems gets its own message instead of an empty grid.
        if (tvShowItems.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.search_no_result_msg),
                    color = colorResource(R.color.dark)
                )
            }
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = contentPadding
            ) {
                items(tvShowItems) { item ->
                    onShowClick(item)
                }
            }
        }
    } else {
        val listState = rememberLazyGridState()
        // The state is keyed on showList, so a new list resets the count. For example, 50 items
        // start at 20 and 7 items start at 7.
        val visibleItemCount = remember(showList) {
            mutableStateOf(minOf(20, showList.size))
        }
        
        // Restarts, cancelling the previous run, whenever listState or showList changes; it gets
        // the same count state the grid reads.
        LaunchedEffect(listState, showList) {
            MultiTaskCoroutine(listState, showList, visibleItemCount)
        }
        
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            state = listState,
            contentPadding = contentPadding
        ) {
            // The grid's items come from this call, which receives the shared count state, the
            // list and the click callback.
            PositionListener(visibleItemCount, showList, 26, onShowClick)
        }
    }
}
