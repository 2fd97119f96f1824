/*
 * Defers computing the default type qualifiers of a lazy Java resolver context and its annotations
 * until invoked, and nothing is cached here, so each invoke runs the computation again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;

public final class DefaultTypeQualifiersComputation implements Function0 {

  private final LazyJavaResolverContext context;
  private final Annotations annotations;

  public DefaultTypeQualifiersComputation(LazyJavaResolverContext context,
      Annotations annotations) {
    this.context = context;
    this.annotations = annotations;
  }

  @Override
  public final Object invoke() {
    return ContextKt.computeNewDefaultTypeQualifiers(context, annotations);
  }
}
