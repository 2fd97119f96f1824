/*
 * Collection built from two objects by PairCollection. Its iterator is the superclass iterator
 * wrapped in a KindedTransformIterator with the constant 2.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;

import java.util.Iterator;

public final class PairSetView extends PairCollection {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0;

    public PairSetView(Object first, Object second) {
        super(first, second);
    }

    @Override
    public final Iterator iterator() {
        return new KindedTransformIterator(this, super.iterator(), 2);
    }
}
