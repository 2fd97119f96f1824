/*
 * Restart lambda for one search bar composition. It captures every argument of SearchBarKt.k,
 * including the changed flags, so the same call can be repeated with a new Composer. Each invoke
 * call passes the captured values unchanged, apart from the adjusted flags.
 */
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchBarComposableLambda implements Function2 {
    public final Shape shape;
    public final SearchBarState searchBarState;
    public final Function2 inputField;
    public final Modifier modifier;
    public final SearchBarColors colors;
    public final float tonalElevation;
    public final float shadowElevation;
    public final boolean expanded;
    public final Function2 content;
    public final int changed;

    public SearchBarComposableLambda(Shape shape, SearchBarState searchBarState, Function2 inputField, Modifier modifier, SearchBarColors colors, float tonalElevation, float shadowElevation, boolean expanded, Function2 content, int changed) {
        this.shape = shape;
        this.searchBarState = searchBarState;
        this.inputField = inputField;
        this.modifier = modifier;
        this.colors = colors;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.expanded = expanded;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        int i = SearchBarKt.a;
        // The lowest bit is set on the captured changed value before updateChangedFlags runs. For
        // example, a captured 6 goes in as 7. The incoming Integer argument is not used in the
        // call.
        SearchBarKt.k(this.shape, this.searchBarState, this.inputField, this.modifier, this.colors, this.tonalElevation, this.shadowElevation, this.expanded, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
