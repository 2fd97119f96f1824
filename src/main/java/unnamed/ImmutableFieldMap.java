/*
 * Before SortedFieldMap.makeImmutable freezes the map, wraps each value whose zzfl key returns
 * true from zze() in an unmodifiable list, covering both array and overflow entries.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfl;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImmutableFieldMap extends SortedFieldMap {
    @Override
    public final void makeImmutable() {
        // Skipping this once immutable keeps repeated calls from wrapping lists again; the super
        // call still runs every time.
        if (!isImmutable()) {
            for (int i = 0; i < arrayEntryCount(); i++) {
                FieldEntry arrayEntry = arrayEntryAt(i);
                zzfl descriptor = (zzfl) arrayEntry.key();
                if (descriptor.zze()) {
                    // Such values must be Lists, or the cast throws ClassCastException.
                    arrayEntry.setValue(Collections.unmodifiableList((List) arrayEntry.getValue()));
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) overflowEntries()) {
                zzfl descriptor = (zzfl) entry.getKey();
                if (descriptor.zze()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.makeImmutable();
    }
}
