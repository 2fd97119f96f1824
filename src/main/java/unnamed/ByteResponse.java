/*
 * Fixed pair of a status code and a raw body: zza returns the code, and zzb decodes the bytes into
 * a new String on each call, using the platform default charset.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzged;

public final class ByteResponse implements zzged {
    private final byte[] bytes;
    private final int code;

    public ByteResponse(int code, byte[] bytes) {
        this.code = code;
        this.bytes = bytes;
    }

    @Override // com.google.android.gms.internal.ads.zzged
    public final int zza() {
        return this.code;
    }

    @Override // com.google.android.gms.internal.ads.zzged
    public final String zzb() {
        return new String(this.bytes);
    }
}
