/*
 * Builds a Compose Placeable with a fixed measured size taken from the width and height arguments,
 * tagged with a kind value that the alignment lookup switches on.
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class MeasuredPlaceable extends Placeable {
    public final int kind;

    public MeasuredPlaceable(int i, int i2, int i3) {
        this.kind = i3;
        // width in the high 32 bits, height in the low 32 bits
        switch (i3) {
            case 1:
                // Masking the height with 0xffffffffL stops a negative int from sign-extending
                // into the width bits; for example width 100 and height 50 pack to (100 << 32) |
                // 50. Each kind packs the size the same way.
                setMeasuredSize_ozmzZPI(IntSize.constructor_impl((i2 & 0xffffffffL) | ((long) i << 32)));
                return;
            case 2:
                setMeasuredSize_ozmzZPI(IntSize.constructor_impl((i2 & 0xffffffffL) | ((long) i << 32)));
                return;
            default:
                setMeasuredSize_ozmzZPI(IntSize.constructor_impl((i2 & 0xffffffffL) | ((long) i << 32)));
                return;
        }
    }

    private final void placeWithAbsoluteOffset(long j, float f, Function1 function1) {
    }

    private final void placeWithLayer(long j, float f, Function1 function1) {
    }

    private final void placeWithRelativeOffset(long j, float f, Function1 function1) {
    }

    @Override // androidx.compose.ui.layout.Placeable, androidx.compose.ui.layout.Measured
    public final int get(AlignmentLine alignmentLine) {
        // Every kind answers Integer.MIN_VALUE, which Compose treats as an unspecified alignment
        // line.
        switch (this.kind) {
            case 0:
            case 1:
            default:
                return Integer.MIN_VALUE;
        }
    }

    @Override // androidx.compose.ui.layout.Placeable
    public final void placeAt_f8xVGno_2(long j, float f, Function1 function1) {
    }
}
