/*
 * A view over a window of another zzhv that shares the source's backing array instead of copying
 * it. b and c return the window's start and end in that array, found by adding offset and length
 * to source.b(). get checks index against length, then reads from the source at index + offset.
 * subList maps its bounds onto the source, so a view of a view still reads from one source.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzhd;
import com.google.android.gms.internal.cast.zzhv;

public final class ImmutableSubList extends zzhv
{
   public final zzhv source;
   public final transient int offset;
   public final transient int length;

   public ImmutableSubList(zzhv source, int offset, int length) {
      this.source = source;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final Object[] a() {
      return this.source.a();
   }

   @Override
   public final int b() {
      return this.source.b() + this.offset;
   }

   @Override
   public final int c() {
      return this.source.b() + this.offset + this.length;
   }

   @Override
   public final boolean d() {
      return true;
   }

   @Override
   public final Object get(int index) {
      zzhd.zzb(index, this.length, "index");
      int sourceIndex = index + this.offset;
      return this.source.get(sourceIndex);
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final zzhv subList(int fromIndex, int toIndex) {
      zzhd.zzd(fromIndex, toIndex, this.length);
      int offset = this.offset;
      fromIndex += offset;
      // toIndex becomes the sub-range length: with offset 5, subList(2, 4) turns into fromIndex 7
      // and length 2, then source.subList(7, 9).
      toIndex = toIndex + offset - fromIndex;
      return this.source.subList(fromIndex, fromIndex + toIndex);
   }
}
