/*
 * Observer for the other source of a skip-until operator. A first item or a completion sets the
 * owner's notSkipping flag so the main source's items pass, while an error disposes both sides
 * through the shared composite and goes to the serialized downstream.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.ArrayCompositeDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.observers.SerializedObserver;

public final class TakeUntilOtherObserver implements Observer {
    public final SkipUntilMainObserver owner;
    public final ArrayCompositeDisposable compositeDisposable;
    public final SerializedObserver downstream;
    public Disposable upstream;

    public TakeUntilOtherObserver(ArrayCompositeDisposable arrayCompositeDisposable, SkipUntilMainObserver mainObserver, SerializedObserver serializedObserver) {
        this.compositeDisposable = arrayCompositeDisposable;
        this.owner = mainObserver;
        this.downstream = serializedObserver;
    }

    @Override
    public final void onComplete() {
        this.owner.notSkipping = true;
    }

    @Override
    public final void onError(Throwable th) {
        this.compositeDisposable.dispose();
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        // One item is enough to open the gate, so the other source is disposed at once.
        this.upstream.dispose();
        this.owner.notSkipping = true;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate rejects a null Disposable, or a second one (disposing it), and leaves upstream
        // unchanged. An accepted one is also stored in slot 1 of the composite, so the dispose in
        // onError reaches it.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.compositeDisposable.setResource(1, disposable);
        }
    }
}
