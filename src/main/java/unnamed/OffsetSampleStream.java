/*
 * Wraps another zzzc and shifts times by a fixed offset. Timestamps read out of the delegate gain
 * offsetUs, and positions passed in lose it, so callers see one timeline while the delegate keeps
 * its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zziv;
import com.google.android.gms.internal.ads.zzlw;
import com.google.android.gms.internal.ads.zzzc;

import java.io.IOException;

public final class OffsetSampleStream implements zzzc {
    private final zzzc delegate;
    private final long offsetUs;

    public OffsetSampleStream(zzzc delegate, long offsetUs) {
        this.delegate = delegate;
        this.offsetUs = offsetUs;
    }

    public final zzzc getDelegate() {
        return this.delegate;
    }

    @Override // com.google.android.gms.internal.ads.zzzc
    public final boolean zzb() {
        return this.delegate.zzb();
    }

    @Override // com.google.android.gms.internal.ads.zzzc
    public final void zzc() throws IOException {
        this.delegate.zzc();
    }

    @Override // com.google.android.gms.internal.ads.zzzc
    public final int zzd(zzlw formatHolder, zziv buffer, int i) {
        int zzd = this.delegate.zzd(formatHolder, buffer, i);
        // Only a -4 result has the buffer's zze field shifted; every other result is returned
        // unchanged.
        if (zzd != -4) {
            return zzd;
        }
        buffer.zze += this.offsetUs;
        return -4;
    }

    @Override // com.google.android.gms.internal.ads.zzzc
    public final int zze(long j) {
        // For example, with offsetUs 1000, zze(5000) asks the delegate for 4000.
        return this.delegate.zze(j - this.offsetUs);
    }
}
