/*
 * Runnable that delivers a stored error to the observer's downstream and then disposes the
 * observer's upstream.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

public final class OnErrorDisposeRunnable implements Runnable {
    public final DisposingObserver observer;
    private final Throwable throwable;

    public OnErrorDisposeRunnable(DisposingObserver observer, Throwable throwable) {
        this.observer = observer;
        this.throwable = throwable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // upstream is read before onError runs, so the reference disposed is the one present when
        // run started, even if onError changes the field.
        Disposable upstream = this.observer.upstream;
        try {
            this.observer.downstream.onError(this.throwable);
        } finally {
            // the upstream is disposed even if onError throws
            upstream.dispose();
        }
    }
}
