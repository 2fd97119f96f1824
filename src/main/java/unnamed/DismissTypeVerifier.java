/*
 * Protobuf enum verifier that accepts a wire number exactly when DismissType.forNumber maps it to
 * a constant, shared as one static instance.
 */
package unnamed;

import com.google.firebase.inappmessaging.DismissType;
import com.google.protobuf.Internal;

public final class DismissTypeVerifier implements Internal.EnumVerifier {
   public static final DismissTypeVerifier INSTANCE = new DismissTypeVerifier();

   @Override
   public final boolean isInRange(int number) {
      return DismissType.forNumber(number) != null;
   }
}
