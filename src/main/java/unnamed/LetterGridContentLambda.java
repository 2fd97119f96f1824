/*
 * Stores the arguments of one of two composable calls so they can be replayed later as a
 * (Composer, Integer) function, the shape Compose uses to restart a composable. kind picks the
 * call: 0 re-invokes LetterGrid with the state list, color, animation state and callback, and 1
 * re-invokes ProvideContentColorTextStyle with the color, text style, provided values and content.
 * first, second and function are typed by kind, so the casts in invoke hold only while each
 * constructor's values stay paired with its kind.
 */
package unnamed;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextStyle;

import com.velvino.core.ui.compose.JumbleAnimationState;
import com.velvino.core.ui.compose.LetterGridKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LetterGridContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Function function;
    public final long color;
    /**
     * The changed flags recorded when the call was first made. invoke passes them on through
     * updateChangedFlags with the lowest bit set.
     */
    public final int changed;

    public LetterGridContentLambda(long j, TextStyle textStyle, ProvidedValue[] providedValueArr, Function2 function2, int i) {
        this.kind = 1;
        this.color = j;
        this.first = textStyle;
        this.second = providedValueArr;
        this.function = function2;
        this.changed = i;
    }

    public LetterGridContentLambda(SnapshotStateList snapshotStateList, long j, JumbleAnimationState jumbleAnimationState, Function1 function1, int i) {
        this.kind = 0;
        this.first = snapshotStateList;
        this.color = j;
        this.second = jumbleAnimationState;
        this.function = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.changed;
        Function function = this.function;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                ((Integer) obj2).intValue();
                LetterGridKt.LetterGrid_3IgeMak((SnapshotStateList) first, this.color, (JumbleAnimationState) second, (Function1) function, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                ProvideContentColorTextStyleKt.ProvideContentColorTextStyle_KTwxG1Y(this.color, (TextStyle) first, (ProvidedValue[]) second, (Function2) function, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
