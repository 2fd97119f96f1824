/*
 * Zero-argument function that returns the result of one of three static ChipShapes methods for the
 * shapes it holds: kind 0 uses a, kind 1 uses b, and any other value uses c.
 */
package unnamed;

import androidx.compose.material3.ChipShapes;

import kotlin.jvm.functions.Function0;

public final class ChipShapesGetter implements Function0 {
    public final int kind;
    public final ChipShapes shapes;

    public ChipShapesGetter(ChipShapes shapes, int kind) {
        this.kind = kind;
        this.shapes = shapes;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChipShapes.a(shapes);
            case 1:
                return ChipShapes.b(shapes);
            default:
                return ChipShapes.c(shapes);
        }
    }
}
