/*
 * A Runnable that, when run, passes the stored id to the stored loader's f method, together with a
 * success adapter and an error adapter that are both built around the same stored callback.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.impl.zzcn;
import com.google.ads.interactivemedia.v3.internal.zzuv;

public final class AdLoadTask implements Runnable {
   private final zzcn loader;
   private final String adId;
   private final zzuv callback;

   public AdLoadTask(zzcn loader, String adId, zzuv callback) {
      this.loader = loader;
      this.adId = adId;
      this.callback = callback;
   }

   @Override
   public final void run() {
      zzcn loader = this.loader;
      String adId = this.adId;
      zzuv callback = this.callback;
      // getClass makes a null loader throw NullPointerException here, before either adapter is
      // built.
      loader.getClass();
      AdLoadCallback successCallback = new AdLoadCallback(callback);
      AdLoadErrorCallback errorCallback = new AdLoadErrorCallback(callback);
      loader.f(adId, successCallback, errorCallback);
   }
}
