/*
 * Compose restart lambda that re-invokes ExitPollsDataList with the poll list, news items,
 * modifier and dp value it captured, so the list can be redrawn during recomposition. Construction
 * stores the arguments together with the caller's changed and defaults bitmasks. invoke takes the
 * Composer and ignores its second argument, deriving the flags only from the stored value. Every
 * variant value, including unknown ones, takes the same path, so the variant field does not change
 * behaviour. The call always returns Unit.INSTANCE, as a Kotlin Function2 returning Unit must.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.compose.ExitPollsDataListKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExitPollsDataListContent implements Function2 {
    public final int variant;
    public final List pollItems;
    public final NewsItems newsItems;
    public final float dpValue;
    public final int changed;
    public final int defaults;
    public final Modifier modifier;

    /**
     * The parameter order differs from the field order: variant comes last.
     */
    public ExitPollsDataListContent(List pollItems, NewsItems newsItems, Modifier modifier, float dpValue, int changed, int defaults, int variant) {
        this.variant = variant;
        this.pollItems = pollItems;
        this.newsItems = newsItems;
        this.modifier = modifier;
        this.dpValue = dpValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer;
        int updatedFlags;
        switch (this.variant) {
            case 0:
                composer = (Composer)composerArg;
                // Bit 0 is set in the stored flags before they go through updateChangedFlags; for
                // example a stored 6 becomes 7.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ExitPollsDataListKt.ExitPollsDataList__jt2gSs(this.pollItems, this.newsItems, this.modifier, this.dpValue, composer, updatedFlags, this.defaults);
                break;
            case 1: {
                composer = (Composer)composerArg;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ExitPollsDataListKt.ExitPollsDataList__jt2gSs(this.pollItems, this.newsItems, this.modifier, this.dpValue, composer, updatedFlags, this.defaults);
                break;
            }
            default:
                composer = (Composer)composerArg;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ExitPollsDataListKt.ExitPollsDataList__jt2gSs(this.pollItems, this.newsItems, this.modifier, this.dpValue, composer, updatedFlags, this.defaults);
        }

        return Unit.INSTANCE;
    }
}
