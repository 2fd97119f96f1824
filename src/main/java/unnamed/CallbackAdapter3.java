/*
 * Adapts a stored zzcbp listener into a zzfhk callback: applying it to a target casts the target
 * to zzcbv and passes the listener to its zzi method.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcbp;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzfhk;

public final class CallbackAdapter3 implements zzfhk {
   private final zzcbp listener;

   @Override
   public final void zza(Object target) throws RemoteException {
      ((zzcbv)target).zzi(this.listener);
   }

   public CallbackAdapter3(zzcbp listener) {
      this.listener = listener;
   }
}
