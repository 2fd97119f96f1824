/*
 * A fixed window of size elements that starts at offset inside another zzqz list and reads through
 * to it instead of copying.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzps;
import com.google.ads.interactivemedia.v3.internal.zzqz;

public final class ImmutableSubList2 extends zzqz {
    public final zzqz list;
    public final transient int offset;
    public final transient int size;

    public ImmutableSubList2(zzqz list, int offset, int size) {
        this.list = list;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object[] a() {
        return list.a();
    }

    @Override
    public final int b() {
        // Window bounds in the parent's array: with a parent b() of 2, an offset of 3 and a size
        // of 4, this returns 5 and c() returns 9.
        return list.b() + offset;
    }

    @Override
    public final int c() {
        return list.b() + offset + size;
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final Object get(int i) {
        zzps.zzg(i, size, "index");
        return list.get(i + offset);
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final zzqz subList(int fromIndex, int toIndex) {
        zzps.zzi(fromIndex, toIndex, size);
        int base = offset;
        // Bounds are shifted onto the parent, so nested windows don't chain; with offset 3,
        // subList(1, 2) asks the parent for 4 to 5.
        return list.subList(base + fromIndex, base + toIndex);
    }
}
