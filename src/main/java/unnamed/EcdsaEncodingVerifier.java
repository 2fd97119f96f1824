/*
 * Lets the protobuf runtime check EcdsaSignatureEncoding numbers through one shared instance: a
 * number is in range exactly when forNumber maps it to a constant.
 */
package unnamed;

import com.google.crypto.tink.proto.EcdsaSignatureEncoding;
import com.google.crypto.tink.shaded.protobuf.Internal;

public final class EcdsaEncodingVerifier implements Internal.EnumVerifier {
    public static final EcdsaEncodingVerifier instance = new EcdsaEncodingVerifier();

    @Override // com.google.crypto.tink.shaded.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int number) {
        return EcdsaSignatureEncoding.forNumber(number) != null;
    }
}
