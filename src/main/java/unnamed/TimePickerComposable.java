/*
 * Replays a call to TimePickerKt.r as a Compose Function2. It holds the six arguments and passes
 * them back with the received Composer and the stored flags with bit 0 set.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimePickerComposable implements Function2 {

    public final Modifier modifier;
    public final int total;
    public final TimePickerState itr;
    public final int parentarray;
    public final TimePickerColors colors;
    public final boolean enabled;
    public final int i;

    /**
     * total and parentarray are plain ints forwarded as the second and fourth arguments, and itr
     * is the TimePickerState.
     */
    public TimePickerComposable(Modifier modifier, int total, TimePickerState itr, int parentarray, TimePickerColors colors, boolean enabled, int i) {
        this.modifier = modifier;
        this.total = total;
        this.itr = itr;
        this.parentarray = parentarray;
        this.colors = colors;
        this.enabled = enabled;
        this.i = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = TimePickerKt.a;
        // The Integer argument is ignored. Stored flags i = 2 reach updateChangedFlags as 3.
        TimePickerKt.r(this.modifier, this.total, this.itr, this.parentarray, this.colors, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
        return Unit.INSTANCE;
    }
}
