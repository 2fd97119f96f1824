/*
 * Packs several unrelated one-argument callbacks into a single Function1 type, with the body
 * chosen by the kind given to the constructor; kinds 3, 4 and any unknown value all just cast the
 * argument to CallableMemberDescriptor and return it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.AnnotationArgumentsRenderingPolicy;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;

public final class DescriptorOptionFunction implements Function1 {

  // selects which of the shared function bodies this instance runs
  public final int kind;

  public DescriptorOptionFunction(int i) {
    this.kind = i;
  }

  @Override
  public Object invoke(Object p0) {
    switch (this.kind) {
      // Kind 0 is a predicate that keeps type parameters not captured from an outer declaration;
      // the result is boxed to fit the Object return.
      case 0: return !((TypeParameterDescriptor) p0).isCapturedFromOuterDeclaration();
      // Kind 1 runs the factory that getFactory returns for the deferred value and returns what it
      // produces.
      case 1: return DeferredValue.getFactory((DeferredValue) p0).invoke();
      case 2: 
        // Kind 2 sets options in place and returns Unit: verbose output, no defined-in text, every
        // modifier, and annotation arguments unless empty.
        DescriptorRendererOptions receiver = (DescriptorRendererOptions) p0;
        receiver.setWithDefinedIn(false);
        receiver.setVerbose(true);
        receiver.setAnnotationArgumentsRenderingPolicy(AnnotationArgumentsRenderingPolicy.UNLESS_EMPTY);
        receiver.setModifiers(DescriptorRendererModifier.ALL);
        return Unit.INSTANCE;
      case 3: 
      case 4: return (CallableMemberDescriptor) p0;
      default: return (CallableMemberDescriptor) p0;
    }
  }
}
