// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not serve:
// a connection to a cast device (never made here: SessionManager has no current session).
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    CastSession() {
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
