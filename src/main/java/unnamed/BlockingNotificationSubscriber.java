/*
 * Feeds Notification items, one per awaitNotification call, to a blocked caller through a one-slot
 * queue. Value items pass only while a request is pending; terminal error or completion items
 * always try to pass.
 */
package unnamed;

import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.internal.util.BlockingHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class BlockingNotificationSubscriber extends DisposableSubscriber {
    public final AtomicInteger requested;
    private final BlockingQueue<Notification<Object>> buf = new ArrayBlockingQueue<Notification<Object>>(1);

    public BlockingNotificationSubscriber() {
        requested = new AtomicInteger();
    }

    public final Notification awaitNotification() {
        try {
            // The request is raised before blocking, so the next item onNext sees is let through.
            requested.set(1);
            BlockingHelper.verifyNonBlocking();
            return buf.take();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    @Override
    public final void onNext(Object value) {
        Notification notification = (Notification)value;
        // getAndSet(0) runs for every item, so the first arrival clears the request and later
        // value items are dropped until the next awaitNotification.
        if (requested.getAndSet(0) == 1 || !notification.isOnNext()) {
            // A full slot has its waiting notification removed and the new one offered instead,
            // unless the removed one is terminal; that one is re-offered, so later items cannot
            // displace it.
            while (!buf.offer(notification)) {
                Notification notification1 = buf.poll();
                if (notification1 != null && !notification1.isOnNext()) {
                    notification = notification1;
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged, and the return type
        // lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
