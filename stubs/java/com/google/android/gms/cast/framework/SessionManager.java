// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not serve:
// the cast sessions. No cast device is ever found here, so there is never a current session.
package com.google.android.gms.cast.framework;

public class SessionManager {
    SessionManager() {
    }

    public CastSession getCurrentCastSession() {
        return null;
    }
}
