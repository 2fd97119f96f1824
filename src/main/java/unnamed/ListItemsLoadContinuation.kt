/*
 * Suspends while the view model loads page 0, passing false for both flag arguments.
 */
package unnamed

import com.velvino.core.ui.tiles.ListItemsViewModel

internal suspend fun listItemsLoadContinuation(viewModel: ListItemsViewModel) {
    viewModel.loadPage(0, false, false)
}
