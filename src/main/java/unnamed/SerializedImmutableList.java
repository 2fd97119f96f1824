/*
 * Serialized form that carries an element array and turns back into an ImmutableList when it is
 * read in.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;

public final class SerializedImmutableList implements Serializable {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0;
    public final Object[] elements;

    public SerializedImmutableList(Object[] elements) {
        this.elements = elements;
    }

    public Object readResolve() {
        // copyOf builds a new list from the array, and a null element makes it throw.
        return ImmutableList.copyOf(elements);
    }
}
