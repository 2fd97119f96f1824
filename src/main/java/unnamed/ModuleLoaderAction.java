/*
 * A PrivilegedAction whose run returns a ServiceLoader over Jackson Module implementations; kind 0
 * and every other kind perform the same lookup.
 */
package unnamed;

import com.fasterxml.jackson.databind.Module;

import java.security.PrivilegedAction;
import java.util.ServiceLoader;

public final class ModuleLoaderAction implements PrivilegedAction {
    public final int kind;
    public final ClassLoader loader;

    public ModuleLoaderAction(ClassLoader classLoader, int kind) {
        this.kind = kind;
        this.loader = classLoader;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                ClassLoader classLoader = this.loader;
                // Without a loader, the one-argument ServiceLoader.load searches with the current
                // thread's context class loader.
                if (classLoader == null) {
                    return ServiceLoader.load(Module.class);
                }
                // Otherwise providers are found through the supplied class loader.
                return ServiceLoader.load(Module.class, classLoader);
            default:
                ClassLoader loader = this.loader;
                if (loader == null) {
                    return ServiceLoader.load(Module.class);
                }
                return ServiceLoader.load(Module.class, loader);
        }
    }
}
