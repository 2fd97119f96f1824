/*
 * Adapts the platform MediaDrm expiration callback to Media3's ExoMediaDrm listener. The stored
 * FrameworkMediaDrm wrapper replaces the raw MediaDrm, and the session id and expiry time pass
 * through unchanged.
 */
package unnamed;

import android.media.MediaDrm;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

public final class ExpirationUpdateForwarder implements MediaDrm.OnExpirationUpdateListener {
    public final ExoMediaDrm.OnExpirationUpdateListener listener;
    public final FrameworkMediaDrm manager;

    public ExpirationUpdateForwarder(FrameworkMediaDrm frameworkMediaDrm, ExoMediaDrm.OnExpirationUpdateListener onExpirationUpdateListener) {
        this.manager = frameworkMediaDrm;
        this.listener = onExpirationUpdateListener;
    }

    @Override
    public final void onExpirationUpdate(MediaDrm mediaDrm, byte[] sessionId, long expirationTimeMs) {
        // The incoming mediaDrm argument is dropped in favour of manager.
        this.listener.onExpirationUpdate(this.manager, sessionId, expirationTimeMs);
    }
}
