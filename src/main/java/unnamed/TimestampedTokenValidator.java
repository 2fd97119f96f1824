package unnamed;

import com.google.android.gms.internal.ads.zzava;
import com.google.android.gms.internal.ads.zzgfq;
import com.google.android.gms.internal.ads.zzgox;
import com.google.android.gms.internal.ads.zzgqh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Checks tokens with two boolean methods that share a header check and log event codes to
 * eventLogger. zza returns true, and logs a code, for a null or default token or a header
 * mismatch. Otherwise it returns true only when the token's timestamp minus the current time is at
 * most maxAgeMillis, and it logs only in that true case. zzb logs a code and returns false for a
 * null or default token or a header mismatch, and returns true otherwise.
 */
public final class TimestampedTokenValidator implements zzgox {
    private final zzgqh eventLogger;
    private final long maxAgeMillis;

    public TimestampedTokenValidator(zzgqh eventLogger, long maxAgeMillis) {
        this.eventLogger = eventLogger;
        this.maxAgeMillis = maxAgeMillis;
    }

    // Compares the token's two header values, packed little-endian, with the expected header bytes
    public static boolean hasMatchingHeader(zzgfq token) {
        int firstField = token.zzb().zza().zza();
        int secondField = token.zzb().zza().zzb();
        byte[] expectedHeader = zzava.zza();
        // The buffer holds 6 bytes: a 2-byte short and a 4-byte int.
        ByteBuffer allocate = ByteBuffer.allocate(6);
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        // Only the low 16 bits of the first field survive the cast. With fields 1 and 2, the
        // buffer reads 01 00 02 00 00 00.
        allocate.putShort((short) firstField);
        allocate.putInt(secondField);
        return Arrays.equals(allocate.array(), expectedHeader);
    }

    @Override // com.google.android.gms.internal.ads.zzgox
    public final boolean zza(zzgfq token) {
        // A token equal to zzgfq.zzh() is handled exactly like null.
        if (token == null || token.equals(zzgfq.zzh())) {
            this.eventLogger.zzb(20202);
            return true;
        } else if (!hasMatchingHeader(token)) {
            this.eventLogger.zzb(20205);
            return true;
        } else {
            boolean z = false;
            // A timestamp in the past gives a negative difference, which passes. With maxAgeMillis
            // 5000, a timestamp 10000 ms ahead of now fails because 10000 is greater than 5000.
            if (token.zzb().zzc() - System.currentTimeMillis() <= this.maxAgeMillis) {
                z = true;
            }
            if (z) {
                this.eventLogger.zzb(20203);
            }
            return z;
        }
    }

    @Override // com.google.android.gms.internal.ads.zzgox
    public final boolean zzb(zzgfq token) {
        if (token == null || token.equals(zzgfq.zzh())) {
            this.eventLogger.zzb(20204);
            return false;
        } else if (!hasMatchingHeader(token)) {
            this.eventLogger.zzb(20206);
            return false;
        } else {
            return true;
        }
    }
}
