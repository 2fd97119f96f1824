/*
 * Applies either a Predicate filter (mode 0) or an Optional-returning map that keeps only present
 * results (mode 1) to a Reactive Streams flow, with queue-fusion support. Unfused, onNext calls
 * tryOnNext, which tests or maps the item and returns whether anything reached downstream; when
 * nothing did, onNext requests one more so dropped items do not use up demand. Fused (sourceMode
 * not 0), tryOnNext only signals downstream with null, and poll does the real work, pulling from
 * the upstream queue until an item passes.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.subscribers.BasicFuseableSubscriber;
import io.reactivex.rxjava3.operators.ConditionalSubscriber;
import io.reactivex.rxjava3.operators.QueueSubscription;

import java.util.Objects;
import java.util.Optional;

import org.reactivestreams.Subscriber;

public final class FuseableFilterMapSubscriber extends BasicFuseableSubscriber implements ConditionalSubscriber {
    public final int mode;
    /**
     * A Predicate in mode 0, a Function returning Optional in mode 1; cast on each use.
     */
    public final Object function;

    public FuseableFilterMapSubscriber(Subscriber subscriber, Object obj, int i) {
        super(subscriber);
        this.mode = i;
        this.function = obj;
    }

    @Override // io.reactivex.rxjava3.operators.ConditionalSubscriber
    public final boolean tryOnNext(Object obj) {
        Object function = this.function;
        switch (this.mode) {
            case 0:
                if (this.done) {
                    return false;
                }
                boolean z = false;
                // When fused, items are not delivered here; the null tells downstream to drain
                // through poll.
                if (this.sourceMode != 0) {
                    this.downstream.onNext(null);
                    return true;
                }
                try {
                    z = ((Predicate) function).test(obj);
                } catch (Throwable th) {
                    // fail cancels upstream and signals the error; returning true keeps onNext
                    // from requesting more.
                    fail(th);
                    return true;
                }
                if (!z) {
                    return z;
                }
                this.downstream.onNext(obj);
                return z;
            default:
                if (this.done) {
                    return true;
                }
                if (this.sourceMode != 0) {
                    this.downstream.onNext(null);
                } else {
                    Optional optional;
                    try {
                        Object apply = ((Function) function).apply(obj);
                        // A null result becomes a NullPointerException, which the catch below
                        // routes to fail.
                        Objects.requireNonNull(apply, "The mapper returned a null Optional");
                        optional = (Optional) apply;
                    } catch (Throwable th2) {
                        fail(th2);
                        return true;
                    }
                    // An empty Optional drops the item, and returning false makes onNext request a
                    // replacement.
                    if (!optional.isPresent()) {
                        return false;
                    }
                    this.downstream.onNext(optional.get());
                }
                return true;
        }
    }

    /**
     * Exceptions from the predicate or mapper propagate to the fused consumer here, whereas
     * tryOnNext catches them.
     */
    @Override // io.reactivex.rxjava3.operators.SimpleQueue
    public final Object poll() throws Throwable {
        Optional optional;
        boolean test;
        int i = this.mode;
        Object obj = this.function;
        switch (i) {
            case 0:
                while (true) {
                    QueueSubscription queueSubscription = this.qs;
                    Object poll = queueSubscription.poll();
                    if (poll == null) {
                        return null;
                    }
                    test = ((Predicate) obj).test(poll);
                    if (!test) {
                        // Mode 2 is asynchronous fusion, where each rejected item is replaced by
                        // requesting one more from upstream; other modes make no request.
                        if (this.sourceMode == 2) {
                            queueSubscription.request(1L);
                        }
                    } else {
                        return poll;
                    }
                }
            default:
                while (true) {
                    Object obj2 = this.qs.poll();
                    if (obj2 == null) {
                        return null;
                    }
                    Object apply = ((Function) obj).apply(obj2);
                    Objects.requireNonNull(apply, "The mapper returned a null Optional");
                    optional = (Optional) apply;
                    if (optional.isPresent()) {
                        return optional.get();
                    }
                    if (this.sourceMode == 2) {
                        this.qs.request(1L);
                    }
                }
        }
    }

    /**
     * A false from tryOnNext means nothing went downstream, so one more item is requested to keep
     * the downstream's demand intact.
     */
    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object obj) {
        int i = this.mode;
        switch (i) {
            case 0:
                if (!tryOnNext(obj)) {
                    this.upstream.request(1L);
                    return;
                }
                return;
            default:
                if (!tryOnNext(obj)) {
                    this.upstream.request(1L);
                    return;
                }
                return;
        }
    }
}
