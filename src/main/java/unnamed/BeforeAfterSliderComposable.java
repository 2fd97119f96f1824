/*
 * Deferred call that renders pillLabel with a captured label and two colours when invoked with a
 * Composer, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velvino.core.ui.compose.BeforeAfterSliderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BeforeAfterSliderComposable implements Function2 {

    public final String label;
    public final long backgroundColor;
    public final long textColor;
    public final int changedFlags;

    /**
     * The first argument is the changed-flag mask and is stored in changedFlags, although that is
     * the last field.
     */
    public BeforeAfterSliderComposable(int i, String str, long j, long j2) {
        this.label = str;
        this.backgroundColor = j;
        this.textColor = j2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int changed = this.changedFlags;
        BeforeAfterSliderKt.pillLabel(this.label, this.backgroundColor, this.textColor, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
