/*
 * A zzbf with nothing in it. Both counts are 0, every indexed lookup throws
 * IndexOutOfBoundsException, and zze returns -1 for any object.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbd;
import com.google.android.gms.internal.ads.zzbe;
import com.google.android.gms.internal.ads.zzbf;

public final class EmptyTimeline extends zzbf {
  @Override // com.google.android.gms.internal.ads.zzbf
  public final int zza() {
    return 0;
  }

  @Override // com.google.android.gms.internal.ads.zzbf
  public final zzbe zzb(int i, zzbe window, long j) {
    // No index can be valid when the count is zero, so this throws for every i, including 0.
    throw new IndexOutOfBoundsException();
  }

  @Override // com.google.android.gms.internal.ads.zzbf
  public final int zzc() {
    return 0;
  }

  @Override // com.google.android.gms.internal.ads.zzbf
  public final zzbd zzd(int i, zzbd period, boolean z) {
    throw new IndexOutOfBoundsException();
  }

  @Override // com.google.android.gms.internal.ads.zzbf
  public final int zze(Object obj) {
    return -1;
  }

  @Override // com.google.android.gms.internal.ads.zzbf
  public final Object zzf(int i) {
    throw new IndexOutOfBoundsException();
  }
}
