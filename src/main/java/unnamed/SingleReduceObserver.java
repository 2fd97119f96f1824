/*
 * Observer that reduces an Observable to one SingleObserver result, in a mode fixed by the
 * constructor used. The fields value and extra are shared by both modes with different roles: in
 * mode 0 value holds the default and extra the latest item, and in mode 1 value holds the
 * accumulator and extra the reducer. onSubscribe must arrive first, since dispose, isDisposed and
 * the mode 1 failure path dereference upstream. In mode 1 a null value marks the stream as
 * finished, so later items are dropped and later errors go to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.NoSuchElementException;
import java.util.Objects;

// Mode 0 emits the last item (or the default value); mode 1 reduces the items with a seed.
public final class SingleReduceObserver implements Observer, Disposable {
    public Object value;
    public final SingleObserver downstream;
    /**
     * Null until onSubscribe; in mode 0 it is replaced by DISPOSED on dispose and on either
     * terminal signal, which is what isDisposed compares against.
     */
    public Disposable upstream;
    public final int mode;
    public Object extra;

    /**
     * The seed must be non-null, because a null value is how mode 1 marks itself finished; a null
     * seed would drop every item and never signal success.
     */
    public SingleReduceObserver(SingleObserver downstream, BiFunction reducer, Object seed) {
        this.mode = 1;
        this.downstream = downstream;
        this.value = seed;
        this.extra = reducer;
    }

    /**
     * defaultValue may be null, in which case a source that emits nothing ends with
     * NoSuchElementException.
     */
    public SingleReduceObserver(SingleObserver downstream, Object defaultValue) {
        this.mode = 0;
        this.downstream = downstream;
        this.value = defaultValue;
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final void dispose() {
        switch (this.mode) {
            case 0:
                this.upstream.dispose();
                // Mode 0 answers isDisposed from this marker without asking upstream, whereas mode
                // 1 delegates both calls to upstream.
                this.upstream = DisposableHelper.DISPOSED;
                break;
            default:
                this.upstream.dispose();
                break;
        }
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final boolean isDisposed() {
        switch (this.mode) {
            case 0:
                if (this.upstream != DisposableHelper.DISPOSED) {
                    return false;
                }
                return true;
            default:
                return this.upstream.isDisposed();
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                this.upstream = DisposableHelper.DISPOSED;
                // extra holds the latest onNext item; for example items 1, 2, 3 leave 3 there, so
                // 3 is emitted and the default is ignored.
                Object last = this.extra;
                if (last != null) {
                    this.extra = null;
                    this.downstream.onSuccess(last);
                    return;
                } else if (this.value != null) {
                    this.downstream.onSuccess(this.value);
                    return;
                } else {
                    // Neither an item nor a default exists.
                    this.downstream.onError(new NoSuchElementException());
                    return;
                }
            default:
                SingleObserver observer = this.downstream;
                Object result = this.value;
                // Emits the final accumulator, e.g. seed 0 with a summing reducer over 1, 2, 3
                // gives 6; value is cleared first so a later onError is routed to RxJavaPlugins.
                if (result != null) {
                    this.value = null;
                    observer.onSuccess(result);
                    return;
                }
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable e) {
        switch (this.mode) {
            case 0:
                // Mode 0 forwards every error and drops any pending last item.
                this.upstream = DisposableHelper.DISPOSED;
                this.extra = null;
                this.downstream.onError(e);
                return;
            default:
                // A non-null value means no terminal signal has been sent yet; otherwise the error
                // cannot reach downstream and goes to RxJavaPlugins as undeliverable.
                if (this.value != null) {
                    this.value = null;
                    this.downstream.onError(e);
                    return;
                }
                RxJavaPlugins.onError(e);
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(Object item) {
        switch (this.mode) {
            case 0:
                // Only the most recent item is kept; each new one overwrites the previous.
                this.extra = item;
                return;
            default:
                Object accumulated = this.value;
                // A null accumulator means the stream already terminated, so late items are
                // ignored.
                if (accumulated != null) {
                    try {
                        Object reduced = ((BiFunction) this.extra).apply(accumulated, item);
                        // A null reducer result is thrown here and handled by the catch below,
                        // instead of being stored where it would silence all later items.
                        Objects.requireNonNull(reduced, "The reducer returned a null value");
                        this.value = reduced;
                        return;
                    } catch (Throwable e) {
                        // Fatal errors such as VirtualMachineError are rethrown instead of being
                        // routed downstream.
                        Exceptions.throwIfFatal(e);
                        // Upstream is disposed before onError so no further item reaches the
                        // reducer; onError then clears value and notifies downstream.
                        this.upstream.dispose();
                        onError(e);
                        return;
                    }
                }
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
        switch (this.mode) {
            case 0:
                // validate keeps the first Disposable; a second one is disposed and a protocol
                // violation is reported to RxJavaPlugins, leaving this observer unchanged.
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
            default:
                // Same single-subscription check as mode 0.
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
        }
    }
}
