/*
 * Decrypts hybrid ciphertexts against a set of keys. It first tries the keys registered under the
 * ciphertext's first five bytes, giving them the rest of the ciphertext. It then tries the raw
 * keys with the whole ciphertext. The first primitive that returns without
 * GeneralSecurityException wins. Failures of prefixed keys are logged and failures of raw keys are
 * skipped; if none succeeds, a decryption-failed error is raised.
 */
package unnamed;

import com.google.crypto.tink.HybridDecrypt;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.hybrid.HybridDecryptWrapper;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class HybridDecryptSet implements HybridDecrypt {
    private final PrimitiveSet<HybridDecrypt> primitives;

    public HybridDecryptSet(PrimitiveSet primitives) {
        this.primitives = primitives;
    }

    @Override // com.google.crypto.tink.HybridDecrypt
    public final byte[] decrypt(byte[] ciphertext, byte[] contextInfo) {
        // Needs more than five bytes so the payload after the prefix is non-empty; a ciphertext of
        // exactly five bytes goes straight to the raw keys.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (PrimitiveSet.Entry<HybridDecrypt> entry : this.primitives.getPrimitive(prefix)) {
                try {
                    byte[] byteArray = entry.getPrimitive().decrypt(ciphertextNoPrefix, contextInfo);
                    return byteArray;
                } catch (GeneralSecurityException e) {
                    HybridDecryptWrapper.a().info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                }
            }
        }
        // Raw keys get the full ciphertext, prefix bytes included, because they carry no prefix of
        // their own.
        for (PrimitiveSet.Entry<HybridDecrypt> rawEntry : this.primitives.getRawPrimitives()) {
            try {
                byte[] byteArray = rawEntry.getPrimitive().decrypt(ciphertext, contextInfo);
                return byteArray;
            } catch (GeneralSecurityException e) {
                // try the next raw key
            }
        }
        SecurityErrors.throwGeneralSecurity("decryption failed");
        return null;
    }
}
