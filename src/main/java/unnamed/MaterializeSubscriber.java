/*
 * Turns each upstream signal into an RxJava Notification. Values pass through at once as onNext
 * notifications. An error or a completion becomes one final notification, which is handed to
 * complete() for the base class to emit once downstream has demand.
 */
package unnamed;

import io.reactivex.Notification;
import io.reactivex.internal.subscribers.SinglePostCompleteSubscriber;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;

public final class MaterializeSubscriber
extends SinglePostCompleteSubscriber {
    private static final long serialVersionUID = -3740826063558713822L;

    public MaterializeSubscriber(Subscriber subscriber) {
        super(subscriber);
    }

    @Override
    public void onComplete() {
        this.complete(Notification.createOnComplete());
    }

    @Override
    public void onDrop(Object object) {
        Notification notification = (Notification) object;
        // A dropped final error is still reported to RxJavaPlugins so it is not lost, while a
        // dropped completion is ignored.
        if (notification.isOnError()) {
            RxJavaPlugins.onError(notification.getError());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        this.complete(Notification.createOnError(throwable));
    }

    @Override
    public void onNext(Object object) {
        // produced counts delivered items so the base class can set them against requested demand.
        ++this.produced;
        this.downstream.onNext(Notification.createOnNext(object));
    }
}
