/*
 * Emits only the element at a zero-based position from an upstream Flowable, or else a default
 * value, an error or a plain completion if the upstream ends first. It requests everything from
 * upstream and counts onNext calls. On reaching the index it cancels upstream and delivers the
 * value through DeferredScalarSubscription.complete, which waits for downstream demand. The done
 * flag turns later signals into no-ops, and late errors go to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.NoSuchElementException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SingleElementSubscriber<T> extends DeferredScalarSubscription<T> implements FlowableSubscriber<T> {
    private static final long serialVersionUID = 4066607327284737757L;
    public Subscription upstream;
    public final boolean errorOnEmpty;
    public final T defaultValue;
    public final long index;
    /**
     * Number of elements skipped so far; it is compared with index before incrementing, so index 0
     * takes the first element.
     */
    public long count;
    public boolean done;

    public SingleElementSubscriber(Subscriber<? super T> subscriber, long index, T defaultValue, boolean errorOnEmpty) {
        super(subscriber);
        this.index = index;
        this.defaultValue = defaultValue;
        this.errorOnEmpty = errorOnEmpty;
    }

    @Override
    public final void cancel() {
        super.cancel();
        // Upstream is cancelled as well, so no more elements are produced once downstream cancels.
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            T value = this.defaultValue;
            // The upstream had fewer than index + 1 elements; with no default, errorOnEmpty
            // chooses between NoSuchElementException and a plain completion.
            if (value == null) {
                Subscriber<? super T> subscriber = this.downstream;
                if (this.errorOnEmpty) {
                    subscriber.onError(new NoSuchElementException());
                } else {
                    subscriber.onComplete();
                }
            } else {
                complete(value);
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }
        this.done = true;
        this.downstream.onError(t);
    }

    @Override
    public final void onNext(T value) {
        if (!this.done) {
            long current = this.count;
            // With index 2, the first two values are skipped (count 0, then 1) and the third is
            // taken.
            if (current == this.index) {
                // done is set before cancelling, so any signals upstream still sends are ignored.
                this.done = true;
                this.upstream.cancel();
                complete(value);
                return;
            }
            this.count = current + 1;
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Requests Long.MAX_VALUE because every element up to the index must be seen;
            // downstream demand applies only to the single result.
            subscription.request(Long.MAX_VALUE);
        }
    }
}
