/*
 * Implements a Runnable that later calls one of two static NotificationHandler methods with the
 * same context, handler and payload. The constructor chooses which one runs: the (Context,
 * NotificationHandler, payload) order sets id 0, so run calls a. The (NotificationHandler,
 * Context, payload) order sets id 1, so run calls b.
 */
package unnamed;

import android.content.Context;

import com.moengage.pushbase.internal.NotificationHandler;
import com.moengage.pushbase.model.NotificationPayload;

public final class NotificationRunnable implements Runnable {
    /**
     * The constructors assign only 0 or 1, so the default branch in run is reached only for id 1.
     */
    public final int id;

    public final Context context;

    public final NotificationHandler handler;

    public final NotificationPayload payload;

    public NotificationRunnable(NotificationHandler notificationHandler, Context context, NotificationPayload notificationPayload) {
        this.id = 1;
        this.handler = notificationHandler;
        this.context = context;
        this.payload = notificationPayload;
    }

    @Override
    public final void run() {
        int id = this.id;
        NotificationPayload notificationPayload = this.payload;
        Context context = this.context;
        NotificationHandler notificationHandler = this.handler;
        switch (id) {
            case 0:
                NotificationHandler.a(context, notificationHandler, notificationPayload);
                return;
            default:
                NotificationHandler.b(context, notificationHandler, notificationPayload);
                return;
        }
    }

    public NotificationRunnable(Context context, NotificationHandler notificationHandler, NotificationPayload notificationPayload) {
        this.id = 0;
        this.context = context;
        this.handler = notificationHandler;
        this.payload = notificationPayload;
    }
}
