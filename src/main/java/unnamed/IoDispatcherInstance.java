/*
 * Holds a single AutoCoroutineModule_ProvideIoDispatcherFactory instance, created once when the
 * class loads.
 */
package unnamed;

import com.ralnodor.ndtvauto.auto.di.AutoCoroutineModule_ProvideIoDispatcherFactory;

public abstract class IoDispatcherInstance {
    public static final AutoCoroutineModule_ProvideIoDispatcherFactory INSTANCE = new AutoCoroutineModule_ProvideIoDispatcherFactory();
}
