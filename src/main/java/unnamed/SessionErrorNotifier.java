/*
 * Carries one SessionError and delivers it in two ways: to the listener of a connected controller,
 * and to a session callback together with the int it is given.
 */
package unnamed;

import android.os.Looper;
import android.os.RemoteException;

import androidx.media3.session.MediaController;
import androidx.media3.session.SessionError;

import com.google.common.base.Preconditions;

public final class SessionErrorNotifier implements ControllerConnector, SessionCommandListener {
    public final SessionError error;

    @Override
    public void notifyControllerError(androidx.media3.session.c0 controller) {
        if (!controller.isConnected()) {
            // A controller that is not connected is skipped, and nothing is delivered.
            return;
        }
        MediaController mediaController = controller.Y();
        mediaController.getClass();
        boolean mCheckState = Looper.myLooper() == mediaController.getApplicationLooper();
        // checkState throws IllegalStateException unless the current thread's looper is the
        // MediaController's application looper.
        Preconditions.checkState(mCheckState);
        mediaController.a.onError(controller.Y(), this.error);
    }

    @Override
    public void onSessionCommand(androidx.media3.session.p0 callback, int n) throws RemoteException {
        // The int is passed to j unchanged, along with the stored error.
        callback.j(n, this.error);
    }

    public SessionErrorNotifier(int i, SessionError sessionError) {
        this.error = sessionError;
    }

    public SessionErrorNotifier(SessionError sessionError) {
        this.error = sessionError;
    }
}
