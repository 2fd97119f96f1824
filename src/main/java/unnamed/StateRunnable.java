/*
 * A Runnable that calls d(3) on the target it was given, once per run.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbes;

public final class StateRunnable implements Runnable
{
   private final zzbes target;

   public StateRunnable(zzbes target)
   {
      this.target = target;
   }

   public final void run()
   {
      this.target.d(3);
   }
}
