/*
 * Collects upstream items into several open buffers at once and sends each finished buffer
 * downstream. The buffers map is shared state guarded by synchronized(this). Finished buffers pass
 * through a queue that drain empties on one thread at a time. A null buffers map marks the end:
 * onComplete, onError and dispose set it to null, after which onNext adds nothing. onSubscribe
 * must come first, because it subscribes the BufferOpenObserver to the boundary source.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class BufferBoundaryMainObserver extends AtomicInteger implements Observer, Disposable {
    private static final long serialVersionUID = -8466418554264089604L;
    public final ObservableSource boundary;
    public final Supplier bufferSupplier;
    public final Function bufferClose;
    /**
     * Open buffers keyed by their index, in insertion order, so onComplete emits them in that
     * order.
     */
    public LinkedHashMap buffers;
    public volatile boolean cancelled;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public volatile boolean done;
    public final Observer downstream;
    public final AtomicThrowable errors = new AtomicThrowable();
    public long index;
    /**
     * Every offer in this class happens inside synchronized(this), so there is one producer at a
     * time, and drain is the one consumer.
     */
    public final SpscLinkedArrayQueue queue = new SpscLinkedArrayQueue<>(Observable.bufferSize());
    public final AtomicReference upstream = new AtomicReference();

    public BufferBoundaryMainObserver(Observer observer, ObservableSource observableSource, Function function, Supplier supplier) {
        this.downstream = observer;
        this.bufferSupplier = supplier;
        this.boundary = observableSource;
        this.bufferClose = function;
        this.buffers = new LinkedHashMap<>();
    }

    public final void removeInner(BufferCloseObserver closeObserver, long j) {
        int i;
        this.disposables.delete(closeObserver);
        // An empty composite means no open or close observer is left, so upstream is cut and done
        // is set after the last buffer is queued.
        if (this.disposables.size() == 0) {
            DisposableHelper.dispose(this.upstream);
            i = 1;
        } else {
            i = 0;
        }
        synchronized (this) {
            Map<Long, Collection<Object>> map = this.buffers;
            if (map == null) {
                return;
            }
            // The buffer for index j leaves the map and enters the queue in one locked step, so
            // onNext can no longer add to it.
            this.queue.offer(map.remove(Long.valueOf(j)));
        }
        if (i != 0) {
            this.done = true;
        }
        drain();
    }

    public final void drain() {
        // The AtomicInteger counts missed drain calls: a second caller only raises it and returns.
        // With two calls, the running loop finds the queue empty, addAndGet(-1) leaves 1, and it
        // loops again instead of exiting.
        if (getAndIncrement() == 0) {
            Observer observer = this.downstream;
            SpscLinkedArrayQueue spscLinkedArrayQueue = this.queue;
            int i = 1;
            while (!this.cancelled) {
                boolean z = this.done;
                // An error is acted on only once done is set; it then discards queued buffers
                // instead of emitting them.
                if (!z || this.errors.get() == null) {
                    Collection collection = (Collection) spscLinkedArrayQueue.poll();
                    boolean z2 = collection == null;
                    // Completion waits until the queue is empty, so every queued buffer is sent
                    // before onComplete.
                    if (z && z2) {
                        observer.onComplete();
                        return;
                    } else if (z2) {
                        i = addAndGet(-i);
                        if (i == 0) {
                            return;
                        }
                    } else {
                        observer.onNext(collection);
                    }
                } else {
                    spscLinkedArrayQueue.clear();
                    this.errors.tryTerminateConsumer(observer);
                    return;
                }
            }
            spscLinkedArrayQueue.clear();
        }
    }

    @Override
    public final void dispose() {
        // DisposableHelper.dispose returns true only for the call that disposes upstream, so the
        // rest runs once.
        if (DisposableHelper.dispose(this.upstream)) {
            this.cancelled = true;
            this.disposables.dispose();
            synchronized (this) {
                this.buffers = null;
            }
            if (getAndIncrement() != 0) {
                this.queue.clear();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) this.upstream.get());
    }

    @Override
    public final void onComplete() {
        // Disposing the inner observers first stops boundaries from opening or closing buffers
        // while the remaining ones are flushed.
        this.disposables.dispose();
        synchronized (this) {
            LinkedHashMap linkedHashMap = this.buffers;
            if (linkedHashMap == null) {
                return;
            }
            for (Collection buffer : (Collection<Collection>) linkedHashMap.values()) {
                this.queue.offer(buffer);
            }
            this.buffers = null;
        }
        this.done = true;
        drain();
    }

    @Override
    public final void onError(Throwable th) {
        // tryAddThrowableOrReport returns false once an error is already stored, so later errors
        // do not drain again.
        if (this.errors.tryAddThrowableOrReport(th)) {
            this.disposables.dispose();
            synchronized (this) {
                this.buffers = null;
            }
            this.done = true;
            drain();
        }
    }

    @Override
    public final void onNext(Object obj) {
        synchronized (this) {
            LinkedHashMap linkedHashMap = this.buffers;
            if (linkedHashMap != null) {
                // One item goes into every open buffer, so overlapping buffers share items.
                for (Collection buffer : (Collection<Collection>) linkedHashMap.values()) {
                    buffer.add(obj);
                }
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce accepts only the first upstream; adding the open observer to the composite keeps
        // removeInner from seeing it empty too early.
        if (DisposableHelper.setOnce(this.upstream, disposable)) {
            BufferOpenObserver openObserver = new BufferOpenObserver(this);
            this.disposables.add(openObserver);
            this.boundary.subscribe(openObserver);
        }
    }
}
