/*
 * Hands out the same shared iterator and iterable objects, each built once when the class loads.
 */
package unnamed;

import java.util.Iterator;

public abstract class EmptyIterators2
{
  private static final Iterator<Object> ITERATOR = new VariantIterator(2);

  private static final Iterable<Object> ITERABLE = new VariantIterable(2);

  public static Iterator emptyIterator()
  {
    return ITERATOR;
  }

  public static Iterable emptyIterable()
  {
    return ITERABLE;
  }
}
