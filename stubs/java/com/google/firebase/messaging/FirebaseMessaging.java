// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), not served on Maven Central.
// There is no push service here: getToken() fails unless a test has set a token with setToken(). Topic subscriptions are kept in memory.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private static volatile String token;
    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** For tests: the token that getToken() hands out from now on (null: none). */
    public static void setToken(String newToken) {
        token = newToken;
    }

    public Task<String> getToken() {
        String current = token;
        if (current == null) {
            return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
        }
        return Tasks.forResult(current);
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        synchronized (topics) {
            topics.remove(topic);
        }
        return Tasks.forResult(null);
    }

    /** For tests: whether the app is subscribed to the topic now. */
    public boolean isSubscribed(String topic) {
        synchronized (topics) {
            return topics.contains(topic);
        }
    }
}
