/*
 * Holds one AutoNetworkModule_ProvideGsonFactory instance, created when the class loads.
 */
package unnamed;

import com.ralnodor.ndtvauto.auto.di.AutoNetworkModule_ProvideGsonFactory;

public abstract class GsonInstance {
    public static final AutoNetworkModule_ProvideGsonFactory INSTANCE = new AutoNetworkModule_ProvideGsonFactory();
}
