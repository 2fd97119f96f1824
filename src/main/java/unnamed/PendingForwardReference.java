/*
 * A Jackson forward-reference placeholder that records the unresolved reference and expected class
 * through its superclass and keeps a key plus an insertion-ordered map. When the id is resolved,
 * handleResolvedForwardReference passes the id and value to the parent's resolveForwardReference.
 */
package unnamed;

import com.fasterxml.jackson.databind.deser.UnresolvedForwardReference;
import com.fasterxml.jackson.databind.deser.impl.ReadableObjectId;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PendingForwardReference extends ReadableObjectId.Referring {
    public final Object key;
    public final Map next;
    private final ForwardReferenceParent _parent;

    public PendingForwardReference(ForwardReferenceParent forwardReferenceParent, UnresolvedForwardReference unresolvedForwardReference, Class cls, Object obj) {
        super(unresolvedForwardReference, cls);
        this.next = new LinkedHashMap();
        this._parent = forwardReferenceParent;
        this.key = obj;
    }

    @Override // com.fasterxml.jackson.databind.deser.impl.ReadableObjectId.Referring
    public final void handleResolvedForwardReference(Object obj, Object obj2) {
        this._parent.resolveForwardReference(obj, obj2);
    }
}
