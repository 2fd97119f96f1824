/*
 * Function1 callback that writes into a DateRangePickerState. Index 0 treats the argument as a
 * Long and sets the displayed month in millis, and any other index unboxes a DisplayMode and sets
 * the display mode.
 */
package unnamed;

import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.DisplayMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateRangePickerCallback implements Function1 {
    public final int caseIndex;
    public final DateRangePickerState state;

    public DateRangePickerCallback(DateRangePickerState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        int caseIndex = this.caseIndex;
        DateRangePickerState state = this.state;

        switch (caseIndex) {
            case 0:
                // A null argument throws NullPointerException, and a non-Long argument throws
                // ClassCastException.
                long longValue = ((Long) arg).longValue();
                int rangePickerFlag = DateRangePickerKt.a;
                state.setDisplayedMonthMillis(longValue);
                return Unit.INSTANCE;

            default:
                int displayMode = ((DisplayMode) arg).unbox_impl();
                int rangePickerFlag2 = DateRangePickerKt.a;
                state.setDisplayMode_vCnGnXg(displayMode);
                return Unit.INSTANCE;
        }
    }
}
