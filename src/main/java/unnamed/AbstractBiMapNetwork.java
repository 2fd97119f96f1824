/*
 * Keeps two keyed maps, forward and backward, plus a count of self loops that may not exceed
 * either map's size when built. Insertions through updateNodeToEdgeReferenceCount and
 * updateEdgeToReferenceNodeMap reject null keys, null values and keys already present. Lookups and
 * removals throw when the key is absent. Only the forward insertion and removal change the
 * self-loop count.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.google.common.graph.Graphs;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class AbstractBiMapNetwork implements AbstractNetwork {
    public final Map backward;
    public final Map forward;
    private int selfLoopCount;

    public AbstractBiMapNetwork(Map map, Map map2, int i) {
        this.forward = (Map) Preconditions.checkNotNull(map);
        this.backward = (Map) Preconditions.checkNotNull(map2);
        // A negative starting count is rejected; for example, 2 with a forward map of one entry
        // fails the state check below.
        Graphs.checkNonNegative(i);
        this.selfLoopCount = i;
        Preconditions.checkState(i <= map.size() && i <= map2.size());
    }

    public static int getSelfLoopCount(AbstractBiMapNetwork abstractBiMapNetwork) {
        return abstractBiMapNetwork.selfLoopCount;
    }

    @Override
    public final Set allNodes() {
        // Sets.union gives a live view over the sets returned by nodes() and adjacentNodes(), not
        // a copy.
        return Sets.union(nodes(), adjacentNodes());
    }

    @Override
    public final Object getEdgeToReferenceNode(Object obj) {
        Object obj2 = this.backward.get(obj);
        // A missing key, or one mapped to null, throws NullPointerException instead of returning
        // null.
        Objects.requireNonNull(obj2);
        return obj2;
    }

    @Override
    public final Set getNodeToEdgeReferences() {
        // The view is read-only but follows later changes to the forward map.
        return Collections.unmodifiableSet(this.forward.keySet());
    }

    @Override
    public Object getReferenceNodeToEdgeReferenceMap(Object obj) {
        // Removing an absent key leaves the map unchanged and then fails the null check.
        Object remove = this.backward.remove(obj);
        Objects.requireNonNull(remove);
        return remove;
    }

    @Override
    public final Set getReferenceNodeToReferenceNodeMap() {
        return Collections.unmodifiableSet(this.backward.keySet());
    }

    @Override
    public Object removeForwardEntry(Object obj, boolean z) {
        // a removed self loop lowers the count, which must stay non-negative
        if (z) {
            Graphs.checkNonNegative(--this.selfLoopCount);
        }
        Object remove = this.forward.remove(obj);
        Objects.requireNonNull(remove);
        return remove;
    }

    @Override
    public void updateEdgeToReferenceNodeMap(Object obj, Object obj2) {
        Preconditions.checkNotNull(obj);
        Preconditions.checkNotNull(obj2);
        // put returns the previous value, so a key already present fails with
        // IllegalStateException.
        Preconditions.checkState(this.backward.put(obj, obj2) == null);
    }

    @Override
    public void updateNodeToEdgeReferenceCount(Object obj, Object obj2, boolean z) {
        Preconditions.checkNotNull(obj);
        Preconditions.checkNotNull(obj2);
        if (z) {
            int i = this.selfLoopCount + 1;
            this.selfLoopCount = i;
            // Incrementing first lets the check catch overflow: Integer.MAX_VALUE plus 1 wraps to
            // a negative value and fails.
            Preconditions.checkArgument(i > 0, "Not true that %s is positive.", i);
        }
        Preconditions.checkState(this.forward.put(obj, obj2) == null);
    }

    @Override
    public final Set valueEntrySet() {
        return new ValueEntrySet(this);
    }
}
