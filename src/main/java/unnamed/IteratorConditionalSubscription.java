/*
 * Emits the elements of an Iterator to a ConditionalSubscriber in one of two modes. fastPath emits
 * every element without consulting demand. slowPath emits only as many accepted elements as have
 * been requested. Both modes stop as soon as the cancelled flag is seen, turn exceptions from next
 * or hasNext and null elements into onError, and call onComplete once hasNext returns false. The
 * object itself is the request counter: slowPath reads it with get and subtracts what it emitted
 * with addAndGet.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.operators.ConditionalSubscriber;

import java.util.Iterator;

public final class IteratorConditionalSubscription extends IteratorSubscriptionBase {
    private static final long serialVersionUID = -6022804456014692607L;
    public final ConditionalSubscriber downstream;

    /**
     * The iterator goes to the base class, which exposes it as the iterator field that both paths
     * read.
     */
    public IteratorConditionalSubscription(ConditionalSubscriber downstream, Iterator iterator) {
        super(iterator);
        this.downstream = downstream;
    }

    @Override
    public final void fastPath() {
        Iterator iterator = this.iterator;
        ConditionalSubscriber subscriber = this.downstream;

        while (true) {
            // cancelled is rechecked after every call to the iterator or subscriber, because
            // either call can cancel the subscription.
            if (!this.cancelled) {
                Object value;
                try {
                    value = iterator.next();
                } catch (Throwable error) {
                    // throwIfFatal rethrows fatal errors such as VirtualMachineError; any other
                    // failure ends the stream through onError.
                    Exceptions.throwIfFatal(error);
                    subscriber.onError(error);
                    return;
                }

                if (!this.cancelled) {
                    if (value == null) {
                        subscriber.onError((Throwable)(new NullPointerException("Iterator.next() returned a null value")));
                        return;
                    }

                    // The tryOnNext result is ignored here, so rejected elements do not change
                    // what happens next; in slowPath it decides whether demand is used up.
                    subscriber.tryOnNext(value);
                    if (!this.cancelled) {
                        boolean hasNext;
                        try {
                            hasNext = iterator.hasNext();
                        } catch (Throwable error) {
                            Exceptions.throwIfFatal(error);
                            subscriber.onError(error);
                            return;
                        }

                        if (hasNext) {
                            continue;
                        }

                        if (!this.cancelled) {
                            subscriber.onComplete();
                        }
                    }
                }
            }

            return;
        }
    }

    @Override
    public final void slowPath(long requests) {
        Iterator iterator = this.iterator;
        ConditionalSubscriber subscriber = this.downstream;
        // Counts only elements that the subscriber accepted, so rejected elements do not consume
        // demand.
        long emitted = 0L;

        while (true) {
            if (emitted != requests) {
                if (this.cancelled) {
                    return;
                }

                Object value;
                try {
                    value = iterator.next();
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    subscriber.onError(error);
                    return;
                }

                if (this.cancelled) {
                    return;
                }

                if (value == null) {
                    subscriber.onError((Throwable)(new NullPointerException("Iterator.next() returned a null value")));
                    return;
                }

                // A rejected element is not counted. With 3 requested and one rejection among the
                // first four elements, four are emitted before demand is checked again.
                boolean accepted = subscriber.tryOnNext(value);
                if (this.cancelled) {
                    return;
                }

                boolean hasNext;
                try {
                    hasNext = iterator.hasNext();
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    subscriber.onError(error);
                    return;
                }

                if (hasNext) {
                    if (accepted) {
                        ++emitted;
                    }
                    continue;
                }
                if (this.cancelled) {
                    return;
                }

                subscriber.onComplete();
                return;
            }

            // Reloads demand that may have grown concurrently, and subtracts only when it still
            // equals emitted. Example: with 2 requested and 2 emitted, addAndGet(-2) gives 0 and
            // the loop exits. If 5 more had been requested, get returns 7 and emission continues
            // until emitted reaches 7.
            requests = this.get();
            if (emitted == requests) {
                requests = this.addAndGet(-emitted);
                if (requests == 0L) {
                    break;
                }

                // After the subtraction the counter holds only new demand, so counting restarts
                // from zero against it.
                emitted = 0L;
            }
        }
    }
}
