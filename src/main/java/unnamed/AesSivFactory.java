/*
 * Turns an AES-SIV key message into a deterministic AEAD primitive by handing the raw key bytes to
 * Tink's AesSiv.
 */
package unnamed;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.subtle.AesSiv;

import java.security.GeneralSecurityException;

/**
 * Converts a AesSivKey to a AesSiv
 */
public final class AesSivFactory extends KeyTypeManager.PrimitiveFactory<DeterministicAead, AesSivKey> {
    public AesSivFactory(Class<DeterministicAead> clazz) {
        super(clazz);
    }

    @Override
    public DeterministicAead getPrimitive(AesSivKey key) throws GeneralSecurityException {
        // toByteArray copies the key out of the ByteString, and any GeneralSecurityException from
        // the AesSiv constructor reaches the caller unchanged.
        return new AesSiv(key.getKeyValue().toByteArray());
    }
}
