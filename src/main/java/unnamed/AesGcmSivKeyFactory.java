/*
 * Turns a stored AES-GCM-SIV key message into a usable cipher: getPrimitive casts the key object
 * to AesGcmSivKey and builds an AesGcmSiv from its raw key bytes.
 */
package unnamed;

import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.aead.subtle.AesGcmSiv;
import com.google.crypto.tink.proto.AesGcmSivKey;

import java.security.GeneralSecurityException;

public final class AesGcmSivKeyFactory extends KeyTypeManager.PrimitiveFactory {
    public AesGcmSivKeyFactory(Class clazz) {
        super(clazz);
    }

    @Override
    public final Object getPrimitive(Object keyObject) throws GeneralSecurityException {
        return new AesGcmSiv(((AesGcmSivKey)keyObject).getKeyValue().toByteArray());
    }
}
