/*
 * Captures every argument of one lazy staggered grid call, so that invoke can repeat the call
 * later with a supplied composer. One class covers two grids. The constructor taking an
 * Arrangement.Vertical sets mode 0, and invoke then calls LazyHorizontalStaggeredGrid. The
 * constructor taking an Arrangement.Horizontal sets mode 1, and invoke calls
 * LazyVerticalStaggeredGrid. Both paths pass the stored fields straight through and return Unit.
 */
package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyStaggeredGridComposable implements Function2 {
    public final StaggeredGridCells cells;
    public final Modifier modifier;
    public final LazyStaggeredGridState state;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    /**
     * Typed Object because it holds either arrangement kind; the cast in invoke relies on mode
     * matching the constructor that stored it.
     */
    public final Object arrangement;
    public final float spacing;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final Function1 content;
    /**
     * Changed-mask of the captured call; invoke sets its lowest bit before passing it on.
     */
    public final int changed;
    public final int defaultFlags;
    /**
     * Only 0 or 1 is ever stored; it selects the branch in invoke.
     */
    public final int mode;

    public LazyStaggeredGridComposable(StaggeredGridCells staggeredGridCells, Modifier modifier, LazyStaggeredGridState lazyStaggeredGridState, PaddingValues paddingValues, boolean reverseLayout, Arrangement.Vertical vertical, float spacing, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 function1, int changed, int defaultFlags) {
        this.mode = 0;
        this.cells = staggeredGridCells;
        this.modifier = modifier;
        this.state = lazyStaggeredGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.arrangement = vertical;
        this.spacing = spacing;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = function1;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes spacing before the arrangement, the reverse of the other constructor, matching
     * LazyVerticalStaggeredGrid's parameter order.
     */
    public LazyStaggeredGridComposable(StaggeredGridCells staggeredGridCells, Modifier modifier, LazyStaggeredGridState lazyStaggeredGridState, PaddingValues paddingValues, boolean reverseLayout, float spacing, Arrangement.Horizontal horizontal, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 function1, int changed, int defaultFlags) {
        this.mode = 1;
        this.cells = staggeredGridCells;
        this.modifier = modifier;
        this.state = lazyStaggeredGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.spacing = spacing;
        this.arrangement = horizontal;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = function1;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }


    @Override
    public final Object invoke(Object obj, Object flags) {
        // Any mode other than 0 takes the default branch, which expects a Horizontal arrangement.
        switch (mode) {
            case 0: {
                Arrangement.Vertical vertical = (Arrangement.Vertical) this.arrangement;
                // The flags argument must be an Integer; it is unboxed, but its value is not used.
                Composer composer = (Composer) obj;
                ((Integer) flags).intValue();
                // changed | 1 sets the lowest bit before updateChangedFlags adjusts the mask, so a
                // stored changed of 6 is passed as updateChangedFlags(7); defaultFlags goes
                // through untouched.
                LazyStaggeredGridDslKt.LazyHorizontalStaggeredGrid_cJHQLPU(cells, modifier, state, contentPadding, reverseLayout, vertical, spacing, flingBehavior, userScrollEnabled, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Arrangement.Horizontal horizontal = (Arrangement.Horizontal) this.arrangement;
                Composer composer = (Composer) obj;
                ((Integer) flags).intValue();
                // Same call shape as the mode 0 branch, with spacing placed ahead of the
                // horizontal arrangement.
                LazyStaggeredGridDslKt.LazyVerticalStaggeredGrid_zadm560(cells, modifier, state, contentPadding, reverseLayout, spacing, horizontal, flingBehavior, userScrollEnabled, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }


}
