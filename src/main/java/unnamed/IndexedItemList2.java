/*
 * Adapts a zbbj to IndexedList2, passing its size and the extra int to the parent and reading each
 * element straight from it.
 */
package unnamed;

import com.google.android.gms.internal.auth_api.zbbj;

public final class IndexedItemList2 extends IndexedList2 {
    private final zbbj list;

    public IndexedItemList2(zbbj items, int i) {
        super(items.size(), i);
        this.list = items;
    }

    @Override // unnamed.IndexedList2
    public final Object get(int i) {
        return this.list.get(i);
    }
}
