/*
 * Placement lambda that places two lists of measured lazy-layout items into the
 * Placeable.PlacementScope it receives. It places all of firstItems and then all of secondItems,
 * each in index order. mode 0 treats the items as LazyGridMeasuredItem, and any other value treats
 * them as LazyListMeasuredItem. reverseLayout is passed unchanged to every place call, and the
 * lambda returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceItemsAction implements Function1 {
    public final int mode;
    public final ArrayList firstItems;
    public final List secondItems;
    public final boolean reverseLayout;

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                Placeable.PlacementScope placement = (Placeable.PlacementScope)object;
                // Each size is read once before its loop, so a list that shrinks during placement
                // would cause an IndexOutOfBoundsException.
                int firstSize = this.firstItems.size();
                for (int i = 0; i < firstSize; ++i) {
                    ((LazyGridMeasuredItem)this.firstItems.get(i)).place(placement, this.reverseLayout);
                }
                int secondSize = this.secondItems.size();
                for (int i = 0; i < secondSize; ++i) {
                    ((LazyGridMeasuredItem)this.secondItems.get(i)).place(placement, this.reverseLayout);
                }
                return Unit.INSTANCE;
            }
        }
        // Reached for every mode other than 0, and uses the same two-pass order as the grid
        // branch.
        Placeable.PlacementScope placement = (Placeable.PlacementScope)object;
        int firstSize = this.firstItems.size();
        for (int i = 0; i < firstSize; ++i) {
            ((LazyListMeasuredItem)this.firstItems.get(i)).place(placement, this.reverseLayout);
        }
        int secondSize = this.secondItems.size();
        for (int i = 0; i < secondSize; ++i) {
            ((LazyListMeasuredItem)this.secondItems.get(i)).place(placement, this.reverseLayout);
        }
        return Unit.INSTANCE;
    }

    /**
     * Both lists must hold items of the type that mode selects, or placement throws
     * ClassCastException.
     */
    public PlaceItemsAction(ArrayList firstItems, List secondItems, boolean reverseLayout, int mode) {
        this.mode = mode;
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.reverseLayout = reverseLayout;
    }
}
