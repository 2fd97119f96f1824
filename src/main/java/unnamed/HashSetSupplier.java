/*
 * Stateless singleton Supplier that returns a new, empty HashSet on every get, so no two callers
 * share a set.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Supplier;

import java.util.HashSet;

public enum HashSetSupplier implements Supplier {
    INSTANCE;

    @Override
    public final Object get() {
        return new HashSet();
    }
}
