/*
 * A restartable composable lambda that calls one of two search-bar composables again with its
 * captured arguments. Kind 0, set by the SearchBarState constructor, calls AppBarWithSearch. Kind
 * 1, set by the Animatable constructor, calls SearchBarImpl. The generic Object fields hold
 * arguments whose types differ by kind and are cast back in invoke.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarWithSearchColors;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarScrollBehavior;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarContent implements Function2 {
    /**
     * Only 0 or 1, fixed by which constructor ran. invoke sends anything other than 0 to the
     * default branch.
     */
    public final int kind;
    /**
     * For kind 1, first to fifth are Animatable, MutableFloatState, MutableState, MutableState and
     * SearchBarColors. For kind 0 they are SearchBarState, Function2, AppBarWithSearchColors,
     * PaddingValues and SearchBarScrollBehavior. The casts in invoke must match.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Modifier modifier;
    public final Function2 content;
    public final Shape shape;
    public final Object fifth;
    public final float minHeight;
    public final float maxHeight;
    public final WindowInsets windowInsets;
    public final Function3 trailingContent;
    /**
     * changed and changed1 are Compose change flags captured when the lambda was built. defaults
     * is the default-argument mask, passed through unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SearchBarContent(Animatable first, MutableFloatState second, MutableState third,
                              MutableState fourth, Modifier modifier, Function2 content,
                              Shape shape, SearchBarColors fifth, float minHeight, float maxHeight,
                              WindowInsets windowInsets, Function3 trailingContent,
                              int changed, int changed1, int defaults) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.modifier = modifier;
        this.content = content;
        this.shape = shape;
        this.fifth = fifth;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.windowInsets = windowInsets;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    public SearchBarContent(SearchBarState first, Function2 content, Modifier modifier,
                              Function2 second, Function3 trailingContent, Shape shape,
                              AppBarWithSearchColors third, float minHeight, float maxHeight,
                              PaddingValues fourth, WindowInsets windowInsets,
                              SearchBarScrollBehavior fifth, int changed, int changed1, int defaults) {
        this.kind = 0;
        this.first = first;
        this.content = content;
        this.modifier = modifier;
        this.second = second;
        this.trailingContent = trailingContent;
        this.shape = shape;
        this.third = third;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.fourth = fourth;
        this.windowInsets = windowInsets;
        this.fifth = fifth;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int ignored = SearchBarKt.a;
                // OR-ing 1 sets Compose's force bit so the call is not skipped. For example,
                // changed 6 becomes 7 before updateChangedFlags adjusts it.
                int currentChanged = this.changed | 1;
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(currentChanged);
                int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                // Arguments go back in AppBarWithSearch's parameter order, which differs from the
                // constructor's: content comes second, and second follows modifier.
                SearchBarKt.AppBarWithSearch_ii5sN6A((SearchBarState) this.first, (Function2) this.content,
                        this.modifier, (Function2) this.second, (Function3) this.trailingContent,
                        this.shape, (AppBarWithSearchColors) this.third, this.minHeight, this.maxHeight,
                        (PaddingValues) this.fourth, this.windowInsets, (SearchBarScrollBehavior) this.fifth,
                        composer, updatedChanged, updatedChanged1, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer1 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int ignored1 = SearchBarKt.a;
                int currentChanged1 = this.changed | 1;
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(currentChanged1);
                int updatedChanged3 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                // For kind 1, the argument order matches the constructor's, with the composer and
                // updated flags added before defaults.
                SearchBarKt.SearchBarImpl_j1jLAyQ((Animatable) this.first, (MutableFloatState) this.second,
                        (MutableState) this.third, (MutableState) this.fourth, this.modifier,
                        (Function2) this.content, this.shape, (SearchBarColors) this.fifth,
                        this.minHeight, this.maxHeight, this.windowInsets, (Function3) this.trailingContent,
                        composer1, updatedChanged2, updatedChanged3, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
