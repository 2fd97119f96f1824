package unnamed;

import com.velvino.core.fcm.FcmRegisterUtil;

/**
 * HomeActivity's work after an app update (kind 7): the push token is fetched again, and the
 * token listener registers it with the app's server, as it does whenever the version changed.
 */
public final class VersionChangeTask implements Runnable {
    public final int kind;

    public VersionChangeTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        FcmRegisterUtil.registerToGCMServer(null);
    }
}
