/*
 * Packages the arguments of a media session call so it can run later through one of two
 * interfaces. The two constructors fill the shared Object fields with different types. The y0
 * constructor stores a MediaItem, and the PlayerStateSnapshot constructor stores a ControllerInfo.
 * Only the method matching the constructor used can run; the other fails its casts with a
 * ClassCastException.
 */
package unnamed;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaSession;

public final class SessionCommandTask implements SessionCommandListener, androidx.media3.session.x0 {
    public final Object isRequested;
    public final Object session;
    public final boolean isForced;
    public final boolean isExcluded;

    public SessionCommandTask(androidx.media3.session.y0 sessionImpl, MediaItem mediaItem, boolean forced, boolean excluded) {
        this.session = sessionImpl;
        this.isRequested = mediaItem;
        this.isForced = forced;
        this.isExcluded = excluded;
    }

    public SessionCommandTask(PlayerStateSnapshot playerState, boolean forced, boolean excluded, MediaSession.ControllerInfo controllerInfo) {
        this.session = playerState;
        this.isRequested = controllerInfo;
        this.isForced = forced;
        this.isExcluded = excluded;
    }


    @Override // androidx.media3.session.x0
    public void c(MediaSession.ControllerInfo controllerInfo) {
        // Hands the stored session, item and both flags, plus the controller passed in, to the
        // static y0.d.
        androidx.media3.session.y0.d((androidx.media3.session.y0) this.session, (MediaItem) this.isRequested, this.isForced, this.isExcluded, controllerInfo);
    }

    @Override
    public void onSessionCommand(androidx.media3.session.p0 controller, int sequence) throws RemoteException {
        // The stored ControllerInfo is used only for its interface version, passed last to
        // controller.f after the sequence, snapshot and flags.
        controller.f(sequence, (PlayerStateSnapshot) this.session, this.isForced, this.isExcluded, ((MediaSession.ControllerInfo) this.isRequested).getInterfaceVersion());
    }
}
