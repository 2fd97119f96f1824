// Stand-in for Firebase Performance's URLConnection instrumentation (firebase-perf), not served on Maven Central.
// Hands back the connection as given.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
