// Stand-in for Firebase JobDispatcher's JobService (com.firebase:firebase-jobdispatcher), not served on Maven Central.
// No dispatcher schedules jobs here; a subclass runs only when started directly.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
