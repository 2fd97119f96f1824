/*
 * Holds a map with no entries. The constructor builds a zero-length key array from an empty list,
 * and entrySet always returns the same view object. hashCode and toString are computed by
 * AbstractMap on the first call and then reused.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class EmptyImmutableMap extends AbstractMap {
   private final Object[] keys;
   private final int[] indexes = new int[]{0};
   private final Set entries = new EntrySetView(this, 2);
   /**
    * Null until hashCode first runs; after that it holds the value AbstractMap computed from
    * entrySet.
    */
   private Integer cachedHash = null;
   private String cachedString = null;
   private static final Comparator keyComparator = new ElementComparator(29);

   public static Comparator getKeyComparator() {
      return keyComparator;
   }

   public EmptyImmutableMap() {
      super();
      List list = Collections.emptyList();
      Iterator iterator = list.iterator();
      if (iterator.hasNext()) {
         iterator.next();
         com.facebook.appevents.b.l();
         throw null;
      }
      // The source list is empty, so size is 0 and keys becomes a zero-length array. The copy
      // below is taken only when size exceeds 16.
      int size = list.size();
      Object[] entryKeys = new Object[size];
      Iterator keyIterator = list.iterator();
      if (keyIterator.hasNext()) {
         keyIterator.next();
         com.facebook.appevents.b.l();
         throw null;
      }
      this.keys = size > 16 && size * 9 > 0 ? Arrays.copyOf(entryKeys, 0) : entryKeys;
   }

   @Override
   public final Set entrySet() {
      return this.entries;
   }

   @Override
   public final int hashCode() {
      if (this.cachedHash == null) {
         this.cachedHash = super.hashCode();
      }

      return this.cachedHash;
   }

   @Override
   public final String toString() {
      if (this.cachedString == null) {
         // The string is built once, so it reflects the entries as they were at the first call.
         this.cachedString = super.toString();
      }

      return this.cachedString;
   }

   public final Object[] getKeys() {
      return this.keys;
   }

   public final int[] getIndexes() {
      return this.indexes;
   }
}
