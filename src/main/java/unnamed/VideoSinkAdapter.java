/*
 * Implements zzaeu mostly by forwarding to a zzadq renderer, keeping a little state of its own. A
 * stream offset set by zzo is added to positions before they reach the renderer, and a counter
 * limits an early path in zzu. Several methods forward only when renderer.n() is true, and zzt
 * rebuilds the renderer's sample queue into a new timestamp-keyed queue.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzadq;
import com.google.android.gms.internal.ads.zzadr;
import com.google.android.gms.internal.ads.zzaer;
import com.google.android.gms.internal.ads.zzaes;
import com.google.android.gms.internal.ads.zzaet;
import com.google.android.gms.internal.ads.zzaeu;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzfh;
import com.google.android.gms.internal.ads.zzfl;
import com.google.android.gms.internal.ads.zzgtj;
import com.google.android.gms.internal.ads.zzgwm;
import com.google.android.gms.internal.ads.zzi;
import com.google.android.gms.internal.ads.zzt;
import com.google.android.gms.internal.ads.zzv;

import java.util.List;
import java.util.concurrent.Executor;

public final class VideoSinkAdapter implements zzaeu {
    public final zzadq renderer;
    /**
     * Added to positions in zzu and zzv; with an offset of 500, a position of 1000 reaches the
     * renderer as 1500.
     */
    private long streamOffsetUs;
    /**
     * Counts the times zzu took its early path, which is allowed only while this is below 2.
     */
    private int droppedFrameCount;
    /**
     * zzn compares against this list so that an equal list changes nothing.
     */
    private zzgwm streamList;
    @Nullable
    private zzv pendingFormat;
    /**
     * Holds -9223372036854775807 from construction and after zzg; zzu treats the same value as a
     * no-position marker.
     */
    private long pendingPositionUs;
    
    public VideoSinkAdapter(zzadq renderer, Context context) {
        this.renderer = renderer;
        zzfl.zzU(context);
        this.streamList = zzgwm.zzi();
        this.pendingPositionUs = -9223372036854775807L;
    }
    
    /**
     * Forwards to renderer.zze only when renderer.n() is true; zzb and zzw use the same guard.
     */
    @Override
    public final void zza() {
        if (!this.renderer.n()) return;
        this.renderer.zze();
    }
    
    @Override
    public final void zzb() {
        if (!this.renderer.n()) return;
        this.renderer.zzf();
    }
    
    @Override
    public final void zzc(zzaer listener, final Executor executor) {
    }
    
    @Override
    public final boolean zzd(zzv format) {
        this.renderer.c(format);
        throw null;
    }
    
    @Override
    public final boolean zze() {
        return false;
    }
    
    @Override
    public final void zzf() {
    }
    
    /**
     * Clears the pending position back to the marker before passing the flag on.
     */
    @Override
    public final void zzg(boolean b) {
        this.pendingPositionUs = -9223372036854775807L;
        this.renderer.g(b);
    }
    
    @Override
    public final boolean zzh(boolean b) {
        return this.renderer.d();
    }
    
    @Override
    public final void zzi() {
        final long pendingPositionUs = this.pendingPositionUs;
        final zzadq renderer = this.renderer;
        renderer.a(pendingPositionUs);
        if (renderer.s() >= renderer.t()) {
            renderer.e();
        }
    }
    
    @Override
    public final boolean zzj() {
        return false;
    }
    
    @Override
    public final Surface zzk() {
        zzgtj.zzi(false);
        throw null;
    }
    
    @Override
    public final void zzl(final zzadr listener) {
        this.renderer.j(listener);
    }
    
    @Override
    public final void zzm(final float n) {
        this.renderer.k(n);
    }
    
    /**
     * An equal list is a no-op; otherwise the list is copied into the field and, when a format is
     * pending, its builder gets colour info chosen as in zzs.
     */
    @Override
    public final void zzn(final List list) {
        if (!this.streamList.equals(list)) {
            this.streamList = zzgwm.zzq(list);
            final zzv pendingFormat = this.pendingFormat;
            if (pendingFormat != null) {
                final zzt builder = pendingFormat.zza();
                final zzi colorInfo = pendingFormat.zzF;
                builder.zzE(colorInfo == null || !colorInfo.zzf() ? zzi.zza : colorInfo);
                builder.zzO();
                throw null;
            }
        }
    }
    
    @Override
    public final void zzo(final long streamOffsetUs) {
        this.streamOffsetUs = streamOffsetUs;
    }
    
    @Override
    public final void zzp(final Surface s, final zzeu surfaceSize) {
        this.renderer.zzc(s, surfaceSize);
    }
    
    @Override
    public final void zzq() {
        this.renderer.zzd();
    }
    
    @Override
    public final void zzr(final int n) {
        this.renderer.l(n);
    }
    
    @Override
    public final void zzs(final int n, final zzv pendingFormat, final long n2, final int n3, final List list) {
        zzgtj.zzi(false);
        this.streamList = zzgwm.zzq(list);
        this.pendingFormat = pendingFormat;
        // The renderer is handed the marker position, while the list and format are kept for later
        // zzn calls.
        this.renderer.a(-9223372036854775807L);
        final zzt builder = pendingFormat.zza();
        final zzi colorInfo = pendingFormat.zzF;
        // The format's own colour info is kept only when non-null and zzf() accepts it; otherwise
        // zzi.zza is used.
        builder.zzE(colorInfo == null || !colorInfo.zzf() ? zzi.zza : colorInfo);
        builder.zzO();
        throw null;
    }
    
    @Override
    public final void zzt() {
        final zzadq renderer = this.renderer;
        // An empty queue only triggers renderer.i().
        if (renderer.q().zzc() == 0) {
            renderer.i();
            return;
        }
        // Drains renderer.q() into this queue, keyed by each sample's timestampUs, then hands it
        // to renderer.r.
        final zzfh queue = new zzfh(10);
        int n = 1;
        while (renderer.q().zzc() > 0) {
            TimedSample sample = (TimedSample) renderer.q().zzd();
            sample.getClass();
            // Only the first sample is checked, since n drops to 0 after one pass: mode 0 or 1
            // gets a fresh TimedSample from its position and timestamp, while any other mode calls
            // renderer.i() and keeps the sample.
            if (n != 0) {
                final int mode = sample.mode;
                if (mode != 0 && mode != 1) {
                    renderer.i();
                } else {
                    sample = new TimedSample(sample.positionUs, sample.timestampUs);
                }
            }
            queue.zza(sample.timestampUs, sample);
            n = 0;
        }
        renderer.r(queue);
    }
    
    @Override
    public final boolean zzu(final long l, final zzaes callback) {
        zzgtj.zzi(false);
        final long l2 = l + this.streamOffsetUs;
        final zzadq renderer = this.renderer;
        final long b = renderer.p().b(l2);
        // The early path needs b to be a real value, not the marker, below renderer.o(), with
        // fewer than two earlier uses; it bumps the counter, calls callback.zzb() and reports
        // true, so at most two calls per instance take it.
        if (b != -9223372036854775807L && b < renderer.o() && this.droppedFrameCount < 2) {
            ++this.droppedFrameCount;
            callback.zzb();
            return true;
        }
        if (!renderer.m()) return false;
        throw null;
    }
    
    @Override
    public final void zzv(long l, final long n) throws zzaet {
        // Same offset shift as zzu; n reaches f unchanged.
        l += this.streamOffsetUs;
        this.renderer.f(l, n);
    }
    
    @Override
    public final void zzw(final boolean b) {
        final zzadq renderer = this.renderer;
        if (renderer.n()) {
            renderer.h(b);
        }
    }
    
    @Override
    public final void zzx() {
        this.renderer.zzg();
    }
}
