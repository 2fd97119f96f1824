// Stand-in for the Facebook SDK sample class com.facebook.android.SessionEvents (a sample, not part
// of the served SDK): passes login results to the registered listeners.
package com.facebook.android;

import java.util.ArrayList;

public class SessionEvents {
    private static final ArrayList<AuthListener> sAuthListeners = new ArrayList<AuthListener>();

    public static void addAuthListener(AuthListener listener) {
        sAuthListeners.add(listener);
    }

    public static void removeAuthListener(AuthListener listener) {
        sAuthListeners.remove(listener);
    }

    public static void onLoginSuccess() {
        for (AuthListener l : new ArrayList<AuthListener>(sAuthListeners)) {
            l.onAuthSucceed();
        }
    }

    public static void onLoginError(String error) {
        for (AuthListener l : new ArrayList<AuthListener>(sAuthListeners)) {
            l.onAuthFail(error);
        }
    }

    public interface AuthListener {
        void onAuthSucceed();

        void onAuthFail(String error);
    }
}
