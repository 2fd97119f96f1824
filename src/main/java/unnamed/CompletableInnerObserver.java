/*
 * Observes one inner Completable for a CompletableConcatParent and reports back to it. Completion
 * sets the parent's k to false and calls c(), while an error is first offered to the parent's
 * collector in a. Extending AtomicReference lets DisposableHelper.replace store the upstream
 * Disposable in this object itself.
 */
package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.ErrorMode;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableInnerObserver extends AtomicReference<Disposable> implements CompletableObserver {
    private static final long serialVersionUID = 5638352172918776687L;
    public final CompletableConcatParent parent;

    public CompletableInnerObserver(CompletableConcatParent completableConcatParent) {
        this.parent = completableConcatParent;
    }

    @Override // io.reactivex.rxjava3.core.CompletableObserver
    public final void onComplete() {
        CompletableConcatParent completableConcatParent = this.parent;
        completableConcatParent.k = false;
        completableConcatParent.c();
    }

    @Override // io.reactivex.rxjava3.core.CompletableObserver
    public final void onError(Throwable th) {
        CompletableConcatParent completableConcatParent = this.parent;
        // The error counts only if tryAddThrowableOrReport accepts it; if not, RxJava reports it
        // globally and the parent is left untouched.
        if (completableConcatParent.a.tryAddThrowableOrReport(th)) {
            // With ErrorMode.END, e stays undisposed and the collected error waits; any other mode
            // disposes e at once.
            if (completableConcatParent.c != ErrorMode.END) {
                completableConcatParent.e.dispose();
            }
            completableConcatParent.k = false;
            completableConcatParent.c();
        }
    }

    @Override // io.reactivex.rxjava3.core.CompletableObserver
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.replace(this, disposable);
    }
}
