/*
 * Presents a collection as a live view with a function applied to each element, computing nothing
 * up front. Iteration maps elements lazily on every pass, while size, isEmpty and clear act on the
 * backing collection directly, so clear empties it.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterators;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class TransformedCollection extends AbstractCollection {
    public final Collection fromCollection;
    public final Function transformation;

    public TransformedCollection(Collection fromCollection, Function transformation) {
        // Nulls fail immediately through checkNotNull rather than on first use.
        this.fromCollection = Preconditions.checkNotNull(fromCollection);
        this.transformation = Preconditions.checkNotNull(transformation);
    }

    public final void clear() {
        this.fromCollection.clear();
    }

    public final boolean isEmpty() {
        return this.fromCollection.isEmpty();
    }

    public final Iterator iterator() {
        return Iterators.transform(this.fromCollection.iterator(), this.transformation);
    }

    public final int size() {
        return this.fromCollection.size();
    }
}
