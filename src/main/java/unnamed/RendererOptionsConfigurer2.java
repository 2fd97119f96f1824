/*
 * Stateless Function1 singleton that edits the given DescriptorRendererOptions in place. It turns
 * debug mode on, selects fully qualified classifier names and renders all modifiers, then returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;

public final class RendererOptionsConfigurer2 implements Function1 {
    public static final RendererOptionsConfigurer2 INSTANCE = new RendererOptionsConfigurer2();

    @Override
    public final Object invoke(Object value) {
        DescriptorRendererOptions descriptorRendererOptions = (DescriptorRendererOptions) value;
        DescriptorRenderer.Companion companion = DescriptorRenderer.Companion_2;
        // getClass() serves as a null check, throwing before any setter runs.
        descriptorRendererOptions.getClass();
        descriptorRendererOptions.setDebugMode(true);
        // FULLY_QUALIFIED renders each classifier with its full package path instead of a short
        // name.
        descriptorRendererOptions.setClassifierNamePolicy(ClassifierNamePolicy.FULLY_QUALIFIED.INSTANCE);
        descriptorRendererOptions.setModifiers(DescriptorRendererModifier.ALL);
        return Unit.INSTANCE;
    }
}
