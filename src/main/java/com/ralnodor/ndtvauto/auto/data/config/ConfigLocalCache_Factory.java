/*
 * Creates ConfigLocalCache from the application Context, a ConfigMapper, a Gson instance and the
 * IO coroutine dispatcher. The qualifier metadata lists two qualifiers, one marking the Context as
 * the application context and one marking the dispatcher as the IO dispatcher, while the mapper
 * and Gson come from unqualified bindings. get() pulls one value from each of the four providers
 * and forwards them to newInstance(); with no scope recorded, every call constructs a new cache.
 */
package com.ralnodor.ndtvauto.auto.data.config;

import android.content.Context;

import com.google.gson.Gson;
import com.ralnodor.ndtvauto.auto.data.mapper.ConfigMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.ralnodor.ndtvauto.auto.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigLocalCache_Factory implements Factory<ConfigLocalCache> {
  // Resolved under the ApplicationContext qualifier, so the cache receives the application-wide
  // Context rather than a shorter-lived one such as an Activity.
  private final Provider<Context> contextProvider;

  private final Provider<ConfigMapper> mapperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ConfigLocalCache_Factory(Provider contextProvider,
      Provider mapperProvider, Provider gsonProvider,
      Provider ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.gsonProvider = gsonProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ConfigLocalCache get() {
    return newInstance(contextProvider.get(), mapperProvider.get(), gsonProvider.get(), ioDispatcherProvider.get());
  }

  public static ConfigLocalCache_Factory create(Provider<Context> contextProvider,
      Provider<ConfigMapper> mapperProvider, Provider<Gson> gsonProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ConfigLocalCache_Factory(contextProvider, mapperProvider, gsonProvider, ioDispatcherProvider);
  }

  public static ConfigLocalCache newInstance(Context context, ConfigMapper mapper, Gson gson,
      CoroutineDispatcher ioDispatcher) {
    return new ConfigLocalCache(context, mapper, gson, ioDispatcher);
  }
}
