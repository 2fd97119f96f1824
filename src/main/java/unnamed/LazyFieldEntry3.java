/*
 * Map.Entry view over an entry whose value is a zzqz. The key passes straight through,
 * getLazyField returns the stored zzqz, and setValue forwards a zzrq value to that zzqz's zzc
 * method. Any other value is rejected through RuntimeChecks with the message below.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzqz;
import com.google.android.gms.internal.consent_sdk.zzrq;

import java.util.Map;

public final class LazyFieldEntry3 implements Map.Entry {
    private final Map.Entry entry;

    public LazyFieldEntry3(Map.Entry entry) {
        super();
        this.entry = entry;
    }

    public final zzqz getLazyField() {
        return (zzqz)this.entry.getValue();
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        zzqz e = (zzqz)this.entry.getValue();
        if (e != null) {
            throw null;
        } else return null;
    }

    @Override
    public final Object setValue(Object value) {
        // The cast of the current value to zzqz and the call on it happen only after the new value
        // passes the instanceof check.
        if (value instanceof zzrq) {
            return (Object)((zzqz)this.entry.getValue()).zzc((zzrq) value);
        } else {
            String message = "LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite";

            RuntimeChecks.throwIllegalArgumentMessage(message);
            return null;
        }
    }
}
