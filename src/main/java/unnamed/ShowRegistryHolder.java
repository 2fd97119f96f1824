/*
 * Abstract holder for one shared ShowRegistryImpl_Factory, created when the class loads.
 */
package unnamed;

import com.ralnodor.ndtvauto.auto.data.cache.ShowRegistryImpl_Factory;

public abstract class ShowRegistryHolder {
    public static final ShowRegistryImpl_Factory INSTANCE = new ShowRegistryImpl_Factory();
}
