package com.velvino.core.media;

import com.google.firebase.FirebaseApp;
import com.velvino.core.NdtvApplication;

/**
 * The app as a device starts it: Firebase's init provider (merged manifest) runs before onCreate,
 * and Retrofit (instrumented, see robolectric.properties) picks its Android platform, which
 * answers on the main thread.
 */
public class MediaTestApp extends NdtvApplication {
    @Override
    public void onCreate() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
