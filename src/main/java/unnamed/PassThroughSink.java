/*
 * Wraps an output and forwards each write either to it or to the zzafv held in discardOutput,
 * chosen by an atomic state. The state starts at PASS_THROUGH. Once it holds
 * DISCARD_AFTER_NEXT_SAMPLE_METADATA, the next zze call still goes to the real output; then
 * output.zzg(false) is called and the state becomes DISCARDING, which sends every later write to
 * discardOutput.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzafv;
import com.google.android.gms.internal.ads.zzago;
import com.google.android.gms.internal.ads.zzahj;
import com.google.android.gms.internal.ads.zzahk;
import com.google.android.gms.internal.ads.zzet;
import com.google.android.gms.internal.ads.zzj;
import com.google.android.gms.internal.ads.zzzb;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public final class PassThroughSink extends zzago {
    private final zzafv discardOutput;
    private final zzzb output;
    private final AtomicReference state;

    public PassThroughSink(zzzb zzzbVar) {
        super(zzzbVar);
        this.output = zzzbVar;
        this.discardOutput = new zzafv();
        this.state = new AtomicReference(PassThroughSinkKt.PASS_THROUGH);
    }

    public final boolean isPassThrough() {
        return this.state.get() == PassThroughSinkKt.PASS_THROUGH;
    }

    public final zzahk currentOutput() {
        // Only DISCARDING redirects; PASS_THROUGH and the pending
        // DISCARD_AFTER_NEXT_SAMPLE_METADATA state both still reach output.
        return this.state.get() == PassThroughSinkKt.DISCARDING ? this.discardOutput : this.output;
    }

    @Override
    public final int zza(zzj zzjVar, int i, boolean z) throws IOException {
        return currentOutput().zza(zzjVar, i, z);
    }

    @Override
    public final int zzb(zzj zzjVar, int i, boolean z, int i2) throws IOException {
        return currentOutput().zzb(zzjVar, i, z, i2);
    }

    @Override
    public final void zzc(zzet zzetVar, int i) {
        currentOutput().zzc(zzetVar, i);
    }

    @Override
    public final void zzd(zzet zzetVar, int i, int i2) {
        currentOutput().zzd(zzetVar, i, i2);
    }

    @Override
    public final void zze(long j, int i, int i2, int i3, zzahj zzahjVar) {
        // Forwarding comes before the state check, so the call that triggers the switch still
        // reaches output, and only later calls are redirected.
        currentOutput().zze(j, i, i2, i3, zzahjVar);
        AtomicReference atomicReference = this.state;
        if (atomicReference.get() == PassThroughSinkKt.DISCARD_AFTER_NEXT_SAMPLE_METADATA) {
            this.output.zzg(false);
            atomicReference.set(PassThroughSinkKt.DISCARDING);
        }
    }
}
