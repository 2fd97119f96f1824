/*
 * Acts as one connection of an RxJava ref-count operator, holding the connect call's disposable in
 * its own atomic slot. As a Consumer it receives that disposable, and as a Runnable it passes
 * itself back to the source's e method. State reads are made while holding the source's lock.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount;

import java.util.concurrent.atomic.AtomicReference;

public final class RefCountConnection extends AtomicReference implements Runnable, Consumer {
    private static final long serialVersionUID = -4552101107598366241L;
    public SequentialDisposable upstream;
    public long connectionId;
    public boolean done;
    public boolean needsReset;
    public final ObservableRefCount source;

    public RefCountConnection(ObservableRefCount observableRefCount) {
        this.source = observableRefCount;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // replace stores the new disposable without disposing any previous one.
        DisposableHelper.replace(this, (Disposable) obj);
        // Locks on the shared source so the needsReset check agrees with other code that changes
        // this connection under the same lock.
        synchronized (this.source) {
            if (this.needsReset) {
                this.source.a.reset();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.source.e(this);
    }
}
