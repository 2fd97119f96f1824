/*
 * Estimates a transport stream's duration by reading a PCR near its end and another near its start
 * over repeated readSeek calls. Each call does one step. If the input is not at the offset that
 * step needs, it stores that offset in seekPosition.zza and returns 1; otherwise it reads up to
 * 112800 bytes into packetBuffer and returns 0. The caller keeps calling until isFinished is true.
 * getDurationUs then holds the difference of the two converted PCRs, or the unset marker if either
 * PCR was missing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzafz;
import com.google.android.gms.internal.ads.zzagy;
import com.google.android.gms.internal.ads.zzarj;
import com.google.android.gms.internal.ads.zzet;
import com.google.android.gms.internal.ads.zzfi;
import com.google.android.gms.internal.ads.zzfl;

import java.io.IOException;

public final class TsDurationSeeker {

    private final zzfi timestampAdjuster = new zzfi(0L);

    /**
     * firstPcr, lastPcr and durationUs start at -9223372036854775807 (Long.MIN_VALUE + 1), which
     * the code treats as no value.
     */
    private long firstPcr;

    private long lastPcr;

    private long durationUs;

    private boolean finished;

    private boolean firstPcrRead;

    private boolean lastPcrRead;

    private final zzet packetBuffer;

    public TsDurationSeeker() {
        long unset = -9223372036854775807L;
        this.firstPcr = unset;
        this.lastPcr = unset;
        this.durationUs = unset;
        this.packetBuffer = new zzet();
    }

    /**
     * Ends the run, so isFinished returns true from then on; durationUs keeps what it held, which
     * is the unset marker when a PCR was missing.
     */
    public final void markFinished(zzafz input) {
        byte[] empty = zzfl.zzb;
        int length = empty.length;
        this.packetBuffer.zzb(empty, 0);
        this.finished = true;
        input.zzl();
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final long getDurationUs() {
        return this.durationUs;
    }

    public final zzfi getTimestampAdjuster() {
        return this.timestampAdjuster;
    }

    public final int readSeek(zzafz input, zzagy seekPosition, int pcrPid) throws IOException {
        // Without a positive PID there is nothing to search for, so the run ends at once with the
        // duration unset.
        if (pcrPid <= 0) {
            this.markFinished(input);
            return 0;
        }
        long pcrValue = -9223372036854775807L;
        if (!this.lastPcrRead) {
            long inputLength = input.zzo();
            // 112800 bytes is 600 packets of 188 bytes: for a 1,000,000-byte input the search
            // starts at 887,200, and for a 50,000-byte input it starts at 0 and covers all 50,000
            // bytes.
            int bytesToSearch = (int) Math.min(112800L, inputLength);
            long searchStart = inputLength - bytesToSearch;
            if (input.zzn() != searchStart) {
                seekPosition.zza = searchStart;
                return 1;
            }
            zzet buffer = this.packetBuffer;
            buffer.zza(bytesToSearch);
            input.zzl();
            input.zzi(buffer.zzi(), 0, bytesToSearch);
            int start = buffer.zzg();
            int end = buffer.zze();
            // Scan backwards for a sync byte (0x47) that lines up with a run of five
            // 188-byte packets, then try to read a PCR from that packet.
            search:
            for (int position = end - 188; position >= start; position--) {
                byte[] data = buffer.zzi();
                int syncCount = 0;
                for (int offset = -4; offset <= 4; offset++) {
                    int index = offset * 188 + position;
                    // An index outside the buffer or not holding 71 resets the run. Any five in a
                    // row among offsets -4 to 4 include offset 0, so position itself is a sync
                    // byte when the count reaches 5.
                    if (index < start || index >= end || data[index] != 71) {
                        syncCount = 0;
                        continue;
                    }
                    if (++syncCount == 5) {
                        long pcr = zzarj.zzb(buffer, position, pcrPid);
                        if (pcr != -9223372036854775807L) {
                            pcrValue = pcr;
                            break search;
                        }
                        // This packet had no PCR, so the inner loop stops and the scan moves one
                        // byte earlier.
                        break;
                    }
                }
            }
            // Stored even when no PCR was found, leaving the marker that ends the run on the next
            // call.
            this.lastPcr = pcrValue;
            this.lastPcrRead = true;
            return 0;
        }
        if (this.lastPcr == -9223372036854775807L) {
            this.markFinished(input);
            return 0;
        }
        if (!this.firstPcrRead) {
            int bytesToSearch = (int) Math.min(112800L, input.zzo());
            // Reached only once a last PCR exists; this step needs the input at offset 0 and reads
            // from the start of the stream.
            if (input.zzn() != 0L) {
                seekPosition.zza = 0L;
                return 1;
            }
            zzet buffer = this.packetBuffer;
            buffer.zza(bytesToSearch);
            input.zzl();
            input.zzi(buffer.zzi(), 0, bytesToSearch);
            int position = buffer.zzg();
            int end = buffer.zze();
            // Scan forwards for the first sync byte (0x47) that carries a PCR.
            for (; position < end; position++) {
                if (buffer.zzi()[position] == 71) {
                    long pcr = zzarj.zzb(buffer, position, pcrPid);
                    if (pcr != -9223372036854775807L) {
                        pcrValue = pcr;
                        break;
                    }
                }
            }
            this.firstPcr = pcrValue;
            this.firstPcrRead = true;
            return 0;
        }
        long firstPcr = this.firstPcr;
        if (firstPcr == -9223372036854775807L) {
            this.markFinished(input);
            return 0;
        }
        zzfi adjuster = this.timestampAdjuster;
        long firstUs = adjuster.zze(firstPcr);
        // The first PCR goes through the adjuster's zze and the last through zzf, and the duration
        // is the second result minus the first.
        this.durationUs = adjuster.zzf(this.lastPcr) - firstUs;
        this.markFinished(input);
        return 0;
    }
}
