/*
 * Map view of a table keyed by its column keys, where each value is the column for that key.
 * Lookups, the key set and removal go straight to the table, while the entry set and values come
 * from views built over this map.
 */
package unnamed;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;

public final class ColumnMapView extends CachingMapView {
    public final com.google.common.collect.x2 table;

    @Override // unnamed.CachingMapView
    public Set createEntrySet() {
        return new ColumnEntrySet(this);
    }

    @Override // java.util.Map
    public boolean containsKey(Object obj) {
        return this.table.containsColumn(obj);
    }

    @Override // unnamed.CachingMapView
    public Collection createValues() {
        return new ValuesView(this, 2);
    }

    public ColumnMapView(com.google.common.collect.x2 table) {
        this.table = table;
    }

    @Override // java.util.Map
    public Object get(Object obj) {
        // Absent keys give null before column is reached, so column only ever sees keys the table
        // reports as present.
        if (this.table.containsColumn(obj)) {
            Objects.requireNonNull(obj);
            return this.table.column(obj);
        }
        return null;
    }

    @Override // java.util.Map
    public Set keySet() {
        return this.table.columnKeySet();
    }

    @Override // java.util.Map
    public Object remove(Object obj) {
        if (this.table.containsColumn(obj)) {
            return com.google.common.collect.x2.e(this.table, obj);
        }
        return null;
    }
}
