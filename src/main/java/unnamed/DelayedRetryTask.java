/*
 * Runnable that reacts to a connection result for a measurement service: for error code 7777 it
 * schedules a follow-up task built from itself after a configured delay, and for any other code it
 * calls r() on the service instead.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.measurement.internal.s0;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zznf;
import com.google.android.gms.measurement.internal.zznl;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class DelayedRetryTask implements Runnable {
   public final ConnectionResult connectionResult;
   public final zznf measurementHost;

   public DelayedRetryTask(zznf measurementHost, ConnectionResult connectionResult) {
      this.connectionResult = connectionResult;
      this.measurementHost = measurementHost;
   }

   @Override
   public final void run() {
      zznl service = this.measurementHost.a;
      service.l();
      if (this.connectionResult.getErrorCode() == 7777) {
         // A one-thread scheduled pool is created only when m() returns null, before the schedule
         // call below uses m()'s result.
         if (service.m() == null) {
            service.n(Executors.newScheduledThreadPool(1));
         }

         // The delay, in milliseconds, is read from the zzZ flag with a null argument and unboxed
         // from Long.
         service.m().schedule(new s0(this), ((Long)zzfy.zzZ.zzb(null)).longValue(), TimeUnit.MILLISECONDS);
      } else {
         service.r();
      }
   }
}
