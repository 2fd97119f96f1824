/*
 * Adapts the zzbpq callback to zzdrg by casting the first argument to zzcku and passing it to
 * delegate.c; the map argument is ignored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbpq;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzdrg;

import java.util.Map;

public final class CallbackForwarder implements zzbpq {
  private final zzdrg delegate;

  public CallbackForwarder(zzdrg delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void zza(Object obj, Map map) {
    this.delegate.c((zzcku) obj);
  }
}
