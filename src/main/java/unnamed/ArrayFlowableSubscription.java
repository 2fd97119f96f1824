/*
 * Emits a fixed array to one Subscriber under Reactive Streams back-pressure. It uses the array,
 * cursor and cancelled flag inherited from ArrayBackedSubscription, plus the request counter read
 * through get() and addAndGet(). emitAll ignores the counter, while emitRequested honours it. Both
 * stop silently once cancelled is seen, and both complete only when the cursor reaches the end. On
 * the first null element, both end with onError instead of passing the element on.
 */
package unnamed;

import org.reactivestreams.Subscriber;

public final class ArrayFlowableSubscription extends ArrayBackedSubscription {
    private static final long serialVersionUID = 2587302975077663557L;
    public final Subscriber downstream;

    public ArrayFlowableSubscription(Subscriber subscriber, Object[] items) {
        super(items);
        this.downstream = subscriber;
    }

    // Emits every remaining element without tracking requests.
    @Override
    public final void emitAll() {
        Object[] array = this.array;
        int length = array.length;
        Subscriber subscriber = this.downstream;
        int index = this.index;
        while (true) {
            // cancelled is re-read on every pass, so a cancel issued from inside onNext stops the
            // loop before the next element. When the end is reached after a cancel, no terminal
            // signal is sent.
            boolean cancelled = this.cancelled;
            if (index == length) {
                if (!cancelled) {
                    subscriber.onComplete();
                    return;
                }
                return;
            } else if (cancelled) {
                return;
            } else {
                Object item = array[index];
                if (item == null) {
                    subscriber.onError(new NullPointerException(LogMessageBuilder.build(index, "The element at index ", " is null")));
                    return;
                } else {
                    subscriber.onNext(item);
                    index++;
                }
            }
        }
    }

    // Emits elements as far as the outstanding request allows.
    @Override
    public final void emitRequested(long requested) {
        Object[] array = this.array;
        int length = array.length;
        int index = this.index;
        Subscriber subscriber = this.downstream;
        loop0: while (true) {
            long emitted = 0;
            while (true) {
                // A batch limit or the end has been reached. Example: 3 of 5 items requested from
                // index 0. After 3 emits, get() still returns 3, so index 3 is saved,
                // addAndGet(-3) leaves 0 and the method returns. Had a request for 2 more arrived
                // meanwhile, get() would return 5; emitted stays at 3, two more items go out, and
                // then onComplete follows.
                if (emitted == requested || index == length) {
                    if (index != length) {
                        long current = get();
                        if (emitted != current) {
                            requested = current;
                        } else {
                            // The cursor is stored before the emitted count is subtracted. A
                            // nonzero remainder means more was requested while emitting, and loop0
                            // then starts a fresh batch with emitted reset to zero.
                            this.index = index;
                            requested = addAndGet(-emitted);
                            if (requested == 0) {
                                return;
                            }
                            continue loop0;
                        }
                    } else if (!this.cancelled) {
                        subscriber.onComplete();
                        return;
                    } else {
                        return;
                    }
                } else if (!this.cancelled) {
                    Object item = array[index];
                    if (item != null) {
                        subscriber.onNext(item);
                        emitted++;
                        index++;
                    } else {
                        subscriber.onError(new NullPointerException(LogMessageBuilder.build(index, "The element at index ", " is null")));
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
