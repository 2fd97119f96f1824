/*
 * Encrypts a string into a Base64 token. The UTF-8 bytes go to the encryptor with an empty second
 * array, and flags 10 (URL_SAFE 8 plus NO_WRAP 2) encode the result.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import com.google.ads.interactivemedia.pal.NonceLoaderException;
import com.google.android.gms.internal.pal.zzba;
import com.google.android.gms.internal.pal.zzjy;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

public final class NonceGenerator implements zzba {

    private final zzjy encryptor;

    public NonceGenerator(zzjy encryptor) {
        this.encryptor = encryptor;
    }

    @Override // com.google.android.gms.internal.pal.zzba
    public final String zza(String str) throws NonceLoaderException {
        try {
            byte[] bytes = str.getBytes("UTF-8");
            byte[] bArr = new byte[0];
            return Base64.encodeToString(this.encryptor.zza(bytes, bArr), 10);
        } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException e) {
            Log.e("NonceGenerator", "Failed to encrypt the string.", e);
            throw new NonceLoaderException(204, e);
        }
    }
}
