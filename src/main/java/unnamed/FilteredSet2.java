/*
 * Set view over a PredicateCollection built from an unfiltered collection and a predicate. Guava's
 * Sets helpers give it the Set contract for equals and hashCode, so it equals any Set with the
 * same elements.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

public class FilteredSet2 extends PredicateCollection implements Set {
    @Override
    public final boolean equals(Object object) {
        return Sets.equalsImpl(this, object);
    }

    @Override
    public final int hashCode() {
        return Sets.hashCodeImpl(this);
    }

    public FilteredSet2(Collection unfiltered, Predicate predicate) {
        super(unfiltered, predicate);
    }
}
