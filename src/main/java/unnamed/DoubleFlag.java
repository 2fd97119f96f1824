/*
 * Config flag whose value is a double: text handed over by the base class is parsed with
 * Double.parseDouble, and the current value lives in a volatile field that is boxed on each read.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzph;

public abstract class DoubleFlag extends ConfigFlagBase {
    private volatile double value;

    public DoubleFlag(String str, zzph zzph) {
        super(str, zzph);
    }

    @Override
    public final Object parseValue(String str) {
        return Double.valueOf(Double.parseDouble(str));
    }

    @Override
    public final Object getValue() {
        return Double.valueOf(this.value);
    }

    @Override
    public final void setValue(Object obj) {
        this.value = ((Double) obj).doubleValue();
    }

    @Override
    public final Object castValue(Object obj) {
        return (Double) obj;
    }
}
