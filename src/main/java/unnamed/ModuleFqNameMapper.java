/*
 * A Kotlin Function1 bound to one ModuleDescriptorImpl: invoking it with an FqName passes both to
 * the static ModuleDescriptorImpl.b and returns its result; any other argument type throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ModuleFqNameMapper implements Function1 {
    private final ModuleDescriptorImpl module;

    public ModuleFqNameMapper(ModuleDescriptorImpl moduleDescriptorImpl) {
        this.module = moduleDescriptorImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ModuleDescriptorImpl.b(this.module, (FqName) obj);
    }
}
