/*
 * Carries one PendingIntent for a session's activity: applyToSession passes it to the controller's
 * v0 method, and onSessionCommand reports it to the session through onSessionActivityChanged with
 * the given sequence number.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

public final class SessionActivityCommand implements ControllerConnector, SessionCommandListener {
   public final PendingIntent sessionActivity;

   public SessionActivityCommand(int code, PendingIntent sessionActivity) {
      this.sessionActivity = sessionActivity;
   }

   @Override
   public void applyToSession(androidx.media3.session.c0 controller) {
      controller.v0(this.sessionActivity);
   }

   @Override
   public void onSessionCommand(androidx.media3.session.p0 session, int sequenceNumber) throws RemoteException {
      session.onSessionActivityChanged(sequenceNumber, this.sessionActivity);
   }

   public SessionActivityCommand(PendingIntent sessionActivity) {
      this.sessionActivity = sessionActivity;
   }
}
