/*
 * Subscribes to an array of Publishers one after another and forwards all their items to one
 * downstream Subscriber. Each source's onComplete, and its onError when errors are delayed,
 * triggers the next subscription through a work-in-progress counter, so nested completions become
 * loop iterations. The SubscriptionArbiter base carries outstanding demand across sources, and
 * emitted counts items from the current source so produced() can deduct them before switching.
 * Once every source is done, collected errors go downstream as one error or a CompositeException;
 * otherwise onComplete is sent.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionArbiter;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ConcatArraySubscriber extends SubscriptionArbiter implements FlowableSubscriber {
    private static final long serialVersionUID = -8158322871608889516L;
    public final Subscriber downstream;
    public final boolean delayErrors;
    public final Publisher[] sources;
    public final AtomicInteger wip;
    /**
     * Position of the next source to subscribe.
     */
    public int index;
    public long emitted;
    /**
     * Errors collected in delayErrors mode; stays null until the first one arrives.
     */
    public ArrayList errors;

    public ConcatArraySubscriber(Publisher[] sources, boolean delayError, Subscriber actual) {
        super(false);
        this.downstream = actual;
        this.sources = sources;
        this.delayErrors = delayError;
        this.wip = new AtomicInteger();
    }

    public void onSubscribe(Subscription s) {
        this.setSubscription(s);
    }

    @Override
    public final void onNext(Object t) {
        ++this.emitted;
        this.downstream.onNext(t);
    }

    @Override
    public final void onError(Throwable t) {
        // In delayErrors mode the error is stored and handled like a completion, so the next
        // source still runs; otherwise it goes downstream at once.
        if (this.delayErrors) {
            ArrayList<Throwable> list = this.errors;
            if (list == null) {
                list = new ArrayList(this.sources.length - this.index + 1);
                this.errors = list;
            }

            list.add(t);
            this.onComplete();
        } else {
            this.downstream.onError(t);
        }
    }

    @Override
    public final void onComplete() {
        // Only the caller that moves wip up from 0 enters the loop; a completion arriving during
        // p.subscribe just increments wip, so decrementAndGet returns nonzero and the loop
        // subscribes the next source.
        if (this.wip.getAndIncrement() == 0) {
            Publisher[] a = this.sources;
            int n = a.length;
            int i = this.index;
            Subscriber s = this.downstream;

            while (true) {
                if (i != n) {
                    Publisher p = a[i];
                    if (p != null) {
                        long c = this.emitted;
                        // Deducts the previous source's items from the arbiter's requested amount
                        // before the next subscription.
                        if (c != 0L) {
                            this.emitted = 0L;
                            this.produced(c);
                        }

                        p.subscribe(this);
                        ++i;
                        this.index = i;
                        if (this.wip.decrementAndGet() != 0) {
                            continue;
                        }
                    } else {
                        NullPointerException npe = new NullPointerException("A Publisher entry is null");
                        // In delayErrors mode a null entry is recorded as an error and skipped;
                        // otherwise downstream gets the NullPointerException and the loop stops.
                        if (this.delayErrors) {
                            ArrayList e = this.errors;
                            if (e == null) {
                                e = new ArrayList(n - i + 1);
                                this.errors = e;
                            }

                            e.add(npe);
                            ++i;
                            continue;
                        }

                        s.onError(npe);
                    }
                    break;
                }

                // Reached when i equals n. For example one collected error is passed on as is,
                // while two are wrapped in a CompositeException.
                ArrayList e = this.errors;
                if (e != null) {
                    if (e.size() == 1) {
                        s.onError((Throwable) e.get(0));
                    } else {
                        s.onError(new CompositeException(e));
                    }
                } else {
                    s.onComplete();
                }
                break;
            }
        }

    }
}
