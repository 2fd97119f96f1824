// Stand-in for the comScore analytics SDK's Analytics entry point (com.comscore), not served on Maven Central.
// Keeps whether the user is active; nothing is measured or sent.
package com.comscore;

public final class Analytics {
    private static boolean uxActive;

    private Analytics() {
    }

    public static void notifyUxActive() {
        uxActive = true;
    }

    public static void notifyUxInactive() {
        uxActive = false;
    }
}
