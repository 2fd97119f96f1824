/*
 * Keeps only the most recent signal, wrapped by NotificationLite, in a volatile field that another
 * thread can read; each item, error or completion overwrites the one before it.
 */
package unnamed;

import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.subscribers.DefaultSubscriber;

public final class NotificationSubscriber<T> extends DefaultSubscriber<T> {
    public volatile Object latestNotification;

    @Override
    public final void onComplete() {
        this.latestNotification = NotificationLite.complete();
    }

    @Override
    public final void onError(Throwable t) {
        this.latestNotification = NotificationLite.error(t);
    }

    @Override
    public final void onNext(T t) {
        this.latestNotification = NotificationLite.next(t);
    }
}
