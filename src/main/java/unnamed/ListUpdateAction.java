/*
 * Deferred edit of a Compose SnapshotStateList: invoke either overwrites the slot at index with
 * value or appends an (index, value) pair, depending on mode.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListUpdateAction implements Function0 {
    /**
     * Modes 0 and 1 both call set(index, value); any other value appends a kotlin Pair.
     */
    public final int mode;
    public final SnapshotStateList list;
    public final int index;
    public final char value;

    public ListUpdateAction(SnapshotStateList list, int index, char value, int mode) {
        this.mode = mode;
        this.list = list;
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        char value = this.value;
        int index = this.index;
        SnapshotStateList snapshotStateList = this.list;
        switch (mode) {
            case 0:
                // Under the List contract, set needs an index inside the current list size; the
                // char is boxed to a Character.
                snapshotStateList.set(index, value);
                return Unit.INSTANCE;
            case 1:
                snapshotStateList.set(index, value);
                return Unit.INSTANCE;
            default:
                snapshotStateList.add(TuplesKt.to(Integer.valueOf(index), Character.valueOf(value)));
                return Unit.INSTANCE;
        }
    }
}
