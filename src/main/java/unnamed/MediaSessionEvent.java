/*
 * Carries a c0 owner, a flags value and a command code, and acts both as a remote session task and
 * as a listener-set event. run maps command codes to IMediaSession calls, passing owner.b, the
 * sequence number and flags. invoke maps a different set of codes to static c0 methods applied to
 * a Player.Listener. In both switches, any code not listed falls to the default branch.
 */
package unnamed;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.c0;

public final class MediaSessionEvent implements RemoteSessionTask, ListenerSet.Event {
   public final int flags;
   public final int command;
   public final c0 owner;

   public MediaSessionEvent(c0 owner, int flags, int command) {
      this.command = command;
      this.owner = owner;
      this.flags = flags;
   }

   @Override
   public void run(IMediaSession session, int sequence) throws RemoteException {
      int command = this.command;
      int flags = this.flags;
      c0 owner = this.owner;
      // Any code other than 0, 1, 4, 6 or 8 reaches setDeviceVolume. For example, code 2, which
      // invoke handles, would set the device volume here.
      switch(command) {
         case 0:
            session.seekToDefaultPositionWithMediaItemIndex(owner.b, sequence, flags);
            break;
         case 1:
            session.decreaseDeviceVolumeWithFlags(owner.b, sequence, flags);
            break;
         case 4:
            session.removeMediaItem(owner.b, sequence, flags);
            break;
         case 6:
            session.increaseDeviceVolumeWithFlags(owner.b, sequence, flags);
            break;
         case 8:
            session.setRepeatMode(owner.b, sequence, flags);
            break;
         default:
            session.setDeviceVolume(owner.b, sequence, flags);
      }

   }

   @Override
   public void invoke(Object event) {
      int command = this.command;
      int flags = this.flags;
      c0 owner = this.owner;
      Player.Listener listener = (Player.Listener)event;
      // Any code other than 2, 3, 5, 7 or 10 goes to c0.C. For example, code 8, which run handles,
      // ends up there.
      switch(command) {
         case 2:
            c0.D(owner, flags, listener);
            break;
         case 3:
            c0.v(owner, flags, listener);
            break;
         case 5:
            c0.t(owner, flags, listener);
            break;
         case 7:
            c0.F(owner, flags, listener);
            break;
         case 10:
            c0.G(owner, flags, listener);
            break;
         default:
            c0.C(owner, flags, listener);
      }

   }
}
