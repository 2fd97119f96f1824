/*
 * Distributes items from one upstream across an array of rail subscribers in round-robin order,
 * giving each rail only as many items as it has requested. Upstream values land in a queue, either
 * its own bounded queue or the upstream itself when fusion is granted. Every signal calls drain(),
 * which the AtomicInteger this class extends turns into a loop run by one thread at a time.
 * onSubscribe always subscribes all rails before it requests from upstream or drains.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.exceptions.QueueOverflowException;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.operators.QueueSubscription;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscArrayQueue;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLongArray;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class RoundRobinDrainSubscriber extends AtomicInteger implements FlowableSubscriber {
    private static final long serialVersionUID = -4470634016609963609L;
    /**
     * The rail where the next drain resumes, so delivery keeps rotating across calls instead of
     * restarting at rail 0.
     */
    public int index;
    public final int prefetch;
    /**
     * Replenishment threshold of three quarters of prefetch: prefetch 128 gives 128 - 32 = 96.
     */
    public final int limit;
    public final AtomicInteger subscribed;
    public final Subscriber[] subscribers;
    /**
     * Items delivered per rail; a rail has demand while its requested total differs from this
     * count.
     */
    public final long[] produced;
    /**
     * Slots 0 to n-1 hold each rail's requested total, slots n to 2n-1 must read 0 for that rail
     * to receive items, and slot 2n starts at n, so 4 rails use 9 slots.
     */
    public final AtomicLongArray requests;
    public SimpleQueue queue;
    public Subscription upstream;
    public volatile boolean done;
    public Throwable error;
    public volatile boolean cancelled;
    /**
     * 0 means a plain queue filled by onNext, 1 synchronous fusion and 2 asynchronous fusion, the
     * values requestFusion returns.
     */
    public int sourceMode;
    public int emitted;

    public RoundRobinDrainSubscriber(Subscriber[] subscribers, int prefetch) {
        this.subscribers = subscribers;
        this.prefetch = prefetch;
        this.limit = prefetch - (prefetch >> 2);
        int n = subscribers.length;
        this.subscribed = new AtomicInteger();
        this.requests = new AtomicLongArray(n + n + 1);
        this.requests.lazySet(n + n, n);
        this.produced = new long[n];
    }

    public final void drain() {
        // Only the caller that moves the counter from 0 drains; other callers just increment it,
        // and the loop repeats until those extra increments are worked off.
        if (this.getAndIncrement() == 0) {
            int sm = this.sourceMode;
            SimpleQueue q = this.queue;
            Subscriber[] a = this.subscribers;
            int i = 0;
            if (sm == 1) {
                AtomicLongArray ra = this.requests;
                long[] pr = this.produced;
                int n = pr.length;
                int idx = this.index;
                int missed = 1;
                while (true) {
                    // number of consecutive rails that could not take an item
                    int notReady = 0;
                    // notReady counts rails skipped in a row and resets on every emission, so the
                    // pass ends once all n rails have been skipped in turn.
                    do {
                        if (this.cancelled) {
                            q.clear();
                            return;
                        }
                        // In synchronous fusion the queue holds everything the source will
                        // produce, so an empty queue means the source is finished and every rail
                        // completes.
                        if (q.isEmpty()) {
                            for (int len = a.length; i < len; i++) {
                                a[i].onComplete();
                            }
                            return;
                        }
                        long r = ra.get(idx);
                        long e = pr[idx];
                        // Emit only if the rail has outstanding demand and its slot in the second
                        // half of requests is 0.
                        if (r != e && ra.get(n + idx) == 0L) {
                            Object v;
                            try {
                                v = q.poll();
                            } catch (Throwable t) {
                                Exceptions.throwIfFatal(t);
                                this.upstream.cancel();
                                for (int len = a.length; i < len; i++) {
                                    a[i].onError(t);
                                }
                                return;
                            }
                            if (v == null) {
                                for (int len = a.length; i < len; i++) {
                                    a[i].onComplete();
                                }
                                return;
                            }
                            a[idx].onNext(v);
                            pr[idx] = e + 1L;
                            notReady = 0;
                        } else {
                            notReady++;
                        }
                        if (++idx == n) {
                            idx = 0;
                        }
                    } while (notReady != n);
                    // If no signal arrived during the pass, the index is saved and the counter
                    // lowered; a non-zero result means new signals came in, and the pass repeats.
                    int w = this.get();
                    if (w == missed) {
                        this.index = idx;
                        missed = this.addAndGet(-missed);
                        if (missed == 0) {
                            return;
                        }
                        continue;
                    }
                    missed = w;
                }
            }
            AtomicLongArray ra = this.requests;
            long[] pr = this.produced;
            int n = pr.length;
            int idx = this.index;
            int consumed = this.emitted;
            int missed = 1;
            while (true) {
                // number of consecutive rails that could not take an item
                int notReady = 0;
                do {
                    if (this.cancelled) {
                        q.clear();
                        return;
                    }
                    // An error is delivered at once and drops queued items, while a normal
                    // completion waits until the queue is empty.
                    boolean d = this.done;
                    if (d) {
                        Throwable ex = this.error;
                        if (ex != null) {
                            q.clear();
                            for (int len = a.length; i < len; i++) {
                                a[i].onError(ex);
                            }
                            return;
                        }
                    }
                    boolean empty = q.isEmpty();
                    if (d && empty) {
                        for (int len = a.length; i < len; i++) {
                            a[i].onComplete();
                        }
                        return;
                    }
                    // Nothing to emit yet; the missed-signal check lets a later onNext restart
                    // draining.
                    if (empty) {
                        break;
                    }
                    long r = ra.get(idx);
                    long e = pr[idx];
                    if (r != e && ra.get(n + idx) == 0L) {
                        Object v;
                        try {
                            v = q.poll();
                        } catch (Throwable t) {
                            Exceptions.throwIfFatal(t);
                            this.upstream.cancel();
                            for (int len = a.length; i < len; i++) {
                                a[i].onError(t);
                            }
                            return;
                        }
                        if (v == null) {
                            break;
                        }
                        a[idx].onNext(v);
                        pr[idx] = e + 1L;
                        consumed++;
                        // Requests are batched: with prefetch 16 the limit is 16 - 4 = 12, so
                        // every 12th delivered item asks upstream for 12 more.
                        if (consumed == this.limit) {
                            this.upstream.request(consumed);
                            consumed = 0;
                        }
                        notReady = 0;
                    } else {
                        notReady++;
                    }
                    if (++idx == n) {
                        idx = 0;
                    }
                } while (notReady != n);
                int w = this.get();
                if (w == missed) {
                    this.index = idx;
                    this.emitted = consumed;
                    w = this.addAndGet(-missed);
                    if (w == 0) {
                        return;
                    }
                }
                missed = w;
            }
        }
    }

    @Override
    public void onComplete() {
        this.done = true;
        this.drain();
    }

    @Override
    public void onError(Throwable t) {
        // error is written before the volatile done, so a drain that sees done also sees the
        // error.
        this.error = t;
        this.done = true;
        this.drain();
    }

    @Override
    public void onNext(Object t) {
        // Only plain mode queues the value; in asynchronous fusion onNext only signals that the
        // fused queue has items. A full queue means upstream sent more than was requested, so
        // upstream is cancelled and an overflow is reported.
        if (this.sourceMode == 0 && !this.queue.offer(t)) {
            this.upstream.cancel();
            this.onError(new QueueOverflowException());
        } else {
            this.drain();
        }

    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof QueueSubscription) {
                QueueSubscription qs = (QueueSubscription) s;
                // 7 asks for synchronous or asynchronous fusion together with the boundary flag; a
                // granted mode makes the upstream itself the queue.
                int m = qs.requestFusion(7);
                if (m == 1) {
                    this.sourceMode = m;
                    this.queue = qs;
                    // A synchronously fused source counts as already complete, so done is set and
                    // drain runs without any request.
                    this.done = true;
                    this.subscribeAll();
                    this.drain();
                    return;
                }

                if (m == 2) {
                    this.sourceMode = m;
                    this.queue = qs;
                    this.subscribeAll();
                    this.upstream.request((long) this.prefetch);
                    return;
                }
            }

            // Without fusion, a bounded queue of prefetch capacity receives the onNext values, and
            // prefetch items are requested up front.
            this.queue = new SpscArrayQueue(this.prefetch);
            this.subscribeAll();
            this.upstream.request((long) this.prefetch);
        }

    }

    public final void subscribeAll() {
        Subscriber[] a = this.subscribers;
        int m = a.length;

        for (int i = 0; i < m; ++i) {
            // subscribed rises to i + 1 before rail i gets its subscription, counting the rails
            // subscribed so far.
            this.subscribed.lazySet(i + 1);
            a[i].onSubscribe(new IndexedSubscription(this, i, m, 0));
        }

    }
}
