/*
 * Keeps a mutable pixel region for semantics code by passing each operation to one
 * android.graphics.Region, which is empty until set is called. set replaces the region with a
 * rectangle, difference cuts a rectangle out, intersect clips against another region, and
 * getBounds turns the enclosing rectangle back into an IntRect.
 */
package unnamed;

import android.graphics.Region;

import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.semantics.SemanticsRegion;
import androidx.compose.ui.unit.IntRect;

import org.jetbrains.annotations.NotNull;

public final class AndroidSemanticsRegion implements SemanticsRegion {
    @NotNull
    private final Region region = new Region();

    @Override // androidx.compose.ui.semantics.SemanticsRegion
    public boolean intersect(@NotNull SemanticsRegion semanticsRegion) {
        // Region.op returns whether the result is non-empty. The cast means the argument must also
        // be an AndroidSemanticsRegion, or a ClassCastException is thrown.
        return this.region.op(((AndroidSemanticsRegion) semanticsRegion).region, Region.Op.INTERSECT);
    }

    @Override // androidx.compose.ui.semantics.SemanticsRegion
    public boolean difference(@NotNull IntRect intRect) {
        // Example: after set(0,0,100,100), difference with (0,0,100,50) leaves bounds
        // (0,50,100,100) and returns true.
        return this.region.op(intRect.getLeft(), intRect.getTop(), intRect.getRight(), intRect.getBottom(), Region.Op.DIFFERENCE);
    }

    @Override // androidx.compose.ui.semantics.SemanticsRegion
    @NotNull
    public IntRect getBounds() {
        return RectHelper_androidKt.toComposeIntRect(this.region.getBounds());
    }

    @Override // androidx.compose.ui.semantics.SemanticsRegion
    public boolean isEmpty() {
        return this.region.isEmpty();
    }

    @Override // androidx.compose.ui.semantics.SemanticsRegion
    public void set(@NotNull IntRect intRect) {
        this.region.set(intRect.getLeft(), intRect.getTop(), intRect.getRight(), intRect.getBottom());
    }
}
