/*
 * Inner observer for one Maybe source of a parent that combines several sources,
 * ConcatMaybeParent. Each terminal signal removes this observer from the parent's disposables and
 * decrements wip, the parent's count of active sources. It then either emits or finishes directly,
 * or hands the work to the parent's drain. The parent itself is an atomic counter used as a drain
 * guard: only the thread that moves it from 0 emits, while other threads queue values in a lazily
 * created shared SpscLinkedArrayQueue and increment the counter so the running drain loops again.
 */
package unnamed;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MaybeParentObserver extends AtomicReference<Disposable> implements MaybeObserver, Disposable {
    private static final long serialVersionUID = -502562646270949838L;
    public final ConcatMaybeParent parent;

    public MaybeParentObserver(ConcatMaybeParent concatMaybeParent) {
        this.parent = concatMaybeParent;
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final void dispose() {
        // Marks the held reference disposed, so an onSubscribe that arrives later is disposed at
        // once.
        DisposableHelper.dispose(this);
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override // io.reactivex.rxjava3.core.MaybeObserver
    public final void onComplete() {
        ConcatMaybeParent concatMaybeParent = this.parent;
        AtomicInteger atomicInteger = concatMaybeParent.wip;
        concatMaybeParent.disposables.delete(this);
        // Slow path when another thread holds the guard: this source is counted as finished, and
        // drain runs here only if the guard was still 0.
        if (concatMaybeParent.get() != 0 || !concatMaybeParent.compareAndSet(0, 1)) {
            atomicInteger.decrementAndGet();
            if (concatMaybeParent.getAndIncrement() == 0) {
                concatMaybeParent.drain();
                return;
            }
            return;
        }
        // Fast path while holding the guard: when no source is active and nothing is queued, the
        // downstream is terminated here, with any collected error.
        boolean done = atomicInteger.decrementAndGet() == 0;
        SpscLinkedArrayQueue queue = (SpscLinkedArrayQueue) concatMaybeParent.queue.get();
        if (done && (queue == null || queue.isEmpty())) {
            concatMaybeParent.errors.tryTerminateConsumer(concatMaybeParent.downstream);
        } else {
            // Releasing the guard gives 0 only if no other signal arrived in the meantime;
            // otherwise drain handles what was missed.
            if (concatMaybeParent.decrementAndGet() == 0) {
                return;
            }
            concatMaybeParent.drain();
        }
    }

    @Override // io.reactivex.rxjava3.core.MaybeObserver
    public final void onError(Throwable error) {
        ConcatMaybeParent concatMaybeParent = this.parent;
        CompositeDisposable compositeDisposable = concatMaybeParent.disposables;
        compositeDisposable.delete(this);
        // If the error cannot be recorded, for example after termination, it is reported elsewhere
        // and nothing more happens.
        if (!concatMaybeParent.errors.tryAddThrowableOrReport(error)) {
            return;
        }
        // Without delayErrors, the first error cancels the main upstream and every other inner
        // source, so drain can terminate promptly.
        if (!concatMaybeParent.delayErrors) {
            concatMaybeParent.upstream.dispose();
            compositeDisposable.dispose();
        }
        concatMaybeParent.wip.decrementAndGet();
        if (concatMaybeParent.getAndIncrement() == 0) {
            concatMaybeParent.drain();
        }
    }

    @Override // io.reactivex.rxjava3.core.MaybeObserver
    public final void onSubscribe(Disposable disposable) {
        // Only one disposable is accepted; a second one is disposed and reported.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override // io.reactivex.rxjava3.core.MaybeObserver
    public final void onSuccess(Object value) {
        ConcatMaybeParent concatMaybeParent = this.parent;
        concatMaybeParent.disposables.delete(this);
        // Fast path: emit directly when no drain is running.
        if (concatMaybeParent.get() == 0 && concatMaybeParent.compareAndSet(0, 1)) {
            // Emitted straight to downstream while the guard is held, bypassing the queue.
            concatMaybeParent.downstream.onNext(value);
            boolean done = concatMaybeParent.wip.decrementAndGet() == 0;
            SpscLinkedArrayQueue queue = (SpscLinkedArrayQueue) concatMaybeParent.queue.get();
            if (done && (queue == null || queue.isEmpty())) {
                concatMaybeParent.errors.tryTerminateConsumer(concatMaybeParent.downstream);
                return;
            } else {
                if (concatMaybeParent.decrementAndGet() == 0) {
                    return;
                }
                concatMaybeParent.drain();
                return;
            }
        }
        AtomicReference atomicReference = concatMaybeParent.queue;
        SpscLinkedArrayQueue pending = (SpscLinkedArrayQueue) atomicReference.get();
        // Queue creation races with other inner observers: the loop stops as soon as any thread's
        // queue is installed, and that queue is the one used.
        if (pending == null) {
            SpscLinkedArrayQueue created = new SpscLinkedArrayQueue<>(Observable.bufferSize());
            do {
                if (atomicReference.compareAndSet(null, created)) {
                    break;
                }
            } while (atomicReference.get() == null);
            pending = (SpscLinkedArrayQueue) atomicReference.get();
        }
        // The queue is single-producer, so offers from several inner observers are serialized on
        // it.
        synchronized (pending) {
            pending.offer(value);
        }
        // wip is decremented only after the value is queued, so drain never sees zero active
        // sources while this value is still missing.
        concatMaybeParent.wip.decrementAndGet();
        if (concatMaybeParent.getAndIncrement() == 0) {
            concatMaybeParent.drain();
        }
    }
}
