/*
 * Captures the settings and state for one horizontal news card and supplies them as a Function3
 * content lambda for a column layout. The thirteen constructor values are held in fields. On each
 * invoke they are passed to HorizontalCardWidgetKt.horizontalCardContent in constructor order,
 * followed by the column scope, composer and int argument that the caller provides. The three
 * MutableState objects are held by reference, so the callee receives the caller's own state
 * objects rather than copies.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.compose.CardShareController;
import com.velvino.core.ui.compose.HorizontalCardWidgetKt;

import kotlin.jvm.functions.Function3;

public final class HorizontalCardContentFunction implements Function3 {
    public final boolean showHeader;
    public final String headline;
    public final String category;
    public final NewsItems newsItem;
    public final boolean showImage;
    public final boolean showDivider;
    public final String source;
    public final boolean showBadge;
    public final boolean showTimestamp;
    public final CardShareController shareController;
    public final MutableState expandedState;
    public final MutableState menuState;
    public final MutableState bookmarkState;

    public HorizontalCardContentFunction(boolean showHeader, String headline, String category, NewsItems newsItem, boolean showImage, boolean showDivider, String source, boolean showBadge, boolean showTimestamp, CardShareController shareController, MutableState expandedState, MutableState menuState, MutableState bookmarkState) {
        this.showHeader = showHeader;
        this.headline = headline;
        this.category = category;
        this.newsItem = newsItem;
        this.showImage = showImage;
        this.showDivider = showDivider;
        this.source = source;
        this.showBadge = showBadge;
        this.showTimestamp = showTimestamp;
        this.shareController = shareController;
        this.expandedState = expandedState;
        this.menuState = menuState;
        this.bookmarkState = bookmarkState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The untyped arguments are cast to ColumnScope, Composer and Integer. A wrong type throws
        // ClassCastException, and a null third argument throws NullPointerException when it is
        // unboxed.
        ColumnScope columnScope = (ColumnScope) obj;
        return HorizontalCardWidgetKt.horizontalCardContent(this.showHeader, this.headline, this.category, this.newsItem, this.showImage, this.showDivider, this.source, this.showBadge, this.showTimestamp, this.shareController, this.expandedState, this.menuState, this.bookmarkState, columnScope, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
