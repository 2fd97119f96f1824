/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * composer. The first constructor sets kind 0 and keeps arguments for FeaturedWidgetScreen; the
 * second sets kind 1 for NewsletterWidget. Shared Object fields hold differently typed values per
 * kind, and invoke() casts them back to match, always returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.compose.FeaturedWidgetScreenKt;
import com.velvino.core.ui.compose.FeaturedWidgetShareTrigger;
import com.velvino.core.ui.compose.NewsletterWidgetKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WidgetComposable implements Function2 {
    public final int kind;
    /**
     * primary is the NewsItems for kind 0 and the Modifier for kind 1; secondary below is the
     * label string or the item list.
     */
    public final Object primary;
    public final Object secondary;
    public final String headerTitle;
    public final String subtitle;
    public final int index;
    public final String sectionTitle;
    /**
     * trigger is a FeaturedWidgetShareTrigger for kind 0 and a Function0 for kind 1.
     */
    public final Object trigger;
    public final Function1 onItemClick;
    public final Function2 onEvent;
    /**
     * Both flag words are replayed on each invoke: changedFlags is first ORed with 1 and passed
     * through updateChangedFlags, while otherFlags goes through unchanged.
     */
    public final int changedFlags;
    public final int otherFlags;

    public WidgetComposable(NewsItems items, String headerTitle, String subtitle, Function2 onEvent, Function1 onItemClick, FeaturedWidgetShareTrigger shareTrigger, String sectionTitle, String label, int index, int changedFlags, int otherFlags) {
        kind = 0;
        primary = items;
        this.headerTitle = headerTitle;
        this.subtitle = subtitle;
        this.onEvent = onEvent;
        this.onItemClick = onItemClick;
        trigger = shareTrigger;
        this.sectionTitle = sectionTitle;
        secondary = label;
        this.index = index;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    public WidgetComposable(Modifier modifier, List list, String headerTitle, String subtitle, int index, String sectionTitle,
                          Function0 onTrigger, Function1 onItemClick, Function2 onEvent, int changedFlags, int otherFlags) {
        kind = 1;
        this.primary = modifier;
        this.secondary = list;
        this.headerTitle = headerTitle;
        this.subtitle = subtitle;
        this.index = index;
        this.sectionTitle = sectionTitle;
        this.trigger = onTrigger;
        this.onItemClick = onItemClick;
        this.onEvent = onEvent;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    /**
     * The changed argument is never read; the stored flags are used instead. Arguments are
     * replayed in each constructor's parameter order, which matches the target function's order.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int unused;
        switch(kind) {
            case 0: {
                unused = FeaturedWidgetScreenKt.defaultIndex;
                // Example: stored changedFlags 6 becomes 7 (6 | 1) before updateChangedFlags
                // receives it.
                FeaturedWidgetScreenKt.FeaturedWidgetScreen(((NewsItems) primary), headerTitle, subtitle, onEvent, onItemClick,
                        ((FeaturedWidgetShareTrigger) trigger), sectionTitle, ((String) secondary), index, ((Composer) composer),
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), otherFlags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 takes this branch; only the second constructor sets such a
            // kind, with 1.
            default: {
                unused = NewsletterWidgetKt.DEFAULT_INDEX;
                NewsletterWidgetKt.NewsletterWidget(((Modifier) primary), ((List) secondary), headerTitle, subtitle, index, sectionTitle,
                        ((Function0) trigger), onItemClick, onEvent, ((Composer) composer),
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), otherFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
