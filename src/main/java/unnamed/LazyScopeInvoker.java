/*
 * Defers a call to LazyJavaClassMemberScope.g with the stored resolver context and member scope
 * until invoke runs, then returns that result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope;

public final class LazyScopeInvoker implements Function0 {
   private final LazyJavaClassMemberScope scope;
   private final LazyJavaResolverContext context;

   /**
    * Nothing is computed here; both references are only held until invoke.
    */
   public LazyScopeInvoker(LazyJavaResolverContext context, LazyJavaClassMemberScope scope) {
      this.scope = scope;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      LazyJavaClassMemberScope scope = this.scope;
      return LazyJavaClassMemberScope.g(this.context, scope);
   }
}
