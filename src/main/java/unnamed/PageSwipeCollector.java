/*
 * Flow collector that acts when it receives false: it finds the list item taking up the most of
 * the LazyList viewport and reports it through the swipe gate's onSettled. The call carries the
 * section id and name, the newsItems title and type, the index and the matching entry of items.
 * True values are ignored.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import com.velvino.core.analytics.WidgetSwipeTracker;
import com.velvino.core.config.model.NewsItems;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PageSwipeCollector implements FlowCollector {
    public final LazyListState listState;
    public final List items;
    public final String sectionName;
    public final Context context;
    public final String sectionId;
    public final NewsItems newsItems;
    public final WidgetSwipeTracker.PageSwipeGate swipeGate;

    @Override
    public Object emit(Object object, Continuation continuation) {
        // The value is unboxed, so a null or non-Boolean emission throws.
        if (!(Boolean) object) {
            LazyListState listState = this.listState;
            LazyListLayoutInfo layoutInfo = listState.getLayoutInfo();
            int viewportStartOffset = layoutInfo.getViewportStartOffset();
            int viewportEndOffset = layoutInfo.getViewportEndOffset();
            Iterator<LazyListItemInfo> iterator = layoutInfo.getVisibleItemsInfo().iterator();
            // pick the visible item that occupies the largest part of the viewport
            LazyListItemInfo mostVisible;
            if (!iterator.hasNext()) {
                // With no visible items mostVisible stays null, and the index later falls back to
                // the first visible index.
                mostVisible = null;
            } else {
                mostVisible = iterator.next();
                // With only one visible item, that item is chosen without measuring.
                if (iterator.hasNext()) {
                    int start = Math.max(mostVisible.getOffset(), viewportStartOffset);
                    int offset = mostVisible.getOffset();
                    // Visible size is the overlap of the item span and the viewport, floored at 0.
                    // For a viewport of 0..1000 and an item at offset -300 with size 800: min(500,
                    // 1000) - max(-300, 0) = 500.
                    int visibleSize = kotlin.ranges.c.coerceAtLeast(Math.min(mostVisible.getSize() + offset, viewportEndOffset) - start, 0);
                    do {
                        LazyListItemInfo candidate = iterator.next();
                        int candidateStart = Math.max(candidate.getOffset(), viewportStartOffset);
                        int candidateOffset = candidate.getOffset();
                        int candidateVisibleSize = kotlin.ranges.c.coerceAtLeast(Math.min(candidate.getSize() + candidateOffset, viewportEndOffset) - candidateStart, 0);
                        // The strict comparison keeps the earlier item on ties; a next item at
                        // offset 500 with size 800 also shows 500 and does not replace it.
                        if (visibleSize < candidateVisibleSize) {
                            mostVisible = candidate;
                            visibleSize = candidateVisibleSize;
                        }
                    } while (iterator.hasNext());
                }
            }
            int index = mostVisible != null ? mostVisible.getIndex() : listState.getFirstVisibleItemIndex();
            NewsItems newsItems = this.newsItems;
            // Title and type come from the newsItems field, not from the entry at index.
            String title = newsItems.title;
            String type = newsItems.type;
            // getOrNull yields null when index is outside items, so onSettled may receive a null
            // entry.
            NewsItems orNull = (NewsItems) CollectionsKt___CollectionsKt.getOrNull(this.items, index);
            this.swipeGate.onSettled(this.context, this.sectionId, this.sectionName, title, type, index, orNull);
        }
        return Unit.INSTANCE;
    }

    public PageSwipeCollector(LazyListState lazyListState, WidgetSwipeTracker.PageSwipeGate pageSwipeGate, Context context, String sectionId, String sectionName, NewsItems newsItems, List list) {
        this.listState = lazyListState;
        this.swipeGate = pageSwipeGate;
        this.context = context;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.newsItems = newsItems;
        this.items = list;
    }
}
