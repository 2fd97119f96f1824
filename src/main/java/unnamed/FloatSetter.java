/*
 * Stores one float and, when applied to a target, casts the target to zzaz and passes the float to
 * its zzr method.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzea;

public final class FloatSetter implements zzea {
   private final float value;

   @Override
   public final void zza(Object target) {
      zzaz player = (zzaz)target;
      int mode = AdsSettings.mode;
      player.zzr(this.value);
   }

   public FloatSetter(float value) {
      this.value = value;
   }
}
