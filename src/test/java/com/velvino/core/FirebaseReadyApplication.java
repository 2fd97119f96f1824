package com.velvino.core;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;
import com.velvino.core.utils.PreferencesManager;

import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app as a device starts it: each start is a new process (no preferences, androidx.startup or
 * WorkManager singleton left from an earlier test), and before Application.onCreate
 * FirebaseInitProvider sets up the default FirebaseApp, then androidx.startup's
 * InitializationProvider runs the initializers its manifest entry names (WorkManager, the process
 * lifecycle); Robolectric starts no manifest providers, so both are done here first, in the
 * process the manifest names (WorkManager schedules work only there).
 * Robolectric binds services to no binder, so the Firebase sessions service (declared by its
 * library's manifest) is made unbindable, as where it can't be bound.
 */
public class FirebaseReadyApplication extends NdtvApplication {
    @Override
    public void attachBaseContext(Context base) {
        ReflectionHelpers.setStaticField(PreferencesManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        shadowOf(this).declareComponentUnbindable(
                new ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"));
        FirebaseApp.initializeApp(this);
        ShadowApplication.setProcessName(getApplicationInfo().processName);
        try {
            new InitializationProvider().attachInfo(this,
                    getPackageManager().getProviderInfo(new ComponentName(this, InitializationProvider.class), 0));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
