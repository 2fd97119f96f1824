/*
 * A collection view over an element source in which each iterator() call starts a fresh
 * ElementIterator on that same source.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterable extends ElementCollection {
    public final ElementSource source;

    public ElementIterable(ElementSource source) {
        super(source);
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new ElementIterator(this.source);
    }
}
