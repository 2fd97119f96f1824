/*
 * Completable observer that collects upstream subscriptions in a shared relay and forwards the
 * terminal signal. The relay's disposables container and downstream observer are shared with the
 * code that built it.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class DisposingCompletableObserver implements CompletableObserver {
    public final DisposableRelay relay;

    public DisposingCompletableObserver(DisposableRelay relay) {
        this.relay = relay;
    }

    @Override
    public final void onComplete() {
        // Disposing first stops every subscription added to the same container before downstream
        // learns of completion.
        relay.disposables.dispose();
        relay.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        // Same order as onComplete: the container is disposed before the error reaches downstream.
        relay.disposables.dispose();
        relay.downstream.onError(th);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        relay.disposables.add(disposable);
    }
}
