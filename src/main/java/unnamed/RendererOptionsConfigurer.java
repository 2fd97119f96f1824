/*
 * A stateless function, shared as INSTANCE, that sets DescriptorRendererOptions for compact
 * output. It turns on short class names and turns off the containing declaration, modifiers, type
 * parameters, parameter names and supertypes. It also places the receiver after the name, renders
 * companion object names and starts output from the name.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy;

public final class RendererOptionsConfigurer implements Function1 {
    public static final RendererOptionsConfigurer INSTANCE = new RendererOptionsConfigurer();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DescriptorRendererOptions withOptions = (DescriptorRendererOptions) obj;
        DescriptorRenderer.Companion companion = DescriptorRenderer.Companion_2;
        withOptions.setWithDefinedIn(false);
        // An empty modifier set means no modifiers are rendered.
        withOptions.setModifiers(ArraySets.emptySet());
        withOptions.setClassifierNamePolicy(ClassifierNamePolicy.SHORT.INSTANCE);
        withOptions.setWithoutTypeParameters(true);
        withOptions.setParameterNameRenderingPolicy(ParameterNameRenderingPolicy.NONE);
        withOptions.setReceiverAfterName(true);
        withOptions.setRenderCompanionObjectName(true);
        withOptions.setWithoutSuperTypes(true);
        withOptions.setStartFromName(true);
        // Unit is returned because the work is done by changing the options object passed in.
        return Unit.INSTANCE;
    }
}
