/*
 * Restart lambda that recomposes BeepsCardWidget with the arguments captured at construction,
 * using the Composer that Compose passes as the first argument. The second argument is ignored,
 * and changed and changedMask are replayed from the original call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.compose.BeepsCardWidgetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BeepsCardLambda implements Function2 {
    public final int kind;
    public final NewsItems items;
    public final int itemIndex;
    public final int sectionIndex;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final Function1 onItemClick;
    /**
     * Changed-parameter bits of the original call; invoke ORs in 1 before updateChangedFlags so
     * the replayed call is forced, as Compose does when a recompose scope restarts.
     */
    public final int changed;
    /**
     * Passed through unchanged as BeepsCardWidget's last argument.
     */
    public final int changedMask;

    public BeepsCardLambda(NewsItems items, int itemIndex, int sectionIndex, String title, String subtitle,
                           Function0 onClick, Function1 onItemClick, int changed, int changedMask, int kind) {
        this.kind = kind;
        this.items = items;
        this.itemIndex = itemIndex;
        this.sectionIndex = sectionIndex;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Every value of kind reaches the same BeepsCardWidget call, so kind does not alter the
        // output.
        switch (kind) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BeepsCardWidgetKt.BeepsCardWidget(items, itemIndex, sectionIndex, title, subtitle, onClick,
                        onItemClick, (Composer) composer, flags, changedMask);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BeepsCardWidgetKt.BeepsCardWidget(items, itemIndex, sectionIndex, title, subtitle, onClick,
                        onItemClick, (Composer) composer, flags, changedMask);
                return Unit.INSTANCE;
            }
        }
    }
}
