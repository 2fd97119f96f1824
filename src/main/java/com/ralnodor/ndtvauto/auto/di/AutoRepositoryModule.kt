/*
 * Maps each domain-facing interface to its data-layer implementation for the singleton graph. The
 * @Binds methods only alias an implementation, which Dagger builds through that class's own
 * injectable constructor. The companion object holds the two bindings that need code: a fixed
 * resolver object and the recents repository. Because every binding is @Singleton, each interface
 * resolves to one shared instance however many use cases request it.
 */
package com.ralnodor.ndtvauto.auto.di

import com.ralnodor.ndtvauto.auto.data.artwork.AlbumArtUriMapperImpl
import com.ralnodor.ndtvauto.auto.data.audio.VoxcastAudioPoolImpl
import com.ralnodor.ndtvauto.auto.data.audio.VoxcastAudioResolverImpl
import com.ralnodor.ndtvauto.auto.data.cache.MediaCatalogCacheImpl
import com.ralnodor.ndtvauto.auto.data.cache.ShowRegistryImpl
import com.ralnodor.ndtvauto.auto.data.catalog.CatalogRepositoryImpl
import com.ralnodor.ndtvauto.auto.data.config.ConfigLocalCache
import com.ralnodor.ndtvauto.auto.data.config.ConfigRepositoryImpl
import com.ralnodor.ndtvauto.auto.data.epg.EpgRepositoryImpl
import com.ralnodor.ndtvauto.auto.data.recents.RecentsRepositoryImpl
import com.ralnodor.ndtvauto.auto.data.search.SearchRepositoryImpl
import com.ralnodor.ndtvauto.auto.domain.audio.VoxcastAudioPool
import com.ralnodor.ndtvauto.auto.domain.audio.VoxcastAudioResolver
import com.ralnodor.ndtvauto.auto.domain.repository.CatalogRepository
import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository
import com.ralnodor.ndtvauto.auto.domain.repository.EpgRepository
import com.ralnodor.ndtvauto.auto.domain.repository.MediaCatalogCache
import com.ralnodor.ndtvauto.auto.domain.repository.RecentsRepository
import com.ralnodor.ndtvauto.auto.domain.repository.SearchRepository
import com.ralnodor.ndtvauto.auto.domain.repository.ShowRegistry
import com.ralnodor.ndtvauto.auto.domain.util.CoverArtResolver
import com.ralnodor.ndtvauto.auto.domain.util.DefaultCoverArtResolver
import com.ralnodor.ndtvauto.auto.data.artwork.AlbumArtUriMapper
import com.ralnodor.ndtvauto.auto.data.config.ConfigCache
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AutoRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindEpgRepository(impl: EpgRepositoryImpl): EpgRepository

    @Binds
    @Singleton
    abstract fun bindCatalogRepository(impl: CatalogRepositoryImpl): CatalogRepository

    @Binds
    @Singleton
    abstract fun bindSearchRepository(impl: SearchRepositoryImpl): SearchRepository

    /**
     * Injecting ConfigCache anywhere yields this one shared ConfigLocalCache instance.
     */
    @Binds
    @Singleton
    abstract fun bindConfigCache(impl: ConfigLocalCache): ConfigCache

    @Binds
    @Singleton
    abstract fun bindConfigRepository(impl: ConfigRepositoryImpl): ConfigRepository

    @Binds
    @Singleton
    abstract fun bindMediaCatalogCache(impl: MediaCatalogCacheImpl): MediaCatalogCache

    @Binds
    @Singleton
    abstract fun bindAlbumArtUriMapper(impl: AlbumArtUriMapperImpl): AlbumArtUriMapper

    @Binds
    @Singleton
    abstract fun bindShowRegistry(impl: ShowRegistryImpl): ShowRegistry

    /**
     * These two Voxcast audio bindings are internal, so they are visible only inside this Kotlin
     * module.
     */
    @Binds
    @Singleton
    internal abstract fun bindVoxcastAudioResolver(impl: VoxcastAudioResolverImpl): VoxcastAudioResolver

    @Binds
    @Singleton
    internal abstract fun bindVoxcastAudioPool(impl: VoxcastAudioPoolImpl): VoxcastAudioPool

    companion object {

        /**
         * Hands out DefaultCoverArtResolver as it stands rather than constructing anything, so
         * every injection site sees that same value.
         */
        @Provides
        @Singleton
        fun provideCoverArtResolver(): CoverArtResolver = DefaultCoverArtResolver

        @Provides
        @Singleton
        fun provideRecentsRepository(impl: RecentsRepositoryImpl): RecentsRepository = impl
    }
}
