/*
 * Iterator that drains a queue: each step removes the head, iteration ends once the queue is
 * empty, and elements added before then are still returned.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.AbstractIterator;

import java.util.Queue;

public final class QueueIterator extends AbstractIterator {
    private final Queue<Object> queue;

    public QueueIterator(Queue queue) {
        this.queue = Preconditions.checkNotNull(queue);
    }

    @Override
    public final Object computeNext() {
        return this.queue.isEmpty() ? this.endOfData() : this.queue.remove();
    }
}
