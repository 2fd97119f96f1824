/*
 * Zero-argument Kotlin function that passes a stored index to a stored one-argument callback and
 * then returns Unit.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;

import com.velvino.core.ui.compose.SwipeListWidgetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedAction implements Function0 {

    /**
     * Only picks a switch branch: for 0 to 5 and for any other value through default, the callback
     * gets the same boxed index.
     */
    public final int variant;

    public final Function1 callback;

    public final int index;

    /**
     * Arguments arrive as index, variant, callback, which differs from the order the fields are
     * declared in.
     */
    public IndexedAction(int index, int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 4 read a static field before calling back, but no branch changes the value
        // the callback receives.
        switch (this.variant) {
            case 0:
                int datePickerValue = DatePickerKt.a;
                this.callback.invoke(this.index);
                break;
            case 1:
                this.callback.invoke(this.index);
                break;
            case 2:
                this.callback.invoke(this.index);
                break;
            case 3:
                this.callback.invoke(this.index);
                break;
            case 4:
                int defaultIndex = SwipeListWidgetKt.DEFAULT_INDEX;
                this.callback.invoke(this.index);
                break;
            case 5:
                this.callback.invoke(this.index);
                break;
            default:
                this.callback.invoke(this.index);
        }

        return Unit.INSTANCE;
    }
}
