/*
 * Replays a call to SliderKt.Slider as a Compose Function2. The constructor captures every
 * argument, and invoke passes them back in the same order with the Composer it receives, while the
 * Integer argument is unboxed and ignored. Several field names do not match their role: validator
 * is the floating range passed eleventh, and alpha, obj and i are the three trailing int
 * arguments.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderComposable implements Function2 {
    public final float value;
    public final Function1 notifyListener;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 notifyCallback;
    public final SliderColors color;
    public final MutableInteractionSource source;
    public final int release;
    public final Function3 transitionComposable;
    public final Function3 event;
    public final ClosedFloatingPointRange validator;
    public final int alpha;
    public final int obj;
    public final int i;

    public SliderComposable(float value, Function1 notifyListener, Modifier modifier, boolean enabled, Function0 notifyCallback, SliderColors color, MutableInteractionSource source, int release, Function3 transitionComposable, Function3 event, ClosedFloatingPointRange validator, int alpha, int obj, int i) {
        this.value = value;
        this.notifyListener = notifyListener;
        this.modifier = modifier;
        this.enabled = enabled;
        this.notifyCallback = notifyCallback;
        this.color = color;
        this.source = source;
        this.release = release;
        this.transitionComposable = transitionComposable;
        this.event = event;
        this.validator = validator;
        this.alpha = alpha;
        this.obj = obj;
        this.i = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Compose must pass a Composer first, or this throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int marker = SliderKt.a;
        // Only the first flags get bit 0 set before updateChangedFlags, so alpha 6 becomes 7. obj
        // reaches updateChangedFlags without that bit, and i is passed exactly as stored.
        SliderKt.Slider(this.value, this.notifyListener, this.modifier, this.enabled, this.notifyCallback, this.color, this.source, this.release, this.transitionComposable, this.event, this.validator, composer, RecomposeScopeImplKt.updateChangedFlags(this.alpha | 1), RecomposeScopeImplKt.updateChangedFlags(this.obj), this.i);
        return Unit.INSTANCE;
    }
}
