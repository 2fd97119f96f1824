/*
 * AEAD component for HPKE that accepts only 16-byte or 32-byte keys. The length fixed at
 * construction is checked again on each seal. seal then passes the nonce, associated data and
 * plaintext to zzmq. The key length also decides which of two AEAD identifiers getAeadId returns.
 */
package unnamed;

import com.google.android.gms.internal.pal.zzmq;
import com.google.android.gms.internal.pal.zzol;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class HpkeAeadSuite implements AeadPrimitive {
    private final int keyLength;

    public HpkeAeadSuite(int keyLength) throws InvalidAlgorithmParameterException {
        // Any other length, such as 24, is rejected at construction.
        if (keyLength != 16 && keyLength != 32) {
            throw new InvalidAlgorithmParameterException(CommonHelpers2.concatIntString(keyLength, "Unsupported key length: "));
        }
        this.keyLength = keyLength;
    }

    @Override
    public final byte[] seal(byte[] key, byte[] nonce, byte[] associatedData, byte[] plaintext) throws GeneralSecurityException {
        int length = key.length;
        // The key must match the configured length exactly, so a 32-byte key given to a 16-byte
        // suite fails before any encryption.
        if (length != this.keyLength) {
            throw new InvalidAlgorithmParameterException(CommonHelpers2.concatIntString(length, "Unexpected key length: "));
        }
        return new zzmq(key, false).zza(nonce, associatedData, plaintext);
    }

    @Override
    public final int getKeyLength() {
        return this.keyLength;
    }

    @Override
    public final byte[] getAeadId() {
        int keyLength = this.keyLength;
        // A key length of 16 returns zzol.zzi and 32 returns zzol.zzj; the error branch runs only
        // for another value, which the constructor already rejects.
        if (keyLength != 16) {
            if (keyLength == 32) {
                return zzol.zzj;
            }
            SwitchDispatcher.throwGeneralSecurity("Could not determine HPKE AEAD ID");
            return null;
        }
        return zzol.zzi;
    }
}
