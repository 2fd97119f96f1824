/*
 * Adapts a zzcc list to AbstractIndexedAdapter. The list's size, read once at construction, goes
 * to the base class with the starting position, and each item is read from the list by index.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzcc;

public final class IndexedListAdapter extends AbstractIndexedAdapter {
    private final zzcc items;

    public IndexedListAdapter(zzcc list, int position) {
        super(list.size(), position);
        this.items = list;
    }

    @Override
    public final Object getItem(int index) {
        return this.items.get(index);
    }
}
