/*
 * A serialization proxy for a map's key set that serializes only the backing ImmutableMap. On
 * deserialization, readResolve replaces the proxy with that map's keySet().
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableMap;

import java.io.Serializable;

public final class SerializedKeySet implements Serializable {
    /**
     * The annotations leave the field out of GWT and J2kt builds.
     */
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0;
    public final ImmutableMap<?, ?> map;

    public SerializedKeySet(ImmutableMap<?, ?> immutableMap) {
        this.map = immutableMap;
    }

    public Object readResolve() {
        return this.map.keySet();
    }
}
