/*
 * Turns pager state into a snapshot flow through PagerStateReader. It collects that flow with a
 * NewsItemCollector built from the item list, news items, both texts and the context. A snapshot
 * flow does not complete by itself, so the block stays suspended until its coroutine is cancelled.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import com.velvino.core.config.model.NewsItems
import kotlinx.coroutines.CoroutineScope

class PagerStateCollector(
    context: Context,
    private val pagerState: PagerState,
    private val newsItems: NewsItems,
    private val firstText: String,
    private val secondText: String,
    private val itemList: List<Any?>
) : suspend (CoroutineScope) -> Unit {
    private val context: Context = context

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = snapshotFlow(PagerStateReader(pagerState, 9))
        flow.collect(
            NewsItemCollector(
                itemList,
                newsItems,
                firstText,
                secondText,
                context
            )
        )
    }
}
