/*
 * Orders Firestore documents by a list of OrderBy entries, asking each in turn and returning the
 * first nonzero result.
 */
package unnamed;

import com.google.firebase.firestore.core.OrderBy;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.FieldPath;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class QueryComparator implements Comparator {
    private final List<OrderBy> sortOrder;

    public QueryComparator(List<OrderBy> list) {
        Iterator iterator = list.iterator();
        boolean hasKeyOrdering = false;
        while (true) {
            if (!iterator.hasNext()) {
                // When no entry orders on the document key path, including an empty list,
                // throwIllegalArgumentMessage is called and throw null ends construction if it
                // returns.
                if (!hasKeyOrdering) {
                    AssertUtil.throwIllegalArgumentMessage("QueryComparator needs to have a key ordering");
                    throw null;
                }
                this.sortOrder = list;
                return;
            }
            OrderBy orderBy = (OrderBy) iterator.next();
            // Once a key ordering is seen the flag stays true for the rest of the list.
            if (hasKeyOrdering || orderBy.getField().equals(FieldPath.KEY_PATH)) {
                hasKeyOrdering = true;
            }
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Document document = (Document) obj;
        Document document2 = (Document) obj2;
        for (OrderBy orderBy : this.sortOrder) {
            int result = orderBy.a(document, document2);
            // Zero is a tie on this entry, so the next one decides; 0 comes back only when every
            // entry ties.
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
