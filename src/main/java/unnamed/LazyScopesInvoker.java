/*
 * Zero-argument function that, on each invoke, passes the held ScopesHolderForClass to the static
 * ScopesHolderForClass.a and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ScopesHolderForClass;

public final class LazyScopesInvoker implements Function0 {
   private final ScopesHolderForClass scopesHolder;

   public LazyScopesInvoker(ScopesHolderForClass scopesHolder) {
      this.scopesHolder = scopesHolder;
   }

   @Override
   public final Object invoke() {
      return ScopesHolderForClass.a(this.scopesHolder);
   }
}
