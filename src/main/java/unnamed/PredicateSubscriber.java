/*
 * Sits between an upstream and a downstream Subscriber and cuts the item stream by a Predicate in
 * one of three ways chosen by caseIndex. onSubscribe stores the upstream and passes this object
 * downstream, so downstream request and cancel reach the upstream through it. Items flow through
 * onNext, where the predicate decides whether to drop, emit or end the stream. The done flag is
 * shared by onNext, onComplete and onError, and is used to keep later terminal signals from
 * reaching downstream.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class PredicateSubscriber implements FlowableSubscriber, Subscription {

    /**
     * Index 0 drops leading items while the predicate holds, index 1 emits items up to and
     * including the first match, and any other index emits items only while the predicate holds.
     */
    public final int caseIndex;
    public final Subscriber downstream;
    public final Predicate predicate;

    /**
     * In case 0 this marks that dropping has ended. In the other cases it marks that a terminal
     * signal was already sent downstream.
     */
    public boolean done;

    /**
     * Set only by onSubscribe, which must run first; cancel, request and onNext dereference it.
     */
    public Subscription upstream;

    public PredicateSubscriber(Subscriber downstream, Predicate predicate, int caseIndex) {
        this.caseIndex = caseIndex;
        this.downstream = downstream;
        this.predicate = predicate;
    }

    // Subscription interface implementation
    @Override
    public final void cancel() {
        // All three branches behave the same and forward the cancel to the upstream.
        switch (caseIndex) {
            case 0:
                upstream.cancel();
                break;
            case 1:
                upstream.cancel();
                break;
            default:
                upstream.cancel();
                break;
        }
    }

    @Override
    public final void onComplete() {
        // Case 0 always forwards the completion. The other cases forward it only if nothing
        // terminal was sent yet, so a completion arriving after a predicate-triggered completion
        // is ignored.
        switch (caseIndex) {
            case 0:
                downstream.onComplete();
                break;
            case 1:
                if (!this.done) {
                    this.done = true;
                    downstream.onComplete();
                }
                break;
            default:
                if (!this.done) {
                    this.done = true;
                    downstream.onComplete();
                }
                break;
        }
    }

    @Override
    public final void onError(Throwable error) {
        // Cases 1 and default send at most one terminal signal downstream, and an error arriving
        // after that goes to RxJavaPlugins.onError instead.
        switch (caseIndex) {
            case 0:
                downstream.onError(error);
                break;
            case 1:
                if (!this.done) {
                    this.done = true;
                    downstream.onError(error);
                } else {
                    RxJavaPlugins.onError(error);
                }
                break;
            default:
                if (this.done) {
                    RxJavaPlugins.onError(error);
                } else {
                    this.done = true;
                    downstream.onError(error);
                }
                break;
        }
    }

    @Override
    public final void onNext(Object item) {
        boolean testResult;

        switch (caseIndex) {
            // Example with a predicate of x < 3 and upstream 1, 2, 5, 1: items 1 and 2 pass the
            // test and are dropped, each with request(1) to replace the lost item. Item 5 fails,
            // so done is set and 5 is emitted. The final 1 is then emitted without being tested.
            case 0:
                if (this.done) {
                    downstream.onNext(item);
                } else {
                    try {
                        testResult = predicate.test(item);
                    } catch (Throwable t) {
                        Exceptions.throwIfFatal(t);
                        upstream.cancel();
                        downstream.onError(t);
                        return;
                    }

                    if (testResult) {
                        upstream.request(1L);
                    } else {
                        this.done = true;
                        downstream.onNext(item);
                    }
                }
                break;

            // The item is emitted before it is tested, so the matching item itself is delivered.
            // Example with a predicate of x == 2 and upstream 1, 2, 3: items 1 and 2 are emitted,
            // then the upstream is cancelled and downstream completes.
            case 1:
                if (!this.done) {
                    downstream.onNext(item);

                    try {
                        if (!predicate.test(item)) {
                            return;
                        }
                    } catch (Throwable t) {
                        Exceptions.throwIfFatal(t);
                        upstream.cancel();
                        // Going through this.onError sets done, so any later signal is dropped or
                        // sent to RxJavaPlugins.
                        onError(t);
                        return;
                    }

                    this.done = true;
                    upstream.cancel();
                    downstream.onComplete();
                }
                break;

            // The item is tested before it is emitted. Example with a predicate of x < 3 and
            // upstream 1, 2, 5: items 1 and 2 are emitted, while 5 is not emitted and instead
            // cancels the upstream and completes.
            default:
                if (!this.done) {
                    try {
                        testResult = predicate.test(item);
                    } catch (Throwable t) {
                        Exceptions.throwIfFatal(t);
                        upstream.cancel();
                        onError(t);
                        return;
                    }

                    if (!testResult) {
                        this.done = true;
                        upstream.cancel();
                        downstream.onComplete();
                    } else {
                        downstream.onNext(item);
                    }
                }
                break;
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // Only a subscription that passes SubscriptionHelper.validate is stored, and all three
        // branches do the same.
        switch (caseIndex) {
            case 0:
                if (SubscriptionHelper.validate(this.upstream, subscription)) {
                    this.upstream = subscription;
                    downstream.onSubscribe(this);
                }
                break;
            case 1:
                if (SubscriptionHelper.validate(this.upstream, subscription)) {
                    this.upstream = subscription;
                    downstream.onSubscribe(this);
                }
                break;
            default:
                if (SubscriptionHelper.validate(this.upstream, subscription)) {
                    this.upstream = subscription;
                    downstream.onSubscribe(this);
                }
                break;
        }
    }

    @Override
    public final void request(long request) {
        // Demand is passed to the upstream unchanged in every case.
        switch (caseIndex) {
            case 0:
                upstream.request(request);
                break;
            case 1:
                upstream.request(request);
                break;
            default:
                upstream.request(request);
                break;
        }
    }
}
