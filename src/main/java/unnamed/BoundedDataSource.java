/*
 * Joins two zzhp sources into one byte stream split at a fixed offset: bytes before the boundary
 * come from upstream, and bytes at or after it come from nextSource. zzb splits the requested
 * range into one spec for each side, passes each spec to the side it covers and records the start
 * position. zza then reads from upstream until position reaches the boundary and fills the rest of
 * the buffer from nextSource. zzd is forwarded to both sources.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzgwp;
import com.google.android.gms.internal.ads.zzhk;
import com.google.android.gms.internal.ads.zzhp;
import com.google.android.gms.internal.ads.zzht;
import com.google.android.gms.internal.ads.zzin;

import java.io.IOException;
import java.util.Map;

// Serves bytes from the upstream source up to the boundary, and from the next source after it.
public final class BoundedDataSource implements zzhp {
    /**
     * Boundary offset; the constructor sets it from an int.
     */
    private final long length;
    private final zzhp nextSource;
    /**
     * Absolute offset of the next byte to read. zzb resets it to the spec start, and every read
     * from either source advances it.
     */
    private long position;
    private final zzhp upstream;
    /**
     * URI of the last spec passed to zzb; null until zzb is first called.
     */
    private Uri uri;

    public BoundedDataSource(zzhk upstream, int length, zzhp nextSource) {
        this.upstream = upstream;
        this.length = length;
        this.nextSource = nextSource;
    }

    @Override // com.google.android.gms.internal.ads.zzhp
    public final void zze(zzin listener) {
    }

    @Override // com.google.android.gms.internal.ads.zzhp
    public final void zzd() throws IOException {
        this.upstream.zzd();
        this.nextSource.zzd();
    }

    @Override // com.google.android.gms.internal.ads.zzhp
    public final Map zzj() {
        return zzgwp.zza();
    }

    @Override // com.google.android.gms.internal.ads.zzhp
    public final Uri zzc() {
        return this.uri;
    }

    @Override // com.google.android.gms.internal.ads.zzhp
    public final int zza(byte[] buffer, int offset, int readLength) throws IOException {
        long currentPosition = this.position;
        long boundary = this.length;
        int bytesRead = 0;
        // Upstream side: reads no more than what is left before the boundary. For example, with
        // boundary 100, position 90 and readLength 32, at most 10 bytes are read.
        if (currentPosition < boundary) {
            int toRead = (int) Math.min(readLength, boundary - currentPosition);
            int read = this.upstream.zza(buffer, offset, toRead);
            bytesRead = read;
            this.position += read;
        }
        // Checked after the upstream read, so a read that reaches the boundary continues into
        // nextSource in the same call. In the example above, nextSource is asked for 22 bytes,
        // written at offset + 10.
        if (this.position >= boundary) {
            int nextRead = this.nextSource.zza(buffer, offset + bytesRead, readLength - bytesRead);
            bytesRead += nextRead;
            this.position += nextRead;
        }
        return bytesRead;
    }

    @Override // com.google.android.gms.internal.ads.zzhp
    public final long zzb(zzht spec) throws IOException {
        Uri uri = spec.zza;
        this.uri = uri;
        long start = spec.zze;
        long boundary = this.length;
        zzht nextSpec = null;
        zzht upstreamSpec;
        // A start at or past the boundary needs nothing from upstream.
        if (start >= boundary) {
            upstreamSpec = null;
        } else {
            long remaining = boundary - start;
            // A length of -1 means unbounded; the upstream part is capped at the bytes left before
            // the boundary.
            long upstreamLength = spec.zzf != -1L ? Math.min(spec.zzf, remaining) : remaining;
            upstreamSpec = new zzht(uri, start, upstreamLength, null);
        }
        long requestedLength = spec.zzf;
        // nextSource is needed when the range is unbounded or ends past the boundary.
        if (requestedLength == -1L || start + requestedLength > boundary) {
            long nextStart = Math.max(boundary, start);
            // Example: start 90, length 30 and boundary 100 give upstream start 90 with length 10,
            // and nextSource start 100 with length min(30, 120 - 100) = 20.
            long nextLength = requestedLength != -1L ? Math.min(requestedLength, start + requestedLength - boundary) : -1L;
            nextSpec = new zzht(uri, nextStart, nextLength, null);
        }
        long open = upstreamSpec != null ? this.upstream.zzb(upstreamSpec) : 0L;
        long open2 = nextSpec != null ? this.nextSource.zzb(nextSpec) : 0L;
        this.position = start;
        // The result is -1 if either side reports -1; otherwise it is the sum of both sides, with
        // an unused side counting as 0.
        if (open != -1L && open2 != -1L) {
            return open + open2;
        }
        return -1L;
    }
}
