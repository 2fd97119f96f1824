/*
 * Restart lambda that re-invokes DatePickerKt.g with the ten arguments captured at construction
 * plus the Composer that Compose supplies as the first argument; the second argument is not read.
 * Keeping every parameter in a final field lets the same call be replayed each time the recompose
 * scope reruns.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DatePickerLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final boolean showHeader;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean visible;
    public final boolean selectable;
    public final String label;
    public final DatePickerColors colors;
    public final int changedFlags;

    public DatePickerLambda(String title, Modifier modifier, boolean showHeader, Function0 onDismiss, boolean enabled, boolean readOnly, boolean visible, boolean selectable, String label, DatePickerColors colors, int changedFlags) {
        this.title = title;
        this.modifier = modifier;
        this.showHeader = showHeader;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visible = visible;
        this.selectable = selectable;
        this.label = label;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = DatePickerKt.a;
        // The original changed flags with bit 1 ORed in, then normalised by updateChangedFlags:
        // for changedFlags 0b0110, 0b0111 goes into the update, marking the replayed call as
        // forced.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DatePickerKt.g(this.title, this.modifier, this.showHeader, this.onDismiss, this.enabled, this.readOnly, this.visible, this.selectable, this.label, this.colors, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
