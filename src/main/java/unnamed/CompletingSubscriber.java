/*
 * Closes a boundary stream for BoundaryParent: the first item or completion calls
 * onBoundaryComplete(this), and a first error calls onBoundaryError. The completed flag lets at
 * most one of these reach the parent; any later error goes to the global RxJavaPlugins handler.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.processors.UnicastProcessor;
import io.reactivex.subscribers.DisposableSubscriber;

public final class CompletingSubscriber extends DisposableSubscriber {
    public final BoundaryParent parent;
    public final UnicastProcessor processor;
    public boolean completed;

    public CompletingSubscriber(BoundaryParent parent, UnicastProcessor processor) {
        this.parent = parent;
        this.processor = processor;
    }

    @Override
    public final void onComplete() {
        if (this.completed) {
            return;
        }
        this.completed = true;
        this.parent.onBoundaryComplete(this);
    }

    @Override
    public final void onError(Throwable error) {
        if (this.completed) {
            RxJavaPlugins.onError(error);
            return;
        }
        this.completed = true;
        this.parent.onBoundaryError(error);
    }

    @Override
    public final void onNext(Object obj) {
        // Cancelling first stops further upstream items before the parent is told.
        cancel();
        onComplete();
    }
}
