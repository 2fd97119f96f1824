/*
 * Subscribes observers to one shared replay connection kept in an AtomicReference, creating it on
 * first need with a buffer from bufferFactory. Each subscribe makes sure a connection exists,
 * gives the observer a ReplaySubscription, appends it to the connection's subscriber array, and
 * then asks the connection's buffer to replay to it.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplaySource implements ObservableSource {
    private final AtomicReference<ReplayConnection> curr;
    private final ResultSupplier bufferFactory;
    
    public ReplaySource(final AtomicReference curr, final ResultSupplier bufferFactory) {
        this.curr = curr;
        this.bufferFactory = bufferFactory;
    }
    
    @Override
    public final void subscribe(final Observer observer) {
        ReplayConnection replayConnection;
        // Install a new connection if none is present yet, otherwise reuse the current one
        install:
        while (true) {
            replayConnection = this.curr.get();
            if (replayConnection != null) {
                break;
            }
            // Buffer and connection are built before the CAS; if another thread installs first,
            // both are discarded and the outer loop adopts the winner.
            final BufferStorage buffer = this.bufferFactory.call();
            replayConnection = new ReplayConnection(buffer, this.curr);
            final AtomicReference<ReplayConnection> curr = this.curr;
            // Retries only while the slot is still null; once any connection is present, control
            // goes back to read and use it.
            do {
                if (curr.compareAndSet(null, replayConnection)) {
                    break install;
                }
            } while (curr.get() == null);
        }
        final ReplaySubscription replaySubscription = new ReplaySubscription(replayConnection, observer);
        // onSubscribe comes before the add so the observer may dispose at once; the disposed check
        // below then takes the entry back out instead of replaying.
        observer.onSubscribe(replaySubscription);
        final AtomicReference subscribers = replayConnection.subscribers;
        // Copy-on-write add of the subscription unless the connection is terminated
        add:
        while (true) {
            final ReplaySubscription[] array = (ReplaySubscription[])subscribers.get();
            // A terminated connection takes no new entry, yet replay below still runs for this
            // subscription.
            if (array == ReplayConnection.TERMINATED) {
                break;
            }
            final int length = array.length;
            final ReplaySubscription[] array2 = new ReplaySubscription[length + 1];
            System.arraycopy(array, 0, array2, 0, length);
            array2[length] = replaySubscription;
            do {
                if (subscribers.compareAndSet(array, array2)) {
                    break add;
                }
            } while (subscribers.get() == array);
        }
        if (replaySubscription.disposed) {
            replayConnection.remove(replaySubscription);
            return;
        }
        replayConnection.buffer.replay(replaySubscription);
    }
}
