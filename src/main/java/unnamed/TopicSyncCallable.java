/*
 * When called, builds a TopicOperations from the stored messaging instance, token store,
 * callbacks, context and executor, first getting a ConfigFactory for that same context and
 * executor.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TopicSyncCallable implements Callable {

    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final FirebaseMessaging messaging;
    public final TokenRefresher tokenStore;
    public final SchedulerCallback callbacks;

    public TopicSyncCallable(Context context,
                             ScheduledThreadPoolExecutor executor,
                             FirebaseMessaging messaging,
                             TokenRefresher store,
                             SchedulerCallback callbacks) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.tokenStore = store;
        this.callbacks = callbacks;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledThreadPoolExecutor executor = this.executor;
        // All creation waits until call runs; the constructor only stores references.
        ConfigFactory factory = ConfigFactory.getInstance(context, executor);
        TopicOperations topicsOperation =
                new TopicOperations(messaging, tokenStore, factory, callbacks, context, executor);
        return topicsOperation;
    }
}
