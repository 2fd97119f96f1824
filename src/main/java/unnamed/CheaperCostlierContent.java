/*
 * Restart lambda for the CheaperCostlierWidget composable. It stores every argument from one call,
 * and each invoke with a Composer repeats that call with the same context, news items, lists,
 * icons, position data, callbacks and modifier. All fields are final, so a repeat always sees the
 * values of the first call. New argument values need a new instance.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.compose.budget.CheaperCostlierWidgetKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheaperCostlierContent implements Function2 {
    public final Context context;
    public final String icon;
    public final int index;
    public final int position;
    public final boolean isEnabled;
    public final List items;
    public final Function0 onAction;
    public final BaseFragment.OnClickOfNewsWidget onClickOfNewsWidget;
    public final NewsItems parentNewsItem;
    public final List primaryItems;
    public final String secondaryIcon;
    public final Modifier widgetModifier;
    /**
     * Changed-bit masks for the first and second groups of widget parameters, as received by the
     * first call; both pass through updateChangedFlags again on each repeat.
     */
    public final int changedFlags;
    public final int changedFlags1;
    /**
     * Bits marking which parameters took their default values; handed to the widget unchanged.
     */
    public final int defaultFlags;

    public CheaperCostlierContent(Context context, NewsItems parentNewsItem, List items, List primaryItems, BaseFragment.OnClickOfNewsWidget onClickOfNewsWidget, String icon, String secondaryIcon, int index, int position, boolean isEnabled, Function0 onAction, Modifier widgetModifier, int changedFlags, int changedFlags1, int defaultFlags) {
        this.context = context;
        this.parentNewsItem = parentNewsItem;
        this.items = items;
        this.primaryItems = primaryItems;
        this.onClickOfNewsWidget = onClickOfNewsWidget;
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.index = index;
        this.position = position;
        this.isEnabled = isEnabled;
        this.onAction = onAction;
        this.widgetModifier = widgetModifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        Context context = this.context;
        NewsItems newsItems = this.parentNewsItem;
        List items = this.items;
        List primaryItems = this.primaryItems;
        BaseFragment.OnClickOfNewsWidget onClickOfNewsWidget = this.onClickOfNewsWidget;
        String icon = this.icon;
        String secondaryIcon = this.secondaryIcon;
        int index = this.index;
        int position = this.position;
        boolean isEnabled = this.isEnabled;
        Function0 onAction = this.onAction;
        Modifier modifier = this.widgetModifier;
        // Only the first mask gets bit 0 set before conversion, and the second is converted as is;
        // for example changedFlags 6 becomes 7 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        int defaultFlags = this.defaultFlags;
        CheaperCostlierWidgetKt.CheaperCostlierWidget(context, newsItems, items, primaryItems, onClickOfNewsWidget, icon, secondaryIcon, index, position, isEnabled, onAction, modifier, composer, updateChangedFlags, updateChangedFlags1, defaultFlags);
        // Function2 must return an object, so the Unit singleton is returned after the widget
        // call.
        return Unit.INSTANCE;
    }
}
