/*
 * Subscriber that keeps only the most recent signal, wrapped by NotificationLite. Each callback
 * overwrites the last one, and the volatile field makes the newest write visible to readers on
 * other threads.
 */
package unnamed;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.subscribers.DefaultSubscriber;

public final class NotificationSubscriber2 extends DefaultSubscriber {
    public volatile Object latestNotification;

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        this.latestNotification = NotificationLite.complete();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable error) {
        this.latestNotification = NotificationLite.error(error);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object value) {
        this.latestNotification = NotificationLite.next(value);
    }
}
