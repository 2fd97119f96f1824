/*
 * Map entry owned by an ImmutableMap2 that orders entries by key: compareTo looks at keys only.
 * equals and hashCode follow the Map.Entry contract, so an entry equals any Map.Entry with an
 * equal key and value, whatever its class. Writes go through setValue, which calls the owner's
 * checkMutable before replacing the value and returns the previous value.
 */
package unnamed;

import java.util.Map;

public final class ComparableEntry implements Map.Entry, Comparable {
    public final ImmutableMap2 owner;
    private final Comparable key;
    private Object value;

    public ComparableEntry(ImmutableMap2 owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    public final Comparable getComparableKey() {
        return this.key;
    }

    @Override
    public final int compareTo(Object obj) {
        // Because of the cast, comparing with anything other than a ComparableEntry throws
        // ClassCastException. A null key here throws NullPointerException, even though equals and
        // hashCode accept null keys.
        return this.key.compareTo(((ComparableEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (this.key == null ? entry.getKey() == null : this.key.equals(entry.getKey())) {
                Object obj2 = this.value;
                Object value = entry.getValue();
                if (obj2 == null ? value == null : obj2.equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int keyHash = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        // A null key or value counts as hash 0. Example: a key hashing to 5 and a value hashing to
        // 3 give 5 ^ 3 = 6.
        return (obj != null ? obj.hashCode() : 0) ^ keyHash;
    }

    @Override
    public final Object setValue(Object obj) {
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    public final String toString() {
        return StringConcat.concat(String.valueOf(this.key), "=", String.valueOf(this.value));
    }
}
