/*
 * Resubscribes to a source each time it completes, paced by a subject: onComplete clears the
 * upstream and signals the subject, and resubscribe then starts a new subscription. Items and
 * errors reach the downstream through HalfSerializer, which uses this AtomicInteger and errors to
 * keep those calls serialized. Disposal ends both the current upstream and innerObserver.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.internal.util.HalfSerializer;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class RepeatWhenObserver extends AtomicInteger implements Observer, Disposable {

    private static final long serialVersionUID = 802743776666017014L;

    public final AtomicReference upstream;

    public final Subject subject;

    public final AtomicInteger wip;

    public final AtomicThrowable errors;

    public final Observer downstream;

    public final ObservableSource source;

    public final HalfSerializerObserver innerObserver;

    /**
     * True while a subscription to source is live; onComplete clears it so the next resubscribe
     * subscribes again.
     */
    public volatile boolean subscribed;

    public RepeatWhenObserver(Observer actual, Subject subject, ObservableSource source) {
        this.downstream = actual;
        this.subject = subject;
        this.source = source;
        this.wip = new AtomicInteger();
        this.errors = new AtomicThrowable();
        this.innerObserver = new HalfSerializerObserver(this);
        this.upstream = new AtomicReference();
    }


    @Override
    public final void onSubscribe(Disposable d) {
        // setOnce accepts a single disposable, which is why onComplete resets upstream to null
        // before the next subscription.
        DisposableHelper.setOnce(upstream, d);
    }

    @Override
    public final void onNext(Object t) {

        HalfSerializer.onNext(downstream, t, this, errors);
    }

    @Override
    public final void onError(Throwable ex) {

        // An error also cancels the inner observer, so no further repeat can be triggered.
        DisposableHelper.dispose(innerObserver);
        HalfSerializer.onError(downstream, ex, this, errors);
    }

    @Override
    public final void onComplete() {

        // The completed upstream is swapped out without being disposed, leaving the slot empty for
        // the next setOnce.
        DisposableHelper.replace(upstream, null);
        subscribed = false;

        // The value 0 is only a signal; whatever observes the subject decides whether to repeat.
        subject.onNext(0);
    }

    // Serialized drain loop: subscribes to the source again once the previous subscription has ended.
    public final void resubscribe() {
        // Only the caller that moves wip from 0 drains; concurrent calls just raise wip so the
        // loop runs again instead of subscribing in parallel.
        if (wip.getAndIncrement() == 0) {
            do {
                if (isDisposed()) {
                    return;
                }
                if (!subscribed) {
                    subscribed = true;
                    source.subscribe(this);
                }
            } while (wip.decrementAndGet() != 0);
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
        DisposableHelper.dispose(innerObserver);
    }

    @Override
    public final boolean isDisposed() {
        // Disposal state follows upstream alone; while it is null between repeats this reports
        // false.
        return DisposableHelper.isDisposed((Disposable) upstream.get());
    }
}
