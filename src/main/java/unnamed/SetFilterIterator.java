/*
 * Lazily yields elements of one set filtered by membership in a second set, walking the first
 * set's iterator once; computeNext skips elements that do not match and calls endOfData when the
 * iterator runs out.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;
import java.util.Set;

// Mode 0 yields elements of set that are also in excluded; any other mode yields those that are not.
public final class SetFilterIterator<T> extends AbstractIterator<T> {
  public final int mode;
  public final Set<T> set;
  public final Set<?> excluded;
  public final Iterator<T> iterator;

  public SetFilterIterator(Set<T> set, Set<?> excluded, int mode) {
    this.mode = mode;
    this.set = set;
    this.excluded = excluded;
    iterator = set.iterator();
  }

  @Override
  public final T computeNext() {
    switch (mode) {
      case 0:
        while (iterator.hasNext()) {
          T element = iterator.next();
          // excluded is checked for each element as it is reached, so changes to it during
          // iteration affect later elements.
          if (excluded.contains(element)) {
            return element;
          }
        }
        return endOfData();
      default:
        while (iterator.hasNext()) {
          T element = iterator.next();
          if (!excluded.contains(element)) {
            return element;
          }
        }
        return endOfData();
    }
  }
}
