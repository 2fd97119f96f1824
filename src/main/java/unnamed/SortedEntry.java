/*
 * A mutable map entry ordered by its key; a value change is allowed only if its owning guard
 * permits it. Ordering uses the key alone, while equality and hashing follow the Map.Entry rules
 * over key and value. So two entries with equal keys and different values compare as 0 yet are not
 * equal.
 */
package unnamed;

import java.util.Map;

public final class SortedEntry implements Map.Entry, Comparable {
    public final ImmutableGuard owner;
    private final Comparable key;
    private Object value;

    public SortedEntry(ImmutableGuard immutableGuard, Comparable comparable, Object obj) {
        this.owner = immutableGuard;
        this.key = comparable;
        this.value = obj;
    }

    public final Comparable getComparableKey() {
        return this.key;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // A null key, or an argument that is not a SortedEntry, throws here.
        return this.key.compareTo(((SortedEntry) obj).key);
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object obj2 = this.key;
        Object key = entry.getKey();
        if (obj2 == null ? key == null : obj2.equals(key)) {
            Object obj3 = this.value;
            Object value = entry.getValue();
            if (obj3 == null ? value == null : obj3.equals(value)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Comparable comparable = this.key;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        // XOR of both hashes, using 0 for null, as every Map.Entry must do; key "a" with a null
        // value hashes to "a".hashCode().
        return hashCode ^ (obj != null ? obj.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // The mutability check runs first, so a refused change leaves the old value in place.
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        int length = valueOf.length();
        // Example: key "k" with value 7 reserves capacity 3 and yields "k=7".
        StringBuilder sb = new StringBuilder(length + 1 + valueOf2.length());
        sb.append(valueOf);
        sb.append("=");
        sb.append(valueOf2);
        return sb.toString();
    }
}
