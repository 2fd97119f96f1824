/*
 * Holds one shared cover-art resolver factory from AutoRepositoryModule's companion, created once
 * when the class first loads.
 */
package unnamed;

import com.ralnodor.ndtvauto.auto.di.AutoRepositoryModule_Companion_ProvideCoverArtResolverFactory;

public abstract class CoverArtResolverInstance {
    public static final AutoRepositoryModule_Companion_ProvideCoverArtResolverFactory INSTANCE = new AutoRepositoryModule_Companion_ProvideCoverArtResolverFactory();
}
