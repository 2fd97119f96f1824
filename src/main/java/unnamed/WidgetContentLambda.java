/*
 * A Compose restart lambda that renders one of three widgets again with captured arguments. Invoke
 * sets bit 0 of the changed mask before passing it through updateChangedFlags, and passes the
 * defaults mask on unchanged. Variant 0 calls the material Badge, variant 1 the material3 Badge,
 * and any other value calls HeaderCell. The fields modifierOrScope and contentOrText are shared
 * between branches and cast to the types that each branch needs.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.velvino.core.ui.compose.budget.CheaperCostlierWidgetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WidgetContentLambda implements Function2 {
    // 0: material badge, 1: material3 badge, 2: header cell
    public final int variant;
    public final int changed;
    public final int defaults;
    /**
     * Holds a Function3 for the badges or a String for the header cell.
     */
    public final Object contentOrText;
    public final long backgroundColor;
    public final long contentColor;
    /**
     * Holds a Modifier for the badges or a RowScope for the header cell.
     */
    public final Object modifierOrScope;

    /**
     * The variant comes from the caller. This constructor stores a Modifier and a Function3, which
     * match only the badge branches.
     */
    public WidgetContentLambda(Modifier modifier, long j, long j2, Function3 function3, int i, int i2, int i3) {
        this.variant = i3;
        this.modifierOrScope = modifier;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.contentOrText = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = BadgeKt.a;
                BadgeKt.Badge_eopBjH0((Modifier) this.modifierOrScope, this.backgroundColor, this.contentColor, (Function3) this.contentOrText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = androidx.compose.material3.BadgeKt.a;
                androidx.compose.material3.BadgeKt.Badge_eopBjH0((Modifier) this.modifierOrScope, this.backgroundColor, this.contentColor, (Function3) this.contentOrText, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The casts here need a RowScope and a String, which the second constructor
                // supplies.
                CheaperCostlierWidgetKt.HeaderCell_eaDK9VM((RowScope) this.modifierOrScope, (String) this.contentOrText, this.backgroundColor, this.contentColor, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always sets variant to 2 and stores the scope and text that the header-cell branch casts
     * back.
     */
    public WidgetContentLambda(RowScope rowScope, String str, long j, long j2, int i, int i2) {
        this.variant = 2;
        this.modifierOrScope = rowScope;
        this.contentOrText = str;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.changed = i;
        this.defaults = i2;
    }
}
