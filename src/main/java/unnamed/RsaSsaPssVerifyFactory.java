/*
 * Turns an RsaSsaPssPublicKey into an RSA-PSS signature verifier. The key's modulus and exponent
 * become a JCA RSAPublicKey, and its parameters supply the signature hash, the MGF1 hash and the
 * salt length.
 */
package unnamed;

import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.proto.RsaSsaPssParams;
import com.google.crypto.tink.proto.RsaSsaPssPublicKey;
import com.google.crypto.tink.subtle.EngineFactory;
import com.google.crypto.tink.subtle.RsaSsaPssVerifyJce;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

public final class RsaSsaPssVerifyFactory extends KeyTypeManager.PrimitiveFactory {
  public RsaSsaPssVerifyFactory(Class primitiveClass) {
    super(primitiveClass);
  }

  @Override
  public final Object getPrimitive(Object key) throws GeneralSecurityException {
    // Any other key type fails here with a ClassCastException.
    RsaSsaPssPublicKey keyFormat = (RsaSsaPssPublicKey) key;
    KeyFactory keyFactory = EngineFactory.KEY_FACTORY.getInstance("RSA");
    // A signum of 1 reads the bytes as an unsigned magnitude, so a leading byte such as 0xFF
    // counts as 255 rather than making the modulus negative.
    BigInteger modulus = new BigInteger(1, keyFormat.getN().toByteArray());
    BigInteger exponent = new BigInteger(1, keyFormat.getE().toByteArray());
    RSAPublicKeySpec pubKeySpec = new RSAPublicKeySpec(modulus, exponent);
    RSAPublicKey pubKey = (RSAPublicKey) keyFactory.generatePublic(pubKeySpec);
    RsaSsaPssParams params = keyFormat.getParams();
    return new RsaSsaPssVerifyJce(
        pubKey,
        HashNames.toHashType(params.getSigHash()),
        HashNames.toHashType(params.getMgf1Hash()),
        params.getSaltLength());
  }
}
