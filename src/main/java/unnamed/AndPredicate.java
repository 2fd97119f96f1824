/*
 * Combines a list of predicates with logical AND. apply stops at the first one that fails, and an
 * empty list accepts every input. The list is kept as passed, not copied.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.io.Serializable;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0;
    private final List<? extends Predicate<Object>> components;

    public AndPredicate(List list) {
        this.components = list;
    }

    @Override
    public final boolean apply(Object obj) {
        for (int i = 0; i < this.components.size(); i++) {
            if (!((Predicate) this.components.get(i)).apply(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            // List equality makes order count, so the same predicates in another order are not
            // equal.
            return this.components.equals(((AndPredicate) obj).components);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant offset keeps this hash apart from that of the bare list.
        return this.components.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        return Predicates.a(this.components, "and");
    }
}
