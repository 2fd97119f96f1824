/*
 * Runnable that registers a media browser client connection, using one of two variants picked by
 * kind. Kind 0 uses the media3 legacy classes and any other kind uses the androidx.media ones,
 * with the same steps in each. The client binder's entry is removed from service.c. The first
 * entry in service.b with a matching uid is removed and may lend its package and pid. A connection
 * is built, put into service.c under the binder, and linked to the binder for death notice.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.media3.common.util.Log;
import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import java.util.Iterator;

public final class ServiceConnectRunnable implements Runnable {
   /**
    * Chooses the variant in run; only 0 selects the media3 legacy path.
    */
   public final int kind;
   public final Object owner;
   public final Object token;
   public final int uid;
   public final String packageName;
   public final int pid;
   public final Bundle rootHints;

   public ServiceConnectRunnable(Object owner, Object token, int uid, String packageName, int pid, Bundle rootHints, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.token = token;
      this.uid = uid;
      this.packageName = packageName;
      this.pid = pid;
      this.rootHints = rootHints;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            androidx.media3.session.legacy.k0 callbacks = (androidx.media3.session.legacy.k0)this.token;
            IBinder binder = callbacks.a.getBinder();
            MediaBrowserService2 serviceBinder = (MediaBrowserService2)this.owner;
            serviceBinder.service.c.remove(binder);
            MediaBrowserServiceCompat service = serviceBinder.service;
            androidx.media3.session.legacy.y connection = null;
            Iterator iterator = service.b.iterator();

            while (iterator.hasNext()) {
               androidx.media3.session.legacy.y pending = (androidx.media3.session.legacy.y)iterator.next();
               // Only the first entry with the caller's uid is consulted, and later entries with
               // the same uid stay in the list.
               if (pending.uid != this.uid) {
                  continue;
               }

               // Without a package name and pid, the pending connection's identity is reused.
               if (TextUtils.isEmpty(this.packageName) || this.pid <= 0) {
                  connection = new androidx.media3.session.legacy.y(service, pending.pkg, pending.pid, pending.uid, this.rootHints, callbacks);
               }

               // The matched entry is removed even when its identity is not reused; for example,
               // uid 1000 with package "x" and pid 42 drops the entry, leaves connection null and
               // falls through to a new connection built from these values.
               iterator.remove();
               break;
            }

            // Reached when no entry matched the uid, or when one matched but this runnable has its
            // own non-empty package name and a positive pid.
            if (connection == null) {
               connection = new androidx.media3.session.legacy.y(service, this.packageName, this.pid, this.uid, this.rootHints, callbacks);
            }

            service.c.put(binder, connection);

            try {
               // If the binder has already died, only a warning is logged, and the entry put above
               // stays in service.c.
               binder.linkToDeath(connection, 0);
            } catch (RemoteException e) {
               Log.w("MBServiceCompat", "IBinder is already dead.");
            }

            return;
         }
         default: {
            // Same steps as kind 0, using the androidx.media classes and android.util.Log.
            BrowserCallbacks callbacks = (BrowserCallbacks)this.token;
            IBinder binder = callbacks.messenger.getBinder();
            MediaBrowserServiceHolder serviceBinder = (MediaBrowserServiceHolder)this.owner;
            serviceBinder.service.c.remove(binder);
            androidx.media.MediaBrowserServiceCompat service = serviceBinder.service;
            androidx.media.h connection = null;
            Iterator iterator = service.b.iterator();

            while (iterator.hasNext()) {
               androidx.media.h pending = (androidx.media.h)iterator.next();
               if (pending.uid != this.uid) {
                  continue;
               }

               // Without a package name and pid, the pending connection's identity is reused.
               if (TextUtils.isEmpty(this.packageName) || this.pid <= 0) {
                  connection = new androidx.media.h(service, pending.pkg, pending.pid, pending.uid, this.rootHints, callbacks);
               }

               iterator.remove();
               break;
            }

            if (connection == null) {
               connection = new androidx.media.h(service, this.packageName, this.pid, this.uid, this.rootHints, callbacks);
            }

            service.c.put(binder, connection);

            try {
               binder.linkToDeath(connection, 0);
            } catch (RemoteException e) {
               android.util.Log.w("MBServiceCompat", "IBinder is already dead.");
            }

            return;
         }
      }
   }
}
