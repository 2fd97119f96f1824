package com.velvino.core;

/**
 * The app as Robolectric starts it, with Firebase set up first (see the base class). On Android,
 * Retrofit calls back on the main thread; it tells Android by the VM's name, which Robolectric's
 * JVM does not carry, so its platform is set up as Android's (tests name retrofit2
 * in instrumentedPackages so each sandbox gets its own).
 */
public class TestNdtvApplication extends FirebaseReadyApplication {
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
        super.onCreate();
    }
}
