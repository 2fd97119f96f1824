/*
 * Kotlin Function0 that returns the list it was built with, the same reference on every invoke.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0 {
    private final List list;

    public ListSupplier(List list) {
        this.list = list;
    }

    @Override
    public final Object invoke() {
        return list;
    }
}
