/*
 * Indexed accessor that answers each index lookup by passing the same index to e on its source's a
 * field.
 */
package unnamed;

public final class CollectionItemAccessor extends IndexedAccessor {
    public final com.google.common.collect.b source;

    public CollectionItemAccessor(com.google.common.collect.b bVar) {
        super(bVar);
        this.source = bVar;
    }

    @Override
    public final Object b(int i) {
        return this.source.a.e(i);
    }
}
