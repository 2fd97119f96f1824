/*
 * Stores the arguments of one of three composable calls and replays them when the Compose runtime
 * invokes it with a Composer and a changed-flags integer. mode selects the target: 0 calls
 * TabRowKt.c and 1 calls TabRowKt.d. The second constructor fixes mode 2, which reaches the
 * default branch and calls LoadingIndicatorKt.b. The fields are shared slots, so firstFunction,
 * firstValue and secondValue hold different types per mode and are cast back in each branch.
 */
package unnamed;

import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaWrapper2 implements Function2 {

    /**
     * Set by the first constructor's last argument; any value other than 0 or 1 goes to the
     * default branch.
     */
    public final int mode;
    public final Function firstFunction;
    public final Modifier modifier;
    public final long firstLong;
    public final long secondLong;
    public final Object firstValue;
    public final Object secondValue;
    /**
     * Changed flags captured at creation; each invocation ORs in 1 before passing them through
     * updateChangedFlags.
     */
    public final int flags;

    /**
     * Used for the two tab-row modes: the Function3 becomes firstFunction and the two Function2
     * values fill firstValue and secondValue, matching the casts in cases 0 and 1.
     */
    public ComposeLambdaWrapper2(Modifier indicatorWidth, long indicatorHeight, long indicatorColor, Function3 interactionSource, Function2 shape, Function2 colors, int cornerRadius, int mode) {
        this.mode = mode;
        this.firstFunction = interactionSource;
        this.firstValue = shape;
        this.secondValue = colors;
        this.modifier = indicatorWidth;
        this.firstLong = indicatorHeight;
        this.secondLong = indicatorColor;
        this.flags = cornerRadius;
    }

    /**
     * Used for the loading indicator: the Function0, Shape and List go into the shared slots and
     * are read back by the default branch.
     */
    public ComposeLambdaWrapper2(Function0 interactionSource, Modifier shape, long colors, long indicatorWidth, Shape indicatorHeight, List indicatorColor, int cornerRadius) {
        this.mode = 2;
        this.firstFunction = interactionSource;
        this.modifier = shape;
        this.firstLong = colors;
        this.secondLong = indicatorWidth;
        this.firstValue = indicatorHeight;
        this.secondValue = indicatorColor;
        this.flags = cornerRadius;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
            {
                final Function3 function3 = (Function3) this.firstFunction;
                final Function2 tabFunction = (Function2) this.firstValue;
                final Function2 shape = (Function2) this.secondValue;

                // p2 is unboxed only to require that it is an Integer; its value is not used,
                // since the saved flags are passed instead.
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                // Setting bit 1 of the saved flags before updateChangedFlags follows the Compose
                // restart-lambda pattern of forcing the call to run again with the stored
                // arguments.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TabRowKt.c(this.modifier, this.firstLong, this.secondLong, function3, tabFunction, shape, composer, ((Integer)updateChangedFlags).intValue());
                return Unit.INSTANCE;
            }
            case 1:
            {
                final Function3 function3 = (Function3) this.firstFunction;
                final Function2 tabFunction = (Function2) this.firstValue;
                final Function2 shape = (Function2) this.secondValue;
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                TabRowKt.d(this.modifier, this.firstLong, this.secondLong, function3, tabFunction, shape, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default:
                final Function0 interactionSource = (Function0) this.firstFunction;
                final Shape shape = (Shape) this.firstValue;
                final List colors = (List) this.secondValue;
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                // The Modifier and the two longs pass through in the same order the constructor
                // received them.
                LoadingIndicatorKt.b(interactionSource, this.modifier, this.firstLong, this.secondLong, shape, colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
