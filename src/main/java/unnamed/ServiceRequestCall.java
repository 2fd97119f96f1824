/*
 * Remote call that packs a request id, type and data into a zzms. It sends that through the
 * client's service, together with a ServiceResultCallback built from the owner and the caller's
 * TaskCompletionSource.
 */
package unnamed;

import android.os.RemoteException;

import com.google.ads.interactivemedia.v3.internal.zzmr;
import com.google.ads.interactivemedia.v3.internal.zzms;
import com.google.ads.interactivemedia.v3.internal.zznd;
import com.google.ads.interactivemedia.v3.internal.zzne;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceRequestCall implements RemoteCall {
   /**
    * Used here only to build the callback.
    */
   private final zznd owner;
   private final String requestId;
   private final int requestType;
   private final String requestData;

   public ServiceRequestCall(zznd owner, String requestId, int requestType, String requestData) {
      this.owner = owner;
      this.requestId = requestId;
      this.requestType = requestType;
      this.requestData = requestData;
   }

   @Override
   public final void accept(Object client, Object result) throws RemoteException {
      zznd owner = this.owner;
      // The client must be a zzne and the result a TaskCompletionSource; otherwise
      // ClassCastException is thrown before anything is sent.
      TaskCompletionSource source = (TaskCompletionSource)result;
      zzne service = (zzne)client;
      // accept never completes the TaskCompletionSource itself; it only hands it to this callback,
      // which goes out with the request.
      ServiceResultCallback callback = new ServiceResultCallback(owner, source);
      ((zzmr)service.getService()).zzf(new zzms(
            this.requestId, this.requestType, this.requestData
         ),
         callback
      );
   }
}
