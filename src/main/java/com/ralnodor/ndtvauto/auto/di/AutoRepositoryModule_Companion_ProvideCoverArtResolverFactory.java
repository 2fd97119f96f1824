/*
 * Supplies the CoverArtResolver from AutoRepositoryModule.Companion.provideCoverArtResolver(),
 * which takes no arguments. create() returns the object in CoverArtResolverInstance.INSTANCE.
 * get() calls the static method, which throws NullPointerException if the companion returns null.
 * The Singleton metadata records the scope, but no caching happens in this class.
 */
package com.ralnodor.ndtvauto.auto.di;

import com.ralnodor.ndtvauto.auto.domain.util.CoverArtResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.CoverArtResolverInstance;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AutoRepositoryModule_Companion_ProvideCoverArtResolverFactory implements Factory<CoverArtResolver> {
  @Override
  public CoverArtResolver get() {
    return provideCoverArtResolver();
  }

  public static AutoRepositoryModule_Companion_ProvideCoverArtResolverFactory create() {
    return CoverArtResolverInstance.INSTANCE;
  }

  public static CoverArtResolver provideCoverArtResolver() {
    return Preconditions.checkNotNullFromProvides(AutoRepositoryModule.Companion.provideCoverArtResolver());
  }
}
