/*
 * A serialization proxy that serializes only the captured collection. On deserialization,
 * readResolve replaces the proxy with the result of that collection's asList().
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;

import java.io.Serializable;

public final class SerializedList implements Serializable {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0;
    public final com.google.common.collect.a2 list;

    /**
     * The type of the argument is what gets stored and serialized.
     */
    public SerializedList(com.google.common.collect.a2 collection) {
        this.list = collection;
    }

    public Object readResolve() {
        return this.list.asList();
    }
}
