// Stand-in for the old Fabric Crashlytics entry point (com.crashlytics.sdk.android:crashlytics), not served
// on Maven Central. It records nothing.
package com.crashlytics.android;

public final class Crashlytics {
    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
    }

    public static void log(String message) {
    }
}
