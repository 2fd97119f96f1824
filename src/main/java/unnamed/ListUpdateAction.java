package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A deferred edit of a SnapshotStateList, captured at construction and applied only when invoked.
 */
public final class ListUpdateAction implements Function0 {
    public final int mode;
    public final SnapshotStateList list;
    public final int index;
    public final char value;

    public ListUpdateAction(SnapshotStateList snapshotStateList, int i, char c, int i2) {
        this.mode = i2;
        this.list = snapshotStateList;
        this.index = i;
        this.value = c;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        char c = this.value;
        int i = this.index;
        SnapshotStateList snapshotStateList = this.list;
        // Modes 0 and 1 both overwrite the element at index. Any other mode appends an (index,
        // value) pair and leaves existing entries untouched.
        switch (mode) {
            case 0:
                snapshotStateList.set(i, c);
                return Unit.INSTANCE;
            case 1:
                snapshotStateList.set(i, c);
                return Unit.INSTANCE;
            default:
                snapshotStateList.add(TuplesKt.to(Integer.valueOf(i), Character.valueOf(c)));
                return Unit.INSTANCE;
        }
    }
}
