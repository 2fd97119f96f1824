/*
 * Wraps a sample stream so that reads stop at the end position held in timeline.a. Once a read
 * reaches that position, the buffer is cleared, flagged with 4 and reported as -4, and the
 * sentEndOfStream latch makes later reads repeat that result until clearEndOfStream() resets it.
 * While timeline.a() is true, reads and skips return -3 without touching the wrapped stream.
 * Format results are rebuilt so the padding value is kept only when no end position is set.
 */
package unnamed;

import com.google.android.gms.internal.ads.zziv;
import com.google.android.gms.internal.ads.zzlw;
import com.google.android.gms.internal.ads.zzt;
import com.google.android.gms.internal.ads.zzv;
import com.google.android.gms.internal.ads.zzwo;
import com.google.android.gms.internal.ads.zzzc;

import java.io.IOException;

public final class ClippingSampleStream implements zzzc {
    /**
     * Set when the clipped end is reported; stays true until clearEndOfStream(), so repeated reads
     * keep getting the same end result.
     */
    private boolean sentEndOfStream;
    public final zzwo timeline;
    public final zzzc sampleStream;

    public ClippingSampleStream(zzwo clippingMediaSource, zzzc sampleStream) {
        this.timeline = clippingMediaSource;
        this.sampleStream = sampleStream;
    }

    public final void clearEndOfStream() {
        this.sentEndOfStream = false;
    }

    /**
     * Reports the wrapped stream's readiness only while timeline.a() is false.
     */
    @Override
    public final boolean zzb() {
        return !this.timeline.a() && this.sampleStream.zzb();
    }

    @Override
    public final void zzc() throws IOException {
        this.sampleStream.zzc();
    }

    @Override
    public final int zzd(zzlw formatHolder, zziv buffer, int flags) {
        long encoderPadding;
        zzwo clippingMediaSource = this.timeline;
        if (clippingMediaSource.a()) {
            return -3;
        }
        // After the end was reported, each read only re-flags the buffer with 4 and returns -4
        // without reading from the wrapped stream.
        if (this.sentEndOfStream) {
            buffer.zzg(4);
            return -4;
        }
        zzzc sampleStream = this.sampleStream;
        // Taken before the wrapped read: a Long.MIN_VALUE here, with an empty (-3) result and
        // buffer.zzd false, counts as reaching the end.
        long bufferedPosition = clippingMediaSource.zzi();
        int result = sampleStream.zzd(formatHolder, buffer, flags);
        if (clippingMediaSource.b() != -9223372036854775807L && result != -3) {
            clippingMediaSource.c();
        }
        long endPosition = clippingMediaSource.a;
        if (result == -5) {
            zzv format = formatHolder.zzb;
            format.getClass();
            int encoderDelay = format.zzK;
            // A format whose zzK and zzL are both 0 passes through unchanged; otherwise it is
            // rebuilt with the same delay.
            if (encoderDelay == 0) {
                if (format.zzL == 0) {
                    return -5;
                }
                encoderDelay = 0;
            }
            // Padding survives only when no end position is set (Long.MIN_VALUE); a clipped stream
            // gets 0.
            if (endPosition == Long.MIN_VALUE) {
                encoderPadding = format.zzL;
            } else {
                encoderPadding = 0;
            }
            zzt builder = format.zza();
            builder.zzJ(encoderDelay);
            builder.zzK((int) encoderPadding);
            formatHolder.zzb = builder.zzO();
            return -5;
        } else if (endPosition != Long.MIN_VALUE && ((result == -4 && buffer.zze >= endPosition) || (result == -3 && bufferedPosition == Long.MIN_VALUE && !buffer.zzd))) {
            buffer.zza();
            buffer.zzg(4);
            this.sentEndOfStream = true;
            return -4;
        } else {
            return result;
        }
    }

    @Override
    public final int zze(long positionUs) {
        if (this.timeline.a()) {
            return -3;
        }
        return this.sampleStream.zze(positionUs);
    }
}
