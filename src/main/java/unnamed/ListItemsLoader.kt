package unnamed

import com.velvino.core.ui.tiles.ListItemsViewModel

/**
 * For loading initial page based on refresh.
 */
internal suspend inline fun ListItemsViewModel.loadListItems(isPullRefresh: Int) {
    // Zero means an initial load and any other value a pull refresh. Both start at page 0.
    if (isPullRefresh == 0) {
        loadPage(0, true, false)
    } else {
        loadPage(0, false, true)
    }
}
