package com.velvino.core.sports;

import com.google.firebase.FirebaseApp;
import com.velvino.core.NdtvApplication;

/**
 * The app's own Application, with FirebaseApp started first as the manifest's FirebaseInitProvider
 * does on a device (Robolectric installs no manifest content providers), and Retrofit's platform
 * set up as Android's (the tests name retrofit2 as instrumented).
 */
public class SportsTestApp extends NdtvApplication {
    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        // Retrofit calls back on the main thread on Android, which it tells by the VM's name.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        super.onCreate();
    }
}
