/*
 * An AbstractMap whose subclasses supply only an entry iterator, on which clear and entrySet are
 * built.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Set;

public abstract class EntryIteratorMap extends AbstractMap {
  public abstract Iterator entryIterator();

  public void clear() {
    // Clearing goes through Iterators.b with a fresh entry iterator rather than through entrySet.
    Iterators.b(entryIterator());
  }

  public Set entrySet() {
    return new EntrySetView(4, this);
  }
}
