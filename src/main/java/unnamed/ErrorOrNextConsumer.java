/*
 * Forwards each accepted value to a Reactive Streams Subscriber, as onError when kind is 0 or as
 * onNext for any other kind.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import org.reactivestreams.Subscriber;

public final class ErrorOrNextConsumer implements Consumer {
    public final int kind;
    public final Subscriber subscriber;

    public ErrorOrNextConsumer(Subscriber subscriber, int kind) {
        this.kind = kind;
        this.subscriber = subscriber;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Subscriber subscriber = this.subscriber;
        switch (kind) {
            case 0:
                // Kind 0 needs the value to be a Throwable; any other type throws
                // ClassCastException.
                subscriber.onError((Throwable) value);
                return;
            default:
                subscriber.onNext(value);
                return;
        }
    }
}
