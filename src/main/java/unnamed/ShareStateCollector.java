/*
 * Collects page-index values from a Kotlin flow and updates whether the featured widget's share
 * trigger may share the item at that index. Each emit returns Unit without suspending.
 */
package unnamed;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.compose.FeaturedWidgetScreenKt;
import com.velvino.core.ui.compose.FeaturedWidgetShareTrigger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ShareStateCollector implements FlowCollector {
    public final NewsItems items;
    public final FeaturedWidgetShareTrigger shareTrigger;
    public final boolean allowShare;

    public ShareStateCollector(NewsItems newsItems, FeaturedWidgetShareTrigger featuredWidgetShareTrigger, boolean allowShare) {
        this.items = newsItems;
        this.shareTrigger = featuredWidgetShareTrigger;
        this.allowShare = allowShare;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(final Object value, Continuation $completion) {
        // getOrNull yields null for an index outside sublist, which makes the flag false; with
        // three items, an index of 5 disables sharing.
        NewsItems item = (NewsItems) CollectionsKt___CollectionsKt.getOrNull(items.sublist, ((Number) value).intValue());
        FeaturedWidgetShareTrigger widgetShareTrigger = shareTrigger;
        // A null trigger leaves nothing to update, so the value is ignored.
        if (widgetShareTrigger != null) {
            widgetShareTrigger.setCanShareCurrentPage$app(item != null && FeaturedWidgetScreenKt._access$canShareFeaturedItem(item, allowShare));
        }
        return Unit.INSTANCE;
    }
}
