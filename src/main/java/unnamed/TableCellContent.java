/*
 * A Compose restart lambda that calls TableCell_ww6aTOc again with the captured row scope, text,
 * bold flag and color. Invoke sets bit 0 of the captured changed mask, recreate, before passing it
 * through updateChangedFlags. The trim value is passed on unchanged as the last int argument.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velvino.core.ui.compose.budget.CheaperCostlierWidgetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TableCellContent implements Function2 {
    public final boolean bold;
    public final int recreate;
    public final RowScope scope;
    public final String text;
    public final int trim;
    /**
     * The color is held as a raw long, which is how Compose passes its Color value class.
     */
    public final long color;

    /**
     * The parameter order is scope, text, bold, color, the changed mask, and the final int last.
     */
    public TableCellContent(RowScope rowScope, String str, boolean z, long j, int i, int i2) {
        this.scope = rowScope;
        this.text = str;
        this.bold = z;
        this.color = j;
        this.recreate = i;
        this.trim = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, a recreate value of 2 becomes 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.recreate | 1);
        CheaperCostlierWidgetKt.TableCell_ww6aTOc(this.scope, this.text, this.bold, this.color, composer, updateChangedFlags, this.trim);
        return Unit.INSTANCE;
    }
}
