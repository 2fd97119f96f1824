/*
 * Key that equals only another TaggedValueKey holding an equal value; its hash is the value's hash
 * offset by this class's hash.
 */
package unnamed;

public final class TaggedValueKey extends ValueHolder {
    public TaggedValueKey(Object obj) {
        super(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TaggedValueKey)) {
            return false;
        }
        // A null value makes equals and hashCode throw NullPointerException.
        return this.value.equals(((TaggedValueKey) obj).value);
    }

    @Override
    public final int hashCode() {
        return TaggedValueKey.class.hashCode() + this.value.hashCode();
    }
}
