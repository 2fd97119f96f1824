/*
 * Maps each edge to the node at its other end through the inherited edges map, and keeps a lazily
 * built multiset counting how many edges reach each adjacent node. The multiset sits behind a soft
 * reference, so the collector may drop it under memory pressure. cachedMultiset rebuilds it from
 * the map's values whenever it is absent. put and remove adjust it only while it is still live,
 * which keeps the counts in step with the map.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;
import com.google.errorprone.annotations.concurrent.LazyInit;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class AdjacentNodeMap
        extends AbstractNodeConnections {
    /**
     * Null until the first cachedMultiset call; a cleared reference is handled the same way as
     * null.
     */
    @LazyInit
    private transient Reference<Multiset<Object>> adjacentNodesReference;

    public AdjacentNodeMap(Map map) {
        super(map);
    }

    @Override
    public final Set adjacentView(Object obj) {
        return new ConnectingEdgeSet(this, this.edges, obj, obj, 1);
    }

    public final Multiset cachedMultiset() {
        Reference reference = this.adjacentNodesReference;
        Multiset multiset = (Multiset) (reference == null ? null : reference.get());
        if (multiset == null) {
            // For edges e1→A, e2→A and e3→B, the rebuilt multiset holds A twice and B once.
            multiset = HashMultiset.create(this.edges.values());
            this.adjacentNodesReference = new SoftReference<>(multiset);
        }
        return multiset;
    }

    @Override
    public final Set keySet() {
        // elementSet lists each node once, however many edges reach it.
        return Collections.unmodifiableSet(cachedMultiset().elementSet());
    }

    @Override
    public final Object remove(Object edge) {
        Object removed = super.remove(edge);
        Reference reference = this.adjacentNodesReference;
        Multiset multiset = (Multiset) (reference == null ? null : reference.get());
        // If the cache was cleared, the next cachedMultiset call rebuilds from the already updated
        // map; a live cache lacking the removed node fails checkState.
        if (multiset != null) {
            Preconditions.checkState(multiset.remove(removed));
        }
        return removed;
    }

    @Override
    public final Object removeEntry(Object edge, boolean skip) {
        // With skip true, nothing is removed and null is returned.
        return !skip ? remove(edge) : null;
    }

    @Override
    public final void put(Object edge, Object node) {
        super.put(edge, node);
        Reference reference = this.adjacentNodesReference;
        Multiset multiset = (Multiset) (reference == null ? null : reference.get());
        if (multiset != null) {
            Preconditions.checkState(multiset.add(node));
        }
    }

    @Override
    public final void putEntry(Object edge, Object node, boolean skip) {
        if (!skip) {
            put(edge, node);
        }
    }
}
