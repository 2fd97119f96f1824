/*
 * Registers drag anchors for a bottom drawer: Closed always at height, Open at half height only
 * when offset exceeds that half or half expansion is allowed, and Expanded at height minus offset,
 * never below zero, only when offset is positive.
 */
package unnamed;

import androidx.compose.material.BottomDrawerValue;
import androidx.compose.material.DraggableAnchorsConfig;
import androidx.compose.material.DrawerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomDrawerAnchors implements Function1 {
    public final float height;
    public final float offset;
    public final boolean allowHalfExpanded;

    public BottomDrawerAnchors(float height, float offset, boolean allowHalfExpanded) {
        this.height = height;
        this.offset = offset;
        this.allowHalfExpanded = allowHalfExpanded;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DraggableAnchorsConfig anchors = (DraggableAnchorsConfig) obj;
        int i = DrawerKt.a;
        anchors.at(BottomDrawerValue.Closed, this.height);
        float f = this.height * 0.5f;
        if (this.offset > f || this.allowHalfExpanded) {
            anchors.at(BottomDrawerValue.Open, f);
        }
        if (this.offset > 0.0f) {
            // Height 800 and offset 300 give Closed 800, Expanded 500 and no Open unless
            // allowHalfExpanded is set.
            anchors.at(BottomDrawerValue.Expanded, Math.max(0.0f, this.height - this.offset));
        }
        return Unit.INSTANCE;
    }
}
