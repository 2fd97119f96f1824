/*
 * Map entry wrapper that delegates to one underlying entry and changes behaviour by kind. Kind 1
 * returns the Collection value wrapped with a transform taken from the base's source, and kind 0
 * checks each new value against a constraint before storing it. Other kinds pass reads and writes
 * straight through.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingMapEntry;

import java.util.Collection;
import java.util.Map;

public final class TransformingMapEntry extends ForwardingMapEntry {
    public final int kind;
    public final Map.Entry entry;
    public final ProxyBase base;

    public TransformingMapEntry(ProxyBase base, Map.Entry entry, int i) {
        this.kind = i;
        this.entry = entry;
        this.base = base;
    }

    @Override
    public final Map.Entry delegate() {
        switch (this.kind) {
            case 0:
                return this.entry;
            default:
                return this.entry;
        }
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 1:
                // Kind 1 needs the entry's value to be a Collection and the base a
                // KindedTransformIterator whose source is a ValueTransformHolder, or the casts
                // throw ClassCastException.
                return ViewFactory.wrapCollection((Collection) this.entry.getValue(), ((ValueTransformHolder) ((KindedTransformIterator) this.base).source).transform);
            default:
                return super.getValue();
        }
    }

    @Override
    public Object setValue(Object value) {
        switch (this.kind) {
            case 0:
                // checkArgument throws IllegalArgumentException when the constraint rejects the
                // key and value pair, so the entry is left unchanged.
                Preconditions.checkArgument(((EntryConstraint) ((DelegateHolder) ((KindedTransformIterator) this.base).source).delegate).accepts(getKey(), value));
                return super.setValue(value);
            default:
                return super.setValue(value);
        }
    }
}
