package unnamed;

import io.reactivex.internal.util.BackpressureHelper;

import org.reactivestreams.Subscriber;

/**
 * Abstract class that turns an onNext call into an overflow if there was no prior request
 * from downstream.
 */
public abstract class BackpressuredSubscriber extends SubscriptionWrapper {
    private static final long serialVersionUID = 4127754106204442833L;

    public BackpressuredSubscriber(Subscriber actual) {
        super(actual);
    }

    @Override
    public final void onNext(Object t) {
        // Items arriving after disposal are dropped without any signal.
        if (serial.isDisposed()) {
            return;
        }
        if (t == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        // get() holds the outstanding request count. Each delivered item lowers it by one through
        // produced, and a count of zero sends the item to onOverflow instead.
        if (get() != 0L) {
            downstream.onNext(t);
            BackpressureHelper.produced(this, 1);
        } else {
            onOverflow();
        }
    }

    /**
     * Called when a value arrives while there is no outstanding downstream request.
     */
    public abstract void onOverflow();
}
