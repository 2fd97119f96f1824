/*
 * Presents one of several collections as a Set, with the kind chosen at construction deciding how
 * the source object is cast and read. Kinds 0 and 1 expose graph or network edges as
 * EndpointPairs, 2 and 3 walk ArrayMap keys or values, 4 wraps a map's entry set, 5 walks a jsoup
 * node structure, and other kinds read PackedValues. contains, iterator and size all switch on the
 * same kind, so the kind must match the source's type or the casts throw ClassCastException.
 */
package unnamed;

import com.google.api.client.util.ArrayMap;
import com.google.common.collect.Iterators;
import com.google.common.graph.AbstractNetwork;
import com.google.common.graph.EndpointPair;
import com.google.common.primitives.Ints;

import java.util.AbstractSet;
import java.util.Iterator;

public final class MultiViewSet extends AbstractSet {
    public final int kind;
    public final Object source;

    public MultiViewSet(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean contains(Object obj) {
        int i = this.kind;
        Object source = this.source;
        boolean matches = false;
        switch (i) {
            case 0:
                Graph2 graph2 = (Graph2) source;
                if (obj instanceof EndpointPair) {
                    EndpointPair endpointPair = (EndpointPair) obj;
                    // An edge counts only if its ordering fits the graph, its first node is in the
                    // graph and the second node is a successor of the first; checking node
                    // membership first means successors is only asked about nodes the graph holds.
                    if (graph2.isOrderingCompatible(endpointPair) && graph2.nodes().contains(endpointPair.nodeU()) && graph2.successors((Object) endpointPair.nodeU()).contains(endpointPair.nodeV())) {
                        matches = true;
                    }
                }
                return matches;
            case 1:
                NetworkHolder networkHolder = (NetworkHolder) source;
                AbstractNetwork abstractNetwork = (AbstractNetwork) networkHolder.network;
                if (obj instanceof EndpointPair) {
                    EndpointPair endpointPair2 = (EndpointPair) obj;
                    if (networkHolder.isOrderingCompatible(endpointPair2) && abstractNetwork.nodes().contains(endpointPair2.nodeU()) && abstractNetwork.successors((Object) endpointPair2.nodeU()).contains(endpointPair2.nodeV())) {
                        matches = true;
                    }
                }
                return matches;
            case 2:
            case 3:
            default:
                // These kinds fall back to AbstractCollection.contains, which scans iterator()
                // element by element, so the cost grows with the set size.
                return super.contains(obj);
            case 4:
                return ((MapEntrySet) source).containsEntry(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection, java.util.Set
    public final Iterator iterator() {
        int i = this.kind;
        Object source = this.source;
        switch (i) {
            case 0:
                Graph2 graph2 = (Graph2) source;
                // Directed and undirected graphs get different edge iterators, chosen by
                // isDirected.
                return graph2.isDirected() ? new OrderedPairIterator(graph2) : new UndirectedEdgeIterator(graph2);
            case 1:
                // Each network edge is mapped through FunctionAdapter2, which receives this set.
                return Iterators.transform(((AbstractNetwork) ((NetworkHolder) source).network).edges().iterator(), new FunctionAdapter2(this, 0));
            case 2:
                return new ArrayMapKeyIterator((ArrayMap) source);
            case 3:
                return new ArrayMapValueIterator((androidx.collection.ArrayMap) source);
            case 4:
                Iterator it = MapEntrySet.getMap((MapEntrySet) source).entrySet().iterator();
                return new EntrySetIterator(this, it);
            case 5:
                return new org.jsoup.nodes.a_2((org.jsoup.nodes.b) source);
            default:
                return new ValueIterator(this);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                // Edges of kind 0 cannot be removed through this view; other kinds use
                // AbstractCollection.remove, which removes through the iterator.
                throw new UnsupportedOperationException();
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        int i = this.kind;
        Object source = this.source;
        switch (i) {
            case 0:
                // edgeCount is a long; saturatedCast clamps values above Integer.MAX_VALUE instead
                // of letting them wrap negative.
                return Ints.saturatedCast(((Graph2) source).edgeCount());
            case 1:
                return ((AbstractNetwork) ((NetworkHolder) source).network).edges().size();
            case 2:
                return ((ArrayMap) source).a;
            case 3:
                return ((androidx.collection.ArrayMap) source).size();
            case 4:
                return MapEntrySet.getMap((MapEntrySet) source).size();
            case 5:
                // No stored count exists here, so size walks a fresh iterator to the end; a
                // structure of n items takes n steps on each call.
                int count = 0;
                org.jsoup.nodes.a_2 iterator = new org.jsoup.nodes.a_2((org.jsoup.nodes.b) source);
                while (iterator.hasNext()) {
                    iterator.next();
                    count++;
                }
                return count;
            default:
                return ((PackedValues) source).count();
        }
    }
}
