package com.velvino.core;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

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
        loadNativeGraphicsConstants();
        super.onCreate();
    }

    /**
     * Robolectric's native graphics loads its JNI class constants on their first use; an image
     * loader's decode thread that gets there first while it is being cancelled cannot load them,
     * and the test process aborts ("Class not found: java/nio/FloatBuffer"). One decode from a file
     * descriptor here, on the main thread, loads them first.
     */
    private static void loadNativeGraphicsConstants() {
        try {
            File file = File.createTempFile("decode", ".png");
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeFileDescriptor(in.getFD());
            } finally {
                file.delete();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
