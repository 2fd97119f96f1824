/*
 * Converts one of several fixed dp thresholds, mostly taken from Compose material components, to
 * pixels using the stored Density, with kind choosing which threshold. invoke() returns the result
 * boxed as a Float, except kind 4, which returns whatever NavigationRailKt.b gives for the
 * density. Each invoke() call recomputes the value, so nothing is cached between calls.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public final class ThresholdPxProvider implements Function0 {
    public final int kind;
    public final Density density;

    public ThresholdPxProvider(Density density, int i) {
        this.kind = i;
        this.density = density;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Density density = this.density;
                int anchoredDraggableInit = AnchoredDraggableKt.a;
                // A fixed 125 dp is converted to pixels. toPx multiplies by the density factor, so
                // at density 2.0 this returns 250.0f.
                return Float.valueOf(density.toPx_0680j_4(Dp.constructor_impl(125.0F)));
            case 1:
                Density density2 = this.density;
                BottomDrawerState.Companion companion = BottomDrawerState.Companion;
                // Kinds 1, 2 and 3 convert the velocity thresholds exported by the drawer, bottom
                // sheet scaffold and modal bottom sheet files, in that order.
                return Float.valueOf(density2.toPx_0680j_4(DrawerKt.DrawerVelocityThreshold));
            case 2:
                Density density3 = this.density;
                BottomSheetState.Companion bottomSheetCompanion = BottomSheetState.Companion;
                return Float.valueOf(density3.toPx_0680j_4(BottomSheetScaffoldKt.BottomSheetScaffoldVelocityThreshold));
            case 3:
                Density density4 = this.density;
                ModalBottomSheetState.Companion modalCompanion = ModalBottomSheetState.Companion;
                return Float.valueOf(density4.toPx_0680j_4(ModalBottomSheetKt.ModalBottomSheetVelocityThreshold));
            case 4:
                return NavigationRailKt.b(this.density);
            case 5:
                Density density6 = this.density;
                SheetState.Companion companion2 = SheetState.Companion;
                // Kinds 5 and 7 both convert the bottom sheet positional threshold, and kinds 6
                // and 8 both convert its velocity threshold, so either kind in a pair yields the
                // same pixel value.
                return Float.valueOf(density6.toPx_0680j_4(BottomSheetDefaults.INSTANCE.getPositionalThreshold_D9Ej5fM$material3()));
            case 6:
                Density density7 = this.density;
                SheetState.Companion companion3 = SheetState.Companion;
                return Float.valueOf(density7.toPx_0680j_4(BottomSheetDefaults.INSTANCE.getVelocityThreshold_D9Ej5fM$material3()));
            case 7:
                return Float.valueOf(this.density.toPx_0680j_4(BottomSheetDefaults.INSTANCE.getPositionalThreshold_D9Ej5fM$material3()));
            case 8:
                return Float.valueOf(this.density.toPx_0680j_4(BottomSheetDefaults.INSTANCE.getVelocityThreshold_D9Ej5fM$material3()));
            // Any kind outside 0 to 8 falls through to the swipe-to-dismiss velocity threshold, so
            // an out-of-range kind still returns a value instead of failing.
            default:
                Density density8 = this.density;
                SwipeToDismissBoxState.Companion companion4 = SwipeToDismissBoxState.Companion;
                return Float.valueOf(density8.toPx_0680j_4(SwipeToDismissBoxKt.DismissVelocityThreshold));
        }
    }
}
