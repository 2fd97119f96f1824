/*
 * Lets one Function2 class stand in for five composable calls. Compose invokes it with a Composer
 * and an Integer, and the stored variant picks which function gets the stored Function0, that
 * Composer and the stored flags with bit 0 set. The Integer argument is unboxed but never used.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.material.ExposedDropdownMenu_android;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velvino.core.ui.compose.HangmanGameScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeEventDispatcher implements Function2 {

    public final int variant;
    public final Function0 total;
    public final int parentarray;

    /**
     * The first int becomes parentarray, the flags, and the second becomes variant, the selector,
     * so the parameter order differs from the field order.
     */
    public ComposeEventDispatcher(int i, int i2, Function0 function0) {
        this.variant = i2;
        this.total = function0;
        this.parentarray = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int i2 = this.parentarray;
        Function0 function0 = this.total;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Every branch treats the flags the same way. For example, stored flags 4 become 5
                // before updateChangedFlags runs.
                ExposedDropdownMenu_android.OnPlatformWindowBoundsChange(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                ExposedDropdownMenu_androidKt.OnPlatformWindowBoundsChange(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                int i3 = HangmanGameScreenKt.initialIndex;
                HangmanGameScreenKt.WinPanel(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 3:
                int i4 = HangmanGameScreenKt.initialIndex;
                HangmanGameScreenKt.RevealedPanel(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 4:
                ReportDrawnKt.ReportDrawnWhen(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            // Any variant other than 0 to 3 reaches ReportDrawnWhen, so 4 and every unknown value
            // behave alike.
            default:
                ReportDrawnKt.ReportDrawnWhen(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
