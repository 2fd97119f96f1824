/*
 * A Compose restart lambda that renders the alert dialog flow row again with the spacings, content
 * and changed mask captured from the first call. The variant field picks the call target: the
 * androidx.compose.material implementation when it is 0, and the material3 one for any other
 * value. Compose calls invoke with the composer and an Integer. Invoke unboxes that Integer and
 * does nothing else with it.
 */
package unnamed;

import androidx.compose.material.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogFlowRowContent implements Function2 {
    // 0 renders the material flow row, any other value the material3 one
    public final int variant;
    public final Function2 content;
    /**
     * The changed bitmask from the original call; invoke sets bit 0 of it before passing it on.
     */
    public final int changed;
    public final float mainAxisSpacing;
    public final float crossAxisSpacing;

    /**
     * The parameter order differs from the field order: the two spacings, the content, the changed
     * mask, and the variant last.
     */
    public AlertDialogFlowRowContent(float f, float f2, Function2 function2, int i, int i2) {
        this.variant = i2;
        this.mainAxisSpacing = f;
        this.crossAxisSpacing = f2;
        this.content = function2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = AlertDialogKt.a;
                // For example, a captured changed value of 6 becomes 7 before it goes through
                // updateChangedFlags.
                AlertDialogKt.AlertDialogFlowRow_ixp7dh8(this.mainAxisSpacing, this.crossAxisSpacing, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = androidx.compose.material3.AlertDialogKt.a;
                androidx.compose.material3.AlertDialogKt.AlertDialogFlowRow_ixp7dh8(this.mainAxisSpacing, this.crossAxisSpacing, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
