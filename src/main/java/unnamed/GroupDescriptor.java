/*
 * Holds a group's id, name and two lists. The lists are stored and returned as the same objects
 * passed in, so a change made through the caller's reference or a getter shows up in this
 * descriptor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GroupDescriptor {

        private final int id;

        private final String name;

        private final List items;

        private final List entries;

        public GroupDescriptor(int id, String name, ArrayList items,
                ArrayList entries) {
            this.id = id;
            this.name = name;
            this.items = items;
            this.entries = entries;
        }

        public final int getId() {
            return id;
        }

        public final String getName() {
            return name;
        }

        public final List getItems() {
            return items;
        }

        public final List getEntries() {
            return entries;
        }
    }
