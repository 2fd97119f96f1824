/*
 * Deferred factory for a search bar state: each call to invoke builds a new SearchBarState from
 * the stored initial value and the four animation specs, so callers that invoke it lazily get one
 * instance per call. The variant number picks a branch, but both branches pass the same five
 * arguments in the same order, so the result does not depend on it.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SearchBarValue;

import kotlin.jvm.functions.Function0;

public final class SearchBarStateFactory implements Function0 {
    public final int variant;
    public final SearchBarValue initialValue;
    public final AnimationSpec animationSpec;
    public final AnimationSpec expandSpec;
    public final AnimationSpec shrinkSpec;
    public final AnimationSpec fadeSpec;

    @Override
	public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    int i = SearchBarKt.a;
                    return new SearchBarState(this.initialValue, this.animationSpec, this.expandSpec, this.shrinkSpec, this.fadeSpec);
                }
            default:
                {
                    int i = SearchBarKt.a;
                    return new SearchBarState(this.initialValue, this.animationSpec, this.expandSpec, this.shrinkSpec, this.fadeSpec);
                }
        }
    }

    /**
     * The int comes last in the argument list but is stored as the variant; the four specs keep
     * their argument order.
     */
    public SearchBarStateFactory(SearchBarValue searchBarValue, AnimationSpec animationSpec, AnimationSpec animationSpec2, AnimationSpec animationSpec3, AnimationSpec animationSpec4, int n) {
        this.variant = n;
        this.initialValue = searchBarValue;
        this.animationSpec = animationSpec;
        this.expandSpec = animationSpec2;
        this.shrinkSpec = animationSpec3;
        this.fadeSpec = animationSpec4;
    }
}
