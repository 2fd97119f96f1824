/*
 * When run, builds a zzagj from the stored time and the current wall-clock time with zzey.zzd,
 * then passes it to the zzagk callback.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzagj;
import com.google.ads.interactivemedia.v3.internal.zzagk;
import com.google.ads.interactivemedia.v3.internal.zzey;

public final class DelayedCallbackRunnable implements Runnable {
   private final zzagk callback;
   private final long when;

   public DelayedCallbackRunnable(zzagk callback, long when) {
      this.callback = callback;
      this.when = when;
   }

   @Override
   public final void run() {
      zzagj result = zzey.zzd(this.when, System.currentTimeMillis());
      this.callback.zzi(result);
   }
}
