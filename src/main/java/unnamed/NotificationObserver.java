/*
 * Keeps only the latest signal as a NotificationLite value in a volatile field, so another thread
 * can read the last item, error or completion; each callback overwrites the one before.
 */
package unnamed;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.observers.DefaultObserver;

public final class NotificationObserver extends DefaultObserver {
    public volatile Object notification;

    @Override
    public final void onComplete() {
        this.notification = NotificationLite.complete();
    }

    @Override
    public final void onError(Throwable e) {
        this.notification = NotificationLite.error(e);
    }

    @Override
    public final void onNext(Object value) {
        this.notification = NotificationLite.next(value);
    }
}
