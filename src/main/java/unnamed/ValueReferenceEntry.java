/*
 * Reference-backed entry whose value is reached through a replaceable ValueReference kept in a
 * volatile field, so a reference written by one thread is visible to later reads on others; static
 * helpers read and write that field from outside the class.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * An entry that maintains a reference to its value.
 */
public class ValueReferenceEntry extends AbstractReferenceEntry
        implements ValueReferenceHolder {

    public ValueReferenceEntry(int hash, Object key, ReferenceQueue queue) {
        super(hash, key, queue);
    }

    /**
     * Starts as UNSET_VALUE_REFERENCE, and getValue returns whatever the current reference yields.
     */
    private volatile ValueReference valueReference = InternalMap.UNSET_VALUE_REFERENCE;

    public static ValueReference readValueReference(ValueReferenceEntry entry) {
        return entry.valueReference;
    }

    public static void writeValueReference(ValueReferenceEntry entry, ValueReference valueReference) {
        entry.valueReference = valueReference;
    }

    @Override
    public final ValueReference getValueReference() {
        return valueReference;
    }

    @Override
    public final Object getValue() {
        return valueReference.get();
    }
}
