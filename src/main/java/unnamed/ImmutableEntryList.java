/*
 * Presents holder.map as an indexed list of entries. Each entry pairs the key at an index from
 * g().c with the value at the same index from h(), and the size follows the map's size.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzqz;
import com.google.ads.interactivemedia.v3.internal.zzrh;

import java.util.AbstractMap;

public final class ImmutableEntryList extends zzqz {
  public final MapHolder holder;

  public ImmutableEntryList(MapHolder holder) {
    this.holder = holder;
  }

  @Override
  public final boolean d() {
    return true;
  }

  @Override
  public final Object get(int index) {
    zzrh source = holder.map;
    return new AbstractMap.SimpleImmutableEntry<>(
        source.g().c.get(index), source.h().get(index));
  }

  @Override
  public final int size() {
    return holder.map.size();
  }
}
