/*
 * Factory registered for zzkq that wraps each given zzlb in a WrappedPrimitive; both class getters
 * report zzkq. It also exposes one shared single-byte array holding zero, built once in the static
 * block.
 */
package unnamed;

import com.google.android.gms.internal.pal.zzkq;
import com.google.android.gms.internal.pal.zzlb;
import com.google.android.gms.internal.pal.zzlc;

import java.util.logging.Logger;

public final class PrimitiveSetFactory implements zzlc {
    private static final byte[] zeroBytes;
    private static final Logger logger = Logger.getLogger(PrimitiveSetFactory.class.getName());
    @Override // com.google.android.gms.internal.pal.zzlc
    public final Class zza() {
        return zzkq.class;
    }

    static {
        byte[] bArr = new byte[1];
        bArr[0] = 0;
        zeroBytes = bArr;
    }

    /**
     * Callers receive the shared array itself, not a copy, so a write into it is seen by every
     * later caller.
     */
    public static byte[] getZeroBytes() {
        return zeroBytes;
    }

    @Override // com.google.android.gms.internal.pal.zzlc
    public final Object zzc(zzlb zzlbVar) {
        // A new wrapper is created on every call; nothing is cached.
        return new WrappedPrimitive(zzlbVar);
    }

    @Override // com.google.android.gms.internal.pal.zzlc
    public final Class zzb() {
        return zzkq.class;
    }
}
