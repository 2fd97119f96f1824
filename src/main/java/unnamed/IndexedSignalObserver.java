/*
 * Observer tagged with an index that reports a single terminal signal for that index to an
 * ErrorHandler parent. The stored reference doubles as the upstream Disposable and the done flag.
 * Once it holds DISPOSED, later signals are ignored, and a late error is routed to
 * RxJavaPlugins.onError so it is not lost.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class IndexedSignalObserver extends AtomicReference<Disposable> implements Observer, Disposable {
    public final long index;
    public final ErrorHandler parent;
    private static final long serialVersionUID = 8708641127342403073L;

    public IndexedSignalObserver(long index, ErrorHandler parent) {
        this.index = index;
        this.parent = parent;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }
    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
    @Override
    public final void onComplete() {
        // Marking DISPOSED before calling the parent makes a later onNext or onComplete a no-op.
        Disposable getCopy = get();
        DisposableHelper e = DisposableHelper.DISPOSED;
        if (getCopy != e) {
            lazySet(e);
            parent.handleSignal(index);
        }
    }
    @Override
    public final void onError(Throwable exception) {
        // An error arriving after termination goes to the global RxJava error handler, because the
        // parent has already been told.
        Disposable getCopy = get();
        DisposableHelper e = DisposableHelper.DISPOSED;
        if (getCopy != e) {
            lazySet(e);
            parent.reportError(index, exception);
        } else {
            RxJavaPlugins.onError(exception);
        }
    }
    @Override
    public final void onNext(Object overshootAndCancel) {
        // The first item counts as the signal. It disposes upstream, so no more items come, and
        // notifies the parent with this index. A second item sees DISPOSED and does nothing.
        Disposable getCurrent = get();
        DisposableHelper e = DisposableHelper.DISPOSED;
        if (getCurrent != e) {
            getCurrent.dispose();
            lazySet(e);
            parent.handleSignal(index);
        }
    }
    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce refuses a second subscription, so the first Disposable stays the one that onNext
        // disposes.
        DisposableHelper.setOnce(this, disposable);
    }
}
