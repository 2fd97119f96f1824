/*
 * Field writer that emits a value's hash code rather than the value, formatted as hex, using the
 * position from zzd(); a null value throws NullPointerException.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzabh;
import com.google.android.gms.internal.measurement.zzabi;
import com.google.android.gms.internal.measurement.zzyz;
import com.google.android.gms.internal.measurement.zzza;

public final class HashCodeHexField extends zzabh {

    public HashCodeHexField(zzza source, int offset) {
        super(source, offset);
    }

    @Override
    public final void zzb(zzabi writer, Object value) {
        writer.zzc(value.hashCode(), zzyz.HEX, zzd());
    }
}
