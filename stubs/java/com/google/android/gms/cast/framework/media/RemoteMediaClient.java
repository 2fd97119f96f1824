// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not serve:
// plays media on the connected cast device. No device is ever connected here (SessionManager has
// no current session), so nothing reaches this.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaLoadRequestData;

public class RemoteMediaClient {
    public RemoteMediaClient() {
    }

    public void load(MediaLoadRequestData request) {
    }
}
