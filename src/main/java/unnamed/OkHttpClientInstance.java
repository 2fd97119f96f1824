/*
 * Holds a single AutoNetworkModule_ProvideOkHttpClientFactory instance, created once when the
 * class loads.
 */
package unnamed;

import com.ralnodor.ndtvauto.auto.di.AutoNetworkModule_ProvideOkHttpClientFactory;

public abstract class OkHttpClientInstance {
    public static final AutoNetworkModule_ProvideOkHttpClientFactory INSTANCE = new AutoNetworkModule_ProvideOkHttpClientFactory();
}
