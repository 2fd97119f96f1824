/*
 * Runs one static DtbOmSdkSessionManager operation on a given manager. An integer fixed at
 * construction selects the operation, so several actions can share this one Runnable type.
 */
package unnamed;

import com.amazon.device.ads.DtbOmSdkSessionManager;

public final class SessionTask implements Runnable {
    /**
     * Chooses the operation: 0, 1, 2 and 3 map to h, e, a and b; any other value falls through to
     * g.
     */
    public final int action;
    public final DtbOmSdkSessionManager sessionManager;

    public SessionTask(DtbOmSdkSessionManager sessionManager, int action) {
        this.action = action;
        this.sessionManager = sessionManager;
    }

    @Override
    public final void run() {
        DtbOmSdkSessionManager sessionManager = this.sessionManager;
        switch (action) {
            case 0:
                DtbOmSdkSessionManager.h(sessionManager);
                return;
            case 1:
                DtbOmSdkSessionManager.e(sessionManager);
                return;
            case 2:
                DtbOmSdkSessionManager.a(sessionManager);
                return;
            case 3:
                DtbOmSdkSessionManager.b(sessionManager);
                return;
            default:
                DtbOmSdkSessionManager.g(sessionManager);
        }
    }
}
