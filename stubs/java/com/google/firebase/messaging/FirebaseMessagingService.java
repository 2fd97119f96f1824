// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging), not served on Maven Central.
// Nothing delivers messages here; a subclass gets onMessageReceived only when called directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
