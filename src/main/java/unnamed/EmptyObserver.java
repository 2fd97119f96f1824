/*
 * A single stateless Observer that accepts a subscription and then ignores every item, completion
 * and error, including any Throwable it is given.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public enum EmptyObserver implements Observer {
    INSTANCE;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onNext(Object item) {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
