/*
 * Collects elements where exactly one is expected. The first is stored alone, and up to four more
 * go into rest, which is kept to build the error message.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SingleElementCollector2 {
    public Object first;
    public List rest = Collections.emptyList();

    public SingleElementCollector2() {
    }

    /**
     * Nulls are rejected because a null first means nothing has been added yet. Adding a through f
     * stores a and then b to e, and the sixth add throws "expected one element but was: <a, b, c,
     * d, e, ...>".
     */
    public final void add(Object element) {
        Preconditions.checkNotNull(element);
        Object first = this.first;
        if (first == null) {
            this.first = element;
            return;
        }
        List list = this.rest;
        if (list.isEmpty()) {
            list = new ArrayList(4);
            this.rest = list;
        } else if (list.size() >= 4) {
            throwMultipleElements(true);
            // throwMultipleElements always throws, so this line is never reached.
            throw null;
        }
        list.add(element);
    }

    public final void throwMultipleElements(boolean overflow) {
        StringBuilder sb = new StringBuilder("expected one element but was: <");
        sb.append(this.first);
        Iterator it = this.rest.iterator();
        while (it.hasNext()) {
            sb.append(", ");
            sb.append(it.next());
        }
        if (overflow) {
            sb.append(", ...");
        }
        sb.append('>');
        throw new IllegalArgumentException(sb.toString());
    }
}
