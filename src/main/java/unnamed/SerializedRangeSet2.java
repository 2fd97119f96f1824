/*
 * A serializable holder of a Range and a DiscreteDomain; after Java deserialization readResolve
 * swaps it for a new com.google.common.collect.a2 built from those two fields, so readers get that
 * object instead.
 */
package unnamed;

import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Range;

import java.io.Serializable;

public final class SerializedRangeSet2 implements Serializable {
    public final Range range;
    public final DiscreteDomain domain;

    public SerializedRangeSet2(Range range, DiscreteDomain discreteDomain) {
        this.range = range;
        this.domain = discreteDomain;
    }

    private Object readResolve() {
        return new com.google.common.collect.a2(this.range, this.domain);
    }
}
