/*
 * Turns a platform RemoteUserInfo into a MediaSessionUser by passing its package name, pid and uid
 * to the superclass; a second constructor takes those three values directly.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public final class MediaRemoteUser extends MediaSessionUser {
    public MediaRemoteUser(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        super(packageNameOf(remoteUserInfo), remoteUserInfo.getPid(), remoteUserInfo.getUid());
    }

    public static String packageNameOf(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        return remoteUserInfo.getPackageName();
    }

    public MediaRemoteUser(String packageName, int pid, int uid) {
        super(packageName, pid, uid);
    }
}
