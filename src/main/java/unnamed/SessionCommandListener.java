/*
 * Callback taking a session p0 object and a sequence number; it may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface SessionCommandListener {
    void onSessionCommand(androidx.media3.session.p0 callback, int sequence) throws RemoteException;
}
