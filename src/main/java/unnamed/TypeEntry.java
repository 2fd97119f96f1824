/*
 * Pairs a Class with a new, initially empty ArrayList.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeEntry {
    public final Class type;
    public final ArrayList list;

    public TypeEntry(Class type) {
        list = new ArrayList();
        this.type = type;
    }
}
