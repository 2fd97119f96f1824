/*
 * Captures the arguments of one OnePlusSubItemView call and, when invoked with a Composer, repeats
 * that call with the stored values. The constructor fills every field once and invoke only reads
 * them, so each invocation renders the same item data and callbacks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.compose.OnePlusSubItemViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnePlusSubItemLambda implements Function2 {
    public final int kind;
    public final NewsItems newsItems;
    public final String text;
    public final Function0 onClick;
    public final Function1 onFirstAction;
    public final Function1 onSecondAction;
    public final String secondaryText;
    public final String tertiaryText;
    public final int changed;
    public final int defaults;

    public OnePlusSubItemLambda(NewsItems newsItems, String text, Function0 onClick, Function1 onFirstAction, Function1 onSecondAction, String secondaryText, String tertiaryText, int changed, int defaults, int kind) {
        this.kind = kind;
        this.newsItems = newsItems;
        this.text = text;
        this.onClick = onClick;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Bit 0 is set before updateChangedFlags, for example changed = 4 becomes 5, which Compose
        // treats as forcing the call to run; defaults is passed through untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OnePlusSubItemViewKt.OnePlusSubItemView(this.newsItems, this.text, this.onClick, this.onFirstAction, this.onSecondAction, this.secondaryText, this.tertiaryText, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
