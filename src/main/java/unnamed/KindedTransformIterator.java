/*
 * Changes each element from the wrapped iterator according to kind. Kinds 0 and 1 wrap a Map.Entry
 * in a TransformingMapEntry carrying that kind. Any other kind wraps a Collection element with the
 * predicate of the source, which must then be a PairSetView.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class KindedTransformIterator extends ProxyBase {
   public final int kind;
   public final Collection source;
   public KindedTransformIterator(Collection collection, Iterator iterator, int kind) {
      super(iterator, 0);
      this.kind = kind;
      this.source = collection;
   }
   @Override
   public final Object transform(Object element) {
      switch(this.kind) {
      case 0:
         return new TransformingMapEntry(this, (Map.Entry)element, 0);
      case 1:
         return new TransformingMapEntry(this, (Map.Entry)element, 1);
      default:
         return ViewFactory.wrap((Collection)element, ((PairSetView)this.source).predicate);
      }
   }
}
