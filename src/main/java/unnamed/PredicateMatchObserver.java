/*
 * Observer that reduces a stream to one Boolean for a SingleObserver by testing each item against
 * a predicate. In mode 0 the answer is true unless some item fails the test. In any other mode it
 * is false unless some item passes. The first deciding item sets done, disposes the upstream and
 * emits the result early, and reaching completion emits the default. done guards every terminal
 * path, so the downstream gets at most one terminal signal.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class PredicateMatchObserver<T> implements Observer<T>, Disposable {
    /**
     * Set before any terminal signal. Once true, onNext and onComplete do nothing and onError goes
     * to RxJavaPlugins.
     */
    public boolean done;
    public final SingleObserver<? super Boolean> downstream;
    public final Predicate<? super T> predicate;
    // 0: all items must match, otherwise: any item must match
    public final int mode; public Disposable upstream;

    /**
     * Both modes dispose the upstream in the same way.
     */
    public final void dispose() {
        switch (this.mode) {
            case 0:
                this.upstream.dispose();
                return;
            default:
                this.upstream.dispose();
                return;
        }
    }

    public final boolean isDisposed() {
        switch (this.mode) {
            case 0:
                return this.upstream.isDisposed();
            default:
                return this.upstream.isDisposed();
        }
    }

    /**
     * Completion without an early decision means no item decided the outcome. Mode 0 reports true,
     * which includes an empty stream, and other modes report false.
     */
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                if (!this.done) {
                    this.done = true;
                    this.downstream.onSuccess(true);
                    return;
                }
                return;
            default:
                if (!this.done) {
                    this.done = true;
                    this.downstream.onSuccess(false);
                    return;
                }
                return;
        }
    }

    /**
     * An error arriving after a result was sent cannot reach the downstream again, so it goes to
     * the global RxJavaPlugins handler.
     */
    public final void onError(Throwable e) {
        switch (this.mode) {
            case 0:
                if (this.done) {
                    RxJavaPlugins.onError(e);
                    return;
                } else {
                    this.done = true;
                    this.downstream.onError(e);
                    return;
                }
            default:
                if (this.done) {
                    RxJavaPlugins.onError(e);
                    return;
                } else {
                    this.done = true;
                    this.downstream.onError(e);
                    return;
                }
        }
    }

    public final void onNext(T t) {
        switch (this.mode) {
            case 0:
                if (!this.done) {
                    try {
                        if (this.predicate.test(t)) {
                            return;
                        }
                    } catch (Throwable e) {
                        // A throwing predicate disposes the upstream and becomes onError, except
                        // that throwIfFatal rethrows fatal errors directly.
                        Exceptions.throwIfFatal(e);
                        this.upstream.dispose();
                        onError(e);
                        return;
                    }
                    // Mode 0 gets here only when an item fails the test. For example, items 2, 4,
                    // 5 with an is-even test stop at 5 and report false.
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onSuccess(false);
                    return;
                }
                return;
            default:
                if (!this.done) {
                    try {
                        if (!this.predicate.test(t)) {
                            return;
                        }
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        this.upstream.dispose();
                        onError(e);
                        return;
                    }
                    // Other modes get here on the first passing item. For example, 1, 3, 4 with an
                    // is-even test stop at 4 and report true, and later items are ignored.
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onSuccess(true);
                    return;
                }
                return;
        }
    }

    public final void onSubscribe(Disposable d) {
        switch (this.mode) {
            case 0:
                // Only the first Disposable is kept. A second one is refused, so the downstream
                // never sees onSubscribe twice.
                if (DisposableHelper.validate(this.upstream, d)) {
                    this.upstream = d;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
            default:
                if (DisposableHelper.validate(this.upstream, d)) {
                    this.upstream = d;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
        }
    }
    /**
     * upstream stays null until onSubscribe, so dispose and isDisposed need that call to have
     * happened first.
     */
    public PredicateMatchObserver(io.reactivex.SingleObserver downstream, io.reactivex.functions.Predicate predicate, int mode) { this.mode=mode; this.downstream = downstream; this.predicate = predicate; }
}
