/*
 * Tink wrapper that takes and yields HybridEncrypt, merging a whole PrimitiveSet of encrypters
 * into one WrappedHybridEncrypt built from that set.
 */
package unnamed;

import com.google.crypto.tink.HybridEncrypt;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;

public final class HybridEncryptPrimitiveWrapper implements PrimitiveWrapper {
   @Override
   public final Class getInputPrimitiveClass() {
      return HybridEncrypt.class;
   }

   @Override
   public final Class getPrimitiveClass() {
      return HybridEncrypt.class;
   }

   @Override
   public final Object wrap(PrimitiveSet set) {
      return new WrappedHybridEncrypt(set);
   }
}
