/*
 * Runnable that picks one of two actions on a messaging instance, based on the mode given at
 * construction.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingRunnable implements Runnable {
    public final int mode;
    public final FirebaseMessaging messaging;

    public MessagingRunnable(FirebaseMessaging firebaseMessaging, int mode) {
        this.mode = mode;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        FirebaseMessaging messaging = this.messaging;
        // Mode 0 calls s() only when auto-init is enabled. Any other mode, not just 1, passes the
        // instance to the static d().
        switch (mode) {
            case 0:
                if (messaging.isAutoInitEnabled()) {
                    messaging.s();
                }
                return;
            default:
                FirebaseMessaging.d(messaging);
                return;
        }
    }
}
