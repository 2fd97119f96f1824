/*
 * Map entry that wraps another entry whose value is a zzgh. Keys pass straight through, and
 * setValue hands zzhb values to the wrapped zzgh.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.internal.play_billing.zzhb;

import java.util.Map;

public final class LazyFieldEntry4 implements Map.Entry {
    private final Map.Entry entry;

    public LazyFieldEntry4(Map.Entry entry) {
        this.entry = entry;
    }

    public final zzgh getField() {
        // Casts the wrapped value, so a value that is not a zzgh raises ClassCastException.
        return (zzgh) this.entry.getValue();
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        if ((zzgh) entry.getValue() != null) {
            throw null;
        }
        return null;
    }

    @Override
    public final Object setValue(Object obj) {
        // Any other value, including null, goes to the argument-error helper instead.
        if (obj instanceof zzhb) {
            return ((zzgh) entry.getValue()).zzc((zzhb) obj);
        }
        ArgumentErrors.throwIllegalArgumentMessage("LazyField now only used for MessageSet, " + "and the value of MessageSet must be an instance of MessageLite");
        return null;
    }
}
