/*
 * Serialization proxy holding an ImmutableMap. On deserialization, readResolve replaces this
 * holder with the map's values() collection, so readers receive that collection rather than this
 * object.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableMap;

import java.io.Serializable;

public final class SerializedValues implements Serializable {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0;
    public final ImmutableMap values;

    public SerializedValues(ImmutableMap immutableMap) {
        this.values = immutableMap;
    }

    public Object readResolve() {
        return this.values.values();
    }
}
