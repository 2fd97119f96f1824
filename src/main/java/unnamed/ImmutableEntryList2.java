/*
 * Presents the map held by a MapEntrySet as an indexed list of immutable entries. Each entry pairs
 * the index-th elements of two lists drawn from the map, as key and value, and the size follows
 * the map's size.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzcc;
import com.google.android.gms.internal.fido.zzcj;

import java.util.AbstractMap;

public final class ImmutableEntryList2 extends zzcc {
   public final MapEntrySet source;

   @Override
   public final Object get(int index) {
      zzcj map = this.source.map;
      return new AbstractMap.SimpleImmutableEntry<>(zzcj.f(map).c.get(index), zzcj.c(map).get(index));
   }

   @Override
   public final int size() {
      return this.source.map.size();
   }

   public ImmutableEntryList2(MapEntrySet source) {
      super();
      this.source = source;
   }
}
