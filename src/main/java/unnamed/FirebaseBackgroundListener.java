/*
 * Registers one process-wide BackgroundDetector listener and, on each background-state change,
 * passes the new state to FirebaseApp instances. initialize does something only if the context's
 * application context is an Application. The AtomicReference lets exactly one instance win
 * compareAndSet and be registered. Each callback takes a snapshot of FirebaseApp.a while holding
 * the lock from FirebaseApp.c() and calls h on each app whose d flag is set.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class FirebaseBackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
    /**
     * Null until some initialize call wins compareAndSet; nothing in this class sets it back
     * afterwards.
     */
    private static AtomicReference<FirebaseBackgroundListener> INSTANCE = new AtomicReference<>();

    public static void initialize(Context context) {
        if (PlatformVersion.isAtLeastIceCreamSandwich()) {
            Context applicationContext = context.getApplicationContext();
            // When the application context is not an Application, nothing is stored, so a later
            // call can still register.
            if (applicationContext instanceof Application) {
                Application application = (Application) applicationContext;
                if (INSTANCE.get() == null) {
                    FirebaseBackgroundListener firebaseBackgroundListener = new FirebaseBackgroundListener();
                    AtomicReference<FirebaseBackgroundListener> atomicReference = INSTANCE;
                    // The loop retries compareAndSet only while the reference is still null; if
                    // another thread installs its instance first, the loop exits and this new
                    // instance is discarded without being registered.
                    do {
                        if (atomicReference.compareAndSet(null, firebaseBackgroundListener)) {
                            BackgroundDetector.initialize(application);
                            BackgroundDetector.getInstance().addListener(firebaseBackgroundListener);
                            return;
                        }
                    } while (atomicReference.get() == null);
                }
            }
        }
    }

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        synchronized (FirebaseApp.c()) {
            // Copying the values into a list means the loop works on a snapshot taken under the
            // lock.
            ArrayList arrayList = new ArrayList(FirebaseApp.a.values());
            int size = arrayList.size();
            int index = 0;
            while (index < size) {
                Object item = arrayList.get(index);
                index++;
                FirebaseApp firebaseApp = (FirebaseApp) item;
                // Apps whose flag from FirebaseApp.d is false are skipped and do not receive the
                // state.
                if (FirebaseApp.d(firebaseApp).get()) {
                    firebaseApp.h(background);
                }
            }
        }
    }
}
