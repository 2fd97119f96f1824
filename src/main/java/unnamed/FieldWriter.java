/*
 * Implements the zza write callback of zzzo, with the behaviour fixed by id. Id 0 does nothing.
 * Every other id casts the value to zzyk and passes it with the iterator to the writer's zzh.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyk;
import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzo;

import java.util.Iterator;

public final class FieldWriter implements zzzo {
    public final int id;

    public FieldWriter(int id) {
        this.id = id;
    }

    private final void handleEntry(zzyl writerImpl, Iterator it, Object value) {
    }

    @Override
    public final void zza(zzyl writerImpl, Iterator it, Object value) {
        switch (this.id) {
            case 0:
                return;
            default:
                // If a non-zero id receives a value that is not a zzyk, this cast throws
                // ClassCastException.
                zzyk entry = (zzyk) value;
                writerImpl.zzh(it, entry);
                return;
        }
    }
}
