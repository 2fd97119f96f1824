/*
 * Forwards an observable's events downstream and, on the first error, asks the function for a
 * fallback source and subscribes itself to it, so downstream sees the fallback as a continuation.
 * done records that the single resumption is used up; once records completion. Both subscriptions
 * go through one SequentialDisposable.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class OnErrorResumeObserver implements Observer {

    public final SequentialDisposable sequentialDisposable;
    public final Observer downstream;
    public final Function function;
    /**
     * Set by the first error or by completion, so any later error is passed on instead of resuming
     * again.
     */
    public boolean done;
    /**
     * Set on completion; afterwards values are dropped and errors go to the global plugin handler.
     */
    public boolean once;

    public OnErrorResumeObserver(Observer downstream, Function function) {
        super();
        this.downstream = downstream;
        this.function = function;
        this.sequentialDisposable = new SequentialDisposable();
    }

    @Override
    public void onComplete() {
        if (!this.once) {
            this.once = true;
            this.done = true;
            this.downstream.onComplete();
        }

    }

    @Override
    public void onError(Throwable error) {
        if (this.done) {
            if (this.once) {
                RxJavaPlugins.onError(error);
            } else {
                this.downstream.onError(error);
            }

        } else {
            // Set before calling the function, so an error from the fallback reaches downstream
            // and never triggers a second resumption.
            this.done = true;

            ObservableSource resumeSource;
            try {
                resumeSource = (ObservableSource)this.function.apply(error);
            } catch (Throwable mapperError) {
                Exceptions.throwIfFatal(mapperError);
                // Fatal errors are rethrown; otherwise downstream gets the original error and the
                // function's error together.
                this.downstream.onError(new CompositeException(new Throwable[]{error, mapperError}));
                return;
            }
            if (resumeSource == null) {
                // A null fallback becomes a NullPointerException whose cause is the original
                // error.
                Throwable nullError = new NullPointerException("Observable is null");
                nullError.initCause(error);
                this.downstream.onError(nullError);
            } else {
                // Reusing this observer keeps the same downstream; the fallback's onSubscribe
                // swaps its disposable in.
                resumeSource.subscribe(this);
            }
        }
    }

    @Override
    public void onNext(Object value) {
        if (!this.once) {
            this.downstream.onNext(value);
        }

    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.sequentialDisposable.replace(disposable);
    }
}
