/*
 * Wraps a PoolWorker so every task it schedules is tracked: immediate tasks join serial, delayed
 * tasks join timed, and both containers sit inside one parent so a single dispose cancels all of
 * them. Once disposed, schedule calls return EmptyDisposable.INSTANCE and hand nothing to the
 * pool.
 */
package unnamed;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.disposables.ListCompositeDisposable;

import java.util.concurrent.TimeUnit;

public final class TrackingWorker extends Scheduler.Worker {
    public volatile boolean disposed;
    private final ListCompositeDisposable both;
    private final PoolWorker poolWorker;
    private final ListCompositeDisposable serial;
    private final CompositeDisposable timed;

    public TrackingWorker(PoolWorker poolWorker) {
        this.poolWorker = poolWorker;
        ListCompositeDisposable listCompositeDisposable = new ListCompositeDisposable();
        this.serial = listCompositeDisposable;
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        this.timed = compositeDisposable;
        ListCompositeDisposable listCompositeDisposable2 = new ListCompositeDisposable();
        this.both = listCompositeDisposable2;
        // Registering both children here is what lets dispose reach every pending task through the
        // one parent.
        listCompositeDisposable2.add(listCompositeDisposable);
        listCompositeDisposable2.add(compositeDisposable);
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final void dispose() {
        // The disposed flag is volatile, so schedule on another thread sees the change and stops
        // handing tasks to the pool; a second dispose call does nothing.
        if (!this.disposed) {
            this.disposed = true;
            this.both.dispose();
        }
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override // io.reactivex.rxjava3.core.Scheduler.Worker
    public final Disposable schedule(Runnable runnable) {
        return this.disposed ? EmptyDisposable.INSTANCE : this.poolWorker.scheduleActual(runnable, 0L, TimeUnit.MILLISECONDS, this.serial);
    }

    @Override // io.reactivex.rxjava3.core.Scheduler.Worker
    public final Disposable schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        // Delayed tasks go into the CompositeDisposable rather than the list container; the
        // zero-delay schedule above uses serial.
        return this.disposed ? EmptyDisposable.INSTANCE : this.poolWorker.scheduleActual(runnable, j, timeUnit, this.timed);
    }
}
