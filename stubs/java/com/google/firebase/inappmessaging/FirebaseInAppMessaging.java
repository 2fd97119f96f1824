// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), not served on Maven Central.
// No campaigns are fetched, so no message is shown and the click listeners are never called.
package com.google.firebase.inappmessaging;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private final List<FirebaseInAppMessagingClickListener> clickListeners = new ArrayList<>();

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }
}
