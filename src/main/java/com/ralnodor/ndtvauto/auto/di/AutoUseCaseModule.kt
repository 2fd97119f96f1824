/*
 * Constructs every use case by hand from the repository bindings, one singleton each. Recents
 * support is threaded through as nullable: RecentsRepository? feeds GetRecentsUseCase? and
 * RecordRecentUseCase?, and GetRecentsUseCase? in turn feeds GetChildrenUseCase, which
 * ResolveSectionPlaylistUseCase wraps. Dagger treats a nullable return as a nullable binding, so
 * any site injecting one must also declare it nullable.
 */
package com.ralnodor.ndtvauto.auto.di

import com.ralnodor.ndtvauto.auto.domain.repository.CatalogRepository
import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository
import com.ralnodor.ndtvauto.auto.domain.repository.EpgRepository
import com.ralnodor.ndtvauto.auto.domain.repository.MediaCatalogCache
import com.ralnodor.ndtvauto.auto.domain.repository.RecentsRepository
import com.ralnodor.ndtvauto.auto.domain.repository.SearchRepository
import com.ralnodor.ndtvauto.auto.domain.repository.ShowRegistry
import com.ralnodor.ndtvauto.auto.domain.usecase.GetBrowseRootUseCase
import com.ralnodor.ndtvauto.auto.domain.usecase.GetChildrenUseCase
import com.ralnodor.ndtvauto.auto.domain.usecase.GetNowShowingUseCase
import com.ralnodor.ndtvauto.auto.domain.usecase.GetRecentsUseCase
import com.ralnodor.ndtvauto.auto.domain.usecase.RecordRecentUseCase
import com.ralnodor.ndtvauto.auto.domain.usecase.ResolveMediaUseCase
import com.ralnodor.ndtvauto.auto.domain.usecase.ResolvePlaylistUseCase
import com.ralnodor.ndtvauto.auto.domain.usecase.ResolveSectionPlaylistUseCase
import com.ralnodor.ndtvauto.auto.domain.usecase.SearchMediaUseCase
import com.ralnodor.ndtvauto.auto.domain.util.CoverArtResolver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AutoUseCaseModule {

    @Provides
    @Singleton
    fun provideGetBrowseRootUseCase(
        config: ConfigRepository,
        recents: RecentsRepository?,
    ): GetBrowseRootUseCase = GetBrowseRootUseCase(config, recents)

    /**
     * GetChildrenUseCase gets the possibly null GetRecentsUseCase from provideGetRecentsUseCase
     * below, so it is built after that one.
     */
    @Provides
    @Singleton
    fun provideGetChildrenUseCase(
        config: ConfigRepository,
        catalog: CatalogRepository,
        cache: MediaCatalogCache,
        coverArt: CoverArtResolver,
        showRegistry: ShowRegistry,
        getRecents: GetRecentsUseCase?,
    ): GetChildrenUseCase =
        GetChildrenUseCase(config, catalog, cache, coverArt, showRegistry, getRecents)

    @Provides
    @Singleton
    fun provideGetNowShowingUseCase(epg: EpgRepository): GetNowShowingUseCase =
        GetNowShowingUseCase(epg)

    /**
     * let yields null when recents is null; with the non-null repository provided in
     * AutoRepositoryModule, the use case is always built.
     */
    @Provides
    @Singleton
    fun provideGetRecentsUseCase(
        recents: RecentsRepository?,
        cache: MediaCatalogCache,
    ): GetRecentsUseCase? = recents?.let { GetRecentsUseCase(it, cache) }

    /**
     * This follows the same null passthrough as GetRecentsUseCase; injection sites must take
     * RecordRecentUseCase?, not the non-null type.
     */
    @Provides
    @Singleton
    fun provideRecordRecentUseCase(recents: RecentsRepository?): RecordRecentUseCase? =
        recents?.let { RecordRecentUseCase(it) }

    /**
     * ResolveMediaUseCase, like GetBrowseRootUseCase, takes the repository itself rather than a
     * recents use case.
     */
    @Provides
    @Singleton
    fun provideResolveMediaUseCase(
        cache: MediaCatalogCache,
        recents: RecentsRepository?,
    ): ResolveMediaUseCase = ResolveMediaUseCase(cache, recents)

    @Provides
    @Singleton
    fun provideResolvePlaylistUseCase(cache: MediaCatalogCache): ResolvePlaylistUseCase =
        ResolvePlaylistUseCase(cache)

    /**
     * Depends on the GetChildrenUseCase singleton, so section playlists reuse that same instance.
     */
    @Provides
    @Singleton
    fun provideResolveSectionPlaylistUseCase(
        getChildren: GetChildrenUseCase,
    ): ResolveSectionPlaylistUseCase = ResolveSectionPlaylistUseCase(getChildren)

    @Provides
    @Singleton
    fun provideSearchMediaUseCase(
        search: SearchRepository,
        cache: MediaCatalogCache,
    ): SearchMediaUseCase = SearchMediaUseCase(search, cache)
}
