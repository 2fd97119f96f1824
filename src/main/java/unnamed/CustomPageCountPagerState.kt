/*
 * Extends PagerState so the page count comes from a lambda kept in Compose state, which callers
 * can swap without replacing the pager state. The saver stores the page, the offset and the count
 * as it stands at save time.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

class CustomPageCountPagerState(
    initialPage: Int, initialPageOffsetFraction: Float, function: () -> Int
) : PagerState(initialPage, initialPageOffsetFraction) {
    val pageCountState: MutableState<() -> Int> = mutableStateOf(function)
    override val pageCount: Int
        get() = pageCountState.value()

    companion object {
        // On restore, the count is fixed as a constant lambda, so callers must set pageCountState
        // again if the count should keep changing.
        val Saver: Saver<CustomPageCountPagerState, *> = listSaver(
            save = { listOf(it.currentPage, it.currentPageOffsetFraction, it.pageCount) },
            restore = {
                CustomPageCountPagerState(
                    initialPage = it[0] as Int,
                    initialPageOffsetFraction = it[1] as Float,
                    function = { it[2] as Int }
                )
            })
    }
}
