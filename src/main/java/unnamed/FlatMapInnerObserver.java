/*
 * Receives the result of one inner Single for a FlatMapSubscriber and feeds it back under that
 * parent's rules. The observer is its own AtomicReference holding the upstream Disposable, so the
 * parent's disposables set can track and dispose it. The parent doubles as a work-in-progress
 * counter: the thread that raises it from 0 emits or drains. Any other thread queues its value and
 * increments the counter, so the owner drains again.
 */
package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapInnerObserver<R> extends AtomicReference<Disposable> implements SingleObserver<R>, Disposable {
    private static final long serialVersionUID = -502562646270949838L;
    public final FlatMapSubscriber parent;

    public FlatMapInnerObserver(FlatMapSubscriber flatMapSubscriber) {
        this.parent = flatMapSubscriber;
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override // io.reactivex.rxjava3.core.SingleObserver
    public final void onError(Throwable error) {
        FlatMapSubscriber flatMapSubscriber = this.parent;
        flatMapSubscriber.disposables.delete(this);
        // tryAddThrowableOrReport returns false once the error container has terminated; the error
        // is then reported globally and nothing more happens here.
        if (flatMapSubscriber.errors.tryAddThrowableOrReport(error)) {
            // Without delayErrors, the first error cancels upstream and disposes all other inner
            // observers. With delayErrors, a bounded flat-map requests one replacement item for
            // the freed slot.
            if (!flatMapSubscriber.delayErrors) {
                flatMapSubscriber.upstream.cancel();
                flatMapSubscriber.disposables.dispose();
            } else if (flatMapSubscriber.maxConcurrency != Integer.MAX_VALUE) {
                flatMapSubscriber.upstream.request(1L);
            }
            flatMapSubscriber.active.decrementAndGet();
            if (flatMapSubscriber.getAndIncrement() == 0) {
                flatMapSubscriber.drain();
            }
        }
    }

    @Override // io.reactivex.rxjava3.core.SingleObserver
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override // io.reactivex.rxjava3.core.SingleObserver
    public final void onSuccess(R r) {
        FlatMapSubscriber flatMapSubscriber = this.parent;
        flatMapSubscriber.disposables.delete(this);
        // The fast path runs only if this call wins the counter from 0 to 1, so no drain runs at
        // the same time.
        if (flatMapSubscriber.get() == 0 && flatMapSubscriber.compareAndSet(0, 1)) {
            boolean noneActive = flatMapSubscriber.active.decrementAndGet() == 0;
            if (flatMapSubscriber.requested.get() != 0) {
                flatMapSubscriber.downstream.onNext(r);
                SpscLinkedArrayQueue queue = (SpscLinkedArrayQueue) flatMapSubscriber.queue.get();
                // If other sources are still active or values are queued, one unit of demand is
                // consumed and, when bounded, one more item is requested. Otherwise downstream is
                // terminated through the error container.
                if (!noneActive || (queue != null && !queue.isEmpty())) {
                    BackpressureHelper.produced(flatMapSubscriber.requested, 1L);
                    if (flatMapSubscriber.maxConcurrency != Integer.MAX_VALUE) {
                        flatMapSubscriber.upstream.request(1L);
                    }
                } else {
                    flatMapSubscriber.errors.tryTerminateConsumer(flatMapSubscriber.downstream);
                    return;
                }
            } else {
                SpscLinkedArrayQueue queue = flatMapSubscriber.getOrCreateQueue();
                // The queue is single-producer, so offers from different inner observers are
                // serialized by locking on it.
                synchronized (queue) {
                    queue.offer(r);
                }
            }
            // A nonzero result means another thread added work while this one emitted, so drain
            // runs to handle it.
            if (flatMapSubscriber.decrementAndGet() == 0) {
                return;
            }
        } else {
            SpscLinkedArrayQueue queue = flatMapSubscriber.getOrCreateQueue();
            synchronized (queue) {
                queue.offer(r);
            }
            flatMapSubscriber.active.decrementAndGet();
            if (flatMapSubscriber.getAndIncrement() != 0) {
                return;
            }
        }
        flatMapSubscriber.drain();
    }
}
