package unnamed;

import java.util.List;
import java.util.function.IntPredicate;

/**
 * Matches the index whose list element is the given object (kind 2: the hub's last DFP ad row).
 */
public final class DispatchPredicate implements IntPredicate {

    public final List<?> list;
    public final int kind;
    public final Object target;

    public DispatchPredicate(List<?> list, int kind, Object target) {
        this.list = list;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean test(int index) {
        return list.get(index) == target;
    }
}
