/*
 * Defers one of two object constructions until invoke() is called, chosen by the mode that each
 * constructor fixes. Mode 0 builds a CustomPageCountPagerState from the int, the float and the
 * function. Any other mode returns VerticalCardViewHolder.restoreCardLayout applied to the stored
 * holder.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerStateKt;

import com.velvino.core.ui.adapters.VerticalCardViewHolder;

import kotlin.jvm.functions.Function0;

public final class CompositeFunction0
        implements Function0 {
    public final int mode;
    public final int intArg;
    public final float floatArg;
    public final Object payload;

    public CompositeFunction0(int intArg, float floatArg, Function0 payload) {
        this.mode = 0;
        this.intArg = intArg;
        this.floatArg = floatArg;
        this.payload = payload;
    }

    /**
     * The parameter order differs from the mode 0 constructor, which is what tells the two
     * overloads apart; both fill the same fields.
     */
    public CompositeFunction0(VerticalCardViewHolder payload, float floatArg, int intArg) {
        this.mode = 1;
        this.payload = payload;
        this.floatArg = floatArg;
        this.intArg = intArg;
    }

    @Override
    public Object invoke() {
        int mode = this.mode;
        int intArg = this.intArg;
        float floatArg = this.floatArg;
        Object payload = this.payload;
        switch (mode) {
            case 0: {
                Function0 function = (Function0) payload;
                int i = PagerStateKt.PagesToPrefetch;
                return new CustomPageCountPagerState(intArg, floatArg, function);
            }
            default: {
                return VerticalCardViewHolder.restoreCardLayout((VerticalCardViewHolder) payload, floatArg, intArg);
            }
        }
    }
}
