package com.velvino.core;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.velvino.core.utils.PreferencesManager;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app as a device starts it: each start is a new process (no preferences singleton left from
 * an earlier test), and FirebaseInitProvider sets up the default FirebaseApp before
 * Application.onCreate; Robolectric starts no manifest providers, so it is done here first.
 */
public class FirebaseReadyApplication extends NdtvApplication {
    @Override
    public void attachBaseContext(Context base) {
        ReflectionHelpers.setStaticField(PreferencesManager.class, "sInstance", null);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
