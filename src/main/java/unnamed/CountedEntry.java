/*
 * Entry that pairs one element of a table with a count and remembers the element's slot, so
 * repeated count reads skip the search while that slot still holds the element.
 */
package unnamed;

import com.google.common.base.Objects;

public final class CountedEntry extends com.google.common.collect.t1 {
    public final com.google.common.collect.z1 table;
    public final Object element;
    public int index;

    public CountedEntry(com.google.common.collect.z1 table, int i) {
        super(0);
        this.table = table;
        // The element is captured at construction, so the entry keeps referring to it even after
        // the table moves or drops it.
        this.element = table.a[i];
        this.index = i;
    }

    @Override
    public Object getElement() {
        return this.element;
    }

    @Override
    public int getCount() {
        Object obj;
        com.google.common.collect.z1 table;
        int i = this.index;
        obj = this.element;
        table = this.table;
        // Re-locate the element if its cached index went stale
        if (i == -1 || i >= table.c || !Objects.equal(obj, table.a[i])) {
            this.index = table.g(obj);
        }
        int i2 = this.index;
        // When g yields -1 the count is 0; any index it finds stays cached for later calls.
        if (i2 == -1) {
            return 0;
        }
        return table.b[i2];
    }
}
