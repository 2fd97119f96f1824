/*
 * Wraps a map entry of a BiMapImpl so that setting its value keeps the owner's values unique and
 * its inverse map in step. All other entry calls go to the wrapped entry.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingMapEntry;

import java.util.Map;

public final class BiMapEntry<K extends Object, V extends Object> extends ForwardingMapEntry<K, V> {
    public final BiMapImpl owner;
    private final Map.Entry<K, V> delegate;

    public BiMapEntry(BiMapImpl biMapImpl, Map.Entry entry) {
        this.owner = biMapImpl;
        this.delegate = entry;
    }

    @Override // com.google.common.collect.ForwardingMapEntry, com.google.common.collect.ForwardingObject
    public Map.Entry<K, V> delegate() {
        return this.delegate;
    }

    @Override // com.google.common.collect.ForwardingMapEntry, java.util.Map.Entry
    public V setValue(V v) {
        V v2;
        this.owner.checkValue(v);
        // An entry that is no longer in the owner's entry set may not be written, so a removed
        // mapping can't be brought back through it.
        Preconditions.checkState(this.owner.entrySet().contains(this), "entry no longer in map");
        // Setting the current value again changes nothing and skips the uniqueness check, which
        // would otherwise fail on the entry's own value.
        if (Objects.equal(v, getValue())) {
            return v;
        }
        Preconditions.checkArgument(!this.owner.containsValue(v), "value already present: %s", v);
        v2 = this.delegate.setValue(v);
        Preconditions.checkState(Objects.equal(v, this.owner.get(getKey())), "entry no longer in map");
        // The old value that the delegate returned is passed to updateInverseMap along with the
        // key and the new value.
        this.owner.updateInverseMap(true, getKey(), v2, v);
        return v2;
    }
}
