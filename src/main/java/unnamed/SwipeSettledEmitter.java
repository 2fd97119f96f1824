/*
 * Flow collector that forwards each settled page position to a PageSwipeGate. Along with the
 * position it passes the context, the source and page names, the current item's title and type,
 * and the list item at that position.
 */
package unnamed;

import android.content.Context;

import com.velvino.core.analytics.WidgetSwipeTracker;
import com.velvino.core.config.model.NewsItems;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SwipeSettledEmitter implements FlowCollector {
    public final WidgetSwipeTracker.PageSwipeGate swipeGate;
    public final Context context;
    public final String sourceName;
    public final String pageName;
    public final NewsItems newsItem;
    public final List<NewsItems> newsItems;

    public SwipeSettledEmitter(WidgetSwipeTracker.PageSwipeGate swipeGate, Context context, String sourceName, String pageName, NewsItems newsItem, List<NewsItems> newsItems) {
        this.swipeGate = swipeGate;
        this.context = context;
        this.sourceName = sourceName;
        this.pageName = pageName;
        this.newsItem = newsItem;
        this.newsItems = newsItems;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Each value must be a Number, or the cast throws ClassCastException.
        int position = ((Number) value).intValue();
        // getOrNull gives null when the position is negative or past the end of the list, so
        // out-of-range positions are still reported.
        swipeGate.onSettled(
                context,
                sourceName,
                pageName,
                newsItem.title,
                newsItem.type,
                position,
                CollectionsKt.getOrNull(newsItems, position)
        );
        // Returning Unit.INSTANCE completes the call without suspending.
        return Unit.INSTANCE;
    }
}
