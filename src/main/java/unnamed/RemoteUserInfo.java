/*
 * Read-only view of a remote media caller: identity ids, package, service and component names,
 * session token, extras, and conversion to a Bundle.
 */
package unnamed;

import android.content.ComponentName;
import android.media.session.MediaSession;
import android.os.Bundle;

public interface RemoteUserInfo {
   ComponentName getComponentName();

   Bundle getExtras();

   int getInterfaceVersion();

   String getPackageName();

   int getPid();

   MediaSession.Token getSessionToken();

   String getServiceName();

   int getType();

   int getUid();

   Object getWrappedObject();

   boolean isTrusted();

   Bundle toBundle();
}
