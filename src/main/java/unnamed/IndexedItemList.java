package unnamed;

import com.google.android.gms.internal.common.zzah;

public final class IndexedItemList extends IndexedList {
    private final zzah items;

    /**
     * The base class gets the list size as read at construction.
     */
    public IndexedItemList(zzah list, int i) {
        super(list.size(), i);
        this.items = list;
    }

    @Override // unnamed.IndexedList
    public final Object getItem(int i) {
        return this.items.get(i);
    }
}
