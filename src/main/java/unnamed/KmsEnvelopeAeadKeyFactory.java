/*
 * Tink key factory for KMS envelope AEAD keys. parseKeyFormat reads a serialized
 * KmsEnvelopeAeadKeyFormat, and validateKeyFormat accepts it without checks. createKey then wraps
 * the format as the new key's params, stamped with the manager's version.
 */
package unnamed;

import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

public final class KmsEnvelopeAeadKeyFactory extends KeyTypeManager.KeyFactory {
   public final KmsEnvelopeAeadKeyManager manager;

   public KmsEnvelopeAeadKeyFactory(KmsEnvelopeAeadKeyManager manager) {
      // Registers the format class that this factory parses and builds keys from.
      super(KmsEnvelopeAeadKeyFormat.class);
      this.manager = manager;
   }

   @Override
   public final Object createKey(MessageLite format) {
      // The key carries the format itself as its params, so every field set in the format passes
      // straight into the key.
      return (KmsEnvelopeAeadKey)
         KmsEnvelopeAeadKey.newBuilder().setParams((KmsEnvelopeAeadKeyFormat)format).setVersion(this.manager.getVersion()).build();
   }

   @Override
   public final MessageLite parseKeyFormat(ByteString serialized) throws InvalidProtocolBufferException {
      return KmsEnvelopeAeadKeyFormat.parseFrom(serialized, ExtensionRegistryLite.getEmptyRegistry());
   }

   @Override
   public final void validateKeyFormat(MessageLite format) {
      // Every format is accepted.
   }
}
