/*
 * Forwards each zza callback to the wrapped target's f method, passing the long first and the
 * boolean second, the reverse of their incoming order.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcjn;
import com.google.android.gms.internal.ads.zzckc;

public final class ForwardingCallback2 implements zzcjn {
   private final zzckc target;

   public ForwardingCallback2(zzckc target) {
      this.target = target;
   }

   @Override
   public final void zza(boolean flag, long value) {
      this.target.f(value, flag);
   }
}
