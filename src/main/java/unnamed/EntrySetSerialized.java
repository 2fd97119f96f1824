/*
 * Serialized form of an ImmutableMap's entry set: only the map is written, and readResolve returns
 * that map's entrySet in place of this object on deserialization.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableMap;

import java.io.Serializable;

public final class EntrySetSerialized implements Serializable {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0;
    public final ImmutableMap map;

    public EntrySetSerialized(ImmutableMap immutableMap) {
        this.map = immutableMap;
    }

    public Object readResolve() {
        return this.map.entrySet();
    }
}
