/*
 * Subscribes observers to one shared buffered connection held in an AtomicReference, creating it
 * on first use from the factory. Each subscribe finds or installs the connection and hands the
 * observer its InnerSubscription. It then adds that subscription to the connection's copy-on-write
 * subscriber array and either replays the buffer to it or removes it again if it was disposed
 * meanwhile.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.concurrent.atomic.AtomicReference;

public final class BufferedPublishSource implements ObservableSource {
    private final AtomicReference<SharedBufferObserver> curr;
    private final BufferFactory bufferFactory;

    public BufferedPublishSource(AtomicReference atomicReference, BufferFactory factory) {
        this.curr = atomicReference;
        this.bufferFactory = factory;
    }

    @Override // io.reactivex.ObservableSource
    public void subscribe(Observer observer) {
        SharedBufferObserver connection;
        // Get-or-create without locks: if another thread installs a connection first,
        // compareAndSet fails and the next pass reads the winner, so the buffer made on the losing
        // pass is dropped.
        while (true) {
            connection = this.curr.get();
            if (connection != null) {
                break;
            }
            SharedBuffer buffer = this.bufferFactory.createBuffer();
            connection = new SharedBufferObserver(buffer);
            if (this.curr.compareAndSet(null, connection)) {
                break;
            }
        }
        InnerSubscription subscription = new InnerSubscription(connection, observer);
        observer.onSubscribe(subscription);
        AtomicReference subscribers = connection.subscribers;
        // Copy-on-write add: a new array one slot longer is swapped in, and the loop retries if
        // another thread changed the array in between; a terminated connection gets no new entry.
        while (true) {
            InnerSubscription[] current = (InnerSubscription[]) subscribers.get();
            if (current == SharedBufferObserver.TERMINATED) {
                break;
            }
            int length = current.length;
            InnerSubscription[] updated = new InnerSubscription[length + 1];
            System.arraycopy(current, 0, updated, 0, length);
            updated[length] = subscription;
            if (subscribers.compareAndSet(current, updated)) {
                break;
            }
        }
        // Disposal can happen during onSubscribe, before the subscription was added, so it is
        // removed here instead of being replayed to.
        if (subscription.disposed) {
            connection.remove(subscription);
        } else {
            connection.buffer.replay(subscription);
        }
    }
}
