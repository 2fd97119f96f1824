package com.velvino.core;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.velvino.core.utils.PreferencesManager;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app as a device starts it: each start is a new process (no preferences singleton left from
 * an earlier test), and FirebaseInitProvider sets up the default FirebaseApp before
 * Application.onCreate; Robolectric starts no manifest providers, so it is done here first.
 * Robolectric binds services to no binder, so the Firebase sessions service (declared by its
 * library's manifest) is made unbindable, as where it can't be bound.
 */
public class FirebaseReadyApplication extends NdtvApplication {
    @Override
    public void attachBaseContext(Context base) {
        ReflectionHelpers.setStaticField(PreferencesManager.class, "sInstance", null);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        shadowOf(this).declareComponentUnbindable(
                new ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"));
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
