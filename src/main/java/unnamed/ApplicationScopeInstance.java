/*
 * Keeps one shared factory instance, created once when the class loads, for callers to reuse.
 */
package unnamed;

import com.ralnodor.ndtvauto.auto.di.AutoCoroutineModule_ProvideApplicationScopeFactory;

/**
 * Declared abstract, so this holder cannot itself be instantiated directly.
 */
public abstract class ApplicationScopeInstance {
    public static final AutoCoroutineModule_ProvideApplicationScopeFactory INSTANCE = new AutoCoroutineModule_ProvideApplicationScopeFactory();
}
