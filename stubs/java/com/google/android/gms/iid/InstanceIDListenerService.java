// Stand-in for the old Google Cloud Messaging instance-id listener (play-services-iid), not served on Maven Central.
// No token is ever refreshed here; a subclass runs only when started directly.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
