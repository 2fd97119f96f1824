/*
 * Registers one process-wide listener with the Play services BackgroundDetector and passes each
 * background or foreground change to RemoteConfigComponent.a.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Implementation of {@link BackgroundDetector.BackgroundStateChangeListener} that notifies the
 * {@link RemoteConfigComponent} of background state changes.
 */
public final class BackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {

    private static final AtomicReference<BackgroundListener> INSTANCE = new AtomicReference<>();

    public static void initialize(Context context) {
        // The application context must be an Application, or this cast throws ClassCastException,
        // even on repeat calls.
        Application app = ((Application) context.getApplicationContext());
        // The null check skips work on repeat calls, and compareAndSet lets only the thread that
        // installs its listener register it, so racing callers never add a second listener.
        if (INSTANCE.get() == null) {
            BackgroundListener listener = new BackgroundListener();
            if (INSTANCE.compareAndSet(null, listener)) {
                BackgroundDetector.initialize(app);
                BackgroundDetector.getInstance().addListener(listener);
            }
        }
    }

    @Override
    public void onBackgroundStateChanged(boolean backgrounded) {
        RemoteConfigComponent.a(backgrounded);
    }
}
