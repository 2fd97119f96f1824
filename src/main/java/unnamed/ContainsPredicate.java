/*
 * Adapts an IntIterable to IntPredicate: test(i) is true exactly when the wrapped iterable's
 * contains reports i, so it can be used wherever an IntPredicate is expected.
 */
package unnamed;

import com.iabtcf.utils.IntIterable;

import java.util.function.IntPredicate;

public final class ContainsPredicate implements IntPredicate {
    public final IntIterable iterable;

    public ContainsPredicate(IntIterable intIterable) {
        this.iterable = intIterable;
    }

    @Override
    public final boolean test(int i) {
        return this.iterable.contains(i);
    }
}
