/*
 * Zero-argument function that returns, on every call, the same list instance it was built with,
 * without copying it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSupplier2 implements Function0 {
    private final List list;

    public ListSupplier2(ArrayList list) {
        this.list = list;
    }

    @Override
    public final Object invoke() {
        return this.list;
    }
}
