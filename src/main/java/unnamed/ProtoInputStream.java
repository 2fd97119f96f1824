/*
 * InputStream with three behaviours chosen by constructor. Mode 0 reads single bytes from a
 * ByteBuffer held in delegate, mode 1 reads through the Inflater from zzmu.a(), and mode 2 passes
 * reads and skips to zzacv. The one-byte read() maps each mode onto its source and returns -1 at
 * the end, while the array read and skip only specialise some modes.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzacv;
import com.google.android.gms.internal.measurement.zzmu;

import java.io.IOException;
import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.zip.DataFormatException;

public final class ProtoInputStream extends InputStream {

    // 0: ByteBuffer, 1: inflating zzmu, 2: zzacv
    public final int mode; public Object delegate;

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        switch (this.mode) {
            case 1:
                zzmu inflaterSource = (zzmu) this.delegate;
                try {
                    // inflate returns 0 both at the end of the input and when it cannot progress,
                    // so the checks below tell these cases apart.
                    int inflate = inflaterSource.a().inflate(bArr, i, i2);
                    if (inflate > 0) {
                        return inflate;
                    }
                    // A zero-length request is answered with 0, as InputStream requires.
                    if (i2 == 0) {
                        return 0;
                    }
                    // No compressed input left means end of stream.
                    if (inflaterSource.a().getRemaining() == 0) {
                        return -1;
                    }
                } catch (DataFormatException e) {
                    throw new IOException(e);
                }
                int remaining = inflaterSource.a().getRemaining();
                // Nothing was inflated yet input remains, so the requested and remaining counts
                // are reported and 0 is returned. The builder is sized to both counts' digit
                // lengths plus 70, for example 3 + 70 + 2 = 75 for 512 requested and 40 remaining.
                StreamErrors.report(CommonUtils.appendIntsAndStrings(i2, remaining, "Read no bytes (requested up to ", ") but did not reach end of stream, had ", new StringBuilder(String.valueOf(i2).length() + 70 + String.valueOf(remaining).length())));
                return 0;
            case 2:
                return ((zzacv) this.delegate).zzK(bArr, i, i2);
            default:
                return super.read(bArr, i, i2);
        }
    }

    @Override // java.io.InputStream
    public long skip(long j) throws IOException {
        switch (this.mode) {
            case 2:
                // Zero or negative counts skip nothing.
                if (j <= 0) {
                    return 0L;
                }
                // Large skips are capped. For example, 5000000000 becomes 2147483647, and that
                // count is returned as skipped.
                int min = (int) Math.min(j, Integer.MAX_VALUE);
                ((zzacv) this.delegate).zzL(min);
                return min;
            default:
                return super.skip(j);
        }
    }

    /**
     * Mode 0 leaves delegate unset, so a ByteBuffer must be assigned to delegate before reading.
     */
    public ProtoInputStream() {
        this.mode = 0;
    }

    public ProtoInputStream(zzmu inflaterSource, zzacv source) {
        this.mode = 2;
        this.delegate = source;
    }

    public ProtoInputStream(zzmu inflaterSource) {
        this.mode = 1;
        this.delegate = inflaterSource;
    }


    @Override
    public final int read() throws IOException {
        int i = this.mode;
        int i2 = -1;
        switch (i) {
            case 0:
                try {
                    // & 255 maps the signed byte into 0..255, for example byte -1 becomes 255, so
                    // -1 comes only from the BufferUnderflowException of an empty buffer.
                    i2 = ((ByteBuffer) this.delegate).get() & 255;
                } catch (BufferUnderflowException unused) {
                }
                return i2;
            case 1:
                byte[] bArr = new byte[1];
                // Mode 1 reuses the array read. A 0 from the stalled-inflater case also ends up as
                // -1 here.
                if (read(bArr, 0, 1) > 0) {
                    i2 = bArr[0] & 255;
                }
                return i2;
            default:
                zzacv source = (zzacv) this.delegate;
                byte[] bArr2 = new byte[1];
                // Any zzK result other than -1 is treated as having read a byte.
                if (source.zzK(bArr2, 0, 1) != -1) {
                    i2 = bArr2[0] & 255;
                }
                return i2;
        }
    }
}
