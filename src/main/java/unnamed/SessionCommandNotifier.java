/*
 * Callback contract for sending a command to a media session binder with a sequence number. The
 * call may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;

public interface SessionCommandNotifier {
    void dispatchSessionCommand(IMediaSession session, int sequenceNumber) throws RemoteException;
}
