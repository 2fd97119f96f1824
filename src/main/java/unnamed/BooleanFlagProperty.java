/*
 * Named option whose value is a fixed boolean: the name and zzph go to the superclass, and
 * getValue returns the boolean autoboxed.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzph;

public final class BooleanFlagProperty extends NamedOption {
    private final boolean value;
    
    public BooleanFlagProperty(final String s, final zzph zzph, final boolean value) {
        super(s, zzph);
        this.value = value;
    }
    
    @Override
    public final Object getValue() {
        return this.value;
    }
}
