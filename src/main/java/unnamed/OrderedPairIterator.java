/*
 * Lists a graph's edges as ordered EndpointPairs. Each remaining successor is paired with the
 * current node. When none remain, advance is called, and the iterator ends with endOfData once
 * advance returns false.
 */
package unnamed;

import com.google.common.graph.EndpointPair;

import java.util.Objects;

public final class OrderedPairIterator extends EndpointPairIteratorBase {
    @Override
    public final Object computeNext() {
        do {
            if (this.successorIterator.hasNext()) {
                Object node = this.node;
                // Throws NullPointerException if no current node is set.
                Objects.requireNonNull(node);

                Object successor = this.successorIterator.next();
                return EndpointPair.ordered(node, successor);
            }
        } while (this.advance());

        return (EndpointPair)this.endOfData();
    }

    public OrderedPairIterator(GraphView graph) {
        super(graph);
    }
}
